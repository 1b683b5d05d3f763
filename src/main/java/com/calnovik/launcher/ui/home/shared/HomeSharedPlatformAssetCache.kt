/*
 * Finds per-platform artwork (icons, list backgrounds, title images, hero backgrounds) in the
 * platform asset directories by matching candidate file names against each directory's lowercase
 * name map. Two LauncherAssetCache instances hold the results: one for the PlatformAssets bundle
 * and one for hero image lists. rememberPlatformAssets reads both during composition and places a
 * fallback platform's results behind the primary's. Its remember block is keyed on the asset
 * reload epoch, so a new epoch recomputes the result. Directory listings are warmed once per
 * process on the IO dispatcher, and preloadPlatformIcon resolves the same icon outside composition
 * and enqueues it with Coil.
 */
package com.calnovik.launcher.ui.home.shared

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.request.ImageRequest
import com.calnovik.launcher.ui.common.LauncherAssetCache
import com.calnovik.media.AssetReloadSignal
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Order matters: lookups that keep the first match prefer earlier extensions, so for one candidate
 * name a png beats a jpg.
 */
internal val PLATFORM_MEDIA_EXTENSIONS = listOf("png", "jpg", "jpeg", "webp", "gif", "json")

private const val PLATFORM_ASSET_CACHE_MAX_ENTRIES = 128
private const val PLATFORM_HERO_CACHE_MAX_ENTRIES = 64
/**
 * Only the numbered suffixes _hero_1 through _hero_12 are probed; higher numbers are never found.
 */
private const val PLATFORM_HERO_MAX_IMAGES = 12
private const val PLATFORM_ICON_LOG_TAG = "PlatformIconLoader"

// Directory listings are warmed up only once per process.
private val platformDirectoryWarmupStarted = AtomicBoolean(false)

/**
 * The loader builds candidates from both the raw and the sanitized name. heroBackgroundFiles is
 * always empty here, so callers that skip heroes avoid those extra lookups.
 */
private val platformAssetCache = LauncherAssetCache<PlatformAssets>(
    maxEntries = PLATFORM_ASSET_CACHE_MAX_ENTRIES,
    directoriesProvider = ::platformAssetsDirectories,
    emptyValueProvider = {
        PlatformAssets(
            iconFile = null,
            iconCandidates = emptyList(),
            listBackgroundFile = null,
            listSelectedBackgroundFile = null,
            titleFile = null,
            heroBackgroundFiles = emptyList(),
        )
    },
) { _, directories, rawName, sanitized ->
    val candidates = buildPlatformNameCandidates(rawName, sanitized)
    val extensions = PLATFORM_MEDIA_EXTENSIONS
    val orderedIconCandidates = mutableListOf<File>()
    // The custom pass covers every directory before the plain pass starts, so a _custom file in
    // the last directory beats a plain file in the first. For example, with directories [A, B],
    // A/snes.png and B/snes_custom.webp give iconFile B/snes_custom.webp and candidates
    // [B/snes_custom.webp, A/snes.png].
    var iconFile: File? = null

    // Custom icons take precedence over the default ones.
    for (directory in directories) {
        val fileNamesByLowercase = PlatformDirectoryFileNameCache.getFileNamesByLowerCase(directory)
        for (candidate in candidates) {
            for (extension in extensions) {
                val resolved = resolveExistingFile(
                    directory = directory,
                    fileNamesByLowercase = fileNamesByLowercase,
                    fileName = "${candidate}_custom.$extension",
                ) ?: continue
                // Every match is kept, not just the first, so iconCandidates lists alternatives in
                // priority order.
                orderedIconCandidates += resolved
                if (iconFile == null) {
                    iconFile = resolved
                }
            }
        }
    }
    for (directory in directories) {
        val fileNamesByLowercase = PlatformDirectoryFileNameCache.getFileNamesByLowerCase(directory)
        for (candidate in candidates) {
            for (extension in extensions) {
                val resolved = resolveExistingFile(
                    directory = directory,
                    fileNamesByLowercase = fileNamesByLowercase,
                    fileName = "$candidate.$extension",
                ) ?: continue
                orderedIconCandidates += resolved
                if (iconFile == null) {
                    iconFile = resolved
                }
            }
        }
    }

    // The first match wins, searching directory first, then candidate, then extension.
    val listBackgroundFile = directories.firstNotNullOfOrNull { directory ->
        val fileNamesByLowercase = PlatformDirectoryFileNameCache.getFileNamesByLowerCase(directory)
        candidates.firstNotNullOfOrNull { candidate ->
            extensions.firstNotNullOfOrNull { extension ->
                resolveExistingFile(
                    directory = directory,
                    fileNamesByLowercase = fileNamesByLowercase,
                    fileName = "${candidate}_list.$extension",
                )
            }
        }
    }
    val listSelectedBackgroundFile = directories.firstNotNullOfOrNull { directory ->
        val fileNamesByLowercase = PlatformDirectoryFileNameCache.getFileNamesByLowerCase(directory)
        candidates.firstNotNullOfOrNull { candidate ->
            extensions.firstNotNullOfOrNull { extension ->
                resolveExistingFile(
                    directory = directory,
                    fileNamesByLowercase = fileNamesByLowercase,
                    fileName = "${candidate}_list_selected.$extension",
                )
            }
        }
    }
    // This is a var so the _title pass below can fill it when no _customtitle file exists.
    var titleFile = directories.firstNotNullOfOrNull { directory ->
        val fileNamesByLowercase = PlatformDirectoryFileNameCache.getFileNamesByLowerCase(directory)
        candidates.firstNotNullOfOrNull { candidate ->
            extensions.firstNotNullOfOrNull { extension ->
                resolveExistingFile(
                    directory = directory,
                    fileNamesByLowercase = fileNamesByLowercase,
                    fileName = "${candidate}_customtitle.$extension",
                )
            }
        }
    }
    // A _customtitle file in any directory outranks a _title file in every directory.
    if (titleFile == null) {
        titleFile = directories.firstNotNullOfOrNull { directory ->
            val fileNamesByLowercase = PlatformDirectoryFileNameCache.getFileNamesByLowerCase(directory)
            candidates.firstNotNullOfOrNull { candidate ->
                extensions.firstNotNullOfOrNull { extension ->
                    resolveExistingFile(
                        directory = directory,
                        fileNamesByLowercase = fileNamesByLowercase,
                        fileName = "${candidate}_title.$extension",
                    )
                }
            }
        }
    }

    PlatformAssets(
        iconFile = iconFile,
        iconCandidates = orderedIconCandidates.distinctBy { it.absolutePath },
        listBackgroundFile = listBackgroundFile,
        listSelectedBackgroundFile = listSelectedBackgroundFile,
        titleFile = titleFile,
        heroBackgroundFiles = emptyList(),
    )
}

