/*
 * Finds folder entries with no indexed ROM and adds their ids to the hidden list of each
 * platform-filtered tab, or only of the tab matching tabIdFilter. It reads the ROM index once,
 * groups it by tab, and then, for each root, compares the recursively listed directory paths
 * against every ancestor path of that root's ROMs. Only ids not already hidden are written, and
 * nothing is ever unhidden.
 */
package com.calnovik.launcher.state

import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherSettings
import com.calnovik.settings.LauncherTabFilter

import java.util.Locale

import kotlinx.coroutines.CoroutineScope

internal class AutoHideEmptyFoldersForTabs(
    private val settings: LauncherSettings,
    private val viewModel: BrowserViewModel,
    private val tabIdFilter: String?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Clamps the depth passed to listDirectoryPathsRecursively: 0 becomes 1 and 40 becomes 16.
        val maxDepth = settings.romScanDepth.coerceIn(1, 16)
        // Folder and tab placeholder entries are not real ROMs.
        val romsSnapshot = viewModel.romIndexer.roms.value.values.asSequence()
            .flatten()
            .filterNot { rom ->
                val scheme = rom.romUri.scheme.orEmpty().lowercase(Locale.ROOT)
                scheme == "iisufolder" || scheme == "iisutab"
            }
            .toList()
        // Grouping once turns each per-tab lookup into a map read, and a tab with no ROMs gets an
        // empty list.
        val romsByTab = romsSnapshot.groupBy { rom -> rom.tabId }

        settings.tabConfigs.forEach { tab ->
            if (tabIdFilter != null && tab.id != tabIdFilter) return@forEach
            val platformFilter = tab.filter as? LauncherTabFilter.Platform ?: return@forEach
            val rootUris = viewModel.resolvePlatformRootUris(platformFilter)
            if (rootUris.isEmpty()) return@forEach
            val romsForTab = romsByTab[tab.id].orEmpty()
            // Root folder ids are added only when a tab has more than one root.
            val showRootFolders = rootUris.size > 1
            val emptyFolderIds = mutableSetOf<String>()
            rootUris.forEach { rootUri ->
                val rootKey = rootUri.toString()
                // ROMs are matched to a root by exact string equality of their directoryUri.
                val romsForRoot = romsForTab.filter { rom ->
                    rom.directoryUri.toString() == rootKey
                }
                // Every parent folder path of a ROM counts as non-empty.
                val nonEmptyFolderPaths = buildSet {
                    romsForRoot.forEach { rom ->
                        val segments = viewModel.buildRomRelativeSegments(rom)
                        // Segments [a, b, x] add "a" and "a/b". The last segment is never added,
                        // so a single-segment ROM marks no folder.
                        if (segments.size > 1) {
                            for (index in 1 until segments.size) {
                                add(segments.take(index).joinToString("/"))
                            }
                        }
                    }
                }
                val allFolders = viewModel.listDirectoryPathsRecursively(rootUri, maxDepth)
                allFolders.forEach { folderPath ->
                    if (!nonEmptyFolderPaths.contains(folderPath)) {
                        // The id combines the tab id, the root URI and the relative folder path.
                        emptyFolderIds += "folder:${tab.id}:$rootKey|$folderPath"
                    }
                }
                // With several roots, a root holding no matched ROM is hidden as a whole.
                if (showRootFolders && romsForRoot.isEmpty()) {
                    emptyFolderIds += "folder:${tab.id}:$rootKey"
                }
            }
            if (emptyFolderIds.isNotEmpty()) {
                val hiddenRoms = settings.hiddenRomsByTab[tab.id].orEmpty().toSet()
                // Ids already hidden are skipped, and no write happens if none remain.
                val missingHidden = emptyFolderIds.filterNot { hiddenRoms.contains(it) }
                if (missingHidden.isNotEmpty()) {
                    viewModel.settingsRepository.addRomHiddenIds(tab.id, missingHidden)
                }
            }
        }
    }
}
