/*
 * Bundles two booleans into a Pair unchanged, keeping their argument order.
 */
package com.calnovik.launcher.state

fun refreshAndLoaded(first: Boolean, second: Boolean): Pair<Boolean, Boolean> = first to second
