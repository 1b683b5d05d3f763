/*
 * Optimizes and stages each video in a theme's directory that shouldStageVideo accepts, largest
 * file first. Each file runs under a mutex chosen by theme and light or dark variant. Status is
 * marked queued before the transcode and failed when optimization yields nothing. The first
 * failure is returned at once; otherwise the count of staged files is returned.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.calnovik.R
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.IOException

suspend fun ThemeRepository.stageThemeVideos(
    context: Context,
    themeId: String,
    targetWidth: Int,
    targetHeight: Int
): Result<Int> {
    val themeDir = themeDirectory(context, themeId)
        ?: return Result.failure(IOException("No storage directory available"))
    if (!themeDir.exists() || !themeDir.isDirectory) {
        return Result.failure(IOException("Theme directory not found"))
    }

    // The video count, clamped to 1..2, is passed to shouldStageVideo. Five videos give 2, and
    // none gives 1.
    val parallelism = themeDir.listFiles()?.asSequence()
        ?.filter { it.isVideoFile() }
        ?.count()
        ?.coerceIn(1, 2)
        ?: 1

    val videos = themeDir.listFiles()
        ?.asSequence()
        ?.filter { it.isVideoFile() }
        ?.filter { shouldStageVideo(context, it, parallelism) }
        ?.sortedByDescending { it.lengthOrFolderSizeBytes() }
        ?.toList()
        ?: emptyList()
    if (videos.isEmpty()) return Result.success(0)

    var processed = 0
    for (videoFile in videos) {
        val videoName = videoFile.nameWithoutExtension
        // A name like "sunset_dark" selects the dark variant, which sets both the lock key and the
        // status entry.
        val isDark = videoName.endsWith("_dark", ignoreCase = true)
        val targetFile = File(themeDir, "$videoName.mp4")

        val key = themeKey(themeId, isDark)
        // Light and dark variants get separate mutexes, so only stagings of the same variant wait
        // for each other.
        val mutex = mutexes.getOrPut(key) { Mutex() }
        val staged: Result<File?> = mutex.withLock {
            // A source that is gone by now is skipped without being counted
            if (!videoFile.exists()) return@withLock Result.success(null)

            ThemeVideoStatus.markQueued(context, themeId, isDark)
            Log.i("ThemeImageRepository", "Queued theme video transcode for $themeId/$videoName")

            // An exception from optimizeVideo is handled the same as a null result.
            val processedVideo = runCatching {
                optimizeVideo(context, videoFile)
            }.getOrNull()

            if (processedVideo == null) {
                ThemeVideoStatus.markFailed(
                    context,
                    themeId,
                    context.getString(R.string.theme_transcode_failed_generic),
                    isDark
                )
                return@withLock Result.failure(IOException("Failed to stage theme video"))
            }

            try {
                stageVideo(
                    context,
                    themeId,
                    isDark,
                    themeDir,
                    videoName,
                    targetFile,
                    processedVideo,
                    shouldDeleteVideoOnSuccess = true,
                    targetWidth,
                    targetHeight
                )
            } finally {
                // The optimized output is deleted whether stageVideo returns or throws, and a
                // deletion error is ignored.
                try {
                    processedVideo.delete()
                } catch (ignored: Throwable) {
                }
            }
        }
        // A failure ends the loop, so later videos are left unstaged.
        if (staged.isFailure) {
            return Result.failure(staged.exceptionOrNull() ?: IOException("Failed to optimize theme video"))
        }
        if (staged.getOrNull() != null) processed++
    }
    return Result.success(processed)
}
