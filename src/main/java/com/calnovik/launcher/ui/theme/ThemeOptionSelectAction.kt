/*
 * Click action bound to one ThemeOption that passes that option's name to onSelectTheme.
 */
package com.calnovik.launcher.ui.theme

internal class ThemeOptionSelectAction(
    private val onSelectTheme: (String) -> Unit,
    private val theme: ThemeOption
) : Function0<Unit> {
    override fun invoke() {
        onSelectTheme(theme.name)
    }

}
