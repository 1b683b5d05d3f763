/*
 * Cleanup result that, when the effect ends, first runs the optional recovery callback and then
 * asks the view to take focus back.
 */
package com.calnovik.launcher.ui.home

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

private class FocusRecoveryEffect(
    private val onFocusRecovery: (() -> Unit)?,
    private val view: View,
    private val scope: DisposableEffectScope
) : DisposableEffectResult {

    override fun dispose() {
        onFocusRecovery?.invoke()
        // The focus request runs later from the view's message queue, and runCatching swallows any
        // exception it throws.
        view.post { runCatching { view.requestFocus() } }
    }
}
