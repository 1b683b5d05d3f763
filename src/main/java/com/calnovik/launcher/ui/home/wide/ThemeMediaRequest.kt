/*
 * Starts media picking for one slot of the theme being created. Given a ThemeMediaTarget, it gives
 * the dialog-lock request function a ThemeMediaSelectionHandler bound to that target, and the
 * handler writes the returned Uri's resolved value into HomeThemeCreationState.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import com.calnovik.launcher.ui.home.dialog.theme.ThemeMediaTarget
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

internal class ThemeMediaRequest(
    private val requestThemeMediaWithDialogLock: ((Uri?) -> Unit) -> Unit,
    private val themeCreationState: HomeThemeCreationState,
    private val callbacks: HomeSharedCallbacks,
    private val context: Context
) : (ThemeMediaTarget) -> Unit {
    /**
     * A fresh handler is built per call, so each returned Uri stays tied to the target it was
     * requested for.
     */
    override fun invoke(target: ThemeMediaTarget) {
        requestThemeMediaWithDialogLock(
            ThemeMediaSelectionHandler(
                target = target,
                themeCreationState = themeCreationState,
                callbacks = callbacks,
                context = context
            )
        )
    }
}
