package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

// Maps a submenu to its id when building the scope key path.
internal object SubmenuOptimisticScopeKeyPath : (SubmenuState) -> CharSequence {
    /**
     * Only menuId contributes, so submenus sharing an id give the same path segment.
     */
    override fun invoke(it: SubmenuState): CharSequence {
        return it.menuId
    }
}
