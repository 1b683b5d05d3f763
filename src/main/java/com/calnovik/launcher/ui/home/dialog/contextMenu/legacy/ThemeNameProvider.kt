/*
 * Each time it is invoked, it returns the current theme name from the shared
 * HomeThemeCreationState draft.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

internal class ThemeNameProvider(
    private val themeCreationState: HomeThemeCreationState
) : () -> String {
    override fun invoke(): String = themeCreationState.themeName
}
