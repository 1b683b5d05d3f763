/*
 * Holds one shared flag telling whether launcher audio may play. It starts true, and each updater
 * recomputes it from the given state and writes only on a change, so the last call decides the
 * value.
 */
package com.calnovik.launcher.ui.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object LauncherAudioGate {
    private val _isAudioAllowed = MutableStateFlow(true)
    val isAudioAllowed: StateFlow<Boolean> = _isAudioAllowed.asStateFlow()

    fun updateTopPackages(internalTopPackage: String?, externalTopPackage: String?, launcherPackage: String) {
        // A null top package on either display never matches, so audio stays blocked until both
        // are known.
        val allow = internalTopPackage == launcherPackage && externalTopPackage == launcherPackage
        if (_isAudioAllowed.value != allow) {
            _isAudioAllowed.value = allow
        }
    }

    fun updateFromDualDisplayStateMachine(
        internalTopPackage: String?,
        externalTopPackage: String?,
        pendingRestoreInternal: Any?,
        pendingRestoreExternal: Any?,
        launcherPackage: String
    ) {
        // A non-null pending restore on either display blocks audio whatever the top packages are.
        val stateAllowsAudio = pendingRestoreInternal == null && pendingRestoreExternal == null
        val topAllowsAudio = internalTopPackage == launcherPackage && externalTopPackage == launcherPackage
        val allow = stateAllowsAudio && topAllowsAudio
        if (_isAudioAllowed.value != allow) {
            _isAudioAllowed.value = allow
        }
    }
}
