package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Click handler for the XMB radio item; always requests Xmb unconditionally.
 */
internal class SelectXmbLayout(
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onChangeCategoryLayout(RomCategoryLayoutMode.Xmb)
    }
}
