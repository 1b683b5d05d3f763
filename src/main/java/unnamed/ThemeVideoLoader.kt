/*
 * Stores a theme's background media from a uri into the theme's directory and returns the
 * resulting file. Unsupported extensions go straight to copyVideo. Otherwise a per-theme, per-mode
 * mutex serializes the work while the file is downloaded and synced; if the download fails, the
 * source is opened and encoded instead. Any thrown exception is logged and returned as a failure
 * rather than propagated.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log

import java.io.File
import java.io.IOException
import java.util.Locale

class ThemeVideoLoader(
    private val context: Context,
    private val uri: Uri,
    private val themeId: String,
    private val screen: ThemeDetailLevel,
    private val darkMode: Boolean,
    private val width: Int,
    private val height: Int,
) {
    suspend fun invokeSuspend(): Result<File> {
        return try {
            // A missing extension falls back to png before the support check.
            val extension = ThemeRepository.getExtension(
                context,
                uri
            )?.lowercase(Locale.ROOT) ?: "png"
            if (!ThemeRepository.isSupported(extension)) {
                return ThemeRepository.copyVideo(
                    context,
                    uri,
                    themeId,
                    screen,
                    darkMode
                )
            }
            // Keying by theme and dark mode lets light and dark variants load in parallel, while
            // two loads of the same variant wait on each other.
            val mutex = ThemeRepository.mutexes.getOrPut(
                ThemeRepository.keyFor(themeId, darkMode)
            ) { CoroutineMutex() }
            mutex.lock()
            try {
                val dir: File = ThemeRepository.directory(context, themeId)
                    ?: return Result.failure(IOException("No storage directory available"))
                if (!dir.exists() && !dir.mkdirs()) {
                    return Result.failure(IOException("Failed to create theme directory"))
                }

                val base: String = when (screen) {
                    ThemeDetailLevel.HOME -> "home_background"
                    ThemeDetailLevel.DETAIL -> "detail_background"
                }
                val suffix: String =
                    base + if (darkMode) "_dark" else ""
                // For example, DETAIL with dark mode and extension mp4 yields
                // detail_background_dark.mp4.
                val rawFile = File(dir, "$suffix.$extension")
                val downloaded = ThemeRepository.download(uri, rawFile)
                if (downloaded) {
                    // Syncing the file and then its directory flushes both the data and the new
                    // directory entry. A failed file sync is ignored, but an error from the
                    // directory sync is not suppressed here.
                    runCatching { FileSync.syncFile(rawFile) }
                    FileSync.syncDirectory(dir)
                    return Result.success(rawFile)
                }
                val sourceFile: File = runCatching {
                    if (downloaded)
                        ThemeRepository.open(context, rawFile)
                    else
                        ThemeRepository.openUri(context, uri)
                }.getOrNull()
                    ?: return Result.failure(
                        IOException("Failed to open source video")
                    )
                try {
                    return ThemeRepository.encode(
                        context,
                        themeId,
                        darkMode,
                        dir,
                        suffix,
                        rawFile,
                        sourceFile,
                        false,
                        width,
                        height
                    )
                } finally {
                    // the opened source may be a temporary copy that is no longer needed
                    if (ThemeRepository.isTemporaryCopy(context, sourceFile)) {
                        // Wrapping the delete keeps a deletion failure from replacing the encode
                        // result.
                        runCatching { sourceFile.delete() }
                    }
                }
            } finally {
                // Unlocking in finally releases the mutex on every return inside the block,
                // including the early failures.
                mutex.unlock(null)
            }
        } catch (e: Exception) {
            Log.e("ThemeImageRepository", "Failed to copy theme video", e)
            Result.failure(e)
        }
    }
}
