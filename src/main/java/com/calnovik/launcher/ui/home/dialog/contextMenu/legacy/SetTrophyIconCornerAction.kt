/*
 * A callback that stores a trophy icon corner for one tab, by id, through the supplied setter,
 * then asks the builder to restore the context menu state.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.settings.TrophyIconCorner

internal class SetTrophyIconCornerAction(

        private val onSetTabTrophyIconCorner: (String, TrophyIconCorner) -> Unit,

        private val tab: BrowserTabState,

        private val corner: TrophyIconCorner,
        private val builder: HomeContextualMenuActionsBuilder,

        ) : Function0<Unit> {

    override fun invoke() {

        onSetTabTrophyIconCorner(tab.id, corner)
        builder.restoreContextMenuState()

    }
}
