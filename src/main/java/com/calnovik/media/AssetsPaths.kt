/*
 * Maps ROM items and app package names to asset folders under fixed relative roots inside each
 * media root, creates those folders on demand, and marks finished tab preparation with a hidden
 * marker file. The resolve functions only build File paths. The prepare and ensure functions turn
 * those paths into real directories and drop any that still do not exist. Tab preparation writes
 * the marker in a tab root only after that root's ROM folders are made, and later calls skip a
 * marked root unless forced. A .nomedia file is also placed in the calnoVik folder of each media
 * root.
 */
package com.calnovik.media

import android.content.Context
import android.util.Log
import com.calnovik.roms.RomItem
import java.io.File

private const val ASSET_RESOLVER_TAG = "AssetResolver"

internal const val NEW_ROM_ASSET_ROOT = "calnoVik/assets/media/roms/consoles"

internal const val NEW_APP_ASSET_ROOT = "calnoVik/assets/media/android/apps"

private const val MIGRATION_MARKER = ".migrated"

fun resolveRomAssetDirectories(
    context: Context,
    rom: RomItem
): RomAssetDirectories {
    val mediaRoots = context.mediaStorageDirectories()
    return resolveRomAssetDirectories(context, rom, mediaRoots)
}

fun resolveRomAssetDirectories(
    context: Context,
    rom: RomItem,
    mediaRoots: List<File>
): RomAssetDirectories {
    val uri = rom.romUri
    // ROMs with an iisuapp URI scheme, in any letter case, use the app tree rather than the
    // console tree. They are keyed by the URI's scheme-specific part, or by the first package name
    // when that part is blank.
    if (uri.scheme.equals("iisuapp", ignoreCase = true)) {
        val appKey = uri.schemeSpecificPart?.takeIf { it.isNotBlank() }
            ?: rom.packages.firstOrNull().orEmpty()
        // A blank key gives an empty list instead of a folder with an empty name.
        val dirs = mediaRoots.mapNotNull { mediaRoot ->
            if (appKey.isBlank()) {
                null
            } else {
                File(File(mediaRoot, NEW_APP_ASSET_ROOT), appKey)
            }
        }
        return RomAssetDirectories(dirs)
    }
    // Both slash kinds are split on and empty pieces are dropped, so "usa//rpg\" yields the
    // segments usa and rpg, and each one becomes a nested folder.
    val relativeSegments = rom.assetRelativePath
        .split('/', '\\')
        .filter { it.isNotBlank() }
    // The folder name falls back through assetBaseName, baseName, displayName and originalName,
    // taking the first one that is not blank.
    val safeBaseName = rom.assetBaseName.ifBlank {
        rom.baseName.ifBlank { rom.displayName.ifBlank { rom.originalName } }
    }
    // For example, tabId "snes", path "usa/rpg" and name "Game" under root R give
    // R/calnoVik/assets/media/roms/consoles/snes/usa/rpg/Game. A blank tab or name gives no
    // directory for any root.
    val dirs = mediaRoots.mapNotNull { mediaRoot ->
        if (rom.tabId.isBlank() || safeBaseName.isBlank()) {
            null
        } else {
            var directory = File(File(mediaRoot, NEW_ROM_ASSET_ROOT), rom.tabId)
            relativeSegments.forEach { segment ->
                directory = File(directory, segment)
            }
            File(directory, safeBaseName)
        }
    }
    return RomAssetDirectories(dirs)
}

fun resolveAppAssetDirectories(
    context: Context,
    packageName: String
): AppAssetDirectories {
    val mediaRoots = context.mediaStorageDirectories()
    // The package name is used as given, with no trim or blank check, unlike
    // ensureAppAssetDirectoriesExist.
    val dirs = mediaRoots.map { mediaRoot ->
        File(File(mediaRoot, NEW_APP_ASSET_ROOT), packageName)
    }
    return AppAssetDirectories(dirs)
}

/**
 * The mkdirs result is ignored and the log line is written either way. The final filter returns
 * only directories that exist afterwards, so the result can be shorter than the input.
 */
private fun ensureDirectoriesExist(directories: List<File>): List<File> {
    directories.forEach { dir ->
        if (!dir.exists()) {
            dir.mkdirs()
            Log.d(ASSET_RESOLVER_TAG, "Created asset directory ${dir.absolutePath}")
        }
    }
    return directories.filter { it.exists() }
}

private fun migrationMarker(dir: File): File = File(dir, MIGRATION_MARKER)

private fun hasMigrationMarker(dir: File): Boolean = migrationMarker(dir).exists()

