/*
 * Stores the preference for the RetroAchievements icon as a boolean, replacing earlier values.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setPreferRetroAchievementsIcon(enabled: Boolean) {
    this[PREFER_RETRO_ACHIEVEMENTS_ICON_KEY] = enabled
}
