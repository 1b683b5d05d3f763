/*
 * Reconciles each platform tab's stored folder sections with what is currently found on storage.
 * Cached ROMs are grouped by tab. Each tab's directories are then walked, through java.io.File for
 * file URIs and StorageTree otherwise, to collect folder and file paths. Stored section keys whose
 * folder is no longer found are removed, and found folders holding no known ROM are added as new
 * sections. For each tab, removals are applied before additions.
 */
package unnamed

import android.net.Uri
import java.io.File
import java.util.LinkedHashSet
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

internal class SourceFolderScanner(
    private val settings: AppSettingsState,
    private val home: HomeConfig,
    private val initialSource: String?,
) {

    suspend fun scan(scope: CoroutineScope) {
        // The depth setting is clamped, so 40 becomes 16 and -1 becomes 0.
        val minScanDepth = settings.romScanDepth.coerceIn(0, 16)
        // Flattens every cached ROM list, keeps only RomEntry items and groups them by tabId, so
        // each tab needs a single map lookup later.
        val allRomsByPlatform = home.repository.cache.romsByKey.value.values
            .asSequence()
            .flatMap { it }
            .filterIsInstance<RomEntry>()
            .groupBy { it.tabId }
        // A null initialSource scans every tab; otherwise only the tab with that id is scanned.
        settings.tabs
            .filter { tabConfig -> initialSource == null || tabConfig.id == initialSource }
            .forEach { tabConfig ->
                val platformFilter = tabConfig.filter as? PlatformFilter ?: return@forEach
                // Falls back to the single directory when no directory list is set.
                val directories = (platformFilter.directoryUris.ifEmpty { null }
                    ?: platformFilter.directoryUri?.let { listOf(it) }
                    ?: emptyList())
                    .mapNotNull { it.trim().takeIf { s -> s.isNotEmpty() } }
                    .mapNotNull { runCatching { Uri.parse(it) }.getOrNull() }
                    .distinctBy { it.toString() }
                // A tab with no usable directory is skipped, and its stored sections stay
                // untouched.
                if (directories.isEmpty()) return@forEach

                val roms = allRomsByPlatform[tabConfig.id].orEmpty()
                val isMultiDir = directories.size > 1
                val missingGroups = mutableSetOf<String>()
                val allGroupsForTab = mutableSetOf<String>()
                // The tab's current section keys are used both to find stale sections and to avoid
                // adding a key twice.
                val existingSections = settings.hiddenRomsByTab[tabConfig.id].orEmpty().toSet()

                directories.forEach { dir ->
                    val dirKey = dir.toString()
                    // Normalizes extensions, so " .ZIP" becomes "zip", and drops blank entries.
                    val allowedExtensions = platformFilter.extensions
                        .map { it.trim().lowercase(Locale.ROOT).removePrefix(".") }
                        .filter { it.isNotEmpty() }
                        .toSet()

                    // A directory that is missing or unreadable gives an empty result, so every
                    // stored section for that directory then counts as stale and is removed.
                    val foundGroups = if (dir.scheme == "file") {
                        val directFile = dir.path?.let { File(it) }
                        if (directFile != null && directFile.exists() && directFile.isDirectory && directFile.canRead()) {
                            val groups = LinkedHashSet<String>()
                            val files = LinkedHashSet<String>()
                            // The two sets go in empty and are wrapped afterwards, so the result
                            // holds exactly what the walk added.
                            home.collectFileFolders(
                                minScanDepth,
                                allowedExtensions,
                                platformFilter.platformId,
                                settings.romScanRecentOnly,
                                files,
                                groups,
                                directFile,
                                emptyList(),
                                0,
                            )
                            ScanResult(groups, files)
                        } else {
                            ScanResult(emptySet(), emptySet())
                        }
                    } else {
                        val tree = StorageTree.open(home.context, dir)
                        if (!tree.isReadable()) {
                            ScanResult(emptySet(), emptySet())
                        } else {
                            val groups = LinkedHashSet<String>()
                            val files = LinkedHashSet<String>()
                            home.collectTreeFolders(
                                minScanDepth,
                                allowedExtensions,
                                platformFilter.platformId,
                                settings.romScanRecentOnly,
                                files,
                                groups,
                                tree,
                                emptyList(),
                                0,
                            )
                            ScanResult(groups, files)
                        }
                    }

                    // A ROM belongs to this directory when the string form of its remoteRomId
                    // equals the directory URI string.
                    val dirRoms = roms.filter { it.remoteRomId.toString() == dirKey }

                    // Every parent folder of a ROM's path in this directory.
                    val romFolders = LinkedHashSet<String>()
                    dirRoms.forEach { rom ->
                        val fileName = rom.originalName.ifBlank { rom.displayName }.ifBlank { rom.id }
                        val relPath = rom.assetRelativePath.split('/').mapNotNull { it.trim().takeIf { s -> s.isNotEmpty() } }
                        val systemPath = if (relPath.isEmpty()) listOf(fileName) else relPath + fileName
                        // With assetRelativePath "a/b" and file "x.zip", the path is [a, b,
                        // x.zip], which adds the folders "a" and "a/b". A ROM with no relative
                        // path adds no folder.
                        if (systemPath.size > 1) {
                            for (i in 1 until systemPath.size) {
                                val groupName = systemPath.take(i).joinToString("/")
                                romFolders.add(groupName)
                            }
                        }
                    }

                    val allDirs = foundGroups.groups
                    val allFiles = foundGroups.files

                    // Sections of this directory whose folder is no longer found.
                    existingSections.forEach { sectionName ->
                        val section = parseFolderSectionKey(tabConfig.id, sectionName)
                        if (section != null && section.directoryKey == dirKey) {
                            val sectionPath = section.path.joinToString("/")
                            // A section stays only while its joined path still appears among the
                            // scanned folders or files.
                            if (!allDirs.contains(sectionPath) && !allFiles.contains(sectionPath)) {
                                allGroupsForTab.add(sectionName)
                            }
                        }
                    }

                    // A scanned folder with no known ROM at any depth below it, and which is not
                    // also a file path, gets the key "folder:<tabId>:<dirKey>|<folder>".
                    allDirs.forEach { groupName ->
                        if (!romFolders.contains(groupName)) {
                            if (!allFiles.contains(groupName)) {
                                missingGroups.add("folder:${tabConfig.id}:$dirKey|$groupName")
                            }
                        }
                    }

                    // When a tab has several directories, a directory with no ROMs at all is
                    // marked by its whole key, with no folder part.
                    if (isMultiDir && dirRoms.isEmpty()) {
                        val groupName = "folder:${tabConfig.id}:$dirKey"
                        missingGroups.add(groupName)
                    }
                }

                if (allGroupsForTab.isNotEmpty()) {
                    home.sectionStore.removeFolderSections(tabConfig.id, allGroupsForTab)
                }
                if (missingGroups.isNotEmpty()) {
                    // Only keys not already stored are added, so repeated scans do not add
                    // duplicates.
                    val newGroups = missingGroups.filterNot { it in existingSections }
                    if (newGroups.isNotEmpty()) {
                        home.sectionStore.addFolderSections(tabConfig.id, newGroups)
                    }
                }
            }
    }
}
