// Stand-in for the RetroAchievements client library (org.retroachivements.api), which is not served here.
package org.retroachivements.api.data

/**
 * The user name and Web API key sent with every request (query parameters `z` and `y`).
 */
data class RetroCredentials(
    val username: String,
    val apiKey: String,
)
