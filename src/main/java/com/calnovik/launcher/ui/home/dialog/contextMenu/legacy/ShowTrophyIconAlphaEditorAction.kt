/*
 * A callback that asks the builder to show the trophy icon alpha editor for one tab, identified by
 * its id.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState

internal class ShowTrophyIconAlphaEditorAction(

        private val builder: HomeContextualMenuActionsBuilder,

        private val tab: BrowserTabState,

        ) : Function0<Unit> {

    override fun invoke() {

        builder.showTabTrophyIconAlphaEditor(tab.id)

    }
}
