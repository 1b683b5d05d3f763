/*
 * Updates one ROM's artwork alignment inside the shared encoded ROM preferences map, and prunes
 * entries that fall back to defaults.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setRomArtworkAlignment(romId: String, alignment: RomArtworkAlignment) {
                    val existing = parseRomPreferences(this[ROM_PREFERENCES_KEY]).toMutableMap()
                    // An unknown romId starts from RomPreferences() defaults.
                    val next = (existing[romId] ?: RomPreferences())
                        .copy(artworkAlignment = alignment)
                        .normalized()
                    // Default entries are dropped, so the map only holds ROMs with real overrides.
                    if (next.isDefault()) {
                        existing.remove(romId)
                    } else {
                        existing[romId] = next
                    }
                    // An empty map removes the key instead of storing an empty encoding.
                    if (existing.isEmpty()) remove(ROM_PREFERENCES_KEY) else this[ROM_PREFERENCES_KEY] = encodeRomPreferences(existing)
                }
