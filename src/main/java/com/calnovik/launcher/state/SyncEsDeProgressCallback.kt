/*
 * Function object that forwards progress updates (current, total, game name) to an optional
 * callback, doing nothing when it is null.
 */
package com.calnovik.launcher.state

internal class SyncEsDeProgressCallback(
    private val onProgress: ((Int, Int, String?) -> Unit)?
) : (Int, Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: String?) {
        onProgress?.invoke(p1, p2, p3)
    }
}
