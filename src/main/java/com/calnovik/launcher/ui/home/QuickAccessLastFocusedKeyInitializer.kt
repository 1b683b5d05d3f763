/*
 * Creates a nullable String state seeded from the snapshot's quickAccessFocusedKey. A null key in
 * the snapshot gives a state that starts at null.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

internal class QuickAccessLastFocusedKeyInitializer(
    private val initialUiSession: HomeUiSessionSnapshot
) : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> {
        return mutableStateOf(initialUiSession.quickAccessFocusedKey)
    }
}
