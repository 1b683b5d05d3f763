/*
 * Each call builds a new Compose Boolean state whose starting value is the isSearchActive flag of
 * the snapshot given at construction.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

private class HomeScreenRuntimeHostHomeScreenContentIsSearchActive2(
    private val initialUiSession: HomeUiSessionSnapshot
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(initialUiSession.isSearchActive)
}
