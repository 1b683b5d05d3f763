/*
 * Maps a screen-selection label to an up or down arrow icon by case-insensitive substring match,
 * and otherwise returns the fallback it was given.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.Locale

fun resolveScreenSelectionIcon(label: String, fallbackIcon: ImageVector): ImageVector {
    // The root locale keeps lowercasing the same on every device. "top screen" is checked first,
    // so a label with both phrases gets the up arrow.
    val normalizedLabel = label.lowercase(Locale.ROOT)
    if (normalizedLabel.contains("top screen")) {
        return Icons.Default.KeyboardArrowUp
    }
    if (normalizedLabel.contains("bottom screen")) {
        return Icons.Default.KeyboardArrowDown
    }
    return fallbackIcon
}
