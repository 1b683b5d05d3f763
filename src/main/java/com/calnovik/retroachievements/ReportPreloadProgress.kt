/*
 * Reports preload progress, reading the processed count at call time.
 */
package com.calnovik.retroachievements

private fun reportPreloadProgress(
    total: Int,
    processedCount: () -> Int,
    onProgress: (current: Int, total: Int) -> Unit,
) {
    onProgress(processedCount(), total)
}
