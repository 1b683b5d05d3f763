/*
 * Gives the UI one DualDisplayState, built from the display list of DualDisplayManager and the
 * three routing flows of DualDisplayRoutingRepository. An emission from any of the four sources
 * rebuilds the state through buildState. The mutator methods only forward to the repository, and
 * their effect reaches the UI through the next combined emission.
 */
package com.calnovik.launcher.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnovik.dualdisplay.DisplayDescriptor
import com.calnovik.dualdisplay.DualDisplayManager
import com.calnovik.dualdisplay.DualDisplayState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DualDisplayViewModel @Inject constructor(
    private val dualDisplayManager: DualDisplayManager,
    private val routingRepository: DualDisplayRoutingRepository
) : ViewModel() {

    /**
     * combine emits only after each source has emitted once. Until then, collectors see the
     * default DualDisplayState(), and sharing starts eagerly at construction.
     */
    val dualDisplayState: StateFlow<DualDisplayState> =
        combine(
            dualDisplayManager.displays,
            routingRepository.exclusiveDisplayIds,
            routingRepository.activeBrowserDisplayId,
            routingRepository.activeDetailDisplayId
        ) { displays, exclusiveDisplays, browserDisplayId, detailDisplayId ->
            buildState(displays, exclusiveDisplays, browserDisplayId, detailDisplayId)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = DualDisplayState()
        )

    fun enterExclusiveDisplay(displayId: Int) = routingRepository.enterExclusiveDisplay(displayId)

    fun exitExclusiveDisplay(displayId: Int) = routingRepository.exitExclusiveDisplay(displayId)

    fun clearExclusiveDisplay() {
        routingRepository.clearExclusiveDisplay()
    }

    fun updateBrowserDisplay(displayId: Int?) {
        routingRepository.updateBrowserDisplay(displayId)
    }

    fun updateDetailDisplay(displayId: Int?) {
        routingRepository.updateDetailDisplay(displayId)
    }

    // Primary falls back to the first display; secondary is the first display that isn't the primary.
    private fun buildState(
        displays: List<DisplayDescriptor>,
        exclusiveDisplayIds: Set<Int>,
        browserDisplayId: Int?,
        detailDisplayId: Int?
    ): DualDisplayState {
        val primary = displays.firstOrNull { it.isPrimary } ?: displays.firstOrNull()
        // For displays [A(id 3), B(id 1, primary)], primary is B and secondary is A. A single
        // display gives a null secondary, and an empty list gives null for both.
        val secondary = displays.firstOrNull { it.id != primary?.id }
        return DualDisplayState(
            displays = displays,
            primaryDisplay = primary,
            secondaryDisplay = secondary,
            exclusiveDisplayIds = exclusiveDisplayIds,
            browserDisplayId = browserDisplayId,
            detailDisplayId = detailDisplayId
        )
    }
}
