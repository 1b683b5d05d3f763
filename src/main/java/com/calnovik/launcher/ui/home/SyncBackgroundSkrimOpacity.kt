/*
 * Copies the initial background skrim opacity held by HomeSharedState into a Compose float state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableFloatState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal suspend fun syncBackgroundSkrimOpacity(
    sharedState: HomeSharedState,
    backgroundSkrimOpacity: MutableFloatState
) {
    // Writing through floatValue stores the primitive float without boxing it.
    backgroundSkrimOpacity.floatValue =
        sharedState.initialBackgroundSkrimOpacity
}
