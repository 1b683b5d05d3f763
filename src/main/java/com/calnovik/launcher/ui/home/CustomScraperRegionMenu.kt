/*
 * Adds one context-menu entry per region option, in list order. Each entry is labelled with the
 * option's text. A click passes the query, the download mode chosen earlier and that region's
 * option to the callback in showLanguageMenu. An empty option list adds no entries.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperPreferenceOption
import kotlin.jvm.internal.Ref

internal class CustomScraperRegionMenu(
    private val regionOptions: List<Pair<String, ScraperPreferenceOption>>,
    private val showLanguageMenu: Ref.ObjectRef<(String, ScraperMediaDownloadMode, ScraperPreferenceOption) -> Unit>,
    private val query: String,
    private val mode: ScraperMediaDownloadMode
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(contextMenu: ContextMenuBuilder) {
        regionOptions.forEach { (regionLabel, regionValue) ->
            val regionSlug = regionLabel.lowercase()
            contextMenu.action(
                id = "custom_scraper_region_$regionSlug",
                label = regionLabel,
                icon = Icons.Default.Public,
                dismissOnClick = false,
                onClick = CustomScraperModeLanguageAction(
                    showLanguageMenu = showLanguageMenu,
                    query = query,
                    mode = mode,
                    option = regionValue
                )
            )
        }
    }
}
