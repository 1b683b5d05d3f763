package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.launcher.ui.home.GridFocusItem
import kotlinx.coroutines.Job

// Small state setters, state readers and index calculators used by the
// quick-access container and shortcut card.

private fun setFocusRequester(target: MutableState<FocusRequester>, value: FocusRequester) { target.value = value }
private fun setText(target: MutableState<String>, value: String) { target.value = value }
private fun setLabel(target: MutableState<String>, value: String) { target.value = value }
private fun setNames(target: MutableState<List<String>>, value: List<String>) { target.value = value }
private fun setJob(target: MutableState<Job>, value: Job) { target.value = value }
private fun setIntIndex(target: MutableIntState, value: Int) { target.intValue = value }
private fun setSelectedKey(target: MutableState<String>, value: String) { target.value = value }
private fun setFocusCursorInfo(target: MutableState<FocusCursorInfo>, value: FocusCursorInfo) { target.value = value }
private fun setSecondaryText(target: MutableState<String>, value: String) { target.value = value }
private fun getGridItems(state: State<List<GridFocusItem>>): List<GridFocusItem> = state.value
private fun isEnabledState(state: State<Boolean>): Boolean = state.value
private fun isVisibleState(state: State<Boolean>): Boolean = state.value
private fun getFloatValue(state: State<Float>): Float = state.value
private fun setBounds(target: MutableState<Rect>, value: Rect) { target.value = value }

// Maps a slot to its grid cell; when deprioritized, cells at or past
// insertionIndex are shifted by one extra row of columns.
private fun slotCellIndex(
    cellIndex: Int,
    deprioritizeSlot: Boolean,
    insertionIndex: Int,
    columns: Int,
    gapIndex: Int
): Int = when {
    // A negative gapIndex returns cellIndex unchanged and skips the deprioritize shift entirely.
    gapIndex < 0 -> cellIndex
    !deprioritizeSlot -> cellIndex + gapIndex
    // The test uses the gap-shifted index, not the raw cellIndex. With cellIndex 2, gapIndex 1,
    // insertionIndex 3 and columns 4, the result is 3, which is at least 3, so the cell becomes 7.
    cellIndex + gapIndex >= insertionIndex -> cellIndex + gapIndex + columns
    else -> cellIndex + gapIndex
}

// Maps a slot to its item index; a negative slot maps to the first item.
private fun slotItemIndex(
    deprioritizeSlot: Boolean,
    treatGapAsBottom: Boolean,
    insertionIndex: Int,
    baseOffset: Int,
    columns: Int,
    slot: Int
): Int = when {
    // Every negative slot maps to item 0, whatever the other flags are.
    slot < 0 -> 0
    // The bottom-gap offset applies only when the slot is not deprioritized. With baseOffset 1,
    // slot 2 and insertionIndex 3, the result is 3.
    !deprioritizeSlot && treatGapAsBottom && slot < insertionIndex -> slot + baseOffset
    // Slots at or past insertionIndex skip one extra row. With slot 3 and columns 4, the result is
    // 8. Any other case falls through to slot + 1, ignoring baseOffset.
    !deprioritizeSlot && treatGapAsBottom -> slot + baseOffset + columns
    else -> slot + 1
}
