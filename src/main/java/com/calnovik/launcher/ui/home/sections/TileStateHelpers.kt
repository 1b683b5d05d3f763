/*
 * Each helper returns the state's current value unchanged, so the caller's graphics layer block,
 * not the helper, decides when the read happens.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.State

/**
 * Reads the animated scale and alpha of an XMB category tile inside its graphics layer, so the
 * values are read at draw time rather than during composition.
 */
internal object TileStateHelpers {
    fun animatedScale(state: State<Float>): Float = state.value

    fun tileAlpha(state: State<Float>): Float = state.value
}
