/*
 * Supplies a new MutableState holding false on every call, using no session snapshot.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ForceBlurDismissInitializer : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
