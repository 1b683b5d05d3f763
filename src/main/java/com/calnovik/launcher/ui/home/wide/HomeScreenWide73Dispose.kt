/*
 * Disposal step for the lifecycle effect below. When the Compose effect leaves, it detaches the
 * same observer that was registered, so no further lifecycle events reach it.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class HomeScreenWide73Dispose(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
