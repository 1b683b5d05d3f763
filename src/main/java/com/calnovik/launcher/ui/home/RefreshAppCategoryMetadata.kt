package com.calnovik.launcher.ui.home

import android.content.Context
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.media.AppAssetIndexStore
import com.calnovik.media.AssetReloadSignal

/**
 * Refreshes the metadata of the open app category: the asset index entries of its apps and the
 * app icon caches are dropped before the reload signal fires, then the installed apps are read
 * again. Blank package names are left out.
 */
internal fun refreshAppCategoryMetadata(
    state: HomeSharedState,
    context: Context,
    callbacks: HomeSharedCallbacks,
) {
    val packageNames = state.browserState.allAppsInActiveTab
        .mapNotNull { app -> app.packageName.takeIf { it.isNotBlank() } }
    if (packageNames.isNotEmpty()) {
        AppAssetIndexStore.clearPackages(context, packageNames)
    }
    clearAppIconCaches()
    AssetReloadSignal.bump()
    callbacks.onRefreshApps()
}
