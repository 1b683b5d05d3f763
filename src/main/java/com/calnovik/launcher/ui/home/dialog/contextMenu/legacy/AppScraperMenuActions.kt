/*
 * Builds the scraper entries of an app's context menu for one scraper definition. Invoking it
 * returns one or two actions: a plain data request always, and a custom data entry only when the
 * scraper supports a custom query. Both entries set dismissOnClick to false, because each action
 * moves the menu to another view through the builder instead of closing it.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences

internal class AppScraperMenuActions(
    private val scraper: ScraperDefinition,
    private val categoryLabel: String,
    private val builder: HomeContextualMenuActionsBuilder,
    private val onScraperCancelJobs: () -> Unit,
    private val selectedApp: InstalledApp,
    private val onRequestScraperForRom: (String, RomItem, String, Boolean, Boolean, String?, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit,
    private val selectedAppScraperRom: RomItem
) : () -> List<ContextMenuAction> {
    /**
     * The request entry is added first, so it always sits above the custom entry when both appear.
     */
    override fun invoke(): List<ContextMenuAction> = buildList {
        add(
            ContextMenuAction(
                label = "Get/Update Data for App",
                onClick = ScraperRequestAction(
                    categoryLabel = categoryLabel,
                    builder = builder,
                    onScraperCancelJobs = onScraperCancelJobs,
                    scraper = scraper,
                    selectedApp = selectedApp,
                    onRequestScraperForRom = onRequestScraperForRom,
                    selectedAppScraperRom = selectedAppScraperRom
                ),
                dismissOnClick = false
            )
        )
        // Without custom query support the result holds just one action.
        if (scraper.supportsCustomQuery) {
            add(
                ContextMenuAction(
                    label = "Get/Update Custom Data for App",
                    onClick = CustomScraperInlineAction(
                        builder = builder,
                        scraper = scraper,
                        selectedAppScraperRom = selectedAppScraperRom,
                        categoryLabel = categoryLabel
                    ),
                    dismissOnClick = false
                )
            )
        }
    }
}
