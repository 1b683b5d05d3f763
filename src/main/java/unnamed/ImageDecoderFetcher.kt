/*
 * Decodes an image while holding a PermitLock permit, by one of two paths fixed by the
 * constructor: DecodeOptions decoding an ImageInput with an orientation policy, or ImageDecoder on
 * a platform source.
 */
package unnamed

import android.graphics.ImageDecoder
import kotlinx.coroutines.runInterruptible

class ImageDecoderFetcher private constructor(private val kind: Int, private val source: Any?, private val extra: Any?, private val options: DecodeOptions, private val permits: PermitLock) : SuspendAction {
    override suspend fun execute(): DecodeOutput {
        // The finally block releases the permit even when decoding throws or is cancelled.
        permits.acquire()
        try {
            if (kind == 0) return runInterruptible { options.decode(source as ImageInput, extra as OrientationPolicy) }
            // The closeable is closed when this path ends, whether or not decoding throws.
            return (extra as AutoCloseable).use {
                // configure records in state whether sampling was applied, and isSampled is copied
                // into the output.
                val state = SamplingState(0)
                val bitmap = ImageDecoder.decodeBitmap(source as ImageDecoder.Source) { imageDecoder, info, _ ->
                    options.configure(imageDecoder, info, state)
                }
                DecodeOutput(BitmapContent(bitmap), state.isSampled)
            }
        } finally {
            permits.release()
        }
    }

    constructor(input: ImageInput, options: DecodeOptions, permits: PermitLock, orientationPolicy: OrientationPolicy) : this(
        0, input, orientationPolicy, options, permits
    )
    constructor(source: ImageDecoder.Source, closeable: AutoCloseable, options: DecodeOptions, permits: PermitLock) : this(
        1, source, closeable, options, permits
    )
}
