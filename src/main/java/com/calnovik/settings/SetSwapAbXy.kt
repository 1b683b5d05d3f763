/*
 * Stores the ABXY swap flag as a boolean preference, replacing any earlier value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setSwapAbXy(enabled: Boolean) {
    this[SWAP_ABXY_KEY] = enabled
}
