/*
 * Accepts a console tag and a RomArtworkAlignment and ignores both, so no alignment is ever
 * applied.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.settings.RomArtworkAlignment

internal object HomeSharedCallbacks214 : Function2<String, RomArtworkAlignment, Unit> {
    override fun invoke(consoleTag: String, value: RomArtworkAlignment) = Unit
}
