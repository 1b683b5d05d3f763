/*
 * Creates a nullable String state seeded from the snapshot's quickAccessReturnKey. Unlike the two
 * focused-key initializers, it reads the return key field.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

internal class QuickAccessReturnKeyInitializer(
    private val initialUiSession: HomeUiSessionSnapshot
) : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> {
        return mutableStateOf(initialUiSession.quickAccessReturnKey)
    }
}
