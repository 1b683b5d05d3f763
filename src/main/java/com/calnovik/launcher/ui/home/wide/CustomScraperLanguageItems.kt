/*
 * Builds the language step of the custom scrape flow, which follows the mode and region steps. The
 * returned builder lambda adds one action per language option. Each action starts the scrape
 * through CustomScrapeStart, passing the query, mode, region and chosen language along with the
 * shared dialog and progress state.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Translate
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperPreferenceOption

import java.util.Locale

import kotlin.Pair

/** Custom scraper: build language action items */
private fun CustomScraperLanguageItems(
    languageOptions: List<Pair<String, ScraperPreferenceOption>>,
    query: String,
    mode: ScraperMediaDownloadMode,
    region: ScraperPreferenceOption,
    callbacks: HomeSharedCallbacks,
    definition: ScraperDefinition,
    context: Context,
    displayName: String,
    tabLabel: String,
    item: RomItem,
    scraperContextMenuPinned: MutableState<Boolean>,
    scraperProgressMenuActive: MutableState<Boolean>,
    sharedState: HomeSharedState,
    closeNewDialogs: () -> Unit,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    progressDialogFocusKey: MutableIntState
): (ContextMenuBuilder.() -> Unit) {
    // Items are added only when a ContextMenuBuilder runs this lambda, so languageOptions is read
    // at that time.
    return {
        // An empty list adds no items. Locale.ROOT keeps the id the same under every device
        // locale, so "English" gives "custom_scraper_lang_english".
        languageOptions.forEach { (langLabel, langOption) ->
            val langId = langLabel.lowercase(Locale.ROOT)
            // CustomScrapeStart is built here, once per option each time the builder runs, not
            // when the item is clicked.
            action(
                id = "custom_scraper_lang_$langId",
                label = langLabel,
                icon = Icons.Default.Translate,
                onClick = CustomScrapeStart(query, mode, region, langOption, callbacks, definition, context, displayName, tabLabel, item, scraperContextMenuPinned, scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey)
            )
        }
    }
}
