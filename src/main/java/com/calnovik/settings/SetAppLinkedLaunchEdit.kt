/*
 * Sets how launching a package also affects the other display, updating its entry in the same
 * app-preferences map that launch-preference edits use. The linked package and the behavior are
 * normalized together before storage, and default entries and an empty map are removed.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SetAppLinkedLaunchEdit(
    private val packageName: String,
    private val behavior: LinkedAppBehavior,
    private val linkedPackageName: String?,
) {
    operator fun invoke(preferences: MutablePreferences) {
        val values = parseAppPreferences(preferences[APP_PREFERENCES_KEY]).toMutableMap()
        val existing = values[packageName] ?: AppPreferences()
        // TurnOffOtherDisplay never keeps a linked package. For other behaviors, a blank name or
        // the package's own name becomes null.
        val normalizedLinkedPackage =
            if (behavior == LinkedAppBehavior.TurnOffOtherDisplay) {
                null
            } else {
                linkedPackageName?.takeIf { it.isNotBlank() && it != packageName }
            }
        val normalizedBehavior = when (behavior) {
            LinkedAppBehavior.TurnOffOtherDisplay -> LinkedAppBehavior.TurnOffOtherDisplay
            // OppositeDisplay needs a target. For example, linking com.a to itself gives null
            // above, so the behavior falls back to None.
            LinkedAppBehavior.OppositeDisplay -> {
                if (normalizedLinkedPackage == null) {
                    LinkedAppBehavior.None
                } else {
                    behavior
                }
            }
            LinkedAppBehavior.None -> LinkedAppBehavior.None
        }
        val normalized =
            existing.copy(
                linkedAppPackage = normalizedLinkedPackage,
                linkedAppBehavior = normalizedBehavior,
            ).normalized()

        if (isDefault(normalized)) {
            values.remove(packageName)
        } else {
            values[packageName] = normalized
        }

        if (values.isEmpty()) {
            preferences.remove(APP_PREFERENCES_KEY)
        } else {
            preferences[APP_PREFERENCES_KEY] = encodeAppPreferences(values)
        }
    }
}
