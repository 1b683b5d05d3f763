/*
 * Turns the browser state's active-tab path warning into a long Toast. It remembers the last
 * message shown, reading and writing it through HomeScreenRuntimeHost, to suppress repeats.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

// Shows each distinct warning once; a cleared warning resets the memory so it can be shown again.
internal suspend fun syncActiveTabPathWarning(
    sharedState: HomeSharedState,
    context: Context,
    lastTabPathWarningShown: MutableState<String?>
) {
    // Blank text counts as no warning, so a whitespace-only message clears the memory instead of
    // showing an empty toast.
    val message = sharedState.browserState.activeTabPathWarning?.takeIf { it.isNotBlank() }
    if (message == null) {
        HomeScreenRuntimeHost.setLastTabPathWarningShown(lastTabPathWarningShown, null)
        return
    }
    if (message == HomeScreenRuntimeHost.getLastTabPathWarningShown(lastTabPathWarningShown)) {
        return
    }

    HomeScreenRuntimeHost.setLastTabPathWarningShown(lastTabPathWarningShown, message)
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
