/*
 * Keeps the emulator catalogue, the list of supported emulator packages and per-console default
 * options as JSON files in a config directory. Files that are missing are seeded from bundled
 * assets. ensureDefaults writes the seeds, refresh parses the files into two StateFlows, and
 * getConsole reads those flows, refreshing first when no consoles are loaded. Parsing tolerates
 * bad input: an unreadable file, broken JSON or an entry without its required key gives an empty
 * result or is skipped, and errors are logged, not thrown. All blocking file and asset work runs
 * on the injected dispatcher.
 */
package com.calnovik.emulators

import android.content.Context
import android.net.Uri
import android.util.Log
import com.calnovik.media.mediaStorageDirectories
import com.calnovik.settings.AppLaunchPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Emulator catalogue kept as editable JSON files in `calnoVik/Emuladores` under the first media
 * root; the bundled assets seed the files that are missing. Comments in the files are allowed.
 */
@Singleton
class DefaultEmulatorConfigRepository @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) : EmulatorConfigRepository {

    /**
     * Replaced as a whole by each refresh. It is empty until the first refresh and after a failed
     * one.
     */
    private val _consoles = MutableStateFlow<List<ConsoleDefinition>>(emptyList())
    override val consoles: StateFlow<List<ConsoleDefinition>> = _consoles.asStateFlow()

    private val _supportedEmulatorPackages = MutableStateFlow<Set<String>>(emptySet())
    override val supportedEmulatorPackages: StateFlow<Set<String>> = _supportedEmulatorPackages.asStateFlow()

    /**
     * Copies the bundled catalogue and supported-emulator list into the config directory when
     * they are missing; existing files, edited or updated, are kept.
     */
    override suspend fun ensureDefaults() = withContext(ioDispatcher) {
        // Without a usable directory nothing is seeded, and the method returns quietly.
        val directory = configDirectory() ?: return@withContext
        val configFile = File(directory, CONFIG_FILE_NAME)
        if (!configFile.exists()) {
            val text = readAsset(DEFAULT_ASSET_NAME)
            if (text != null) {
                configFile.writeText(text)
                // Only a freshly seeded catalogue gets a version file, taken from its top-level
                // version field. A blank field or an unparsable asset writes no version file, and
                // an existing catalogue never updates it.
                runCatching { JSONObject(stripJsonComments(text)).optString("version") }
                    .getOrNull()
                    ?.takeIf { it.isNotBlank() }
                    ?.let { File(directory, CONFIG_VERSION_FILE_NAME).writeText(it) }
            }
        }
        val supportedFile = File(directory, SUPPORTED_EMULATORS_FILE_NAME)
        if (!supportedFile.exists()) {
            // The supported list is seeded on its own, whether or not the catalogue already
            // existed.
            readAsset(SUPPORTED_EMULATORS_ASSET_NAME)?.let { supportedFile.writeText(it) }
        }
        ensureOptionsFile(directory)
    }

    /**
     * The trailing Unit makes the block return Unit whatever let yields, including when the
     * directory is null.
     */
    override suspend fun ensureDefaultEmulatorOptionsFile() = withContext(ioDispatcher) {
        configDirectory()?.let { ensureOptionsFile(it) }
        Unit
    }

    /**
     * Reads both files again; a missing or broken file gives an empty value for that file only.
     */
    override suspend fun refresh() = withContext(ioDispatcher) {
        // A null directory makes both files count as missing, so both flows become empty.
        val directory = configDirectory()
        val configText = directory?.let { readFile(File(it, CONFIG_FILE_NAME)) }
        // A catalogue with a syntax error logs once and yields an empty console list, while the
        // supported packages below still load.
        _consoles.value = configText?.let { text ->
            runCatching { parseConsoles(text) }
                .onFailure { Log.e(TAG, "Invalid emulator config format", it) }
                .getOrNull()
        } ?: emptyList()
        val supportedText = directory?.let { readFile(File(it, SUPPORTED_EMULATORS_FILE_NAME)) }
        _supportedEmulatorPackages.value = supportedText?.let { text ->
            runCatching { parseSupportedPackages(text) }
                .onFailure { Log.e(TAG, "Invalid supported emulator list format", it) }
                .getOrNull()
        } ?: emptySet()
    }

