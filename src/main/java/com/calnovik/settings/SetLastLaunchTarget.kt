/*
 * Saves the last launch target after trimming it, or removes the key when it is null or blank.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setLastLaunchTarget(target: String?) {
    // For example, "  abc " is stored as "abc", while "   " clears the key.
    val normalized = target?.trim()?.takeIf { it.isNotBlank() }
    if (normalized == null) {
        remove(LAST_LAUNCH_TARGET_KEY)
    } else {
        this[LAST_LAUNCH_TARGET_KEY] = normalized
    }
}
