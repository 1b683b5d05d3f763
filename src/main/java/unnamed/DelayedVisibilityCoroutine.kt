package unnamed

import androidx.compose.runtime.MutableState

/**
 * If [enabled] is true and [isLiveStream] is false, loads [contentLoader] with the
 * current value of [rowIndex] and [position]. Any failure while loading is ignored.
 */
suspend fun loadIfEnabled(
    enabled: Boolean,
    isLiveStream: Boolean,
    contentLoader: ContentLoader,
    position: Float,
    rowIndex: MutableState<IntPairB>
) {
    // Live streams never load, whatever the value of enabled.
    if (enabled && !isLiveStream) {
        try {
            // rowIndex is read once here, so a later change to it does not affect this load.
            contentLoader.load(rowIndex.value, position)
        } catch (e: Throwable) {
        }
    }
}
