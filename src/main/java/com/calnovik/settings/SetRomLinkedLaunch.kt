/*
 * Stores whether a ROM opens a linked app and how, using the same cycle as the other per-ROM
 * setters: decode the map, edit one entry, prune defaults, re-encode.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setRomLinkedLaunch(
    romId: String,
    linkedBehavior: LinkedAppBehavior,
    linkedPackageName: String?,
) {
    val preferences = parseRomPreferences(this[ROM_PREFERENCES_KEY]).toMutableMap()
    val current = preferences[romId] ?: RomPreferences()
    // A blank name counts as no package, and TurnOffOtherDisplay never keeps one.
    val packageName = linkedPackageName?.takeIf { it.isNotBlank() }.takeIf {
        linkedBehavior != LinkedAppBehavior.TurnOffOtherDisplay
    }
    val behavior = when (linkedBehavior) {
        LinkedAppBehavior.TurnOffOtherDisplay -> LinkedAppBehavior.TurnOffOtherDisplay
        LinkedAppBehavior.None -> LinkedAppBehavior.None
        // OppositeDisplay needs a package to open, so without one it falls back to None; for
        // example, OppositeDisplay with a blank name is saved as None.
        LinkedAppBehavior.OppositeDisplay ->
            if (packageName == null) LinkedAppBehavior.None else LinkedAppBehavior.OppositeDisplay
    }
    val updated = current.copy(
        linkedAppPackage = packageName,
        linkedAppBehavior = behavior,
    ).normalized()

    if (updated.isDefault()) {
        preferences.remove(romId)
    } else {
        preferences[romId] = updated
    }

    if (preferences.isEmpty()) {
        remove(ROM_PREFERENCES_KEY)
    } else {
        this[ROM_PREFERENCES_KEY] = encodeRomPreferences(preferences)
    }
}
