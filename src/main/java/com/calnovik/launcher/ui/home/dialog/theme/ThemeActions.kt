/*
 * Turns a confirm on the focused row of a theme sub-page into callbacks and navigation. It
 * branches first on the page id and then on the row index. It returns true for the four theme page
 * ids even when the row matches nothing, and false for any other page so the caller can handle it.
 * The shared HomeThemeCreationState collects the name and images on the create and edit pages, and
 * the Create and Edit entries reset it before they navigate.
 */
package com.calnovik.launcher.ui.home.dialog.theme

import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsCallbacks
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import com.calnovik.launcher.ui.theme.ThemeOption

/** Performs the action of the focused item on a theme sub-page; returns true if the page was handled. */
internal fun performThemeSubPageAction(
    pageId: String?,
    focusedIndex: Int,
    availableThemes: List<ThemeOption>,
    currentThemeName: String?,
    selectedThemeForOptions: String?,
    themeCreationState: HomeThemeCreationState,
    callbacks: IisuSettingsCallbacks,
    onNavigateToSubPage: (String, String, String?) -> Unit,
    onNavigateBack: () -> Unit,
    onSelectThemeForOptions: (String) -> Unit,
    setLastCreatedTheme: (String) -> Unit = {},
    onActivateTextInput: (String) -> Unit = {}
): Boolean = when (pageId) {
    "theme_manager" -> {
        // Rows 0 to 2 are fixed actions and the theme list starts at row 3.
        when (focusedIndex) {
            0 -> {
                // Create New Theme
                themeCreationState.reset(ThemeImageRepository.generateUniqueThemeName())
                // The reset above gives the create page a fresh state with a generated unique name
                // before the page opens.
                onNavigateToSubPage("theme_create", "Create Theme", "theme_manager")
            }
            1 -> {
                // Import Theme
                callbacks.onImportTheme()
            }
            2 -> {
                // Default
                callbacks.onCustomThemeChange(null)
                // Passing null clears the custom theme, and a refresh follows each theme change on
                // this page.
                callbacks.onRefreshThemes()
            }
            else -> {
                // For example, row 5 maps to availableThemes[2], and getOrNull makes any row past
                // the end of the list do nothing.
                val theme = availableThemes.getOrNull(focusedIndex - 3)
                if (theme != null) {
                    // Confirming the selected theme opens its options page, and confirming any
                    // other theme applies it.
                    if (theme.isSelected) {
                        onSelectThemeForOptions(theme.name)
                        onNavigateToSubPage("theme_options", theme.name, "theme_manager")
                    } else {
                        callbacks.onCustomThemeChange(theme.name)
                        callbacks.onRefreshThemes()
                    }
                }
            }
        }
        true
    }
    "theme_create" -> {
        // Rows 1 to 4 each request an image for one of the four targets, home or detail, light or
        // dark.
        when (focusedIndex) {
            0 -> {
                onActivateTextInput("theme_name")
            }
            1 -> {
                callbacks.onRequestImagePicker(ThemeMediaTarget.HOME_LIGHT)
            }
            2 -> {
                callbacks.onRequestImagePicker(ThemeMediaTarget.HOME_DARK)
            }
            3 -> {
                callbacks.onRequestImagePicker(ThemeMediaTarget.DETAIL_LIGHT)
            }
            4 -> {
                callbacks.onRequestImagePicker(ThemeMediaTarget.DETAIL_DARK)
            }
            5 -> {
                // Create
                if (themeCreationState.canCreate) {
                    // This runs only when canCreate is true. The name is recorded after the
                    // callback, and navigation then returns to the manager with a null third
                    // argument.
                    callbacks.onCreateTheme(themeCreationState)
                    setLastCreatedTheme(themeCreationState.themeName)
                    onNavigateToSubPage("theme_manager", "Manage Themes", null)
                }
            }
        }
        true
    }
    "theme_edit" -> {
        // These are the same four picker rows as on the create page, shifted up one because this
        // page has no name row.
        when (focusedIndex) {
            0 -> callbacks.onRequestImagePicker(ThemeMediaTarget.HOME_LIGHT)
            1 -> callbacks.onRequestImagePicker(ThemeMediaTarget.HOME_DARK)
            2 -> callbacks.onRequestImagePicker(ThemeMediaTarget.DETAIL_LIGHT)
            3 -> callbacks.onRequestImagePicker(ThemeMediaTarget.DETAIL_DARK)
            4 -> {
                // Save Changes
                if (themeCreationState.canCreate) {
                    // Saving needs both canCreate and a selected theme, and no navigation follows
                    // it.
                    val selected = selectedThemeForOptions
                    if (selected != null) {
                        callbacks.onEditTheme(selected, themeCreationState)
                    }
                }
            }
        }
        true
    }
    "theme_options" -> {
        // With no selected theme, the page counts as handled but nothing happens.
        val themeName = selectedThemeForOptions
        if (themeName != null) {
            // The active theme has no Apply row, so its rows sit one lower: Delete is row 2 here
            // and row 3 for an inactive theme.
            if (themeName == currentThemeName) {
                // Options for the currently active theme
                when (focusedIndex) {
                    0 -> {
                        // Edit
                        themeCreationState.reset(themeName)
                        // This is set after the reset and records the theme name the edit started
                        // from.
                        themeCreationState.originalThemeName = themeName
                        onNavigateToSubPage("theme_edit", "Edit Theme", "theme_options")
                    }
                    1 -> callbacks.onExportTheme(themeName)
                    2 -> {
                        // Delete
                        callbacks.onDeleteTheme(themeName)
                        callbacks.onRefreshThemes()
                        // After deleting and refreshing, this leaves the options page of the
                        // deleted theme.
                        onNavigateBack()
                    }
                }
            } else {
                // Options for an inactive theme
                when (focusedIndex) {
                    0 -> {
                        // Apply
                        callbacks.onCustomThemeChange(themeName)
                        callbacks.onRefreshThemes()
                    }
                    1 -> {
                        // Edit
                        themeCreationState.reset(themeName)
                        themeCreationState.originalThemeName = themeName
                        onNavigateToSubPage("theme_edit", "Edit Theme", "theme_options")
                    }
                    2 -> callbacks.onExportTheme(themeName)
                    3 -> {
                        // Delete
                        callbacks.onDeleteTheme(themeName)
                        callbacks.onRefreshThemes()
                        onNavigateBack()
                    }
                }
            }
        }
        // This returns true whether or not a row matched.
        true
    }
    else -> false
}
