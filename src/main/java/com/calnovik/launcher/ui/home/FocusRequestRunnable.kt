/*
 * Asks the view for focus when run, and discards any exception requestFocus throws so a posted
 * call cannot crash.
 */
package com.calnovik.launcher.ui.home

import android.view.View
import androidx.compose.runtime.DisposableEffectScope

internal class FocusRequestRunnable(
  private val scope: DisposableEffectScope,
  private val view: View,
) : Runnable {
  override fun run() {
    runCatching { view.requestFocus() }
  }
}
