/*
 * Opens the builder's inline custom scraper view for the selected app's ROM, scraper and tab
 * label; it does not start a request itself.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class CustomScraperInlineAction(
    private val builder: HomeContextualMenuActionsBuilder,
    private val scraper: ScraperDefinition,
    private val selectedAppScraperRom: RomItem,
    private val categoryLabel: String
) : () -> Unit {
    override fun invoke() {
        builder.showCustomScraperInline(scraper, selectedAppScraperRom, categoryLabel)
    }
}
