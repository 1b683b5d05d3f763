/*
 * Copies the initial asset storage location held by HomeSharedState into a Compose state holder.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.settings.AssetStorageLocation

internal suspend fun syncAssetStorageLocation(
    sharedState: HomeSharedState,
    assetStorageLocation: MutableState<AssetStorageLocation>
) {
    // The write is unconditional, so any value set earlier is discarded, and composables reading
    // this state recompose.
    assetStorageLocation.value =
        sharedState.initialAssetStorageLocation
}
