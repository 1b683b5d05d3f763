/*
 * Reads isScrollInProgress from the given list state as a Boolean producer that snapshotFlow can
 * observe.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.LazyListState

internal class IsScrollInProgressLambda(private val xmbState: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean = xmbState.isScrollInProgress
}
