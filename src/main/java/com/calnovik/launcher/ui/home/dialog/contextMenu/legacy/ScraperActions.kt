/*
 * Builds one submenu per scraper that supports batch work, for the current category. Each submenu
 * is titled with the scraper and category and fills its entries lazily through
 * ScraperCategoryActions. The tab id it passes down decides how those entries tag the apps.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction

internal class ScraperActions(
    private val activeTab: BrowserTabState?,
    private val builder: HomeContextualMenuActionsBuilder,
    private val categoryLabel: String,
    private val context: Context,
) : () -> List<ContextMenuAction> {
    override fun invoke(): List<ContextMenuAction> {
        val tab = activeTab
        val category = categoryLabel
        return buildList {
        // The id falls back from the active tab to the builder's active app category id, then to
        // "apps". With no tab and no category, it is "apps".
        val tabId = tab?.id ?: builder.activeAppCategoryId ?: "apps"
        builder.scraperState.scrapers.forEach { scraper ->
            if (!scraper.supportsBatch) return@forEach
            // The title joins the scraper label and category; label "X" and category "Games" give
            // "X: Games".
            add(
                builder.submenuAction(
                    label = scraper.label,
                    title = "${scraper.label}: $category",
                    buildActions = ScraperCategoryActions(scraper, builder, context, category, tabId),
                ),
            )
        }
    }
    }
}
