/*
 * Reports a switch to the Xmb layout mode through a change callback, which is either passed in
 * directly or taken from a callbacks object.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class SelectXmbLayout(
    private val onCategoryLayoutModeChange: (RomCategoryLayoutMode) -> Unit
) : () -> Unit {
    /**
     * Uses the callbacks object's onChangeCategoryLayout as the change callback.
     */
    constructor(callbacks: PlatformContextMenuCallbacks) : this(callbacks.onChangeCategoryLayout)

    override fun invoke() {
        onCategoryLayoutModeChange(RomCategoryLayoutMode.Xmb)
    }
}
