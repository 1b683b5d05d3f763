/*
 * Pairs a ROM detail path key with its resolved indexed detail assets.
 */
package com.calnovik.media

internal data class ResolvedRomDetailEntry(
    val detailKey: RomDetailPathKey,
    val assets: RomIndexedDetailAssets
)
