package com.calnovik.launcher.navigation

import android.content.res.Configuration
import com.calnovik.launcher.state.BrowserViewModel

/**
 * Suspending helper that passes the configuration's screen width and height in dp, plus the
 * external-display flag, to maybeInitializeHomeSurfaceSizing.
 */
private suspend fun initializeHomeSurfaceSizing(
    browserViewModel: BrowserViewModel,
    isOnExternalDisplay: Boolean,
    configuration: Configuration,
) {
    browserViewModel.maybeInitializeHomeSurfaceSizing(
        isOnExternalDisplay,
        configuration.screenWidthDp,
        configuration.screenHeightDp,
    )
}
