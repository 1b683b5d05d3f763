/*
 * Declares the Preferences DataStore holding the RetroAchievements user name and Web API key, the
 * keys for both, and the maximum ages after which cached unlocks and console game lists are
 * refetched.
 */
package com.calnovik.retroachievements

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.util.concurrent.TimeUnit

/**
 * Preferences file that holds the RetroAchievements user name and Web API key.
 */
val Context.retroAchievementsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "retro_achievements",
)

/**
 * These key names are what the file stores; renaming them would leave previously saved values
 * unread.
 */
internal val RETRO_ACHIEVEMENTS_USERNAME_KEY = stringPreferencesKey("username")

internal val RETRO_ACHIEVEMENTS_API_KEY_KEY = stringPreferencesKey("api_key")

/**
 * Cached unlocks of a game are refetched once they are older than this.
 */
internal val GAME_UNLOCK_MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(1)

/**
 * Cached console game lists are refetched once they are older than this.
 */
internal val CONSOLE_GAME_LIST_MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(3)
