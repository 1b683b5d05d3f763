/*
 * Stores the given radius unchanged under its key, with no range check applied here.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setHomeGlassBlurRadiusDp(normalized: Int) {
    set(HOME_GLASS_BLUR_RADIUS_DP_KEY, normalized)
}
