/*
 * Lazy-list card for the built-in default theme, which is represented by a null theme name instead
 * of a stored one.
 */
package com.calnovik.launcher.ui.theme

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import com.calnovik.R

@Composable
private fun LazyItemScope.DefaultThemeItem(
    currentThemeName: String?,
    onSelectTheme: (String?) -> Unit,
    firstItemFocusRequester: FocusRequester
) {
    ThemeCard(
        displayName = stringResource(R.string.theme_image_picker_default),
        isSelected = currentThemeName == null,
        previewUri = null,
        isDefault = true,
        onClick = remember(onSelectTheme) { SelectDefaultThemeAction(onSelectTheme) },
        modifier = Modifier.focusRequester(firstItemFocusRequester)
    )
}
