/*
 * Function object run on a navigation bar long press, which sets the bar's visible duration and
 * then bumps a signal counter.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

private class NavBarLongPressAction(
    private val longPressVisibleDurationMs: Long,
    private val xmbNavBarVisibleDurationMs: MutableState<Long>,
    private val xmbNavBarShowSignal: MutableIntState
) : () -> Unit {
    override fun invoke() {
        val helperValue = longPressVisibleDurationMs
        val helperTarget = xmbNavBarVisibleDurationMs
        helperTarget.value = helperValue
        // The counter rises on every long press, even when the duration was already that value, so
        // anything keyed on it sees each press.
        xmbNavBarShowSignal.intValue++
    }
}
