/*
 * Asset storage settings; the defaults select internal storage with the default package media
 * root.
 */
package com.calnovik.media

import com.calnovik.settings.AssetRootMode
import com.calnovik.settings.AssetStorageLocation

data class AssetRootPreference(
    val location: AssetStorageLocation = AssetStorageLocation.Internal,
    val mode: AssetRootMode = AssetRootMode.DefaultPackageMedia,
    val customTreeUri: String? = null,
    val customPath: String? = null,
)
