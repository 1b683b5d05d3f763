package com.calnovik.launcher.ui.boot

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Process-wide state of the UI start-up: whether the boot work is running and whether it has
 * finished. The host marks the start and the end; the UI collects both flows.
 */
@Singleton
class UiBootRepository @Inject constructor() {
    private val _bootInProgress = MutableStateFlow(false)
    val bootInProgress: StateFlow<Boolean> = _bootInProgress.asStateFlow()

    private val _bootComplete = MutableStateFlow(false)
    val bootComplete: StateFlow<Boolean> = _bootComplete.asStateFlow()

    fun markBootStarted() {
        if (!_bootComplete.value) _bootInProgress.value = true
    }

    fun markBootComplete() {
        _bootInProgress.value = false
        _bootComplete.value = true
    }
}
