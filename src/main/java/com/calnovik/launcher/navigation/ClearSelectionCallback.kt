/*
 * A no-argument callback that asks the game selection view model to clear its current selection.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.GameSelectionViewModel

internal class ClearSelectionCallback(
    private val gameSelectionViewModel: GameSelectionViewModel,
) : () -> Unit {
    override fun invoke() {
        gameSelectionViewModel.clearSelection()
    }
}
