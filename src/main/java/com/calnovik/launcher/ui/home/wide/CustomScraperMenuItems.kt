/*
 * Fills a context menu with six scraper download modes for one custom query. Each entry pairs a
 * fixed key with a localized label and the same download icon, and passes dismissOnClick as false.
 * Each entry also gets its own action object, built from the shared region-menu reference and the
 * query.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.scrapers.ScraperMediaDownloadMode

import kotlin.jvm.internal.Ref

/**
 * Holds the Ref itself rather than its element, so every action built here shares one holder whose
 * callback can still be set after this menu is built.
 */
internal class CustomScraperMenuItems(
    private val context: Context,
    private val showRegionMenu: Ref.ObjectRef<((String, ScraperMediaDownloadMode) -> Unit)?>,
    private val query: String
) : Function1<ContextMenuBuilder, Unit> {
    override fun invoke(contextMenu: ContextMenuBuilder) {
        // The query captured at construction is passed to every action here, so all six modes work
        // on the same query text.
        contextMenu.action(
            "custom_scraper_mode_missing",
            context.getString(R.string.home_scraper_mode_only_missing),
            Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = CustomScraperOnlyMissingAction(showRegionMenu, query)
        )
        contextMenu.action(
            "custom_scraper_mode_title",
            context.getString(R.string.home_scraper_mode_overwrite_title),
            Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = CustomScraperOverwriteTitleAction(showRegionMenu, query)
        )
        contextMenu.action(
            "custom_scraper_mode_icon",
            context.getString(R.string.home_scraper_mode_overwrite_icon),
            Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = CustomScraperOverwriteIconAction(showRegionMenu, query)
        )
        contextMenu.action(
            "custom_scraper_mode_backgrounds",
            context.getString(R.string.home_scraper_mode_overwrite_backgrounds),
            Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = CustomScraperOverwriteBackgroundsAction(showRegionMenu, query)
        )
        contextMenu.action(
            "custom_scraper_mode_gameplays",
            context.getString(R.string.home_scraper_mode_overwrite_gameplays),
            Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = CustomScraperOverwriteGameplaysAction(showRegionMenu, query)
        )
        // The overwrite-all entry follows the same pattern, differing from the others only in key,
        // label resource and action class.
        contextMenu.action(
            "custom_scraper_mode_all",
            context.getString(R.string.home_scraper_mode_overwrite_all),
            Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = CustomScraperOverwriteAllAction(showRegionMenu, query)
        )
    }
}
