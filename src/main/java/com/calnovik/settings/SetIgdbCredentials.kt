/*
 * Saves the IGDB client id and secret as a pair, or clears both together.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setIgdbCredentials(clientId: String?, clientSecret: String?) {
    val validClientId = clientId?.takeIf { it.isNotBlank() }
    val validClientSecret = clientSecret?.takeIf { it.isNotBlank() }

    // If either value is null or blank, both keys are removed, so a half-set pair is never kept;
    // kept values are not trimmed.
    if (validClientId == null || validClientSecret == null) {
        remove(IGDB_CLIENT_ID_KEY)
        remove(IGDB_CLIENT_SECRET_KEY)
    } else {
        this[IGDB_CLIENT_ID_KEY] = validClientId
        this[IGDB_CLIENT_SECRET_KEY] = validClientSecret
    }
}
