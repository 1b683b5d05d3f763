/*
 * Function object that clears the game selection view model's current selection whenever invoked.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.GameSelectionViewModel

internal class ClearSelection(
    private val viewModel: GameSelectionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearSelection()
    }
}
