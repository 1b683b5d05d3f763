/*
 * Records the assets migration version integer in preferences, overwriting any earlier value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAssetsMigrationVersion(version: Int) {
    this[ASSETS_MIGRATION_VERSION_KEY] = version
}
