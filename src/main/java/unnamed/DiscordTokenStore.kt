/*
 * Stores a single refresh token under a fixed key in a private preferences file, with save, load
 * and clear operations.
 */
package unnamed

import android.content.Context

/**
 * Keeps the Discord refresh token in the app's private preferences, so a session can be resumed
 * after a restart without signing in again.
 */
class DiscordTokenStore(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveRefreshToken(refreshToken: String) {
        // apply() writes to disk in the background, but loadRefreshToken sees the new value at
        // once.
        prefs.edit().putString(KEY_REFRESH_TOKEN, refreshToken).apply()
    }

    /**
     * A stored value that is blank reads as null, the same as having no token.
     */
    fun loadRefreshToken(): String? =
        prefs.getString(KEY_REFRESH_TOKEN, null)?.takeIf { it.isNotBlank() }

    fun clearRefreshToken() {
        prefs.edit().remove(KEY_REFRESH_TOKEN).apply()
    }

    private companion object {
        const val PREFS_NAME = "discord_auth"
        const val KEY_REFRESH_TOKEN = "discord_refresh_token"
    }
}
