/*
 * Holds one navigation entry: an id, a label, an optional subtitle (null by default), an icon and
 * composable content.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

data class NavigationSection(
    val id: String,
    val label: String,
    val subtitle: String? = null,
    val icon: ImageVector,
    val content: @Composable () -> Unit,
)
