/*
 * Each invocation creates a new mutable integer state that starts at zero.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.mutableIntStateOf

private val AchievementDetailDialogFocusTokenFactory: () -> androidx.compose.runtime.MutableIntState = {
    mutableIntStateOf(0)
}
