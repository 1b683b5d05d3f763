/*
 * Maps any name to the same fixed pair, false with centered artwork alignment, and ignores the
 * name.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.settings.RomArtworkAlignment

internal class RomCategoryGridStandardArtworkDefault : (String) -> Pair<Boolean, RomArtworkAlignment> {
    override fun invoke(name: String): Pair<Boolean, RomArtworkAlignment> {
        return false to RomArtworkAlignment.Center
    }
}
