/*
 * Clears the quick-access restore focus key to null whenever this no-argument callback runs.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

private class QuickAccessRestoreFocusReset(
    private val quickAccessRestoreFocusKey: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        quickAccessRestoreFocusKey.value = null
    }
}
