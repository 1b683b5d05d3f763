/*
 * Lifecycle effect that mirrors resume state into isResumed while the composable is active. It
 * registers an observer on the owner's lifecycle and returns a disposer that removes that same
 * observer.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class HomeScreenWide73Effect(
    private val lifecycleOwner: LifecycleOwner,
    private val isResumed: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Only ON_RESUME and ON_PAUSE change the state. Stop, destroy and other events leave the
        // last value in place.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> isResumed.value = true
                Lifecycle.Event.ON_PAUSE -> isResumed.value = false
                else -> Unit
            }
        }
        // Adding an observer to a Lifecycle already in the resumed state replays events up to
        // ON_RESUME, so isResumed becomes true at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        return HomeScreenWide73Dispose(
            lifecycleOwner = lifecycleOwner,
            observer = observer,
        )
    }
}
