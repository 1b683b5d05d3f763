/*
 * Plays a muted, looping, cropped video as a Compose background inside an AndroidView, and can
 * cover it with a still frame until the first frame renders or after playback fails. Readiness,
 * failure and thumbnail are Compose state keyed on the uri. The view's tag records which uri it
 * was prepared for, so callbacks from an older source are ignored and the update block re-prepares
 * only when the uri differs. Thumbnails are decoded off the main thread by loadVideoThumbnail,
 * which reads a cached PNG beside theme videos or grabs a frame near one second and caches it
 * there.
 */
package com.calnovik.launcher.ui.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.widget.VideoView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A background to draw: a looping video or an image painter.
 */
sealed interface BackgroundMedia {
    data class Video(val uri: Uri) : BackgroundMedia
    data class Image(val painter: Painter) : BackgroundMedia
}

@Composable
fun BackgroundVideo(
    uri: Uri,
    modifier: Modifier = Modifier,
    showThumbnailWhileLoading: Boolean = false
) {
    // Remembered without a key so the dispose effect can stop whichever view the factory created
    // last.
    val videoViewRef = remember { mutableStateOf<VideoView?>(null) }
    val context = LocalContext.current
    // Keyed on uri so switching videos starts with fresh readiness and failure flags.
    var isVideoReady by remember(uri) { mutableStateOf(false) }
    var playbackFailed by remember(uri) { mutableStateOf(false) }
    // Keyed on both inputs because a thumbnail is only loaded while the flag is true.
    var thumbnailBitmap by remember(uri, showThumbnailWhileLoading) {
        mutableStateOf<ImageBitmap?>(null)
    }

    // The tag is set before the listeners are attached, so each listener can compare it with its
    // captured uri and ignore events from a previously prepared source.
    fun prepareAndStart(view: VideoView) {
        view.tag = uri
        isVideoReady = false
        playbackFailed = false
        view.alpha = if (showThumbnailWhileLoading) 0f else 1f
        view.clearFocus()

        // If the uri cannot be set, no listeners are attached and the flag makes the Box draw the
        // thumbnail or the black fallback.
        if (runCatching { view.setVideoURI(uri) }.isFailure) {
            playbackFailed = true
            runCatching { view.stopPlayback() }
            return
        }

        view.setOnErrorListener { _, _, _ ->
            if (view.tag == uri) {
                playbackFailed = true
                isVideoReady = false
                runCatching { view.stopPlayback() }
            }
            // Returning true marks the error as handled, so VideoView does not show its own error
            // dialog.
            true
        }
        view.setOnPreparedListener { player ->
            if (view.tag != uri) {
                return@setOnPreparedListener
            }
            player.isLooping = true
            player.setVolume(0f, 0f)
            runCatching {
                player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            }
            player.setOnVideoSizeChangedListener { _, _, _ ->
                runCatching {
                    player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                }
            }
            if (showThumbnailWhileLoading) {
                // Fades the view in on the first rendered frame; the isVideoReady check keeps this
                // to once per preparation, and other info codes return false as unhandled.
                player.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && !isVideoReady) {
                        isVideoReady = true
                        runCatching {
                            view.animate()
                                .alpha(1f)
                                .setDuration(220)
                                .start()
                        }
                        true
                    } else {
                        false
                    }
                }
            }
            // Starts each preparation from the beginning of the clip.
            player.seekTo(0)
            player.start()
            view.clearFocus()
        }
    }

    // Clears the old thumbnail first so a still from the previous video is not shown for the new
    // uri while decoding runs on the IO dispatcher.
    LaunchedEffect(uri, showThumbnailWhileLoading) {
        isVideoReady = false
        playbackFailed = false
        thumbnailBitmap = null
        if (showThumbnailWhileLoading) {
            thumbnailBitmap = withContext(Dispatchers.IO) {
                loadVideoThumbnail(context, uri)?.asImageBitmap()
            }
        }
    }

    Box(modifier = modifier) {
        // && binds tighter than ||, so this reads (flag and not ready) or failed: with the flag
        // off, the cover appears only after a failure; with the flag on and the video ready, it
        // appears only if playback failed.
        if (showThumbnailWhileLoading && !isVideoReady || playbackFailed) {
            val thumbnail = thumbnailBitmap
            if (thumbnail != null) {
                Image(
                    painter = BitmapPainter(thumbnail),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Shown while the thumbnail is still loading or when loading returned null.
                Box(modifier = Modifier.fillMaxSize().background(Color.Black))
            }
        }

        // Drawn after the cover inside the Box, so it sits on top; the cover shows through only
        // while the view's alpha is 0.
        AndroidView(
            factory = { ctx ->
                FillVideoView(ctx).apply {
                    isFocusable = false
                    isFocusableInTouchMode = false
                    isClickable = false
                    isLongClickable = false
                    // A view created after a failure stays unprepared.
                    if (!playbackFailed) {
                        prepareAndStart(this)
                    }
                    videoViewRef.value = this
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.isFocusable = false
                view.isFocusableInTouchMode = false
                view.isClickable = false
                view.isLongClickable = false
                if (showThumbnailWhileLoading && !isVideoReady) {
                    // Reapplied on each update so a recomposition cannot reveal the view before
                    // its first frame.
                    view.alpha = 0f
                }
                val currentUri = view.tag as? Uri
                if (currentUri != uri) {
                    // A tag that differs from the current uri means the view still holds the old
                    // source, which is stopped before preparing the new one.
                    view.stopPlayback()
                    if (!playbackFailed) {
                        prepareAndStart(view)
                    }
                } else if (!playbackFailed && !view.isPlaying) {
                    // Same source but not playing: restarts it, and a thrown error switches to the
                    // cover.
                    runCatching { view.start() }.onFailure { playbackFailed = true }
                }
                view.clearFocus()
            }
        )
    }

    // Stops playback when leaving composition; a uri change is handled by the update block.
    DisposableEffect(Unit) {
        onDispose {
            videoViewRef.value?.stopPlayback()
            videoViewRef.value = null
        }
    }
}

/**
 * Returns null on any exception; the retriever is released in every case by the finally block.
 */
internal fun loadVideoThumbnail(context: Context, uri: Uri): Bitmap? {
    val retriever = MediaMetadataRetriever()
    return try {
        // Only file uris whose file exists are read by path; every other uri goes through the
        // Context, and such uris never get a cached thumbnail.
        val file = if (uri.scheme == "file") {
            uri.path?.let { path -> File(path).takeIf { it.exists() } }
        } else {
            null
        }
        val thumbnailFile = file?.let(::themeThumbnailFileForVideoFile)

        // A cached PNG is decoded directly, so the retriever never opens the video.
        if (thumbnailFile != null && thumbnailFile.exists()) {
            BitmapFactory.decodeFile(thumbnailFile.absolutePath)
        } else {
            if (file != null) {
                retriever.setDataSource(file.absolutePath)
            } else {
                retriever.setDataSource(context, uri)
            }
            // Asks for the sync frame closest to 1,000,000 microseconds (one second) scaled to fit
            // 640 by 360, and falls back to an unscaled frame if that returns null.
            val frame = retriever.getScaledFrameAtTime(
                1_000_000L,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                640,
                360
            ) ?: retriever.getFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

            // Caches only when a frame exists, the path qualifies and no file is there yet; write
            // errors are swallowed so the frame is still returned.
            if (frame != null && thumbnailFile != null && !thumbnailFile.exists()) {
                runCatching {
                    thumbnailFile.parentFile?.mkdirs()
                    thumbnailFile.outputStream().use { output ->
                        frame.compress(Bitmap.CompressFormat.PNG, 100, output)
                    }
                }
            }

            frame
        }
    } catch (e: Exception) {
        null
    } finally {
        runCatching { retriever.release() }
    }
}

// Theme videos under calnoVik/assets/Themes/<theme>/ cache their thumbnail in a "thumbnails" folder beside them.
private fun themeThumbnailFileForVideoFile(videoFile: File): File? {
    // Walks up to video/Themes/assets/calnoVik; for
    // .../calnoVik/assets/Themes/Ocean/intro.mp4 this gives
    // .../Themes/Ocean/thumbnails/intro.png, with names compared case-insensitively.
    val videosDirectory = videoFile.parentFile ?: return null
    val themesDirectory = videosDirectory.parentFile ?: return null
    if (!themesDirectory.name.equals("Themes", ignoreCase = true)) {
        return null
    }
    val assetsDirectory = themesDirectory.parentFile ?: return null
    if (!assetsDirectory.name.equals("assets", ignoreCase = true)) {
        return null
    }
    val appRoot = assetsDirectory.parentFile ?: return null
    if (!appRoot.name.equals("calnoVik", ignoreCase = true)) {
        return null
    }
    return File(File(videosDirectory, "thumbnails"), "${videoFile.nameWithoutExtension}.png")
}
