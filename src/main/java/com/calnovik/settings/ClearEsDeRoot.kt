package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Clears the stored ES-DE root tree URI and path.
 */
internal fun MutablePreferences.clearEsDeRoot() {
    // Both keys go together so a tree URI never outlives its matching path.
    remove(ESDE_ROOT_TREE_URI_KEY)
    remove(ESDE_ROOT_PATH_KEY)
}
