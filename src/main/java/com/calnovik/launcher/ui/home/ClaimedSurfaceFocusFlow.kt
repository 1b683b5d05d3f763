/*
 * Observes surfaceHasFocus through snapshotFlow via SurfaceHasFocusLambda and takes the first
 * value that FocusValueIdentity accepts, which is the first true.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Suspends until the surface reports that it holds focus.
internal class ClaimedSurfaceFocusFlow(
    private val surfaceHasFocus: MutableState<Boolean>
) : suspend (CoroutineScope) -> Boolean {
    /**
     * It only ever returns true, and it stays suspended until cancelled if focus never becomes
     * true.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Boolean =
        snapshotFlow(SurfaceHasFocusLambda(surfaceHasFocus)).first(FocusValueIdentity)
}
