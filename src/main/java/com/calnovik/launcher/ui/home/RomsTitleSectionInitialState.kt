/*
 * Supplies the starting visibility of the ROMs title section as a new Compose MutableState seeded
 * from the shared home state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class RomsTitleSectionInitialState(
    private val sharedState: HomeSharedState,
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(sharedState.initialShowRomsTitleSection)
}
