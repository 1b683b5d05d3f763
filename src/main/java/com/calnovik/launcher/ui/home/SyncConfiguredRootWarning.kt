/*
 * Shows the browser state's configured-root warning as a long Toast when it is non-blank. The last
 * text shown is kept in its own holder, read and written through HomeScreenRuntimeHost.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

// Shows each distinct warning once; a cleared warning resets the memory so it can be shown again.
internal suspend fun syncConfiguredRootWarning(
    sharedState: HomeSharedState,
    context: Context,
    lastConfiguredRootWarningShown: MutableState<String?>
) {
    val message = sharedState.browserState.configuredRootWarning?.takeIf { it.isNotBlank() }
    if (message == null) {
        HomeScreenRuntimeHost.setLastConfiguredRootWarningShown(lastConfiguredRootWarningShown, null)
        return
    }
    // Strings are compared by equality, so any change in wording counts as a new warning and shows
    // a toast again.
    if (message == HomeScreenRuntimeHost.getLastConfiguredRootWarningShown(lastConfiguredRootWarningShown)) {
        return
    }

    HomeScreenRuntimeHost.setLastConfiguredRootWarningShown(lastConfiguredRootWarningShown, message)
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
