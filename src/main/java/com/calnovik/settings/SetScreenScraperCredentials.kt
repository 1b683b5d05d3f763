/*
 * Stores ScreenScraper developer and user credentials as two pairs in mutable preferences; null or
 * blank values count as absent, and each pair is saved or removed whole.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setScreenScraperCredentials(
    developerId: String?,
    developerPassword: String?,
    user: String?,
    userPassword: String?,
) {
    // Whitespace-only input becomes null, so it clears the pair instead of being stored.
    val sanitizedDeveloperId = developerId?.takeUnless { it.isBlank() }
    val sanitizedDeveloperPassword = developerPassword?.takeUnless { it.isBlank() }
    val sanitizedUser = user?.takeUnless { it.isBlank() }
    val sanitizedUserPassword = userPassword?.takeUnless { it.isBlank() }

    // An id with a blank password removes both keys, so no half pair from an earlier save
    // survives.
    if (sanitizedDeveloperId != null && sanitizedDeveloperPassword != null) {
        this[SCREEN_SCRAPER_DEVELOPER_ID_KEY] = sanitizedDeveloperId
        this[SCREEN_SCRAPER_DEVELOPER_PASSWORD_KEY] = sanitizedDeveloperPassword
    } else {
        remove(SCREEN_SCRAPER_DEVELOPER_ID_KEY)
        remove(SCREEN_SCRAPER_DEVELOPER_PASSWORD_KEY)
    }
    if (sanitizedUser != null && sanitizedUserPassword != null) {
        this[SCREEN_SCRAPER_USER_KEY] = sanitizedUser
        this[SCREEN_SCRAPER_USER_PASSWORD_KEY] = sanitizedUserPassword
    } else {
        remove(SCREEN_SCRAPER_USER_KEY)
        remove(SCREEN_SCRAPER_USER_PASSWORD_KEY)
    }
}
