package com.calnovik.media

/**
 * One ROM's cached asset paths: the icon and its last check time, the detail art and its last
 * check time, and the ES-DE override when a sync supplied one.
 */
internal data class RomAssetIndexEntry(
    val iconPath: String?,
    val hasIcon: Boolean,
    val titlePath: String?,
    val heroPaths: List<String>,
    val slidePaths: List<String>,
    val portraitPath: String?,
    val lastChecked: Long,
    val detailCheckedAt: Long,
    val esDe: RomEsDeEntry?
)
