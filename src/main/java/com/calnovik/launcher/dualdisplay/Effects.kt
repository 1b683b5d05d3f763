/*
 * Side effects that dispatch triggers; boolean arguments report whether the condition now holds.
 */
package com.calnovik.launcher.dualdisplay

interface Effects {
    fun ensureKeepAlive(start: Boolean)
    fun ensureAccessibilityWatcher(start: Boolean)
    fun requestMainRecompose()
    fun requestSecondaryRecompose()
    fun applyThorDisplayMode(mode: Int)
    fun log(msg: String)
}
