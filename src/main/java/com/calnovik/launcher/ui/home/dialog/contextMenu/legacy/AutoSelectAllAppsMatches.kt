/*
 * Menu action that scrapes every available app with auto-select turned on. It converts each app
 * that has a package name into a scraper item under the "apps" tab id and hands the list to the
 * builder's download-mode menu. If no apps qualify, it shows a short toast instead.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.widget.Toast
import com.calnovik.apps.toScraperRomItem
import com.calnovik.scrapers.ScraperDefinition

internal class AutoSelectAllAppsMatches(
    private val builder: HomeContextualMenuActionsBuilder,
    private val context: Context,
    private val scraper: ScraperDefinition,
    private val allAppsLabel: String,
) : () -> Unit {
    override fun invoke() {
        // Apps with a blank package name are dropped before conversion.
        val roms = builder.browserState.availableApps
            .filter { it.packageName.isNotBlank() }
            .map { it.toScraperRomItem("apps") }
        if (roms.isEmpty()) {
            Toast.makeText(context, "No apps found", Toast.LENGTH_SHORT).show()
            return
        }
        // Passing true is the only difference from ShowAllAppsMatchList, which passes false.
        builder.showScraperDownloadModeMenuForTab(
            scraper,
            roms,
            allAppsLabel,
            true,
        )
    }
}
