/*
 * Removes the held observer from the owner's lifecycle when the DisposableEffect is disposed, so
 * it stops getting lifecycle events after that.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
  private val lifecycleOwner: LifecycleOwner,
  private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
  override fun dispose() {
    lifecycleOwner.lifecycle.removeObserver(observer as LifecycleObserver)
  }
}
