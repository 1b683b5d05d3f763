/*
 * Suspend predicate used when waiting on grid scroll.
 */
package com.calnovik.launcher.ui.home

/**
 * Index 0 gives false; 1 and up gives true.
 */
internal suspend fun isGridScrolled(count: Int) = count > 0
