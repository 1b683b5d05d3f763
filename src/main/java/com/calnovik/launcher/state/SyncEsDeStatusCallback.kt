/*
 * Forwards status strings to an optional callback, ignoring them when none is set.
 */
package com.calnovik.launcher.state

internal class SyncEsDeStatusCallback(
    private val onStatus: ((String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onStatus?.invoke(p1)
    }
}
