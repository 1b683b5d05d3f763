package com.calnovik.launcher.state

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.emulators.DefaultEmulatorOption
import com.calnovik.emulators.EmulatorConfigRepository
import com.calnovik.emulators.EmulatorRouteType
import com.calnovik.retroachievements.loadCachedRetroAchievementHashes
import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter

class OnboardingViewModel(
    val context: Context,
    private val emulatorConfigRepository: EmulatorConfigRepository,
) : ViewModel() {
    private var defaultOptions: Map<String, DefaultEmulatorOption> = emptyMap()
    var consoleDefinitions: List<ConsoleDefinition> = emptyList()
        private set
    private var cachedRomsByTab: Map<String, List<RomItem>> = emptyMap()

    private suspend fun detectFolders(rootUri: Uri): List<DetectedRomFolder> {
        ensureEmulatorConfigLoadedForCurrentRoot()
        val root = DocumentFile.fromTreeUri(context, rootUri) ?: return emptyList()
        val children =
            root.listFiles()
                .filter { it.isDirectory }
        val defaults = defaultOptions
        // An empty cached definition list falls back to the repository's current value, and to an
        // empty list if that value is null.
        val configuredConsoles = consoleDefinitions.ifEmpty {
            emulatorConfigRepository.getConsoles().value ?: emptyList()
        }
        val usedShortNames = LinkedHashSet<String>()
        return children.mapNotNull { folder ->
                    val title = safeFolderName(folder.name) ?: return@mapNotNull null
                    val normalized = title.lowercase()
                    val consoleDefinition =
                        configuredConsoles.firstOrNull { console ->
                            console.shortName.equals(normalized, ignoreCase = true) ||
                                    console.alternativeNames.any {
                                        it.equals(normalized, ignoreCase = true)
                                    }
                        }
                    // Folders with no matching console fall back to the lowercased folder name,
                    // which is still used as the key into saved defaults and for the tab id.
                    val shortName = consoleDefinition?.shortName ?: normalized
                    val savedOption = defaults[shortName]
                    // A saved emulator name is honoured only if this console still lists an
                    // emulator of that name; otherwise the console's first emulator is used, and
                    // with no console the result is null.
                    val resolvedEmulator =
                        savedOption?.emulatorName?.let { emulatorName ->
                            consoleDefinition?.emulators?.firstOrNull {
                                it.name.equals(emulatorName, ignoreCase = true)
                            }
                        }
                            ?: consoleDefinition?.emulators?.firstOrNull()
                    val defaultCommand =
                        savedOption?.command ?: resolvedEmulator?.commands?.firstOrNull()?.command
                    val defaultCommandLabel =
                        savedOption?.commandLabel
                            ?: resolvedEmulator?.commands?.firstOrNull()?.description
                    // Route falls back from the saved option to the emulator's own route, then to
                    // URI, so it is never null.
                    val defaultRoute =
                        savedOption?.routeType ?: resolvedEmulator?.routeType
                            ?: EmulatorRouteType.URI
                    val defaultLaunchPreference =
                        savedOption?.launchPreference ?: AppLaunchPreference.Ask
                    // Each folder's id is reserved in usedShortNames right after it is generated,
                    // so two folders that resolve to the same shortName (for example "snes" and an
                    // alias of it) get distinct tab ids.
                    val tabId = generateTabId(shortName, usedShortNames).also {
                        usedShortNames += it
                    }
                    // Console is checked before the recursive scan so unrecognised folders never
                    // pay for a directory walk; the function's own null check would otherwise only
                    // repeat this.
                    val hasRoms = consoleDefinition != null && hasValidRomRecursively(folder, consoleDefinition)
                    DetectedRomFolder(
                        tabId,
                        title,
                        folder.uri,
                        consoleDefinition,
                        resolvedEmulator?.name,
                        defaultCommandLabel,
                        defaultCommand,
                        defaultRoute,
                        defaultLaunchPreference,
                        consoleDefinition?.romExtensions ?: emptyList(),
                        consoleDefinition?.retroAchievementsId,
                        resolvedEmulator?.packages ?: emptyList(),
                        when {
                            consoleDefinition == null -> "Unknown platform"
                            resolvedEmulator == null -> "No emulator available"
                            defaultCommand.isNullOrBlank() -> "No command available"
                            hasRoms -> "Ready"
                            else -> "No ROM files found"
                        },
                        hasRoms,
                    )
                }
                .sortedBy { it.title.lowercase() }
    }

    private fun hasValidRomRecursively(
        directory: DocumentFile,
        console: ConsoleDefinition?,
        maxDepth: Int = 3,
    ): Boolean {
        // Depth is counted down per level, so the default of 3 scans the given directory and at
        // most three levels beneath it before returning false.
        if (console == null || maxDepth < 0) return false
        return directory
            .listFiles()
            .any {
                val fileName =
                    it.name
                        ?.lowercase()
                when {
                    // Extensions are matched as a lowercased suffix of the lowercased name, so
                    // case in either never matters.
                    it.isFile && fileName != null ->
                        console.romExtensions.any { extension ->
                            fileName.endsWith(extension.lowercase())
                        }

                    it.isDirectory -> hasValidRomRecursively(it, console, maxDepth - 1)
                    else -> false
                }
            }
    }

    private suspend fun buildPreRaCandidates(tabs: List<LauncherTabConfig>): List<PreRaCandidate> {
        val platformTabs = tabs.filter { it.filter is LauncherTabFilter.Platform }
        return platformTabs.mapNotNull { tab ->
            val filter = tab.filter as LauncherTabFilter.Platform
            val platformId = filter.platformId
            val console = if (platformId != null) emulatorConfigRepository.getConsole(platformId) else null
            val raId = filter.retroAchievementsId ?: console?.retroAchievementsId
                ?: return@mapNotNull null
            val cachedRoms = cachedRomsByTab[tab.id] ?: emptyList()
            // A tab is skipped when it has no RetroAchievements id or no cached ROMs, before any
            // hashes are loaded.
            if (cachedRoms.isEmpty()) return@mapNotNull null
            val localHashes = loadCachedRetroAchievementHashes(context, tab.label, raId)
            // Only real ROM files that already have a cached hash are candidates.
            val platformRoms =
                cachedRoms.filter { it.romUri.scheme != "iisufolder" && localHashes.containsKey(it.id) }
            if (platformRoms.isEmpty()) return@mapNotNull null
            PreRaCandidate(tab, raId, platformRoms, localHashes)
        }
    }

}
