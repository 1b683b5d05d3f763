/*
 * Lazy-list item that shows AddThemeCard, passing the add-new callback straight through.
 */
package com.calnovik.launcher.ui.theme

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.AddThemeItem(onAddNew: () -> Unit) {
    AddThemeCard(onAddNew = onAddNew)
}
