/*
 * Each call returns a new nullable String state seeded with the snapshot's last selected app
 * category id, which stays null when the snapshot holds none.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

private class HomeScreenRuntimeHostHomeScreenContentLastSelectedAppCategoryId2(
    private val initialUiSession: HomeUiSessionSnapshot
) : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> = mutableStateOf(initialUiSession.lastSelectedAppCategoryId)
}
