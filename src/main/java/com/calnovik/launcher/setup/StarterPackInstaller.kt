/*
 * Copies a bundled zip of starter media into the first media storage directory. ensureStarterPack
 * runs on the IO dispatcher and resolves or creates the asset directory. It then reads
 * version.txt, decides whether to install, extracts the zip and writes the bundled version.
 * Finally it clears the ROM and app asset indexes and icon caches and bumps the reload signal. It
 * returns true whenever an install ran, even if extraction or the version write failed, since
 * those failures are only logged.
 */
package com.calnovik.launcher.setup

import android.content.Context
import android.util.Log
import com.calnovik.launcher.ui.home.clearAppIconCaches
import com.calnovik.launcher.ui.home.clearRomIconCache
import com.calnovik.media.AppAssetIndexStore
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.media.mediaStorageDirectories
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StarterPackInstaller(
    private val context: Context
) {
    suspend fun ensureStarterPack(): Boolean = withContext(Dispatchers.IO) {
        val root = resolveAssetDirectory() ?: run {
            Log.w("StarterPackInstaller", "No media directory available; skipping starter pack install")
            return@withContext false
        }
        val versionFile = File(root, "version.txt")
        val installed = normalizeInstalledVersion(runCatching { versionFile.readText().trim() }.getOrNull())
        // Installs when nothing usable is recorded or when 0.0.1 is newer; for example, a recorded
        // 0.0.0 leads to an install, while a recorded 0.0.1 or 1.2.0 skips it.
        val shouldInstall = installed == null || isNewerSemanticVersion(
            candidate = "0.0.1",
            baseline = installed
        )
        if (!shouldInstall) {
            Log.d("StarterPackInstaller", "Starter pack up-to-date ($installed)")
            return@withContext false
        }

        Log.d(
            "StarterPackInstaller",
            "Installing starter pack bootstrap (installed=$installed, bundled=0.0.1)"
        )
        installZipTo(root)
        runCatching { versionFile.writeText("0.0.1") }
            .onFailure { Log.w("StarterPackInstaller", "Failed writing version file", it) }

        // Runs only after an install, so stale indexes and cached icons built from the previous
        // files are dropped before the reload signal fires.
        RomAssetIndexStore.clearAll(context)
        AppAssetIndexStore.clearAll(context)
        clearRomIconCache()
        clearAppIconCaches()
        AssetReloadSignal.bump()

        true
    }

    private fun resolveAssetDirectory(): File? {
        val base = context.mediaStorageDirectories().firstOrNull() ?: return null
        val assetDir = File(base, "calnoVik/assets")
        // An existing path that is a plain file yields null rather than being replaced; a missing
        // directory is created, and null is returned if creation fails.
        return when {
            assetDir.exists() && assetDir.isDirectory -> assetDir
            assetDir.exists() -> null
            assetDir.mkdirs() -> assetDir
            else -> null
        }
    }

    private fun currentLauncherVersion(): String {
        // Any lookup failure or a missing versionName yields "0", which never matches a recorded
        // version, because those need three or four parts to pass normalization.
        return runCatching {
            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName ?: "0"
        }.getOrDefault("0")
    }

    private fun normalizeInstalledVersion(raw: String?): String? {
        val installed = raw?.trim().orEmpty()
        if (installed.isBlank()) return null
        if (!isSupportedSemanticVersion(installed)) return null

        // A recorded version equal to the launcher version is treated as not installed,
        // so the bundled starter pack is installed again.
        val launcherVersion = currentLauncherVersion()
        if (installed == launcherVersion) return null

        return installed
    }

    private fun isSupportedSemanticVersion(raw: String): Boolean {
        return parseSemanticVersion(raw) != null
    }

    private fun isNewerSemanticVersion(candidate: String, baseline: String): Boolean {
        val candidateParts = parseSemanticVersion(candidate) ?: return false
        val baselineParts = parseSemanticVersion(baseline) ?: return true
        return compareSemanticVersions(candidateParts, baselineParts) > 0
    }

    private fun parseSemanticVersion(raw: String): List<Long>? {
        // Accepts an optional leading v and three or four all-digit parts; for example, "v1.2.3"
        // gives [1, 2, 3], while "1.2", "1.2.3-beta" and "1..3" give null. The returns inside map
        // leave the whole function because map is inline, and a digit run too large for Long also
        // gives null.
        val normalized = raw.removePrefix("v").trim()
        if (normalized.isBlank()) return null
        val parts = normalized.split('.')
        if (parts.size !in 3..4) return null
        return parts.map { part ->
            if (part.isBlank() || part.any { !it.isDigit() }) return null
            part.toLongOrNull() ?: return null
        }
    }

    private fun compareSemanticVersions(candidate: List<Long>, baseline: List<Long>): Int {
        val maxSize = maxOf(candidate.size, baseline.size)
        for (i in 0 until maxSize) {
            val left = candidate.getOrElse(i) { 0L }
            val right = baseline.getOrElse(i) { 0L }
            if (left > right) return 1
            if (left < right) return -1
        }
        return 0
    }

    private fun installZipTo(targetDir: File) {
        runCatching {
            context.assets.open("iiSU_StarterPack.zip").use { input ->
                ZipInputStream(input).use { zip ->
                    var entry = zip.nextEntry
                    while (entry != null) {
                        val out = File(targetDir, entry.name)
                        val targetPath = targetDir.canonicalPath
                        // Skip entries that would resolve outside the target directory.
                        if (out.canonicalPath != targetPath &&
                            !out.canonicalPath.startsWith(targetPath + File.separator)
                        ) {
                            zip.closeEntry()
                            entry = zip.nextEntry
                            continue
                        }
                        if (entry.isDirectory) {
                            out.mkdirs()
                        } else {
                            out.parentFile?.mkdirs()
                            // Overwrites any existing file of the same name; copyTo reads only the
                            // current entry's bytes before closeEntry moves on.
                            out.outputStream().use { stream -> zip.copyTo(stream) }
                        }
                        zip.closeEntry()
                        entry = zip.nextEntry
                    }
                }
            }
        }.onFailure {
            // A failure stops extraction partway, leaving any files already written in place, and
            // the caller still records the bundled version.
            Log.w("StarterPackInstaller", "Failed installing starter pack", it)
        }
    }
}
