/*
 * Fills a context menu with one action for each entry in languageOptions, and each action starts a
 * custom scrape in that language. Entries are added in list order, and an empty list adds no
 * items. Because the class is a (ContextMenuBuilder) -> Unit, it can be passed wherever menu
 * content is expected.
 */
package com.calnovik.launcher.ui.home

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

internal class CustomScraperLanguageItems(
    private val languageOptions: List<Pair<String, ScraperPreferenceOption>>,
    private val query: String,
    private val mode: ScraperMediaDownloadMode,
    private val region: ScraperPreferenceOption,
    private val callbacks: HomeSharedCallbacks,
    private val scraper: ScraperDefinition,
    private val context: Context,
    private val displayName: String,
    private val tabLabel: String,
    private val rom: RomItem,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(contextMenu: ContextMenuBuilder) {
        // Each pair's label becomes the menu text, and its option becomes the language passed to
        // the scrape.
        for ((label, option) in languageOptions) {
            // The id comes from the lowercased label, so "English" gives
            // "custom_scraper_lang_english", and labels that differ only in case give the same id.
            // dismissOnClick = false leaves the menu open when an item is clicked.
            contextMenu.action(id = "custom_scraper_lang_${label.lowercase()}", label = label, icon = Icons.Default.Translate, dismissOnClick = false, onClick = CustomScraperLanguageAction(query, mode, region, option, callbacks, scraper, context, displayName, tabLabel, rom, scraperContextMenuPinned, scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey))
        }
    }
}
