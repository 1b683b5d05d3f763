/*
 * Suspending callback that asks the Android view for focus first and then the dialog's Compose
 * focus requester.
 */
package com.calnovik.launcher.ui.home

import android.view.View
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private class DialogFocusRequester(
    private val view: View,
    private val dialogFocusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        view.requestFocus()
        dialogFocusRequester.requestFocus()
    }
}
