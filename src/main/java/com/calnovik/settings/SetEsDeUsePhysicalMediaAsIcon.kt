/*
 * Writes the flag under ESDE_USE_PHYSICALMEDIA_AS_ICON_KEY, overwriting any earlier stored value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun setEsDeUsePhysicalMediaAsIcon(preferences: MutablePreferences, enabled: Boolean) {
    preferences[ESDE_USE_PHYSICALMEDIA_AS_ICON_KEY] = enabled
}
