/*
 * Builds a tab's trophy icon menu: five corner entries, including Hidden, each labeled against the
 * tab's current corner and wired to SetTrophyIconCornerAction. These are followed by one entry
 * that shows the current alpha and opens the alpha editor.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.settings.TrophyIconCorner

internal class TrophyIconCornerActions(

        private val builder: HomeContextualMenuActionsBuilder,

        private val tab: BrowserTabState,

        private val onSetTabTrophyIconCorner: (String, TrophyIconCorner) -> Unit,

        ) : Function0<List<ContextMenuAction>> {

    override fun invoke(): List<ContextMenuAction> {

        // A tab with no stored corner is treated as TopLeft when labeling.
        val currentCorner = builder.browserState.tabTrophyIconCorner[tab.id] ?: TrophyIconCorner.TopLeft

        // A missing alpha counts as fully opaque. The label clamps it to 0..1 and rounds to a
        // whole percent, so 0.456 shows as 46% and a stored 1.3 shows as 100%.
        val currentAlpha = builder.browserState.tabTrophyIconAlpha[tab.id] ?: 1f
        // The alpha entry is appended last, after all corner entries.
        return listOf(
                TrophyIconCorner.TopLeft,
                TrophyIconCorner.TopRight,
                TrophyIconCorner.BottomLeft,
                TrophyIconCorner.BottomRight,
                TrophyIconCorner.Hidden

                ).map { corner ->

            ContextMenuAction(
                    label = builder.trophyCornerLabel(corner, currentCorner),

                    onClick = SetTrophyIconCornerAction(
                            onSetTabTrophyIconCorner = onSetTabTrophyIconCorner,

                            tab = tab,

                            corner = corner,
                            builder = builder

                            ),

                    dismissOnClick = false,

                    )
        }.plus(

                ContextMenuAction(
                        label = "Trophy icon Alpha (Current: ${
                            String.format("%.0f%%", currentAlpha.coerceIn(0f, 1f) * 100f)
                        })",

                        onClick = ShowTrophyIconAlphaEditorAction(
                                builder = builder,

                                tab = tab,

                                ),

                        dismissOnClick = false,

                        )
        )


    }
}
