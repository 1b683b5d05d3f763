/*
 * A no-argument callback that opens the builder's single-tab download-mode menu for one scraper,
 * the given ROM list and the tab's label, with false as the final flag.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class ShowMatchListThisConsoleAction(

        private val builder: HomeContextualMenuActionsBuilder,

        private val scraper: ScraperDefinition,

        private val playableRoms: List<RomItem>,

        private val tab: BrowserTabState,

        ) : Function0<Unit> {

    override fun invoke() {

        builder.showScraperDownloadModeMenuForTab(
                scraper,
                playableRoms,
                tab.label,
                false,
                )

    }
}
