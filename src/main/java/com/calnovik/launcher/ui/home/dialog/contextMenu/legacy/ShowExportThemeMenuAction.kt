/*
 * Opens the export theme submenu through a shared holder, then bumps the focus key. The holder
 * must be assigned before invocation, otherwise it throws.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import kotlin.jvm.internal.Ref

internal class ShowExportThemeMenuAction(
    private val showExportThemeMenu: Ref.ObjectRef<(Boolean) -> Unit>,
    private val bumpContextMenuFocusKey: () -> Unit
) : () -> Unit {
    override fun invoke() {
        (showExportThemeMenu.element
            ?: throw UninitializedPropertyAccessException("lateinit property showExportThemeMenu has not been initialized"))
            .invoke(true)
        bumpContextMenuFocusKey()
    }
}
