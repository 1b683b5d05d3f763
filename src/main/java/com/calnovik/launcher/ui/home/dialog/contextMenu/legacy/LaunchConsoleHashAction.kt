/*
 * A no-argument callback that hands one tab and its ROM list to the builder's console hash job
 * when invoked.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem

internal class LaunchConsoleHashAction(

        private val builder: HomeContextualMenuActionsBuilder,

        private val tab: BrowserTabState,

        private val romsForTab: List<RomItem>,

        ) : Function0<Unit> {

    override fun invoke() {

        builder.launchConsoleHashJob(tab, romsForTab)

    }
}
