/*
 * Lists the scrape entries for one scraper, category entries first and all-apps entries second. In
 * each group an auto-select entry comes before a match-list entry. Auto-select entries appear only
 * when the scraper supports them, so the list holds either four entries or just the two match-list
 * entries.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.scrapers.ScraperDefinition

internal class ScraperCategoryActions(
    private val scraper: ScraperDefinition,
    private val builder: HomeContextualMenuActionsBuilder,
    private val context: Context,
    private val categoryLabel: String,
    private val tabIdForApps: String,
) : () -> List<ContextMenuAction> {
    override fun invoke(): List<ContextMenuAction> {
        val definition = scraper
        val category = categoryLabel
        return buildList {
            // This category-scoped entry uses the active tab's apps and the tab id passed down
            // from ScraperActions.
            if (definition.supportsAutoSelect) {
                add(
                    ContextMenuAction(
                        "Auto-select best matches (This Category)",
                        AutoSelectCategoryMatches(builder, context, definition, category, tabIdForApps),
                    ),
                )
            }
            // Match-list entries are always added, whatever the scraper supports.
            add(
                ContextMenuAction(
                    "Show ${definition.label} Match list (This Category)",
                    ShowCategoryMatchList(builder, context, definition, category, tabIdForApps),
                ),
            )
            // The all-apps variants ignore tabIdForApps and tag items with "apps" themselves.
            if (definition.supportsAutoSelect) {
                add(
                    ContextMenuAction(
                        "Auto-select best matches (All Apps)",
                        AutoSelectAllAppsMatches(builder, context, definition, "All Apps"),
                    ),
                )
            }
            // "All Apps" is passed as the label that titles the later download-mode menu.
            add(
                ContextMenuAction(
                    "Show ${definition.label} Match list (All Apps)",
                    ShowAllAppsMatchList(builder, context, definition, "All Apps"),
                ),
            )
        }
    }
}