    /**
     * Null when the directory cannot be created. Otherwise the URI is built even if the file does
     * not exist yet.
     */
    override fun configFileUri(): Uri? =
        configDirectory()?.let { Uri.fromFile(File(it, CONFIG_FILE_NAME)) }

    /**
     * The options file in the config directory wins; without it the bundled options are used.
     */
    override suspend fun loadDefaultEmulatorOptions(): Map<String, DefaultEmulatorOption> =
        withContext(ioDispatcher) {
            // readFile treats a blank file like a missing one, so a blank options file also falls
            // back to the bundled asset.
            val text = configDirectory()?.let { readFile(File(it, EMULATOR_OPTIONS_FILE_NAME)) }
                ?: readAsset(DEFAULT_OPTIONS_ASSET_NAME)
            if (text.isNullOrBlank()) return@withContext emptyMap()
            runCatching { parseDefaultOptions(text) }
                .onFailure { Log.e(TAG, "Invalid default emulator options format", it) }
                .getOrDefault(emptyMap())
        }

    override suspend fun getConsole(shortName: String): ConsoleDefinition? {
        // An empty list triggers a reload, so a missing or broken catalogue is reread on every
        // lookup. Matching ignores case, so "snes" finds a console whose shortName is "SNES".
        if (_consoles.value.isEmpty()) refresh()
        return _consoles.value.firstOrNull { it.shortName.equals(shortName, ignoreCase = true) }
    }

    private fun ensureOptionsFile(directory: File) {
        val optionsFile = File(directory, EMULATOR_OPTIONS_FILE_NAME)
        if (!optionsFile.exists()) {
            readAsset(DEFAULT_OPTIONS_ASSET_NAME)?.let { optionsFile.writeText(it) }
        }
    }

    private fun configDirectory(): File? {
        // Uses the first media root, or the app's private files directory when there is no media
        // root.
        val root = context.mediaStorageDirectories().firstOrNull() ?: context.filesDir
        // Null when the path is not a directory and cannot be created, for example when a file of
        // that name is in the way.
        return File(root, CONFIG_DIRECTORY).takeIf { it.isDirectory || it.mkdirs() }
    }

    private fun readFile(file: File): String? {
        // A blank file, like a missing or unreadable one, gives null.
        if (!file.isFile) return null
        return runCatching { file.readText() }
            .onFailure { Log.e(TAG, "Unable to read ${file.name}", it) }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
    }

    /**
     * Any open or read failure is logged and gives null, so each caller decides whether to seed or
     * fall back.
     */
    private fun readAsset(name: String): String? =
        runCatching { context.assets.open(name).bufferedReader().use { it.readText() } }
            .onFailure { Log.e(TAG, "Unable to read bundled $name", it) }
            .getOrNull()

    private fun parseConsoles(text: String): List<ConsoleDefinition> {
        val cleaned = stripJsonComments(text).trim()
        // The catalogue may be a bare array, or an object holding the array under consoles or
        // systems. If neither is found, the result is an empty list.
        val array = if (cleaned.startsWith("[")) {
            JSONArray(cleaned)
        } else {
            JSONObject(cleaned).localizedArray("consoles", "systems")
        } ?: return emptyList()
        return buildList {
            for (index in 0 until array.length()) {
                // Entries that are not objects, and entries without a short name, are skipped
                // without error.
                val item = array.optJSONObject(index) ?: continue
                val shortName = item.localizedString("shortName", "short_name") ?: continue
                add(
                    ConsoleDefinition(
                        shortName = shortName,
                        longName = item.localizedString("longName", "long_name", "name").orEmpty(),
                        alternativeNames = item.localizedArray("alternativeNames", "alternative_names").toStringList(),
                        manufacturer = item.localizedString("manufacturer"),
                        releaseYear = item.localizedString("releaseYear", "release_year"),
                        retroAchievementsId = item.optInt("retroAchievementsId", item.optInt("retro_achievements_id", -1))
                            .takeIf { it > 0 },
                        romExtensions = item.localizedArray("extensions", "romExtensions", "rom_extensions")
                            .toStringList()
                            .map { extension -> if (extension.startsWith(".")) extension else ".$extension" },
                        emulators = parseEmulators(item.localizedArray("emulators")),
                    ),
                )
            }
        }
    }

