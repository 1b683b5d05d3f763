/*
 * Opens the options submenu for the given theme, passing true to show it, then bumps the context
 * menu focus key. The shared holder must be assigned first, otherwise invocation throws
 * UninitializedPropertyAccessException.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import kotlin.jvm.internal.Ref

internal class ThemeNameHandler(
    private val showThemeOptionsMenu: Ref.ObjectRef<(String, Boolean) -> Unit>,
    private val bumpContextMenuFocusKey: () -> Unit
) : (String) -> Unit {
    override fun invoke(themeName: String) {
        (showThemeOptionsMenu.element
            ?: throw UninitializedPropertyAccessException("lateinit property showThemeOptionsMenu has not been initialized"))
            .invoke(themeName, true)
        bumpContextMenuFocusKey()
    }
}
