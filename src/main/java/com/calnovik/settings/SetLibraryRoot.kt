/*
 * Saves the library root, or removes the key when the root is null or blank.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setLibraryRoot(root: String?) {
    // Unlike the launch target, a non-blank root is stored untrimmed.
    val normalized = root?.takeIf { it.isNotBlank() }
    if (normalized == null) {
        remove(LIBRARY_ROOT_KEY)
    } else {
        this[LIBRARY_ROOT_KEY] = normalized
    }
}
