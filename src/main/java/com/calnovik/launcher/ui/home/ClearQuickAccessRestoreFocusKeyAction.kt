/*
 * Packages one Compose state holder as a no-argument callback that has HomeScreenRuntimeHost set
 * the quick access restore focus key to null.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class ClearQuickAccessRestoreFocusKeyAction(
    private val quickAccessRestoreFocusKey: MutableState<String?>
) : () -> Unit {
    override fun invoke() = com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setQuickAccessRestoreFocusKey(quickAccessRestoreFocusKey, null)
}
