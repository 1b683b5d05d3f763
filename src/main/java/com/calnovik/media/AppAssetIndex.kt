/*
 * Mutable map from package name to its cached icon lookup result.
 */
package com.calnovik.media

internal data class AppAssetIndex(
    val entries: MutableMap<String, AppAssetIndexEntry>,
)
