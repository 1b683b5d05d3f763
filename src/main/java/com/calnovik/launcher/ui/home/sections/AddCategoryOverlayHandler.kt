/*
 * Serves as a layout-coordinates callback for the add-category tile. Whenever it fires while that
 * tile is focused, it writes the tile's root position, the add icon and its label into shared
 * MutableState holders through XmbOverlayState setters.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

/** Publishes the add tile geometry and icon when its layout coordinates move while focused. */
internal class AddCategoryOverlayHandler(
    private val isFocusedTile: Boolean,
    private val addIconPainter: VectorPainter,
    private val label: String,
    private val xmbFocusedTileRowOffset: androidx.compose.runtime.MutableState<androidx.compose.ui.geometry.Offset>,
    private val xmbOverlayIcon: androidx.compose.runtime.MutableState<androidx.compose.ui.graphics.painter.Painter?>,
    private val xmbOverlayHasResolvedIcon: androidx.compose.runtime.MutableState<Boolean>,
    private val xmbOverlayLabel: androidx.compose.runtime.MutableState<String>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coords: LayoutCoordinates) {
        // An unfocused tile writes nothing, so the holders keep whatever the last focused tile
        // published.
        if (isFocusedTile) {
            // positionInRoot gives root coordinates, unlike the container-relative rect built in
            // CategoryFocusChangeHandler.
            XmbOverlayState.setXmbFocusedTileRowOffset(xmbFocusedTileRowOffset, coords.positionInRoot())
            XmbOverlayState.setXmbOverlayIcon(xmbOverlayIcon, addIconPainter)
            // This is always false here, whereas TabOverlayHandler forwards its caller's own flag.
            XmbOverlayState.setXmbOverlayHasResolvedIcon(xmbOverlayHasResolvedIcon, false)
            XmbOverlayState.setXmbOverlayLabel(xmbOverlayLabel, label)
        }
    }
}
