/*
 * Serves as a layout-coordinates callback for one tab tile. Whenever it fires while that tile is
 * focused, it publishes the tile's root position, icon painter, resolved-asset flag and the tab's
 * label into shared MutableState holders through XmbOverlayState setters.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import com.calnovik.launcher.state.BrowserTabState

/** Publishes an individual tab tile's geometry and icon when focused. */
internal class TabOverlayHandler(
    private val isFocusedTile: Boolean,
    private val iconPainter: Painter,
    private val iconHasResolvedAsset: Boolean,
    private val tab: BrowserTabState,
    private val xmbFocusedTileRowOffset: MutableState<Offset>,
    private val xmbOverlayIcon: MutableState<Painter?>,
    private val xmbOverlayHasResolvedIcon: MutableState<Boolean>,
    private val xmbOverlayLabel: MutableState<String>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coords: LayoutCoordinates) {
        // Unfocused tiles write nothing, so the holders keep the last focused tile's values.
        if (isFocusedTile) {
            XmbOverlayState.setXmbFocusedTileRowOffset(xmbFocusedTileRowOffset, coords.positionInRoot())
            XmbOverlayState.setXmbOverlayIcon(xmbOverlayIcon, iconPainter)
            // Unlike the add-category handler, which always writes false, this forwards the
            // caller's iconHasResolvedAsset flag.
            XmbOverlayState.setXmbOverlayHasResolvedIcon(xmbOverlayHasResolvedIcon, iconHasResolvedAsset)
            XmbOverlayState.setXmbOverlayLabel(xmbOverlayLabel, tab.label)
        }
    }
}
