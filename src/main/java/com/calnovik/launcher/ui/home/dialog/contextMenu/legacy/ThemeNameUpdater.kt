/*
 * Writes the given string as is into themeName of the shared HomeThemeCreationState draft.
 * ThemeNameProvider reads that same field back.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

internal class ThemeNameUpdater(
    private val themeCreationState: HomeThemeCreationState
) : (String) -> Unit {
    override fun invoke(updated: String) {
        themeCreationState.themeName = updated
    }
}
