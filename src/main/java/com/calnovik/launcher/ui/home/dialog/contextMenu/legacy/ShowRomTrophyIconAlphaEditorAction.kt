/*
 * Asks the builder to show the trophy icon alpha editor for the selected ROM; nothing is saved
 * here.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

private class ShowRomTrophyIconAlphaEditorAction(
    private val builder: HomeContextualMenuActionsBuilder,
    private val selectedRom: RomItem
) : () -> Unit {
    override fun invoke() {
        builder.showRomTrophyIconAlphaEditor(selectedRom)
    }
}