    /** Entries of one name make one emulator with all their commands (cores) and packages. */
    private fun parseEmulators(array: JSONArray?): List<EmulatorDefinition> {
        if (array == null) return emptyList()
        // Entries with the same name are merged. Two entries named alike, with packages ["a"] and
        // ["a", "b"], become one emulator with packages ["a", "b"], keeping the first entry's
        // route type and the first-seen order of names.
        return buildList {
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index) ?: continue
                val name = item.localizedString("name") ?: continue
                // An unknown or missing route type falls back to URI here.
                add(
                    EmulatorDefinition(
                        name = name,
                        routeType = EmulatorRouteType.fromJson(item.localizedString("routeType", "route_type"))
                            ?: EmulatorRouteType.URI,
                        commands = parseCommands(item.localizedArray("commands")),
                        packages = item.localizedArray("packages").toStringList(),
                    ),
                )
            }
        }.groupBy { it.name }.values.map { entries ->
            entries.first().copy(
                commands = entries.flatMap { it.commands }.distinct(),
                packages = entries.flatMap { it.packages }.distinct(),
            )
        }
    }

    private fun parseCommands(array: JSONArray?): List<EmulatorCommandDefinition> {
        if (array == null) return emptyList()
        return buildList {
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index) ?: continue
                val command = item.localizedString("command") ?: continue
                // A command without a description or label is described by its command text.
                add(
                    EmulatorCommandDefinition(
                        description = item.localizedString("description", "label") ?: command,
                        command = command,
                    ),
                )
            }
        }
    }

    private fun parseSupportedPackages(text: String): Set<String> {
        val cleaned = stripJsonComments(text).trim()
        val array = if (cleaned.startsWith("[")) {
            JSONArray(cleaned)
        } else {
            // Either a bare array or an object holding it under packages or emulators. A missing
            // array gives an empty set through toStringList.
            JSONObject(cleaned).localizedArray("packages", "emulators")
        }
        return array.toStringList().toSet()
    }

    private fun parseDefaultOptions(text: String): Map<String, DefaultEmulatorOption> {
        val root = JSONObject(stripJsonComments(text))
        val result = linkedMapOf<String, DefaultEmulatorOption>()
        // The result keeps the order that keys() yields; keys whose value is not an object are
        // skipped.
        root.keys().forEach { shortName ->
            val item = root.optJSONObject(shortName) ?: return@forEach
            // Unlike parseEmulators, there is no URI fallback here, so an unrecognised route type
            // stays null. The launch preference is matched against AppLaunchPreference names
            // ignoring case, and an unknown name gives null.
            result[shortName] = DefaultEmulatorOption(
                emulatorName = item.localizedString("emulatorName", "emulator"),
                commandLabel = item.localizedString("commandLabel", "command_label"),
                command = item.localizedString("command"),
                routeType = EmulatorRouteType.fromJson(item.localizedString("routeType", "route_type")),
                launchPreference = item.localizedString("launchPreference", "launch_preference")
                    ?.let { name -> AppLaunchPreference.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } },
            )
        }
        return result
    }

    private fun JSONArray?.toStringList(): List<String> {
        if (this == null) return emptyList()
        return buildList {
            for (index in 0 until length()) {
                // Elements are trimmed and blank ones dropped, so [" .gba ", ""] gives [".gba"].
                optString(index).trim().takeIf { it.isNotEmpty() }?.let(::add)
            }
        }
    }
}
