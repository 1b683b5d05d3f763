/*
 * Builds a new MutableState seeded with the focused ROM category id from the stored session
 * snapshot. Each call returns a separate state object.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

internal class FocusedRomCategoryIdInitializer(
    private val initialUiSession: HomeUiSessionSnapshot
) : () -> MutableState<String?> {
    override fun invoke() = mutableStateOf(initialUiSession.focusedRomCategoryId)
}
