/*
 * Builds the layout mode state from the saved UI session's value. When the session holds null, it
 * uses the default passed in.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class RomCategoryLayoutModeState(
    private val initialUiSession: HomeUiSessionSnapshot,
    private val defaultRomCategoryLayoutMode: RomCategoryLayoutMode
) : () -> MutableState<RomCategoryLayoutMode> {
    /**
     * Each call creates a separate state holder, and the session is read at that moment.
     */
    override fun invoke(): MutableState<RomCategoryLayoutMode> =
        mutableStateOf(initialUiSession.romCategoryLayoutMode ?: defaultRomCategoryLayoutMode)
}
