/*
 * Singleton RomItem callback whose empty invoke ignores every item passed.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private object HomeScreenPreviewFallbackLambda4 : (RomItem) -> Unit {
    override fun invoke(it: RomItem) {}
}
