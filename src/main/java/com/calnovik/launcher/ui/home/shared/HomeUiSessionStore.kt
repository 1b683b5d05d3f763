/*
 * Keeps one process-wide snapshot of home UI session state in a StateFlow. Collectors see each new
 * snapshot, and callers change it through set, update or the dismiss request.
 */
package com.calnovik.launcher.ui.home.shared

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal object HomeUiSessionStore {
    private val _state = MutableStateFlow(HomeUiSessionSnapshot())
    val state: StateFlow<HomeUiSessionSnapshot> = _state

    fun snapshot(): HomeUiSessionSnapshot = _state.value

    /**
     * Defaults to the current snapshot, but a caller can pass one it already holds. The dialog
     * system counts as visible if the menu is not Hidden or a progress dialog exists.
     */
    fun hasDialogSystemVisible(snapshot: HomeUiSessionSnapshot = _state.value): Boolean {
        return snapshot.homeDialogMenuState != HomeDialogMenuState.Hidden ||
            snapshot.progressDialogState != null
    }

    /**
     * Replaces the whole snapshot, so a change made at the same time by update can be lost.
     */
    fun set(snapshot: HomeUiSessionSnapshot) {
        _state.value = snapshot
    }

    fun update(transform: (HomeUiSessionSnapshot) -> HomeUiSessionSnapshot) {
        // Runs the transform through the flow's atomic update, which may call it more than once.
        _state.update(transform)
    }

    /**
     * Each call bumps the request id, so repeated requests with the same reason still make a new
     * value that StateFlow emits.
     */
    fun requestDismissDialogSystem(
        reason: DialogDismissReason,
        autoBackgroundActiveTask: Boolean
    ) {
        _state.update { snapshot ->
            snapshot.copy(
                dismissDialogSystemRequestId = snapshot.dismissDialogSystemRequestId + 1,
                dismissDialogSystemReason = reason,
                dismissDialogSystemAutoBackgroundActiveTask = autoBackgroundActiveTask
            )
        }
    }
}
