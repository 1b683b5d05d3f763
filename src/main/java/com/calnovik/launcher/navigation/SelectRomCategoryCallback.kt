/*
 * Function object that forwards each ROM category selection it receives to selectRomCategory on a
 * game selection view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.GameSelectionViewModel
import com.calnovik.launcher.state.RomCategorySelection

internal class SelectRomCategoryCallback(
    private val viewModel: GameSelectionViewModel,
) : (RomCategorySelection) -> Unit {
    override fun invoke(selection: RomCategorySelection) {
        viewModel.selectRomCategory(selection)
    }
}
