/*
 * Stores or clears the custom asset root tree URI and path in preferences.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAssetCustomRoot(treeUri: String?, absolutePath: String?) {
    val t = treeUri?.trim()?.takeIf { it.isNotBlank() }
    val p = absolutePath?.trim()?.takeIf { it.isNotBlank() }
    // Each key is set or removed on its own, so blank input for one clears only that key.
    if (t == null) {
        remove(ASSET_CUSTOM_ROOT_TREE_URI_KEY)
    } else {
        this[ASSET_CUSTOM_ROOT_TREE_URI_KEY] = t
    }
    if (p == null) {
        remove(ASSET_CUSTOM_ROOT_PATH_KEY)
    } else {
        this[ASSET_CUSTOM_ROOT_PATH_KEY] = p
    }
}
