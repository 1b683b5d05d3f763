/*
 * Compose-observed state for moving grid focus: a request counter, a pending focus key and the
 * coroutine currently running.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import kotlinx.coroutines.Job

class GridFocusNavigationState {
    var requestId by mutableIntStateOf(0)
        private set
    var plannedFocusKey: String? by mutableStateOf(null)
    var activeJob: Job? by mutableStateOf(null)

    /**
     * The counter is incremented before it is returned, so the first id is 1 and each later call
     * gives the previous id plus one.
     */
    fun nextRequestId(): Int {
        requestId += 1
        return requestId
    }
}
