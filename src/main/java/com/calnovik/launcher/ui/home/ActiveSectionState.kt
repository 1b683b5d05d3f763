/*
 * Each invoke creates a new, independent MutableState holding the restored section, so writes to
 * one holder never reach another.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomePrimarySection

internal class ActiveSectionState(
    private val restoredInitialSection: HomePrimarySection,
) : () -> MutableState<HomePrimarySection> {
    override operator fun invoke(): MutableState<HomePrimarySection> =
        mutableStateOf(restoredInitialSection)
}
