/*
 * Menu action that opens the region menu for the query in OverwriteGameplays download mode.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.scrapers.ScraperMediaDownloadMode

import kotlin.jvm.internal.Ref

/** Custom scraper: overwrite gameplays action */
internal class CustomScraperOverwriteGameplaysAction(
    private val showRegionMenu: Ref.ObjectRef<((String, ScraperMediaDownloadMode) -> Unit)?>,
    private val query: String
) : (() -> Unit) {
    /**
     * Reads the shared holder only when clicked, so construction may come first; an empty holder
     * makes this throw.
     */
    override fun invoke() { (showRegionMenu.element ?: throw UninitializedPropertyAccessException("lateinit property showRegionMenu has not been initialized")).invoke(query, ScraperMediaDownloadMode.OverwriteGameplays) }
}
