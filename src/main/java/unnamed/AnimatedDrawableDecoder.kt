/*
 * Decodes an image source into a drawable on the IO dispatcher and, for animated drawables,
 * applies the repeat count and start/end callbacks from the options before wrapping it. invoke
 * passes a SampledFlag into the decode block, converts the processed drawable to an image, and
 * returns it with the flag's sampled state.
 */
package unnamed

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnimatedDrawableDecoder(
    val imageSource: FileSystemHandle,
    val options: DecodeOptions,
    val animationEnabled: Boolean,
) : SuspendAction {

    public override suspend operator fun invoke(): Any {
        // Starts unsampled; the decode block gets this same object, and it is read only after
        // decoding has returned.
        val sampled = SampledFlag(0)
        val decodeBlock = DecodeBlock(10, this, sampled)
        val decoded = withContext(Dispatchers.IO, DecodeTask(decodeBlock, null, 8))
        val drawable = decoded as Drawable
        val result = applyAnimationOptions(drawable) as Drawable
        val image = result.toImage()
        return DecodeResult(image, sampled.isSampled)
    }

    final suspend fun applyAnimationOptions(drawable: Drawable): Any {
        if (drawable !is AnimatedImageDrawable) {
            return drawable
        }
        // -2 keeps the drawable's own repeat count
        if ((options.getExtra(repeatCountKey) as Number).toInt() != -2) {
            drawable.setRepeatCount((options.getExtra(repeatCountKey) as Number).toInt())
        }
        val onStart = options.getExtra(animationStartKey) as ActionCallback?
        val onEnd = options.getExtra(animationEndKey) as ActionCallback?
        if (onStart != null || onEnd != null) {
            // Callbacks are attached on the main dispatcher, and only when at least one of start
            // or end is present.
            withContext(Dispatchers.Main.immediate, AnimationLoopBlock(drawable, onStart, onEnd, null, 1))
        }
        return AnimatedDecodeResult(drawable, options.scale)
    }
}
