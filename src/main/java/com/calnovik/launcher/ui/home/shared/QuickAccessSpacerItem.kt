/*
 * Fills a grid cell with an empty Spacer the size of a standard cell. Rows and columns keep the
 * same layout as they would with a real item in that cell.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class QuickAccessSpacerItem(
    private val gridCellWidth: Dp,
    private val gridCellHeight: Dp,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // Nothing is drawn here and no focus target is created.
        Spacer(
            modifier = Modifier
                .width(gridCellWidth)
                .height(gridCellHeight),
        )
    }
}
