package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.scrapers.ScraperMediaDownloadMode
import kotlin.jvm.internal.Ref

/**
 * Lists the six download modes as menu entries. Each entry forwards the same query to the shared
 * region menu.
 */
internal class CustomScraperModeMenu(
    private val context: Context,
    private val showRegionMenu: Ref.ObjectRef<(String, ScraperMediaDownloadMode) -> Unit>,
    private val query: String
) : (ContextMenuBuilder) -> Unit {
    /**
     * The menu order follows the call order below: only-missing comes first, then single-field
     * overwrites, and overwrite-all comes last.
     */
    override fun invoke(contextMenu: ContextMenuBuilder) {
        // Every entry reads the showRegionMenu Ref only when it is selected, not while the menu is
        // built. This lets the menu be built before the region callback is assigned. Ids must stay
        // unique within this menu, so a new mode needs both a new id and a new action class.
        contextMenu.action(
            id = "custom_scraper_mode_missing",
            title = context.getString(R.string.home_scraper_mode_only_missing),
            leadingIcon = Icons.Default.CloudDownload,
            onSelected = CustomScraperModeMissingAction(showRegionMenu, query)
        )
        contextMenu.action(
            id = "custom_scraper_mode_title",
            title = context.getString(R.string.home_scraper_mode_overwrite_title),
            leadingIcon = Icons.Default.CloudDownload,
            onSelected = CustomScraperModeTitleAction(showRegionMenu, query)
        )
        contextMenu.action(
            id = "custom_scraper_mode_icon",
            title = context.getString(R.string.home_scraper_mode_overwrite_icon),
            leadingIcon = Icons.Default.CloudDownload,
            onSelected = CustomScraperModeIconAction(showRegionMenu, query)
        )
        contextMenu.action(
            id = "custom_scraper_mode_backgrounds",
            title = context.getString(R.string.home_scraper_mode_overwrite_backgrounds),
            leadingIcon = Icons.Default.CloudDownload,
            onSelected = CustomScraperModeBackgroundsAction(showRegionMenu, query)
        )
        contextMenu.action(
            id = "custom_scraper_mode_gameplays",
            title = context.getString(R.string.home_scraper_mode_overwrite_gameplays),
            leadingIcon = Icons.Default.CloudDownload,
            onSelected = CustomScraperModeGameplaysAction(showRegionMenu, query)
        )
        contextMenu.action(
            id = "custom_scraper_mode_all",
            title = context.getString(R.string.home_scraper_mode_overwrite_all),
            leadingIcon = Icons.Default.CloudDownload,
            onSelected = CustomScraperModeAllAction(showRegionMenu, query)
        )
    }
}
