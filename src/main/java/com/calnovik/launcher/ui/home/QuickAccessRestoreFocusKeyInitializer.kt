/*
 * Seeds from the same quickAccessFocusedKey as QuickAccessLastFocusedKeyInitializer. Each call
 * returns its own separate state, so the two can later hold different values.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

internal class QuickAccessRestoreFocusKeyInitializer(
    private val initialUiSession: HomeUiSessionSnapshot
) : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> {
        return mutableStateOf(initialUiSession.quickAccessFocusedKey)
    }
}
