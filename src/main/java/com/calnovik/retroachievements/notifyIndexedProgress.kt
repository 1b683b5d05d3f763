/*
 * Turns a zero-based index into a one-based count before reporting, so index 0 of 5 reports 1 of
 * 5.
 */
package com.calnovik.retroachievements

private suspend fun notifyIndexedProgress(onProgress: suspend (Int, Int) -> Unit, index: Int, total: Int) {
    onProgress(index + 1, total)
}
