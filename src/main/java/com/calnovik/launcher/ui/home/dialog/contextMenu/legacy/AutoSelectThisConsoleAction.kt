/*
 * A no-argument callback that opens the builder's single-tab download-mode menu for one scraper
 * and the ROM list it was given, using the tab's label.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class AutoSelectThisConsoleAction(

        private val builder: HomeContextualMenuActionsBuilder,

        private val scraper: ScraperDefinition,

        private val playableRoms: List<RomItem>,

        private val tab: BrowserTabState,

        ) : Function0<Unit> {

    override fun invoke() {

        // The trailing true is the only difference from ShowMatchListThisConsoleAction, which
        // passes false.
        builder.showScraperDownloadModeMenuForTab(
                scraper,
                playableRoms,
                tab.label,
                true,
                )

    }
}
