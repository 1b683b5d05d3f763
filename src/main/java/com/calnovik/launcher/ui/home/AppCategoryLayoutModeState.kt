/*
 * Creates the app-category layout state, which reuses the ROM layout mode type. The saved session
 * value is taken first, and the supplied default is used only when the session holds null.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class AppCategoryLayoutModeState(
    private val initialUiSession: HomeUiSessionSnapshot,
    private val defaultAppCategoryLayoutMode: RomCategoryLayoutMode,
) : () -> MutableState<RomCategoryLayoutMode> {
    override operator fun invoke(): MutableState<RomCategoryLayoutMode> =
        mutableStateOf(
            initialUiSession.appCategoryLayoutMode ?: defaultAppCategoryLayoutMode,
        )
}
