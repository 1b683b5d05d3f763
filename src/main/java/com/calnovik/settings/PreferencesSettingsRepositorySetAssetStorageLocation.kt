/*
 * Persists the asset storage location under its key as the enum constant's name.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAssetStorageLocation(location: AssetStorageLocation) {
    this[ASSET_STORAGE_LOCATION_KEY] = location.name
}
