package com.calnovik.launcher.ui.details

import java.io.File

/**
 * The media files found for one detail entry: hero backgrounds, title image, gameplay slides, the
 * hero portrait and the music track.
 */
data class DetailAssets(
    val heroBackgrounds: List<File>,
    val titleImage: File?,
    val slideImages: List<File>,
    val heroPortrait: File?,
    val musicTrack: File? = null,
)

/**
 * Which detail assets to load for a key. [directories] are searched; [allowMigration] lets the
 * loader prepare them first. With both ROM ids set the asset index is consulted before the scan.
 */
data class DetailAssetRequest(
    val key: String,
    val directories: List<File>,
    val allowMigration: Boolean = false,
    val romTabId: String? = null,
    val romId: String? = null,
)
