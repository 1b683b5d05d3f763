/*
 * Holds the launcher's display-routing state as three observable flows: the set of display ids
 * marked exclusive, and the ids of the displays showing the browser and the detail view. Callers
 * change state only through the methods and read the read-only StateFlow views. Because the class
 * is a singleton, every injector shares one instance.
 */
package com.calnovik.launcher.state

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@Singleton
class DualDisplayRoutingRepository @Inject constructor() {

    private val _exclusiveDisplayIds = MutableStateFlow<Set<Int>>(emptySet())
    val exclusiveDisplayIds: StateFlow<Set<Int>> = _exclusiveDisplayIds

    private val _activeBrowserDisplayId = MutableStateFlow<Int?>(null)
    val activeBrowserDisplayId: StateFlow<Int?> = _activeBrowserDisplayId

    private val _activeDetailDisplayId = MutableStateFlow<Int?>(null)
    val activeDetailDisplayId: StateFlow<Int?> = _activeDetailDisplayId

    fun enterExclusiveDisplay(displayId: Int) {
        // update applies the lambda atomically, so concurrent enter or exit calls cannot drop each
        // other's ids. Adding an id that is already present keeps the same set.
        _exclusiveDisplayIds.update { current ->
            if (displayId in current) current else current + displayId
        }
    }

    fun exitExclusiveDisplay(displayId: Int) {
        _exclusiveDisplayIds.update { current ->
            if (displayId in current) current - displayId else current
        }
    }

    fun clearExclusiveDisplay() {
        _exclusiveDisplayIds.value = emptySet()
    }

    fun updateBrowserDisplay(displayId: Int?) {
        if (_activeBrowserDisplayId.value != displayId) {
            _activeBrowserDisplayId.value = displayId
        }
    }

    fun updateDetailDisplay(displayId: Int?) {
        if (_activeDetailDisplayId.value != displayId) {
            _activeDetailDisplayId.value = displayId
        }
    }
}
