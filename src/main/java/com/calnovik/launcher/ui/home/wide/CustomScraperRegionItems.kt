/*
 * Adds the region step of the custom scrape flow. It creates one action per region option, and
 * clicking an action opens the language menu with the same query and mode plus that region.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperPreferenceOption

import java.util.Locale

import kotlin.Pair
import kotlin.jvm.internal.Ref

/** Custom scraper: build region action items */
private class CustomScraperRegionItems(
    private val regionOptions: List<Pair<String, ScraperPreferenceOption>>,
    private val showLanguageMenu: Ref.ObjectRef<((String, ScraperMediaDownloadMode, ScraperPreferenceOption) -> Unit)?>,
    private val query: String,
    private val mode: ScraperMediaDownloadMode
) : ((ContextMenuBuilder) -> Unit) {
    /**
     * Items are added to the builder passed in, in list order; an empty list adds none.
     */
    override fun invoke(contextMenu: ContextMenuBuilder) {
        regionOptions.forEach { (regionLabel, regionOption) ->
            val regionId = regionLabel.lowercase(Locale.ROOT)
            // Ids use the Locale.ROOT lowercase label, so "Europe" becomes
            // "custom_scraper_region_europe", and labels that differ only in case share an id.
            contextMenu.action(
                id = "custom_scraper_region_$regionId",
                label = regionLabel,
                icon = Icons.Default.Public,
                onClick = CustomScraperRegionSelected(showLanguageMenu, query, mode, regionOption)
            )
        }
    }
}
