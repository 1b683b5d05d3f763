/*
 * Persists the asset root mode in preferences as its enum constant name.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAssetRootMode(mode: AssetRootMode) {
    this[ASSET_ROOT_MODE_KEY] = mode.name
}
