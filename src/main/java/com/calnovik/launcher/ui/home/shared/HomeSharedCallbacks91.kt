package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.state.RomCategorySelection

/**
 * Singleton function that accepts a RomCategorySelection and ignores it entirely.
 */
object HomeSharedCallbacks91 : (RomCategorySelection) -> Unit {
    override fun invoke(it: RomCategorySelection) {}
}
