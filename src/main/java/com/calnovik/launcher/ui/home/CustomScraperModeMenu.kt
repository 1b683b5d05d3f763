/*
 * Fills a context menu with six download-mode entries for one custom scraper query, in a fixed
 * order: only-missing first, then title, icon, backgrounds and gameplays overwrites, then
 * overwrite-all. Each entry gets its own small action object. Each object holds the same query and
 * the same showRegionMenu reference, and it passes its one mode to that callback. So a pick here
 * does not download anything by itself. It only forwards the query and mode to whatever callback
 * the reference holds when the entry is clicked.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.scrapers.ScraperMediaDownloadMode
import kotlin.jvm.internal.Ref

/**
 * The builder passes showRegionMenu on without reading it, so the reference may still be empty
 * while the menu is built. Only a click reads it, and a click on an empty reference throws.
 */
internal class CustomScraperModeMenu(
    private val context: Context,
    private val showRegionMenu: Ref.ObjectRef<(String, ScraperMediaDownloadMode) -> Unit>,
    private val query: String
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(contextMenu: ContextMenuBuilder) {
        // Every entry uses the CloudDownload icon and dismissOnClick = false. Apart from the id,
        // label string and action class, the entries are identical. To add a mode, add a matching
        // action and an entry here.
        contextMenu.action(
            id = "custom_scraper_mode_missing",
            label = context.getString(R.string.home_scraper_mode_only_missing),
            icon = Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = CustomScraperModeMissingAction(showRegionMenu, query)
        )
        contextMenu.action(
            id = "custom_scraper_mode_title",
            label = context.getString(R.string.home_scraper_mode_overwrite_title),
            icon = Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = CustomScraperModeTitleAction(showRegionMenu, query)
        )
        contextMenu.action(
            id = "custom_scraper_mode_icon",
            label = context.getString(R.string.home_scraper_mode_overwrite_icon),
            icon = Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = CustomScraperModeIconAction(showRegionMenu, query)
        )
        contextMenu.action(
            id = "custom_scraper_mode_backgrounds",
            label = context.getString(R.string.home_scraper_mode_overwrite_backgrounds),
            icon = Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = CustomScraperModeBackgroundsAction(showRegionMenu, query)
        )
        contextMenu.action(
            id = "custom_scraper_mode_gameplays",
            label = context.getString(R.string.home_scraper_mode_overwrite_gameplays),
            icon = Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = CustomScraperModeGameplaysAction(showRegionMenu, query)
        )
        // Overwrite-all is added last, so it sits below the single-kind overwrites in the menu.
        contextMenu.action(
            id = "custom_scraper_mode_all",
            label = context.getString(R.string.home_scraper_mode_overwrite_all),
            icon = Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = CustomScraperModeAllAction(showRegionMenu, query)
        )
    }
}
