/*
 * Reports 0 done out of 0 total, a starting state before any total is known.
 */
package com.calnovik.retroachievements

private suspend fun notifyInitialProgress(onProgress: suspend (Int, Int) -> Unit) {
    onProgress(0, 0)
}
