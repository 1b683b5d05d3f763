/*
 * Wraps the focused entry's id in a lambda that reads it again on each call.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

/**
 * Yields null while nothing is focused.
 */
private fun focusedRomId(focusedRom: MutableState<FocusedRom?>) = {
    focusedRom.value?.id
}
