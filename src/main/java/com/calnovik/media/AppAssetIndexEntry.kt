/*
 * One package's cached icon path, whether it has an icon, and check time.
 */
package com.calnovik.media

internal data class AppAssetIndexEntry(
    val iconPath: String?,
    val hasIcon: Boolean,
    val lastChecked: Long,
)