/**
 * runCatching absorbs any failure and the result is discarded, so a missing marker only means the
 * tab is prepared again on a later call.
 */
private fun markMigrated(dir: File) {
    runCatching {
        val marker = migrationMarker(dir)
        marker.parentFile?.mkdirs()
        if (!marker.exists()) {
            marker.createNewFile()
            Log.d(ASSET_RESOLVER_TAG, "Marked migrated ${dir.absolutePath}")
        }
        marker
    }
}

fun prepareAssetDirectories(newDirectories: List<File>): List<File> {
    return ensureDirectoriesExist(newDirectories)
}

fun prepareRomAssetDirectories(
    directories: RomAssetDirectories
): List<File> {
    return ensureDirectoriesExist(directories.newDirs)
}

fun prepareAppAssetDirectories(
    directories: AppAssetDirectories
): List<File> {
    return ensureDirectoriesExist(directories.newDirs)
}

/**
 * Each media root gets its own try block, so a failure on one root is logged and the remaining
 * roots are still processed.
 */
fun ensureNomediaInMediaRoots(context: Context) {
    val mediaRoots = context.mediaStorageDirectories()
    if (mediaRoots.isEmpty()) {
        Log.w(ASSET_RESOLVER_TAG, "No media roots available to create .nomedia")
        return
    }
    mediaRoots.forEach { mediaRoot ->
        val iiSuRoot = File(mediaRoot, "calnoVik")
        try {
            if (!iiSuRoot.exists()) {
                iiSuRoot.mkdirs()
                Log.d(ASSET_RESOLVER_TAG, "Created calnoVik root at ${iiSuRoot.absolutePath}")
            }
            val nomedia = File(iiSuRoot, ".nomedia")
            if (nomedia.exists()) {
                Log.d(ASSET_RESOLVER_TAG, ".nomedia already present at ${nomedia.absolutePath}")
            } else {
                val success = nomedia.createNewFile()
                if (success) {
                    Log.i(ASSET_RESOLVER_TAG, "Created .nomedia at ${nomedia.absolutePath}")
                } else {
                    Log.w(ASSET_RESOLVER_TAG, "Unable to create .nomedia at ${nomedia.absolutePath}")
                }
            }
        } catch (t: Throwable) {
            Log.w(ASSET_RESOLVER_TAG, "Failed to create .nomedia under ${iiSuRoot.absolutePath}", t)
        }
    }
}

fun ensureTabAssetsPrepared(
    context: Context,
    tabId: String,
    roms: List<RomItem>,
    force: Boolean = false
): Boolean {
    return ensureTabAssetsPreparedWithProgress(context, tabId, roms, force, null)
}

fun ensureTabAssetsPreparedWithProgress(
    context: Context,
    tabId: String,
    roms: List<RomItem>,
    force: Boolean = false,
    onFolderPrepared: ((Int, Int) -> Unit)?
): Boolean {
    // A blank tab or an empty root list counts as success even though no work is done.
    if (tabId.isBlank()) {
        return true
    }
    val mediaRoots = context.mediaStorageDirectories()
    if (mediaRoots.isEmpty()) {
        Log.w(ASSET_RESOLVER_TAG, "No media roots available for tab migration tab=$tabId")
        return true
    }
    // The total counts non-folder ROMs with a non-blank assetBaseName and is reported as the
    // denominator for every root.
    val totalFolders = roms.count { rom ->
        val isFolder = rom.romUri.scheme == "iisufolder"
        !isFolder && rom.assetBaseName.isNotBlank()
    }
    var migrated = false
    // Progress keeps counting across all media roots
    var foldersProcessed = 0
    mediaRoots.forEach { mediaRoot ->
        val tabRoot = File(File(mediaRoot, NEW_ROM_ASSET_ROOT), tabId)
        tabRoot.mkdirs()
        val markerFile = migrationMarker(tabRoot)
        // A marked root is skipped without touching its ROM folders, but it still counts toward
        // the true result.
        if (markerFile.exists() && !force) {
            Log.d(ASSET_RESOLVER_TAG, "Tab $tabId already prepared at ${tabRoot.absolutePath}")
            migrated = true
            return@forEach
        }
        if (force && markerFile.exists()) {
            Log.i(
                ASSET_RESOLVER_TAG,
                "Forcing tab preparation tab=$tabId, ignoring existing marker at ${tabRoot.absolutePath}"
            )
        } else {
            Log.i(ASSET_RESOLVER_TAG, "Preparing tab assets tab=$tabId root=${tabRoot.absolutePath}")
        }
        // Entries with the iisufolder scheme are skipped. Other entries build the same path as
        // resolveRomAssetDirectories, so prepared folders match the resolved ones.
        roms.forEach { rom ->
            if (rom.romUri.scheme == "iisufolder") {
                return@forEach
            }
            val relativeSegments = rom.assetRelativePath
                .split('/', '\\')
                .filter { it.isNotBlank() }
            val safeBaseName = rom.assetBaseName.ifBlank {
                rom.baseName.ifBlank { rom.displayName.ifBlank { rom.originalName } }
            }
            if (safeBaseName.isNotBlank()) {
                var directory = tabRoot
                relativeSegments.forEach { segment ->
                    directory = File(directory, segment)
                }
                directory = File(directory, safeBaseName)
                ensureDirectoriesExist(listOf(directory))
                foldersProcessed++
                onFolderPrepared?.invoke(foldersProcessed, totalFolders)
            }
        }
        // The marker is written only after every ROM folder for this root has been handled, so a
        // run that stops partway leaves no marker and is repeated on the next call.
        markMigrated(tabRoot)
        migrated = true
        Log.i(ASSET_RESOLVER_TAG, "Tab preparation completed tab=$tabId${tabRoot.absolutePath}")
    }
    // Every root either skips or completes and sets migrated, so any non-empty root list returns
    // true.
    return migrated
}

