/*
 * A no-argument callback that forwards one scraper and the per-tab ROM lists it was built with to
 * the builder's all-tabs download-mode menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class AutoSelectAllConsolesAction(

        private val builder: HomeContextualMenuActionsBuilder,

        private val scraper: ScraperDefinition,

        private val playableRomsByTab: List<Pair<String, List<RomItem>>>,

        ) : Function0<Unit> {

    override fun invoke() {

        // The last argument is true; ShowMatchListAllConsolesAction makes this same call with
        // false.
        builder.showScraperDownloadModeMenuForAll(
                scraper,
                playableRomsByTab,
                true,
                )

    }
}
