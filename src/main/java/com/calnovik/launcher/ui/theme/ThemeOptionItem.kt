/*
 * Lazy-list card for the saved theme at the given index, showing its name, selection state and
 * preview file.
 */
package com.calnovik.launcher.ui.theme

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.ThemeOptionItem(
    items: List<ThemeOption>,
    index: Int,
    onSelectTheme: (String) -> Unit
) {
    // Index must lie within items, or the list access throws.
    val theme = items[index]
    ThemeCard(
        displayName = theme.displayName,
        isSelected = theme.isSelected,
        previewUri = theme.previewFile,
        isDefault = false,
        onClick = ThemeOptionSelectAction(onSelectTheme, theme)
    )
}
