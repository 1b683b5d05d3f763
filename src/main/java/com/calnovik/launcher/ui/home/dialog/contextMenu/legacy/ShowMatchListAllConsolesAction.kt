/*
 * A no-argument callback that forwards one scraper and the per-tab ROM lists to the builder's
 * all-tabs download-mode menu, passing false as the final flag.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class ShowMatchListAllConsolesAction(

        private val builder: HomeContextualMenuActionsBuilder,

        private val scraper: ScraperDefinition,

        private val playableRomsByTab: List<Pair<String, List<RomItem>>>,

        ) : Function0<Unit> {

    override fun invoke() {

        builder.showScraperDownloadModeMenuForAll(
                scraper,
                playableRomsByTab,
                false,
                )

    }
}
