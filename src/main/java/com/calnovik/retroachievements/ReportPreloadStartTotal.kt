/*
 * Reports zero progress against an explicitly given total count.
 */
package com.calnovik.retroachievements

private fun reportPreloadStartTotal(
    total: Int,
    onProgress: (current: Int, total: Int) -> Unit,
) {
    onProgress(0, total)
}
