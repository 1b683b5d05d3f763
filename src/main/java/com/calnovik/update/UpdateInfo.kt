package com.calnovik.update

/**
 * Downloadable update metadata.
 */
data class UpdateInfo(
    val version: String,
    val releaseNotes: String,
    val downloadUrl: String,
    val releasePageUrl: String,
    val publishedDate: String,
    val apkSizeBytes: Long?
)
