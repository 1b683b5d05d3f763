/*
 * Suspend predicate used when waiting on focus.
 */
package com.calnovik.launcher.ui.home

/**
 * Returns the flag as given.
 */
internal suspend fun isSurfaceFocused(focused: Boolean) = focused
