/*
 * Runs a PreloadBlock for the target on the holder's dispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext

class PreloadTask(
    private val holder: ConfigHolder,
    private val target: PreloadTarget,
    private val variant: Int,
) {
    suspend fun run() {
        // A variant of 0 maps to block variant 0, and any other value, for example 5 or -1, maps
        // to 1.
        val blockVariant = if (variant == 0) 0 else 1
        withContext(holder.dispatchers.dispatcher) {
            PreloadBlock(target, blockVariant).run()
        }
    }
}
