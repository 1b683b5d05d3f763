/*
 * Reports whether the list is scrolling right now, for reading inside snapshot observers.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState

private class RomCategoryGridStandardScrollingProbe(
    private val scrollState: LazyListState
) : () -> Boolean {
    override fun invoke(): Boolean = scrollState.isScrollInProgress
}