/**
 * Unlike the tab-preparation function, this ignores any existing marker and always walks every
 * ROM, then writes the marker. It returns the number of newly created folders summed across all
 * roots.
 */
fun ensureTabRomFoldersExistWithProgress(
    context: Context,
    tabId: String,
    roms: List<RomItem>,
    onFolderPrepared: ((Int, Int) -> Unit)?
): Int {
    if (tabId.isBlank()) return 0
    val mediaRoots = context.mediaStorageDirectories()
    if (mediaRoots.isEmpty()) return 0
    var createdCount = 0
    mediaRoots.forEach { mediaRoot ->
        val tabRoot = File(File(mediaRoot, NEW_ROM_ASSET_ROOT), tabId)
        tabRoot.mkdirs()
        createdCount += ensureTabRomFoldersExist(tabRoot, roms, onFolderPrepared)
        markMigrated(tabRoot)
    }
    return createdCount
}

private fun ensureTabRomFoldersExist(
    tabRoot: File,
    roms: List<RomItem>,
    onFolderPrepared: ((Int, Int) -> Unit)?
): Int {
    // Only ROMs that are not iisufolder entries and have a non-blank assetBaseName are counted or
    // visited.
    val eligibleRoms = roms.filter { rom ->
        rom.romUri.scheme != "iisufolder" && rom.assetBaseName.isNotBlank()
    }
    // Progress restarts for each tab root, reporting from 1 up to that root's count of eligible
    // ROMs.
    if (eligibleRoms.isEmpty()) return 0
    val totalFolders = eligibleRoms.size
    var processed = 0
    var createdCount = 0
    eligibleRoms.forEach { rom ->
        val relativeSegments = rom.assetRelativePath
            .split('/', '\\')
            .filter { it.isNotBlank() }
        val safeBaseName = rom.assetBaseName.ifBlank {
            rom.baseName.ifBlank { rom.displayName.ifBlank { rom.originalName } }
        }
        if (safeBaseName.isBlank()) {
            return@forEach
        }
        var directory = tabRoot
        relativeSegments.forEach { segment ->
            directory = File(directory, segment)
        }
        directory = File(directory, safeBaseName)
        // Existence is checked before creation so that folders already on disk are not counted as
        // created.
        val existedBefore = directory.exists()
        ensureDirectoriesExist(listOf(directory))
        if (!existedBefore) {
            createdCount++
        }
        processed++
        onFolderPrepared?.invoke(processed, totalFolders)
    }
    return createdCount
}

fun ensureAppAssetDirectoriesExist(
    context: Context,
    packageNames: Collection<String>
) {
    if (packageNames.isEmpty()) {
        return
    }
    val mediaRoots = context.mediaStorageDirectories()
    if (mediaRoots.isEmpty()) {
        return
    }
    // Names are trimmed, blanks are dropped and duplicates are removed, so " pkg" and "pkg" make a
    // single folder per root.
    val sanitized = packageNames
        .map { it.trim() }
        .filter { it.isNotBlank() }
        .distinct()
    if (sanitized.isEmpty()) {
        return
    }
    mediaRoots.forEach { mediaRoot ->
        val appRoot = File(mediaRoot, NEW_APP_ASSET_ROOT)
        sanitized.forEach { packageName ->
            val directory = File(appRoot, packageName)
            if (!directory.exists()) {
                directory.mkdirs()
            }
        }
    }
}
