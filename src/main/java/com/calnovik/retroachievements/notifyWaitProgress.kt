/*
 * Passes the processed count and the total to the callback unchanged.
 */
package com.calnovik.retroachievements

private suspend fun notifyWaitProgress(onProgress: suspend (Int, Int) -> Unit, processed: Int, total: Int) {
    onProgress(processed, total)
}
