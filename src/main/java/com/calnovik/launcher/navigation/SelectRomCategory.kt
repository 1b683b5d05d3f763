/*
 * Hands the chosen ROM category selection to selectRomCategory on the captured game selection view
 * model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.GameSelectionViewModel
import com.calnovik.launcher.state.RomCategorySelection

private class SelectRomCategory(
    viewModel: GameSelectionViewModel,
) : (RomCategorySelection) -> Unit by viewModel::selectRomCategory