private val platformHeroAssetCache = LauncherAssetCache<List<File>>(
    maxEntries = PLATFORM_HERO_CACHE_MAX_ENTRIES,
    directoriesProvider = ::platformAssetsDirectories,
    emptyValueProvider = { emptyList() },
) { _, directories, rawName, sanitized ->
    val candidates = buildPlatformNameCandidates(rawName, sanitized)
    val extensions = PLATFORM_MEDIA_EXTENSIONS
    // Unlike the single-file lookups, every matching hero file from every directory and candidate
    // is collected.
    val heroFiles = buildList {
        directories.forEach { directory ->
            val fileNamesByLowercase = PlatformDirectoryFileNameCache.getFileNamesByLowerCase(directory)
            candidates.forEach { candidate ->
                extensions.forEach { extension ->
                    resolveExistingFile(
                        directory = directory,
                        fileNamesByLowercase = fileNamesByLowercase,
                        fileName = "${candidate}_custombackground.$extension",
                    )?.let(::add)
                }
                extensions.forEach { extension ->
                    resolveExistingFile(
                        directory = directory,
                        fileNamesByLowercase = fileNamesByLowercase,
                        fileName = "${candidate}_hero.$extension",
                    )?.let(::add)
                }
                // The final sort compares lowercase names as strings, so snes_hero_10 sorts before
                // snes_hero_2.
                for (index in 1..PLATFORM_HERO_MAX_IMAGES) {
                    extensions.forEach { extension ->
                        resolveExistingFile(
                            directory = directory,
                            fileNamesByLowercase = fileNamesByLowercase,
                            fileName = "${candidate}_hero_$index.$extension",
                        )?.let(::add)
                    }
                }
            }
        }
    }
    // Custom backgrounds first, then alphabetical by file name.
    heroFiles
        .distinctBy { it.absolutePath }
        .sortedWith(
            compareBy<File>(
                { if (it.name.contains("_custombackground", ignoreCase = true)) 0 else 1 },
                { it.name.lowercase() },
            ),
        )
}

private fun resolveExistingFile(
    directory: File,
    fileNamesByLowercase: Map<String, String>,
    fileName: String,
): File? {
    // Locale.US keeps lowercasing independent of the device locale, so matching does not change
    // under Turkish dotted-I rules. The returned File uses the casing actually stored on disk.
    val actualName = fileNamesByLowercase[fileName.lowercase(Locale.US)] ?: return null
    return File(directory, actualName)
}

