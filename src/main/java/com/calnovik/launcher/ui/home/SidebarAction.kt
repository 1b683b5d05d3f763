/*
 * Bundles what a sidebar entry shows with the callback invoked when it is clicked.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.ui.graphics.vector.ImageVector

data class SidebarAction(
    val id: String,
    val icon: ImageVector,
    val label: String,
    val onClick: () -> Unit
)
