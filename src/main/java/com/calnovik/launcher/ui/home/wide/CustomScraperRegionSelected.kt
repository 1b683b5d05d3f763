/*
 * Click handler for a region item that forwards the query, download mode and chosen region to the
 * language menu.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperPreferenceOption

import kotlin.jvm.internal.Ref

/** Custom scraper: region selected callback */
internal class CustomScraperRegionSelected(
    private val showLanguageMenu: Ref.ObjectRef<((String, ScraperMediaDownloadMode, ScraperPreferenceOption) -> Unit)?>,
    private val query: String,
    private val mode: ScraperMediaDownloadMode,
    private val option: ScraperPreferenceOption
) : (() -> Unit) {
    /**
     * The language menu callback is looked up at click time; if its holder is still empty, this
     * throws UninitializedPropertyAccessException.
     */
    override fun invoke() { (showLanguageMenu.element ?: throw UninitializedPropertyAccessException("lateinit property showLanguageMenu has not been initialized")).invoke(query, mode, option) }
}