@Composable
internal fun rememberPlatformAssets(
    platformName: String,
    fallbackPlatformName: String? = null,
    withHeroBackgrounds: Boolean = false,
): PlatformAssets {
    val context = LocalContext.current
    // The application context is used from here on, so the lookups and keys below get one context
    // that does not change with the activity.
    val appContext = remember(context) { context.applicationContext }
    // Collected as State so that a new epoch recomposes this function and invalidates the remember
    // block below.
    val assetSignal by AssetReloadSignal.epoch.collectAsState()
    val platformDirectories = remember(appContext) {
        platformAssetsDirectories(appContext, PLATFORM_ICON_LOG_TAG)
    }

    LaunchedEffect(platformDirectories) {
        // Only the first caller in the process wins the compareAndSet. Later compositions return
        // at once, even if their directories differ.
        if (!platformDirectoryWarmupStarted.compareAndSet(false, true)) {
            return@LaunchedEffect
        }
        // Directory listing is blocking file I/O. The results are discarded; the call only fills
        // PlatformDirectoryFileNameCache for later lookups.
        withContext(Dispatchers.IO) {
            platformDirectories.forEach { directory ->
                PlatformDirectoryFileNameCache.getFileNamesByLowerCase(directory)
            }
        }
    }

    // The cache lookups inside this block run synchronously during composition. Any change to the
    // names, the hero flag, the context, the directories or the epoch recomputes the result.
    return remember(platformName, fallbackPlatformName, withHeroBackgrounds, appContext, platformDirectories, assetSignal) {
        val primaryAssets = platformAssetCache.get(appContext, platformName, platformDirectories)
        // A fallback that is blank or equals the primary name (ignoring case) is skipped, so the
        // same platform is never looked up twice.
        val fallbackAssets = fallbackPlatformName
            ?.takeUnless { it.isBlank() || it.equals(platformName, ignoreCase = true) }
            ?.let { platformAssetCache.get(appContext, it, platformDirectories) }
        // With no fallback, the primary bundle is returned unchanged.
        val mergedAssets = fallbackAssets?.let { mergePlatformAssets(primaryAssets, it) } ?: primaryAssets
        if (!withHeroBackgrounds) {
            mergedAssets
        } else {
            val primaryHeroes = platformHeroAssetCache.get(appContext, platformName, platformDirectories)
            val fallbackHeroes = fallbackPlatformName
                ?.takeUnless { it.isBlank() || it.equals(platformName, ignoreCase = true) }
                ?.let { platformHeroAssetCache.get(appContext, it, platformDirectories) }
            // Concatenating puts every primary file first, so the list is sorted again. For
            // example, a fallback _custombackground file moves ahead of a primary _hero file.
            val mergedHeroes = (primaryHeroes + fallbackHeroes.orEmpty())
                .distinctBy { it.absolutePath }
                .sortedWith(
                    compareBy<File>(
                        { if (it.name.contains("_custombackground", ignoreCase = true)) 0 else 1 },
                        { it.name.lowercase() },
                    ),
                )
            // Heroes are attached after the merge because the cached bundles always carry empty
            // hero lists.
            mergedAssets.copy(heroBackgroundFiles = mergedHeroes)
        }
    }
}

/**
 * Each single-file field keeps the primary value and uses the fallback only when the primary is
 * null. The lists put primary entries first and drop repeated paths.
 */
private fun mergePlatformAssets(
    primaryAssets: PlatformAssets,
    fallbackAssets: PlatformAssets,
): PlatformAssets {
    return PlatformAssets(
        iconFile = primaryAssets.iconFile ?: fallbackAssets.iconFile,
        iconCandidates = (primaryAssets.iconCandidates + fallbackAssets.iconCandidates).distinctBy { it.absolutePath },
        listBackgroundFile = primaryAssets.listBackgroundFile ?: fallbackAssets.listBackgroundFile,
        listSelectedBackgroundFile = primaryAssets.listSelectedBackgroundFile ?: fallbackAssets.listSelectedBackgroundFile,
        titleFile = primaryAssets.titleFile ?: fallbackAssets.titleFile,
        heroBackgroundFiles = (primaryAssets.heroBackgroundFiles + fallbackAssets.heroBackgroundFiles).distinctBy { it.absolutePath },
    )
}

internal fun preloadPlatformIcon(
    context: Context,
    platformName: String,
    fallbackPlatformName: String? = null,
) {
    val appContext = context.applicationContext
    // The epoch is read once, without subscribing. It becomes part of the Coil keys, so a later
    // epoch gives a different key.
    val assetEpoch = AssetReloadSignal.epoch.value
    // The directories are recomputed on every call here, unlike the remembered value in the
    // composable.
    val platformDirectories = platformAssetsDirectories(appContext)
    val assets = platformAssetCache.get(appContext, platformName, platformDirectories)
    val fallbackAssets = fallbackPlatformName
        ?.takeUnless { it.isBlank() || it.equals(platformName, ignoreCase = true) }
        ?.let { platformAssetCache.get(appContext, it, platformDirectories) }
    // Only the chosen icon is preloaded, not the other candidates. Without a primary or fallback
    // icon, nothing is enqueued.
    val iconFile = assets.iconFile ?: fallbackAssets?.iconFile ?: return
    val fileVersion = iconFile.lastModified()
    // The key combines the path hash, the modification time and the epoch, so rewriting the file
    // changes the key. For example, a file with lastModified 1700 at epoch 3 gives
    // "<hash>-1700-3".
    val memoryKey = "${iconFile.absolutePath.hashCode()}-$fileVersion-$assetEpoch"
    val request = ImageRequest.Builder(appContext)
        .data(iconFile)
        .allowHardware(false)
        .memoryCacheKey("platform-icon-$memoryKey")
        .diskCacheKey("platform-icon-$memoryKey")
        .build()
    // The request is enqueued and not awaited, so the caller returns before the image loads.
    Coil.imageLoader(appContext).enqueue(request)
}
