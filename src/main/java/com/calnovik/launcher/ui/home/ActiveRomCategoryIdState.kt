/*
 * Each invoke builds a fresh MutableState seeded from the snapshot's active ROM category id, which
 * may be null.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

internal class ActiveRomCategoryIdState(
    private val initialUiSession: HomeUiSessionSnapshot,
) : () -> MutableState<String?> {
    override operator fun invoke(): MutableState<String?> =
        mutableStateOf(initialUiSession.activeRomCategoryId)
}
