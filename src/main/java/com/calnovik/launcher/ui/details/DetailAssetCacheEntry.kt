/*
 * Pairs DetailAssets with their AssetSignature and a Long epoch.
 */
package com.calnovik.launcher.ui.details

import com.calnovik.launcher.ui.common.AssetSignature

internal data class DetailAssetCacheEntry(
    val signature: AssetSignature,
    val epoch: Long,
    val assets: DetailAssets,
)
