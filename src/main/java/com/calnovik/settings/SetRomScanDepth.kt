/*
 * Saves the ROM scan depth, clamped so that 0 becomes 1 and 50 becomes 20.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setRomScanDepth(depth: Int) {
    this[ROM_SCAN_DEPTH_KEY] = depth.coerceIn(1, 20)
}
