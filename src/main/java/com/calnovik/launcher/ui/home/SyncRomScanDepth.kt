/*
 * Copies the initial ROM scan depth held by HomeSharedState into a Compose int state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal suspend fun syncRomScanDepth(
    sharedState: HomeSharedState,
    romScanDepth: MutableIntState
) {
    // Writing through intValue stores the primitive int without boxing it.
    romScanDepth.intValue =
        sharedState.initialRomScanDepth
}
