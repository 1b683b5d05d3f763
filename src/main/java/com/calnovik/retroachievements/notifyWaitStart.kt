/*
 * Reports 0 of 0 through the callback, the same values that notifyInitialProgress sends.
 */
package com.calnovik.retroachievements

private suspend fun notifyWaitStart(onProgress: suspend (Int, Int) -> Unit) {
    onProgress(0, 0)
}
