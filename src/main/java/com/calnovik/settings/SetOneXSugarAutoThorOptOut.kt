/*
 * Writes the disabled argument straight into the opt-out key, so true means opted out.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setOneXSugarAutoThorOptOut(disabled: Boolean) {
    this[ONE_X_SUGAR_AUTO_THOR_OPT_OUT_KEY] = disabled
}
