/*
 * Wraps the shared state's initial asset storage location in a new MutableState. The location is
 * read on each invoke, so the holder starts from whatever homeState reports at that moment.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.settings.AssetStorageLocation

internal class AssetStorageLocationState(
    private val homeState: HomeSharedState,
) : () -> MutableState<AssetStorageLocation> {
    override operator fun invoke(): MutableState<AssetStorageLocation> =
        mutableStateOf(homeState.initialAssetStorageLocation)
}
