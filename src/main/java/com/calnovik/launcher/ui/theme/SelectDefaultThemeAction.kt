/*
 * Selects the default theme by reporting a null name to onSelectTheme.
 */
package com.calnovik.launcher.ui.theme

internal class SelectDefaultThemeAction(
    private val onSelectTheme: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelectTheme(null)
    }
}
