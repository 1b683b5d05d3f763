/*
 * A suspend predicate that returns its Boolean argument, so it accepts only true.
 */
package com.calnovik.launcher.ui.home

internal object FocusValueIdentity : suspend (Boolean) -> Boolean { override suspend fun invoke(value: Boolean): Boolean = value }
