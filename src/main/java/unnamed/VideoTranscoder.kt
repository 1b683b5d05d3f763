/*
 * Transcodes the media at uri into file as HEVC video through a media transformer, choosing
 * bitrate, resize and frame rate from the optional source metadata. A completion listener and the
 * start call both feed one CompletableDeferred, whose value transcode returns. A progress task
 * launched in scope gets the same deferred, the transformer and listener. The finally block always
 * cancels that task and, when no result was set, cancels the transformer and deletes the file.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Looper

import androidx.media3.effect.DefaultVideoFrameProcessor

import java.io.File

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VideoTranscoder(
    private val file: File,
    private val config: VideoMetadata?,
    private val frameCount: Int,
    private val uri: Uri,
    private val rotation: Int,
    private val context: Context,
    private val listener: Function2<*, *, *>
) {
    suspend fun transcode(scope: CoroutineScope): Result<Unit> {
        // Any earlier output is deleted before writing, and the results of mkdirs and delete are
        // not checked.
        file.parentFile?.mkdirs()
        if (file.exists()) {
            file.delete()
        }
        // Missing metadata gives width and height of 0, which selects the lower limit below.
        val width = config?.width ?: 0
        val height = config?.height ?: 0
        var requestedBitrate = config?.bitrate ?: 0L
        // The cap is applied before toInt, so the conversion to Int cannot overflow.
        if (requestedBitrate > 20_000_000L) {
            requestedBitrate = 20_000_000L
        }
        var bitrate = requestedBitrate.toInt()
        // higher bitrate ceiling for sources of 1080p and above
        val bitrateLimit = if (width < 1920 && height < 1080) 8_000_000 else 16_000_000
        // Zero, negative or over-limit bitrates fall back to the limit. For example, 12,000,000 at
        // 1280x720 becomes 8,000,000, while a 1920x800 source gets 16,000,000 because reaching
        // either threshold is enough.
        if (bitrate <= 0 || bitrate > bitrateLimit) {
            bitrate = bitrateLimit
        }

        // scale down to the target height when the source exceeds it in either dimension
        val sourceWidth = config?.width
        val sourceHeight = config?.height
        val resizeEffects = if (sourceWidth != null && sourceHeight != null) {
            // frameCount serves as the target height, at least 1. With 720, the width bound is
            // 720*16/9 = 1280, so a 1920x1080 source is resized.
            val targetHeight = frameCount.coerceAtLeast(1)
            val targetWidth = targetHeight * 16 / 9
            if (sourceHeight > targetHeight || sourceWidth > targetWidth) {
                EffectSet(ImmutableArrayList.EMPTY, ListFactory.of(ResizeEffect(-1, targetHeight)))
            } else {
                null
            }
        } else {
            null
        }

        val mediaItem = PlaybackItem.fromUri(uri)

        // the frame rate limit only applies when the source is faster than it
        var frameRate = rotation
        // The rotation field supplies the limit. Rotation 30 with a 60 fps source keeps 30, but
        // with a 24 fps source, or with no metadata, it falls back to -2147483647.
        if (frameRate > 0) {
            val sourceFrameRate = config?.frameRate ?: 0.0F
            if (sourceFrameRate > frameRate) {
                Checks.checkArgument(frameRate > 0)
            } else {
                frameRate = -2147483647
            }
        } else {
            frameRate = -2147483647
        }
        val effects = resizeEffects ?: EffectSet.EMPTY

        val deferred = CompletableDeferred<Result<Unit>>()
        val applicationContext = context.applicationContext
        val mixerFactory = MixerFactory(3)
        val frameProcessorFactory = DefaultVideoFrameProcessor.Factory.Builder().build()
        val muxerFactory = MuxerFactory(0)
        val supportedTypes = muxerFactory.supportedTypes as SupportedTypesProvider
        // Listeners and the transformer use the caller's looper, or the main looper when the
        // calling thread has none.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        val listeners = ListenerRegistry(looper, ClockSource.DEFAULT, ListenerCallbacks(29))

        val videoMimeType = MimeTypeUtil.normalize("video/hevc")
        val isVideo = MimeTypeUtil.isVideo(videoMimeType)
        Checks.checkArgument("Not a video MIME type: " + videoMimeType, isVideo)
        val encoderSettings = EncoderSettings(bitrate, -1, -1, false)
        val encoderFactory = VideoEncoderFactory(context, encoderSettings)
        // The listener is registered before the transformer is built and started, and it receives
        // the same deferred and output file.
        listeners.add(TranscodeCompletionListener(deferred, file))

        val requestedMimeType = if (videoMimeType != null) {
            val normalized = MimeTypeUtil.normalize(videoMimeType)
            val valid = normalized == null || MimeTypeUtil.isVideo(normalized)
            Checks.checkArgument("Not a video MIME type: " + normalized, valid)
            normalized
        } else {
            null
        }
        val request = TransformRequest(-1, 0, null, requestedMimeType)
        // Each requested MIME type must be one the muxer supports for its track type, and a null
        // type skips its check.
        val audioMimeType = request.audioMimeType
        if (audioMimeType != null) {
            val supported = supportedTypes.mimeTypesFor(MimeTypeUtil.trackTypeOf(audioMimeType)).contains(audioMimeType)
            Checks.checkState("Unsupported sample MIME type " + audioMimeType, supported)
        }
        val requestVideoMimeType = request.videoMimeType
        if (requestVideoMimeType != null) {
            val supported = supportedTypes.mimeTypesFor(MimeTypeUtil.trackTypeOf(requestVideoMimeType)).contains(requestVideoMimeType)
            Checks.checkState("Unsupported sample MIME type " + requestVideoMimeType, supported)
        }

        val transformer = MediaTransformer(
            applicationContext,
            request,
            listeners,
            mixerFactory,
            frameProcessorFactory,
            encoderFactory,
            muxerFactory,
            looper
        )
        val progressState = ProgressState()
        val progressJob = scope.launch(
            block = TranscodeProgressTask(deferred, transformer, progressState, listener, null, 22)
        )
        try {
            // A synchronous failure from start completes the deferred with that error, unless the
            // listener has already set a result, so await still returns.
            val error = runCatching {
                transformer.start(
                    EditedItem(mediaItem, true, false, -9223372036854775807L, frameRate, effects),
                    file.absolutePath
                )
            }.exceptionOrNull()
            if (error != null && !deferred.isCompleted) {
                deferred.complete(Result.failure(error))
            }
            return deferred.await()
        } finally {
            // Reached on success, on failure and when the awaiting coroutine is cancelled.
            progressJob.cancel(null)
            // an unfinished transcode is stopped and its partial output removed
            if (!deferred.isCompleted) {
                // Each cleanup step is wrapped so that a failure there cannot replace the original
                // outcome.
                runCatching { transformer.cancel() }
                runCatching { file.delete() }
            }
        }
    }
}
