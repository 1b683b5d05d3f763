/*
 * Holds the current asset root preference in an AtomicReference, so threads can read and replace
 * it without locking.
 */
package com.calnovik.media

import com.calnovik.settings.AssetRootMode
import com.calnovik.settings.AssetStorageLocation
import java.util.concurrent.atomic.AtomicReference

object AssetStoragePreference {
    private val preference = AtomicReference(AssetRootPreference())

    fun current(): AssetStorageLocation = preference.get().location

    fun update(location: AssetStorageLocation) {
        // Copies the preference and changes only the location, so the mode and the custom root
        // stay as they were.
        preference.updateAndGet { it.copy(location = location) }
    }

    fun updateRoot(
        mode: AssetRootMode,
        customTreeUri: String?,
        customPath: String?,
    ) {
        // Both custom values are trimmed, and a blank value, such as a string of spaces, is stored
        // as null.
        val normalizedTreeUri = customTreeUri?.trim()?.takeIf { it.isNotBlank() }
        val normalizedPath = customPath?.trim()?.takeIf { it.isNotBlank() }
        preference.updateAndGet {
            it.copy(
                mode = mode,
                customTreeUri = normalizedTreeUri,
                customPath = normalizedPath,
            )
        }
    }

    fun currentPreference(): AssetRootPreference = preference.get()

    fun update(preferenceState: AssetRootPreference) {
        preference.set(preferenceState)
    }
}
