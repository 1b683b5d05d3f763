/*
 * Adapts a storage-location choice into a plain function value: each call first writes the Compose
 * state, then reports the new location through the shared callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.settings.AssetStorageLocation

internal class AssetStorageLocationCallback(
    private val callbacks: HomeSharedCallbacks,
    private val assetStorageLocation: MutableState<AssetStorageLocation>
) : (AssetStorageLocation) -> Unit {
    override fun invoke(location: AssetStorageLocation) {
        assetStorageLocation.value = location
        callbacks.onAssetStorageLocationChanged(location)
    }
}
