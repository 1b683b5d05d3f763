/*
 * Menu action that shows the match list for the active tab's apps without auto-selecting. It
 * converts each app into a scraper item tagged with tabIdForApps and opens the builder's
 * download-mode menu. If filtering leaves nothing, it shows a toast.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.widget.Toast
import com.calnovik.apps.toScraperRomItem
import com.calnovik.scrapers.ScraperDefinition

internal class ShowCategoryMatchList(
    private val builder: HomeContextualMenuActionsBuilder,
    private val context: Context,
    private val scraper: ScraperDefinition,
    private val categoryLabel: String,
    private val tabIdForApps: String,
) : () -> Unit {
    override fun invoke() {
        // Uses allAppsInActiveTab rather than availableApps and drops blank package names.
        val roms = builder.browserState.allAppsInActiveTab
            .filter { it.packageName.isNotBlank() }
            .map { it.toScraperRomItem(tabIdForApps) }
        if (roms.isEmpty()) {
            Toast.makeText(context, "No apps found", Toast.LENGTH_SHORT).show()
            return
        }
        // False is the only difference from AutoSelectCategoryMatches, which passes true.
        builder.showScraperDownloadModeMenuForTab(
            scraper,
            roms,
            categoryLabel,
            false,
        )
    }
}
