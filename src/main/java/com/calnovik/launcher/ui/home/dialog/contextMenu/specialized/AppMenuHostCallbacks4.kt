/*
 * Provides a stateless singleton usable wherever this three-argument function type is expected.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal object AppMenuHostCallbacks4 : (ScraperDefinition, RomItem, String?) -> Unit {
    /**
     * Ignores every argument, a null systemKey included.
     */
    override fun invoke(
        definition: ScraperDefinition,
        rom: RomItem,
        systemKey: String?
    ) {
        // No-op default callback.
    }
}
