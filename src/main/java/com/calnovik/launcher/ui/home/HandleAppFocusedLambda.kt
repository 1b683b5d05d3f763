/*
 * Records the focused app's package name through HomeScreenRuntimeHost, then passes the app to
 * callbacks.onAppSelected.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class HandleAppFocusedLambda(
    private val callbacks: HomeSharedCallbacks,
    private val focusedAppBrowserPackageName: MutableState<String?>,
) : (InstalledApp) -> Unit {

    override fun invoke(app: InstalledApp) {
        HomeScreenRuntimeHost.setFocusedAppBrowserPackageName(focusedAppBrowserPackageName, app.packageName)
        callbacks.onAppSelected(app)
    }
}
