/*
 * Holds optional developer and user login pairs; a pair counts as present only when both of its
 * fields are non-null and not blank.
 */
package com.calnovik.settings

data class ScreenScraperCredentials(
    val developerId: String? = null,
    val developerPassword: String? = null,
    val user: String? = null,
    val userPassword: String? = null,
) {
    val hasDeveloperCredentials: Boolean
        get() = !developerId.isNullOrBlank() && !developerPassword.isNullOrBlank()

    val hasUserCredentials: Boolean
        get() = !user.isNullOrBlank() && !userPassword.isNullOrBlank()

    /**
     * Either complete pair is enough: user and userPassword set with no developer fields gives
     * true.
     */
    val isConfigured: Boolean
        get() = hasDeveloperCredentials || hasUserCredentials
}
