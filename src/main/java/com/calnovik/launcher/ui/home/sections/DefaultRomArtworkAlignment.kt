/*
 * Gives the same fallback for every key: false paired with centered artwork alignment. The key is
 * ignored.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.settings.RomArtworkAlignment

private class DefaultRomArtworkAlignment : (String) -> Pair<Boolean, RomArtworkAlignment> {
    override fun invoke(key: String): Pair<Boolean, RomArtworkAlignment> {
        return false to RomArtworkAlignment.Center
    }
}
