/*
 * Maps a SubmenuState to its menuId, handed back as a CharSequence.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.split

private object SubmenuMenuIdSelector : (SubmenuState) -> CharSequence {
    override fun invoke(it: SubmenuState): CharSequence = it.menuId
}
