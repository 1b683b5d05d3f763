/*
 * Menu action that scrapes only the apps in the active tab, with auto-select turned on. It
 * converts each app into a scraper item tagged with tabIdForApps and passes the list to the
 * builder's download-mode menu. If nothing is left after filtering, it shows a toast.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.widget.Toast
import com.calnovik.apps.toScraperRomItem
import com.calnovik.scrapers.ScraperDefinition

internal class AutoSelectCategoryMatches(
    private val builder: HomeContextualMenuActionsBuilder,
    private val context: Context,
    private val scraper: ScraperDefinition,
    private val categoryLabel: String,
    private val tabIdForApps: String,
) : () -> Unit {
    override fun invoke() {
        // Reads the active tab's apps, not availableApps, and skips those with a blank package
        // name.
        val roms = builder.browserState.allAppsInActiveTab
            .filter { it.packageName.isNotBlank() }
            .map { it.toScraperRomItem(tabIdForApps) }
        if (roms.isEmpty()) {
            Toast.makeText(context, "No apps found", Toast.LENGTH_SHORT).show()
            return
        }
        // The category label titles the menu; true is the only difference from
        // ShowCategoryMatchList.
        builder.showScraperDownloadModeMenuForTab(
            scraper,
            roms,
            categoryLabel,
            true,
        )
    }
}
