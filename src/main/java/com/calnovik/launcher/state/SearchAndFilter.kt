/*
 * Bundles a query string and an enabled flag into a Pair unchanged.
 */
package com.calnovik.launcher.state

fun searchAndFilter(query: String, enabled: Boolean): Pair<String, Boolean> = query to enabled
