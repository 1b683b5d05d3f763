/*
 * Stores the root tree URI and absolute path under two separate keys, each trimmed first and set
 * or cleared on its own.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun setEsDeRoot(preferences: MutablePreferences, treeUri: String?, absolutePath: String?) {
    // Null, empty or whitespace-only input becomes null, so an input of "  " removes the key
    // instead of storing a blank.
    val sanitizedTree = treeUri?.trim()?.takeIf { it.isNotBlank() }
    val sanitizedPath = absolutePath?.trim()?.takeIf { it.isNotBlank() }

    if (sanitizedTree == null) {
        preferences.remove(ESDE_ROOT_TREE_URI_KEY)
    } else {
        preferences[ESDE_ROOT_TREE_URI_KEY] = sanitizedTree
    }

    if (sanitizedPath == null) {
        preferences.remove(ESDE_ROOT_PATH_KEY)
    } else {
        preferences[ESDE_ROOT_PATH_KEY] = sanitizedPath
    }
}
