/*
 * Cleanup result for a disposable effect. On dispose it removes the given observer from the
 * owner's lifecycle, so the observer gets no more events after the effect leaves or restarts.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class DialogObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
