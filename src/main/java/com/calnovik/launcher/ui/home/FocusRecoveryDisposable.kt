/*
 * When the owning DisposableEffect is disposed, runs the optional recovery callback first and then
 * posts a FocusRequestRunnable, so the view asks for focus on a later pass of its message queue
 * rather than during disposal.
 */
package com.calnovik.launcher.ui.home

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class FocusRecoveryDisposable(
  private val onFocusRecovery: (() -> Unit)?,
  private val view: View,
  private val scope: DisposableEffectScope,
) : DisposableEffectResult {
  override fun dispose() {
    onFocusRecovery?.invoke()
    view.post(
      FocusRequestRunnable(
        scope = scope,
        view = view,
      ),
    )
  }
}
