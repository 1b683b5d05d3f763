package com.calnovik.retroachievements

/**
 * Pairs a username with its API key as one immutable value.
 */
data class StoredRetroAchievementsCredentials(
    val username: String,
    val apiKey: String,
)
