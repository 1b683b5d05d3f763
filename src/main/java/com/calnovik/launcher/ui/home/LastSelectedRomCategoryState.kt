/*
 * Builds Compose state seeded with the last selected ROM category id from the initial UI session
 * snapshot. Each call returns a new, independent state object.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

internal class LastSelectedRomCategoryState(
    private val initialUiSession: HomeUiSessionSnapshot,
) : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> {
        return mutableStateOf(initialUiSession.lastSelectedRomCategoryId)
    }
}
