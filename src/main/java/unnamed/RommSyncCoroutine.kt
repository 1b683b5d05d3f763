/*
 * Syncs a RomM server's platforms, ROM lists and collections into a saved snapshot, then merges
 * each remote platform into the app's tab list. Settings are checked first, then platforms are
 * fetched, ROMs are fetched platform by platform with progress after each, and collections are
 * fetched last. The snapshot is saved through dao and then cached under cacheMutex. Each platform
 * is matched against the local platform candidates to build a console filter, reusing an existing
 * tab's id, label, order and settings where one is found. ROMs are mapped against the updated tabs
 * and published, and a summary is returned with the tabs.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock

internal suspend fun RommRepository.runRommSync(
    config: AppSettingsState,
    progressSink: suspend (RomProgress) -> Unit,
): RommSyncOutcome {
    // Each setting is trimmed, and a missing or blank value throws IllegalStateException via error
    // before any request is made.
    val url = config.romm.baseUrl?.trim()?.takeIf { it.isNotBlank() }
        ?: error("RomM URL is required")
    val username = config.romm.username?.trim()?.takeIf { it.isNotBlank() }
        ?: error("RomM username is required")
    val password = config.romm.password?.trim()?.takeIf { it.isNotBlank() }
        ?: error("RomM password is required")

    val platforms = withContext(Dispatchers.IO) {
        fetchPlatforms(api, url, username, password)
    }
    val totalPlatforms = platforms.size
    // Progress starts at zero with no title and then advances once per platform; with three
    // platforms the sink gets (0,3,null), (1,3,A), (2,3,B) and (3,3,C).
    progressSink(RomProgress(0, totalPlatforms, null))
    var processedPlatforms = 0
    var totalRoms = 0
    // associate runs in order, so ROM lists are fetched one platform at a time and progress
    // follows that order.
    val platformRoms = platforms.associate { platform ->
        val entries = withContext(Dispatchers.IO) {
            fetchRoms(api, platform.id, url, username, password)
        }
        totalRoms += entries.size
        processedPlatforms++
        progressSink(RomProgress(processedPlatforms, totalPlatforms, platform.title))
        platform.id to entries
    }

    val collections = withContext(Dispatchers.IO) {
        loadCollections(api, url, username, password)
    }
    // This one timestamp is shared by the snapshot and the returned summary.
    val syncedAt = System.currentTimeMillis()
    val snapshot = PlatformSnapshot(
        platforms = platforms,
        roms = platformRoms,
        collections = collections,
        lastSyncedAt = syncedAt,
        baseUrl = url.toApiPath(),
    )
    // The snapshot is saved before the cache is replaced, so if saveSnapshot throws, the cache
    // keeps the previous snapshot.
    withContext(Dispatchers.IO) {
        saveSnapshot(dao, snapshot)
    }
    cacheMutex.withLock {
        cachedSnapshot = snapshot
    }

    val baseTabs = config.tabConfigs
    val existingCandidates = mutablePlatforms.value
    // An empty platform list leaves the tabs unchanged rather than removing RomM tabs.
    val updatedTabs = if (platforms.isNotEmpty()) {
        val tabById = baseTabs.associateBy { it.id }
        // Only tabs with a console filter and a non-blank remotePlatformId are indexed, and toMap
        // keeps the last tab when remote ids repeat.
        val tabsByRemoteId = baseTabs.mapNotNull { tab ->
            val console = tab.filter as? ConsoleEntry2 ?: return@mapNotNull null
            val remoteId = console.remotePlatformId?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            remoteId to tab
        }.toMap()
        // usedIds grows as each remote tab is resolved, so two platforms with the same display
        // name still get distinct ids.
        val usedIds = baseTabs.asSequence().map { it.id }.toMutableSet()
        // New tabs are ordered after the highest existing order, or from 0 when there are no tabs;
        // existing orders 0, 1 and 4 give new tabs 5, 6 and so on.
        var nextOrder = (baseTabs.maxOfOrNull { it.order } ?: -1) + 1

        val remoteTabs = platforms.associate { platform ->
            val platformId = platform.id
            val platformTitle = platform.title
            val platformSlug = platform.slug
            val platformFileName = platform.fileName
            val platformFsName = platform.fsName
            val remoteId = platformId.toString()
            val roms = platformRoms[platformId].orEmpty()
            // Match by normalized name, then by token, then by the best overlap of ROM file extensions.
            val candidate = if (existingCandidates.isNotEmpty()) {
                // Names are run through normalizeToken and blank results are dropped; if none are
                // left, the platform gets no candidate.
                val normalizedNames = listOfNotNull(
                    platformFileName,
                    platformFsName,
                    platformSlug,
                    platformTitle,
                ).map { normalizeToken(it) }.filter { it.isNotBlank() }

                if (normalizedNames.isEmpty()) {
                    null
                } else {
                    existingCandidates.firstOrNull { candidate -> normalizeToken(candidate.name) in normalizedNames }
                        ?: existingCandidates.firstOrNull { candidate ->
                            candidate.tokens.any { token -> normalizeToken(token) in normalizedNames }
                        }
                        ?: run {
                            // The extension is the text after the last dot, lowercased, so
                            // "Game.SFC" gives "sfc", while "README." and "readme" give nothing.
                            val romExtensions = roms.asSequence()
                                .mapNotNull { rom ->
                                    val fsNameLower = rom.fsName.lowercase(Locale.ROOT)
                                    val dotIndex = fsNameLower.lastIndexOf('.')
                                    if (dotIndex >= 0 && dotIndex + 1 < fsNameLower.length) {
                                        fsNameLower.substring(dotIndex + 1)
                                    } else {
                                        null
                                    }
                                }
                                .distinct()
                                .toList()
                                .toSet()
                            if (romExtensions.isEmpty()) {
                                null
                            } else {
                                // maxByOrNull counts the aliases that are in the extension set
                                // once trimmed, stripped of leading dots and lowercased; on a tie
                                // the first candidate wins.
                                val scored = existingCandidates.maxByOrNull { candidate ->
                                    candidate.aliases.count { alias ->
                                        alias.trim().trimStart('.').lowercase(Locale.ROOT) in romExtensions
                                    }
                                }
                                // The winner is kept only if at least one alias matches, so a best
                                // score of zero does not produce a match.
                                scored?.takeIf { scoredCandidate ->
                                    scoredCandidate.aliases.any { alias ->
                                        alias.trim().trimStart('.').lowercase(Locale.ROOT) in romExtensions
                                    }
                                }
                            }
                        }
                }
            } else null

            // The display name comes from the candidate name, then the fsName, then the fileName,
            // and finally the empty string.
            val displayName = candidate?.name?.takeIf { it.isNotBlank() }
                ?: platformFsName.takeIf { it.isNotBlank() }
                ?: platformFileName
                ?: ""
            // For example, "Super Nintendo (SNES)" becomes "super_nintendo_snes", while a name
            // made only of symbols becomes blank and falls back to "platform_<id>".
            val normalized = displayName.trim().lowercase(Locale.ROOT)
                .replace("[^a-z0-9]+".toRegex(), "_")
                .trim('_')
            val baseId = if (normalized.isBlank()) {
                "platform_$platformId"
            } else {
                normalized
            }
            var uniqueId = "romm_$baseId"
            // If the id is taken, the platform id is appended; if that is taken too, a counter
            // from 2 is added, as in "romm_snes", then "romm_snes_7", then "romm_snes_7_2".
            if (uniqueId in usedIds) {
                uniqueId = "${uniqueId}_$platformId"
                var suffix = 2
                while (uniqueId in usedIds) {
                    uniqueId = "romm_${baseId}_${platformId}_$suffix"
                    suffix++
                }
            }
            val fallbackId = "romm_$platformId"
            // The remote id is checked first, so a tab that was already linked stays linked even
            // when its generated id would now differ.
            val existingTab = tabsByRemoteId[remoteId] ?: tabById[uniqueId] ?: tabById[fallbackId]
            val existingConsole = existingTab?.filter as? ConsoleEntry2
            val candidateEmulators = candidate?.emulators ?: emptyList()
            // The emulator whose name matches the tab's saved emulatorName, ignoring case, is
            // kept; otherwise the candidate's first emulator is used. The command is chosen the
            // same way by exact command text.
            val emulator = if (candidateEmulators.isNotEmpty()) {
                existingConsole?.emulatorName?.takeIf { it.isNotBlank() }?.let { name ->
                    candidateEmulators.firstOrNull { emu -> emu.name.equals(name, ignoreCase = true) }
                } ?: candidateEmulators.first()
            } else null
            val command = emulator?.let {
                existingConsole?.command?.let { cmd ->
                    emulator.commands.firstOrNull { option -> option.command == cmd }
                } ?: emulator.commands.firstOrNull()
            }

            // For most fields the matched candidate takes precedence, then the existing console,
            // then the remote data. The directory fields are reset to empty on every sync.
            val entry = ConsoleEntry2(
                platformId = when {
                    candidate != null -> candidate.name
                    existingConsole != null -> existingConsole.platformId
                    else -> platformFsName
                },
                extensions = when {
                    candidate != null -> candidate.aliases
                    existingConsole != null -> existingConsole.extensions
                    else -> roms.asSequence()
                        .mapNotNull { rom ->
                            val fsNameLower = rom.fsName.lowercase(Locale.ROOT)
                            val dotIndex = fsNameLower.lastIndexOf('.')
                            if (dotIndex >= 0 && dotIndex + 1 < fsNameLower.length) {
                                fsNameLower.substring(dotIndex + 1)
                            } else {
                                null
                            }
                        }
                        .distinct()
                        .toList()
                },
                emulatorName = emulator?.name ?: existingConsole?.emulatorName,
                commandLabel = if (emulator != null) command?.label else existingConsole?.commandLabel,
                command = if (emulator != null) command?.command else existingConsole?.command,
                directoryUri = null,
                directoryUris = emptyList(),
                routeType = existingConsole?.routeType ?: emulator?.routeType ?: RouteType.URI,
                defaultLaunchPreference = existingConsole?.defaultLaunchPreference ?: EmulatorMode.Ask,
                retroAchievementsId = candidate?.retroAchievementsId ?: existingConsole?.retroAchievementsId,
                packages = existingConsole?.packages ?: emulator?.packages ?: emptyList(),
                initialPath = existingConsole?.initialPath ?: emptyList(),
                contentSource = StorageLocation.Romm,
                remotePlatformId = remoteId,
            )
            // An existing tab keeps its id, label, visibility and order. A new tab takes the
            // title, or the slug when the title is blank, is visible, and uses nextOrder, which
            // advances only in that case.
            val resolvedId = existingTab?.id ?: uniqueId
            val resolvedLabel = existingTab?.label
                ?: if (platformTitle.isBlank()) platformSlug else platformTitle
            val resolvedVisibility = existingTab?.isVisible ?: true
            val resolvedOrder = existingTab?.order ?: nextOrder.also { nextOrder++ }

            resolvedId to HashEntry(
                id = resolvedId,
                label = resolvedLabel,
                filter = entry,
                isVisible = resolvedVisibility,
                order = resolvedOrder,
            ).also {
                usedIds += resolvedId
            }
        }

        // Base tabs are replaced in place by id, remote tabs not already present are appended, and
        // the stable sort by order keeps equal orders in their list order.
        val combined = baseTabs.map { tab ->
            remoteTabs[tab.id] ?: tab
        }.toMutableList()
        val existingIds = combined.map { tab -> tab.id }.toMutableSet()
        remoteTabs.values.forEach { tab ->
            if (tab.id !in existingIds) {
                combined += tab
                existingIds += tab.id
            }
        }
        combined.sortedBy { tab -> tab.order }
    } else {
        baseTabs
    }

    // ROMs are mapped against the updated tabs so they follow the new filters.
    val mapped = mapRoms(snapshot, updatedTabs)
    publish(mapped, collections)

    val platformCount = snapshot.platforms.size
    val romCount = totalRoms
    // A tab counts here only if it is a RomM console filter with a remote id and a non-null
    // command.
    val enabledPlatformCount = updatedTabs.count { tab ->
        val console = tab.filter as? ConsoleEntry2
        console != null &&
            console.contentSource == StorageLocation.Romm &&
            console.remotePlatformId != null &&
            console.command != null
    }
    // romCount is the sum of the ROM list sizes returned by the fetches, not a recount of the
    // snapshot.
    val message = "Synced $romCount ROMs from RomM ($platformCount platforms)"
    val summary = SyncSummary(
        message = message,
        timestamp = syncedAt,
        platform = snapshot,
        enabledPlatformCount = enabledPlatformCount,
        platformCount = platformCount,
        romCount = romCount,
    )
    return RommSyncOutcome(summary, updatedTabs)
}
