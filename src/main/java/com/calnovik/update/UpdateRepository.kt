/*
 * Finds the first listed release that carries a wanted asset and compares its tag with the version
 * installed on the device. The app package is handed to UpdateManager for a system download and
 * install. The starter pack and the three JSON configuration files are fetched over HTTP into
 * folders under the first media storage directory. Failures come back as Error results while
 * cancellation is rethrown. Each artifact's installed version lives in a text file that is written
 * only after the artifact is in place.
 */
package com.calnovik.update

import android.content.Context
import android.util.Log
import com.calnovik.emulators.EmulatorConfigRepository
import com.calnovik.emulators.stripJsonComments
import com.calnovik.launcher.ui.home.clearAppIconCaches
import com.calnovik.launcher.ui.home.clearRomIconCache
import com.calnovik.media.AppAssetIndexStore
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.media.mediaStorageDirectories
import com.calnovik.roms.RomIndexer
import com.calnovik.settings.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipInputStream
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "UpdateRepository"
private const val STARTER_PACK_VERSION_FILE_NAME = "version.txt"
private const val EMULATOR_OPTIONS_FILE_NAME = "emulator_options.json"
private const val EMULATOR_OPTIONS_VERSION_FILE_NAME = "emulator_options.version.txt"
private const val SUPPORTED_EMULATORS_FILE_NAME = "supported_emulators.json"
private const val SUPPORTED_EMULATORS_VERSION_FILE_NAME = "supported_emulators.version.txt"
private const val EMULADORES_FILE_NAME = "emuladores.json"
private const val EMULADORES_VERSION_FILE_NAME = "emuladores.version.txt"
/**
 * Same name as the starter pack's version file, but read from the emulator configuration folder
 * and only as the emuladores.json fallback.
 */
private const val EMULATOR_CONFIG_VERSION_FILE_NAME = "version.txt"
private const val UPDATE_APK_FILE_NAME = "iiSU-update.apk"
/**
 * The read timeout bounds each wait for data, not the whole transfer, so a slow but steady
 * download is not cut off.
 */
private const val NETWORK_CONNECT_TIMEOUT_MS = 10_000
private const val NETWORK_READ_TIMEOUT_MS = 15_000
private const val STARTER_PACK_ASSET_NAME = "iiSU_StarterPack.zip"
/**
 * Fetched with one request and no paging parameters; only the releases in that response are
 * considered.
 */
private const val RELEASES_API_URL = "https://api.github.com/repos/example-org/example-launcher/releases"
private const val STARTER_PACK_DIRECTORY = "calnoVik/assets"
private const val EMULATOR_CONFIG_DIRECTORY = "calnoVik/Emuladores"

/**
 * Checks the release page for a newer app build and newer artifacts (starter pack, emuladores.json,
 * supported_emulators.json, emulator_options.json), downloads and applies them, and reads the
 * versions installed on the device.
 */
class UpdateRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val updateManager: UpdateManager,
    private val settingsRepository: SettingsRepository,
    private val emulatorConfigRepository: EmulatorConfigRepository,
    private val romIndexer: RomIndexer,
) {

    /**
     * One release of the release page with its downloadable files.
     */
    private data class Release(
        val tag: String,
        val notes: String,
        val pageUrl: String,
        val publishedAt: String,
        val assets: List<ReleaseAsset>,
    )

    private data class ReleaseAsset(
        val name: String,
        val downloadUrl: String,
        val sizeBytes: Long?,
    )

    /**
     * If no release has an .apk asset, the result is NoUpdate, not Error. An update needs that
     * release's tag to parse as higher than the running version.
     */
    suspend fun checkForUpdate(): UpdateCheckResult = withContext(Dispatchers.IO) {
        try {
            // Releases are taken in API order, so the first one with a package wins even if a
            // later one has a higher tag.
            val release = fetchReleases().firstOrNull { release ->
                release.assets.any { it.name.endsWith(".apk", ignoreCase = true) }
            } ?: return@withContext UpdateCheckResult.NoUpdate
            // Cannot throw, since the release was picked for having such an asset; the first
            // package listed is offered.
            val apk = release.assets.first { it.name.endsWith(".apk", ignoreCase = true) }
            // An unreadable version comes back as "0", so any tag with a nonzero part counts as
            // newer.
            val current = updateManager.currentVersionName()
            // Example: tag "v1.10.0" against "1.9.2" compares 1=1, then 10>9, so an update is
            // offered.
            if (!isNewerVersion(candidate = release.tag, baseline = current)) {
                return@withContext UpdateCheckResult.NoUpdate
            }
            UpdateCheckResult.UpdateAvailable(release.toUpdateInfo(apk))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log.w(TAG, "Update check failed", error)
            UpdateCheckResult.Error("Unable to check for updates: ${error.message}", error)
        }
    }

    /**
     * UpdateManager first removes its previously stored download and deletes the old file of this
     * fixed name, so at most one update download is tracked. The version becomes the notification
     * title, and the returned id feeds observeDownloadProgress.
     */
    suspend fun downloadUpdate(downloadUrl: String, version: String): Long =
        withContext(Dispatchers.IO) {
            updateManager.enqueueDownload(
                url = downloadUrl,
                title = version,
                fileName = UPDATE_APK_FILE_NAME,
            )
        }

    fun observeDownloadProgress(downloadId: Long): Flow<DownloadProgress> =
        updateManager.observeDownloadProgress(downloadId)

    /**
     * Installs whichever download UpdateManager last stored. It also returns false when the
     * unknown-sources settings page was opened instead.
     */
    fun installUpdate(): Boolean = updateManager.installDownloadedApk()

    fun cancelDownload() {
        updateManager.cancelDownload()
    }

    /**
     * The result of openUrl is dropped, so callers cannot tell whether anything opened;
     * openExternalUrl makes the same call.
     */
    fun openGitHubReleasePage(url: String) {
        updateManager.openUrl(url)
    }

    fun openExternalUrl(url: String) {
        updateManager.openUrl(url)
    }

    /**
     * Apk is compared with the running app through checkForUpdate; the other artifacts are matched
     * by exact asset name, ignoring case.
     */
    suspend fun checkForArtifactUpdate(artifact: UpdateArtifact): ArtifactUpdateCheckResult {
        if (artifact == UpdateArtifact.Apk) {
            return when (val result = checkForUpdate()) {
                is UpdateCheckResult.UpdateAvailable -> ArtifactUpdateCheckResult.UpdateAvailable(result.updateInfo)
                is UpdateCheckResult.NoUpdate -> ArtifactUpdateCheckResult.NoUpdate
                is UpdateCheckResult.Error -> ArtifactUpdateCheckResult.Error(result.message, result.throwable)
            }
        }
        return withContext(Dispatchers.IO) {
            try {
                val assetName = releaseAssetName(artifact)
                val release = fetchReleases().firstOrNull { release ->
                    release.assets.any { it.name.equals(assetName, ignoreCase = true) }
                } ?: return@withContext ArtifactUpdateCheckResult.NoUpdate
                val asset = release.assets.first { it.name.equals(assetName, ignoreCase = true) }
                val installed = readInstalledArtifactVersion(artifact)
                // With no installed version, any matching release is offered, even one with an
                // unparsable tag. An installed version that does not parse loses to any parsable
                // tag. Installed "3.2" with tag "v3.2" gives NoUpdate.
                if (installed != null && !isNewerVersion(candidate = release.tag, baseline = installed)) {
                    return@withContext ArtifactUpdateCheckResult.NoUpdate
                }
                ArtifactUpdateCheckResult.UpdateAvailable(release.toUpdateInfo(asset))
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Log.w(TAG, "Artifact check failed for $artifact", error)
                ArtifactUpdateCheckResult.Error("Unable to check for updates: ${error.message}", error)
            }
        }
    }

    /**
     * Only the Apk branch stays on the caller's dispatcher; the others switch to IO.
     */
    suspend fun readInstalledArtifactVersion(artifact: UpdateArtifact): String? =
        when (artifact) {
            UpdateArtifact.Apk -> updateManager.currentVersionName()
            UpdateArtifact.StarterPack -> readInstalledStarterPackVersion()
            UpdateArtifact.EmuladoresJson -> readInstalledEmuladoresJsonVersion()
            UpdateArtifact.SupportedEmulatorsJson -> readInstalledSupportedEmulatorsJsonVersion()
            UpdateArtifact.EmulatorOptionsJson -> readInstalledEmulatorOptionsJsonVersion()
        }

    suspend fun readInstalledStarterPackVersion(): String? = withContext(Dispatchers.IO) {
        starterPackDirectory()?.let { readVersionFile(File(it, STARTER_PACK_VERSION_FILE_NAME)) }
    }

    /**
     * Falls back to the emulator configuration's own version file when the artifact has never
     * been updated from the release page.
     */
    suspend fun readInstalledEmuladoresJsonVersion(): String? = withContext(Dispatchers.IO) {
        val directory = emulatorConfigDirectory() ?: return@withContext null
        // The artifact's own version file wins, so after one applied update the configuration's
        // version.txt is no longer read.
        readVersionFile(File(directory, EMULADORES_VERSION_FILE_NAME))
            ?: readVersionFile(File(directory, EMULATOR_CONFIG_VERSION_FILE_NAME))
    }

    suspend fun readInstalledSupportedEmulatorsJsonVersion(): String? = withContext(Dispatchers.IO) {
        emulatorConfigDirectory()?.let { readVersionFile(File(it, SUPPORTED_EMULATORS_VERSION_FILE_NAME)) }
    }

    suspend fun readInstalledEmulatorOptionsJsonVersion(): String? = withContext(Dispatchers.IO) {
        emulatorConfigDirectory()?.let { readVersionFile(File(it, EMULATOR_OPTIONS_VERSION_FILE_NAME)) }
    }

    /**
     * Extraction overwrites same-named files but never removes files that are missing from the new
     * pack.
     */
    suspend fun applyStarterPackUpdate(updateInfo: UpdateInfo): ArtifactApplyResult =
        applyArtifact("starter pack") {
            val root = starterPackDirectory() ?: throw IOException("No media directory available")
            val archive = File(context.cacheDir, STARTER_PACK_ASSET_NAME)
            try {
                downloadTo(updateInfo.downloadUrl, archive)
                extractZip(archive, root)
            } finally {
                runCatching { archive.delete() }
            }
            // Written only after extraction returned, so a failed update keeps reporting the old
            // version.
            File(root, STARTER_PACK_VERSION_FILE_NAME).writeText(updateInfo.version)
            // Indexes and icon caches are cleared before the signal is bumped, so anything
            // reacting to it finds the old entries already gone.
            RomAssetIndexStore.clearAll(context)
            AppAssetIndexStore.clearAll(context)
            clearRomIconCache()
            clearAppIconCaches()
            AssetReloadSignal.bump()
        }

    suspend fun applyEmuladoresJsonUpdate(updateInfo: UpdateInfo): ArtifactApplyResult =
        applyJsonArtifact(updateInfo, EMULADORES_FILE_NAME, EMULADORES_VERSION_FILE_NAME)

    suspend fun applySupportedEmulatorsJsonUpdate(updateInfo: UpdateInfo): ArtifactApplyResult =
        applyJsonArtifact(updateInfo, SUPPORTED_EMULATORS_FILE_NAME, SUPPORTED_EMULATORS_VERSION_FILE_NAME)

    suspend fun applyEmulatorOptionsJsonUpdate(updateInfo: UpdateInfo): ArtifactApplyResult =
        applyJsonArtifact(updateInfo, EMULATOR_OPTIONS_FILE_NAME, EMULATOR_OPTIONS_VERSION_FILE_NAME)

    /**
     * Downloads the file next to its target, checks that it parses as JSON, then replaces the
     * installed file, records the version and reloads the emulator configuration.
     */
    private suspend fun applyJsonArtifact(
        updateInfo: UpdateInfo,
        fileName: String,
        versionFileName: String,
    ): ArtifactApplyResult = applyArtifact(fileName) {
        val directory = emulatorConfigDirectory() ?: throw IOException("No media directory available")
        val target = File(directory, fileName)
        val temp = File(directory, "$fileName.download")
        try {
            downloadTo(updateInfo.downloadUrl, temp)
            // The parsed value is discarded; only a thrown exception matters, and it aborts before
            // the installed file is touched.
            val text = stripJsonComments(temp.readText()).trim()
            // A leading bracket means an array; anything else must be an object, so an empty or
            // plain-text download fails.
            if (text.startsWith("[")) JSONArray(text) else JSONObject(text)
            // Deleted first because renameTo may fail onto an existing file. Until the move
            // completes, no installed copy exists.
            if (target.exists() && !target.delete()) throw IOException("Unable to replace $fileName")
            // When the rename fails, the bytes are copied and the finally block removes the
            // temporary file.
            if (!temp.renameTo(target)) {
                temp.copyTo(target, overwrite = true)
            }
        } finally {
            if (temp.exists()) runCatching { temp.delete() }
        }
        File(directory, versionFileName).writeText(updateInfo.version)
        emulatorConfigRepository.refresh()
    }

    /**
     * Runs the block on IO and turns any exception except cancellation into an Error naming the
     * label, e.g. "Unable to apply starter pack update: ...".
     */
    private suspend fun applyArtifact(label: String, block: suspend () -> Unit): ArtifactApplyResult =
        withContext(Dispatchers.IO) {
            try {
                block()
                Log.i(TAG, "Applied $label update")
                ArtifactApplyResult.Success
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Log.w(TAG, "Applying $label update failed", error)
                ArtifactApplyResult.Error("Unable to apply $label update: ${error.message}", error)
            }
        }

    /**
     * Apk maps to the local download name, which checkForArtifactUpdate never uses because it
     * answers Apk earlier.
     */
    private fun releaseAssetName(artifact: UpdateArtifact): String =
        when (artifact) {
            UpdateArtifact.StarterPack -> STARTER_PACK_ASSET_NAME
            UpdateArtifact.EmuladoresJson -> EMULADORES_FILE_NAME
            UpdateArtifact.SupportedEmulatorsJson -> SUPPORTED_EMULATORS_FILE_NAME
            UpdateArtifact.EmulatorOptionsJson -> EMULATOR_OPTIONS_FILE_NAME
            UpdateArtifact.Apk -> UPDATE_APK_FILE_NAME
        }

    /**
     * Null when no media storage directory exists, or when the folder is not a directory and
     * mkdirs fails; mkdirs runs only when it is missing.
     */
    private fun starterPackDirectory(): File? =
        context.mediaStorageDirectories().firstOrNull()
            ?.let { File(it, STARTER_PACK_DIRECTORY) }
            ?.takeIf { it.isDirectory || it.mkdirs() }

    private fun emulatorConfigDirectory(): File? =
        context.mediaStorageDirectories().firstOrNull()
            ?.let { File(it, EMULATOR_CONFIG_DIRECTORY) }
            ?.takeIf { it.isDirectory || it.mkdirs() }

    /**
     * Returns the trimmed contents, or null when the file is missing, is a directory, is
     * unreadable or holds only whitespace.
     */
    private fun readVersionFile(file: File): String? =
        runCatching { file.takeIf { it.isFile }?.readText()?.trim() }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }

    /**
     * Releases of the release page, newest first; drafts are left out.
     */
    private fun fetchReleases(): List<Release> {
        // A body that is not a JSON array throws, and the checks turn that into an Error result.
        val array = JSONArray(httpGetText(RELEASES_API_URL))
        return buildList {
            for (index in 0 until array.length()) {
                val json = array.optJSONObject(index) ?: continue
                if (json.optBoolean("draft", false)) continue
                val assetsJson = json.optJSONArray("assets") ?: JSONArray()
                val assets = buildList {
                    for (assetIndex in 0 until assetsJson.length()) {
                        val asset = assetsJson.optJSONObject(assetIndex) ?: continue
                        // Assets with no download URL are dropped; a missing name becomes empty
                        // and never matches a wanted file.
                        val url = asset.optString("browser_download_url").takeIf { it.isNotBlank() } ?: continue
                        add(
                            ReleaseAsset(
                                name = asset.optString("name"),
                                downloadUrl = url,
                                sizeBytes = asset.optLong("size", -1L).takeIf { it >= 0 },
                            ),
                        )
                    }
                }
                add(
                    Release(
                        tag = json.optString("tag_name"),
                        notes = json.optString("body").takeUnless { json.isNull("body") }.orEmpty(),
                        pageUrl = json.optString("html_url"),
                        publishedAt = json.optString("published_at").takeUnless { json.isNull("published_at") }.orEmpty(),
                        assets = assets,
                    ),
                )
            }
        }
    }

    /**
     * Strips one leading "v" then one "V": "v2.0" becomes "2.0", the form later written to version
     * files. apkSizeBytes takes the chosen asset's size, even for a zip or JSON file.
     */
    private fun Release.toUpdateInfo(asset: ReleaseAsset): UpdateInfo =
        UpdateInfo(
            version = tag.removePrefix("v").removePrefix("V"),
            releaseNotes = notes,
            downloadUrl = asset.downloadUrl,
            releasePageUrl = pageUrl,
            publishedDate = publishedAt,
            apkSizeBytes = asset.sizeBytes,
        )

    private fun openConnection(url: String): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = NETWORK_CONNECT_TIMEOUT_MS
            readTimeout = NETWORK_READ_TIMEOUT_MS
            instanceFollowRedirects = true
            setRequestProperty("Accept", "application/vnd.github+json, application/octet-stream, */*")
        }

    /**
     * Any status outside 200..299 throws before the body is read; the body is decoded as UTF-8.
     */
    private fun httpGetText(url: String): String {
        val connection = openConnection(url)
        try {
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code for $url")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * A failure midway leaves a partial target, which both callers delete in their finally blocks.
     */
    private fun downloadTo(url: String, target: File) {
        target.parentFile?.mkdirs()
        val connection = openConnection(url)
        try {
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code for $url")
            connection.inputStream.use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Entries that would land outside [targetDir] are skipped.
     */
    private fun extractZip(archive: File, targetDir: File) {
        // Canonical paths resolve ".." and symbolic links, so the check below compares real
        // locations.
        val targetPath = targetDir.canonicalPath
        ZipInputStream(archive.inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(targetDir, entry.name)
                val outPath = out.canonicalPath
                // With target /m/assets, entry "../x" resolves to /m/x and is skipped; the
                // separator keeps /m/assets2/a from passing as inside.
                if (outPath == targetPath || outPath.startsWith(targetPath + File.separator)) {
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { stream -> zip.copyTo(stream) }
                    }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }

    /**
     * Compares dotted numeric versions ("v1.2.3", "1.2.3.4"); a baseline that does not parse
     * counts as older.
     */
    private fun isNewerVersion(candidate: String, baseline: String): Boolean {
        // An unparsable candidate is never newer, whatever the baseline.
        val candidateParts = parseVersion(candidate) ?: return false
        val baselineParts = parseVersion(baseline) ?: return true
        // Missing parts count as zero, so "1.2" and "1.2.0" compare equal and give false.
        val size = maxOf(candidateParts.size, baselineParts.size)
        for (index in 0 until size) {
            val left = candidateParts.getOrElse(index) { 0L }
            val right = baselineParts.getOrElse(index) { 0L }
            // The first differing part decides: "1.3" against "1.2.9" stops at 3>2.
            if (left != right) return left > right
        }
        return false
    }

    private fun parseVersion(raw: String): List<Long>? {
        // "v1.4.0-beta+7" becomes "1.4.0", so a pre-release compares equal to its release.
        val normalized = raw.trim().removePrefix("v").removePrefix("V").substringBefore('-').substringBefore('+')
        if (normalized.isBlank()) return null
        // Any non-numeric or empty part, as in "1..2", makes the whole version unparsable; the
        // return exits parseVersion from inside map.
        return normalized.split('.').map { part -> part.toLongOrNull() ?: return null }
    }
}
