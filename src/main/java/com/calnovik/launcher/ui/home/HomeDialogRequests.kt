/*
 * Holds at most one pending home dialog request in a process-wide StateFlow. Calling clear sets it
 * back to null.
 */
package com.calnovik.launcher.ui.home

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object HomeDialogRequests {
    private val _request = MutableStateFlow<HomeDialogRequest?>(null)
    val request: StateFlow<HomeDialogRequest?> = _request.asStateFlow()

    fun post(request: HomeDialogRequest) {
        // Replaces any unread request. A StateFlow emits nothing when the new value equals the
        // current one.
        _request.value = request
    }

    fun clear() {
        _request.value = null
    }
}
