/*
 * Holds an optional client id and secret, which count as configured only when both are non-blank.
 */
package com.calnovik.settings

data class IgdbCredentials(
    val clientId: String? = null,
    val clientSecret: String? = null,
) {
    fun isConfigured(): Boolean = !clientId.isNullOrBlank() && !clientSecret.isNullOrBlank()
}
