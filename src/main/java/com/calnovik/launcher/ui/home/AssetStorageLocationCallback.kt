/*
 * Applies a newly picked asset storage location: the held Compose state is updated through the
 * runtime host first, and only afterwards are the shared home callbacks told of the change.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.settings.AssetStorageLocation

internal class AssetStorageLocationCallback(
    private val callbacks: HomeSharedCallbacks,
    private val assetStorageLocation: MutableState<AssetStorageLocation>,
) : (com.calnovik.settings.AssetStorageLocation) -> Unit {
    override fun invoke(location: AssetStorageLocation) {
        HomeScreenRuntimeHost.updateAssetStorageLocation(assetStorageLocation, location)
        callbacks.onAssetStorageLocationChanged(location)
    }
}
