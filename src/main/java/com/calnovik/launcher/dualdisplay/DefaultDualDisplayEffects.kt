package com.calnovik.launcher.dualdisplay

import android.content.Context
import android.util.Log
import com.calnovik.system.ThorSettingsController
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * [Effects] for the running app: keep-alive and the accessibility watcher are published as
 * requested flags, recompose requests as counters the activities observe, and Thor display modes
 * go to the vendor display service.
 */
@Singleton
class DefaultDualDisplayEffects @Inject constructor(
    private val context: Context,
) : Effects {
    private val _keepAliveRequested = MutableStateFlow(false)
    val keepAliveRequested: StateFlow<Boolean> = _keepAliveRequested.asStateFlow()

    private val _accessibilityWatcherRequested = MutableStateFlow(false)
    val accessibilityWatcherRequested: StateFlow<Boolean> = _accessibilityWatcherRequested.asStateFlow()

    private val _mainRecomposeRequests = MutableStateFlow(0)
    val mainRecomposeRequests: StateFlow<Int> = _mainRecomposeRequests.asStateFlow()

    private val _secondaryRecomposeRequests = MutableStateFlow(0)
    val secondaryRecomposeRequests: StateFlow<Int> = _secondaryRecomposeRequests.asStateFlow()

    override fun ensureKeepAlive(start: Boolean) {
        _keepAliveRequested.value = start
    }

    override fun ensureAccessibilityWatcher(start: Boolean) {
        _accessibilityWatcherRequested.value = start
    }

    override fun requestMainRecompose() {
        _mainRecomposeRequests.value += 1
    }

    override fun requestSecondaryRecompose() {
        _secondaryRecomposeRequests.value += 1
    }

    override fun applyThorDisplayMode(mode: Int) {
        if (!ThorSettingsController.displayOptional(mode)) {
            log("Thor display mode $mode not applied on ${context.packageName}")
        }
    }

    override fun log(msg: String) {
        Log.d(TAG, msg)
    }

    private companion object {
        const val TAG = "DualDisplay"
    }
}
