/*
 * Reports whether the layout mode captured at construction is Grid, so the answer never changes
 * for an instance.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserLayoutMode

internal class GridLayoutSelected(
    private val currentLayoutMode: BrowserLayoutMode,
) : () -> Boolean {
    override fun invoke(): Boolean = currentLayoutMode == BrowserLayoutMode.Grid
}
