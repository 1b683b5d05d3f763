/*
 * Registers a lifecycle observer as a disposable effect so that isResumed follows the owner's
 * resume and pause events. Each write goes through HomeScreenRuntimeHost.setIsResumed, and all
 * other lifecycle events are ignored. The returned result is built from the same owner and
 * observer instance that were registered.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class IsResumedObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val isResumed: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Tracks resume/pause so the home screen knows whether it is in the foreground.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> HomeScreenRuntimeHost.setIsResumed(isResumed = isResumed, value = true)
                Lifecycle.Event.ON_PAUSE -> HomeScreenRuntimeHost.setIsResumed(isResumed = isResumed, value = false)
                else -> Unit
            }
        }
        // With androidx lifecycle, an observer added to an owner that is already resumed is
        // brought up to the current state, so ON_RESUME arrives right after registration.
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner = lifecycleOwner, observer = observer)
    }
}
