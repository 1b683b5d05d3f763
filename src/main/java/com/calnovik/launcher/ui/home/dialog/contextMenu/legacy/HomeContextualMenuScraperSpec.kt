/*
 * Holds two flags for whether scraper actions span all consoles.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

data class HomeContextualMenuScraperSpec(
    val includeAllConsolesInRomCategories: Boolean,
    val includeAllConsolesInRomBrowser: Boolean
)
