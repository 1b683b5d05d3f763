/*
 * Writes the given index straight into shared focus state, with no range check.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState

private class SubPageFocusedIndexChanged(
    private val subPageFocusedIndex: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(i: Int) { subPageFocusedIndex.intValue = i }
}
