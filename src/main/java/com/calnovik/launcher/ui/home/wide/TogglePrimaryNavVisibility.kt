/*
 * No-argument callback that flips the navigation visibility flag on each call.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

private class TogglePrimaryNavVisibility(
    private val navVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        navVisible.value = !navVisible.value
    }
}
