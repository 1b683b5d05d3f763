/*
 * Holds one immutable ROM entry: its ids and names, the file and folder Uris, size and
 * modification time, an optional hash, the emulator route and command, a disc number, and optional
 * metadata from several providers.
 */
package com.calnovik.roms

import android.net.Uri
import com.calnovik.emulators.EmulatorRouteType
import com.calnovik.settings.RomIgdbMetadata
import com.calnovik.settings.RomScreenScraperMetadata
import com.calnovik.settings.RomSteamGridDbMetadata
import com.calnovik.settings.RomTheGamesDbMetadata

/**
 * Every field after discNumber has a default, an empty list or null, so an entry can be built
 * without packages or metadata. Because this is a data class, equality and copy cover every field,
 * metadata included.
 */
data class RomItem(
    val id: String,
    val tabId: String,
    val platformId: String,
    val displayName: String,
    val baseName: String,
    val assetRelativePath: String,
    val assetBaseName: String,
    val originalName: String,
    val romUri: Uri,
    val directoryUri: Uri,
    val sizeBytes: Long,
    val lastModified: Long,
    val quickHash: String?,
    val emulatorName: String?,
    val commandLabel: String?,
    val command: String?,
    val routeType: EmulatorRouteType,
    val discNumber: Int?,
    val packages: List<String> = emptyList(),
    val igdbMetadata: RomIgdbMetadata? = null,
    val screenScraperMetadata: RomScreenScraperMetadata? = null,
    val theGamesDbMetadata: RomTheGamesDbMetadata? = null,
    val steamGridDbMetadata: RomSteamGridDbMetadata? = null,
    val esDeMetadata: RomEsDeMetadata? = null
)
