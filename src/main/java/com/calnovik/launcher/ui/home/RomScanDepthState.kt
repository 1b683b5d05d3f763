/*
 * Factory for an int state seeded with the shared initial scan depth. MutableIntState holds the
 * value without boxing.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class RomScanDepthState(
    private val sharedState: HomeSharedState
) : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(sharedState.initialRomScanDepth)
}
