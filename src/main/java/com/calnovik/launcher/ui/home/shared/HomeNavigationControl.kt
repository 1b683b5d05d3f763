/*
 * Holds per-screen flags that choose a vertical grid layout, all true by default, and shares them
 * with composables through a static composition local.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.staticCompositionLocalOf

data class HomeNavigationControl(
    val verticalGridLayoutOnHome: Boolean = true,
    val verticalGridLayoutOnConsoles: Boolean = true,
    val verticalGridLayoutOnCategories: Boolean = true,
    val verticalGridLayoutOnRoms: Boolean = true,
    val verticalGridLayoutOnApps: Boolean = true,
)

val LocalHomeNavigationControl = staticCompositionLocalOf { HomeNavigationControl() }
