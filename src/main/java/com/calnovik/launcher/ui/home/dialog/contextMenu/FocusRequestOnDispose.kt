/*
 * Disposal result for a Compose disposable effect: on dispose it asks the view for focus, and any
 * exception the request throws is swallowed.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

private class FocusRequestOnDispose(
    private val scope: DisposableEffectScope,
    private val view: View
) : DisposableEffectResult {
    override fun dispose() {
        runCatching { view.requestFocus() }
    }
}
