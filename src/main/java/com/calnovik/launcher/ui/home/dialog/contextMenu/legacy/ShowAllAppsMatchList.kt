/*
 * Menu action that shows the match list for every available app without auto-selecting. It
 * converts each app that has a package name into a scraper item under the "apps" tab id and opens
 * the builder's download-mode menu. If no apps qualify, it shows a toast.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.widget.Toast
import com.calnovik.apps.toScraperRomItem
import com.calnovik.scrapers.ScraperDefinition

internal class ShowAllAppsMatchList(
    private val builder: HomeContextualMenuActionsBuilder,
    private val context: Context,
    private val scraper: ScraperDefinition,
    private val allAppsLabel: String,
) : () -> Unit {
    override fun invoke() {
        // Skips apps with a blank package name before mapping them to scraper items.
        val roms = builder.browserState.availableApps
            .filter { it.packageName.isNotBlank() }
            .map { it.toScraperRomItem("apps") }
        if (roms.isEmpty()) {
            Toast.makeText(context, "No apps found", Toast.LENGTH_SHORT).show()
            return
        }
        // False leaves matches for the user to pick, unlike AutoSelectAllAppsMatches, which passes
        // true.
        builder.showScraperDownloadModeMenuForTab(
            scraper,
            roms,
            allAppsLabel,
            false,
        )
    }
}
