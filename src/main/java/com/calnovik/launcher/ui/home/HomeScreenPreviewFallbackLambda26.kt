/*
 * Singleton callback that takes a RomItem, ignores it and does nothing.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private object HomeScreenPreviewFallbackLambda26 : (RomItem) -> Unit {
    override fun invoke(it: RomItem) {}
}
