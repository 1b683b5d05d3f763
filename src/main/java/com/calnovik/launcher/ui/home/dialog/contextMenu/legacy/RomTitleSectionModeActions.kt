/*
 * Builds the three title-section mode entries for one tab's menu. Each entry is labeled by the
 * builder against the tab's current mode and wired to a SetTitleSectionModeAction for that mode.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.settings.RomTitleSectionMode

internal class RomTitleSectionModeActions(

        private val builder: HomeContextualMenuActionsBuilder,

        private val tab: BrowserTabState,

        private val onSetTabRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit,

        ) : Function0<List<ContextMenuAction>> {

    override fun invoke(): List<ContextMenuAction> {

        // A tab with no stored mode is treated as RomEmulatorAndCore, so that entry is the one
        // labeled as current.
        val current = builder.browserState.tabRomTitleSectionMode[tab.id] ?: RomTitleSectionMode.RomEmulatorAndCore

        // This order fixes the menu order, and a mode left out of this list cannot be chosen from
        // the menu.
        return listOf(
                RomTitleSectionMode.RomOnly, RomTitleSectionMode.RomAndEmulator, RomTitleSectionMode.RomEmulatorAndCore
        ).map { mode ->

            ContextMenuAction(
                    label = builder.romTitleSectionModeLabel(mode, current),

                    onClick = SetTitleSectionModeAction(
                            onSetTabRomTitleSectionMode = onSetTabRomTitleSectionMode,

                            tab = tab,

                            mode = mode,
                            builder = builder

                            ),

                    dismissOnClick = false,

                    )
        }


    }
}
