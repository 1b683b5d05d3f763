/*
 * Starts a media pick for one slot of a theme being created: each call wraps the chosen target in
 * a new result callback and passes it to the injected requester, which is expected to run its
 * lock-guarded picker and later call back with a Uri or null.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri

import com.calnovik.launcher.ui.home.dialog.theme.ThemeMediaTarget
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

internal class ThemeMediaRequest(
    private val requestThemeMediaWithDialogLock: (((Uri?) -> Unit) -> Unit),
    private val themeCreationState: HomeThemeCreationState,
    private val callbacks: HomeSharedCallbacks,
    private val context: Context,
) : (ThemeMediaTarget) -> Unit {
    override fun invoke(target: ThemeMediaTarget) {
        // A separate result callback per request ties each returned Uri to the target that was
        // asked for at the time of the request.
        requestThemeMediaWithDialogLock(
            ThemeMediaResultCallback(
                target = target,
                themeCreationState = themeCreationState,
                callbacks = callbacks,
                context = context,
            ),
        )
    }
}
