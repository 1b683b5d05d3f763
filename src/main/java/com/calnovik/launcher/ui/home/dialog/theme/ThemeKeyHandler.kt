/*
 * Builds a controller key handler for the theme sub pages from the current page, focus index and
 * text input state. Up and down move focus within 0 to itemCount through
 * onSubPageFocusedIndexChange. A passes the focused index to performThemeSubPageAction, and B only
 * closes an active text input. While activeTextInputId is set, up and down are consumed without
 * moving focus and A returns false. The lambdas capture these values when the handler is built, so
 * it must be rebuilt whenever the page, focus or input state changes.
 */
package com.calnovik.launcher.ui.home.dialog.theme

import com.calnovik.launcher.ui.home.ContentKeyHandler
import com.calnovik.launcher.ui.home.dialog.SubPageState
import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsCallbacks
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.launcher.ui.theme.ThemeOption

internal fun buildSubPageKeyHandler(
    currentSubPage: SubPageState,
    subPageFocusedIndex: Int,
    onSubPageFocusedIndexChange: (Int) -> Unit,
    availableThemes: List<ThemeOption>,
    currentThemeName: String?,
    selectedThemeForOptions: String?,
    themeCreationState: HomeThemeCreationState,
    callbacks: IisuSettingsCallbacks,
    onNavigateToSubPage: (String, String, String?) -> Unit,
    onNavigateBack: () -> Unit,
    onSelectThemeForOptions: (String?) -> Unit,
    setLastCreatedTheme: (String?) -> Unit,
    onActivateTextInput: (String) -> Unit = {},
    activeTextInputId: String? = null,
    onDeactivateTextInput: () -> Unit = {},
): ContentKeyHandler {
    // Highest focusable index on the current sub page
    val itemCount = when (currentSubPage.pageId) {
        "theme_manager" -> availableThemes.size + 2
        "theme_options" -> if (selectedThemeForOptions != null &&
            selectedThemeForOptions == currentThemeName) 2 else 3
        "theme_edit" -> 4
        "theme_create" -> 5
        else -> 0
    }
    // An unknown page id gives itemCount 0, so focus can only sit at index 0 there.
    return ContentKeyHandler(
        onDpadUp = {
            if (activeTextInputId != null) true // consume while a text input is active
            else {
                // At index 0 the clamp keeps 0, so no change callback fires, but the key still
                // counts as handled.
                val newIdx = (subPageFocusedIndex - 1).coerceAtLeast(0)
                if (newIdx != subPageFocusedIndex) onSubPageFocusedIndexChange(newIdx)
                true
            }
        },
        onDpadDown = {
            if (activeTextInputId != null) true // consume while a text input is active
            else {
                // The bound is inclusive: theme_manager with 3 themes gives itemCount 5, so focus
                // stops at index 5.
                val newIdx = (subPageFocusedIndex + 1).coerceAtMost(itemCount)
                if (newIdx != subPageFocusedIndex) onSubPageFocusedIndexChange(newIdx)
                true
            }
        },
        onDpadLeft = { false },
        onDpadRight = { false },
        onButtonA = {
            if (activeTextInputId != null) false
            else performThemeSubPageAction(
                pageId = currentSubPage.pageId,
                focusedIndex = subPageFocusedIndex,
                availableThemes = availableThemes,
                currentThemeName = currentThemeName,
                selectedThemeForOptions = selectedThemeForOptions,
                themeCreationState = themeCreationState,
                callbacks = callbacks,
                onNavigateToSubPage = onNavigateToSubPage,
                onNavigateBack = onNavigateBack,
                onSelectThemeForOptions = onSelectThemeForOptions,
                setLastCreatedTheme = setLastCreatedTheme,
                onActivateTextInput = onActivateTextInput,
            )
        },
        onButtonB = {
            if (activeTextInputId != null) {
                onDeactivateTextInput()
                true
            } else {
                // With no active text input, B is left unhandled so the caller can act on it.
                false
            }
        },
    )
}
