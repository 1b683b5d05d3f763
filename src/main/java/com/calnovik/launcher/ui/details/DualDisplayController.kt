/*
 * A singleton holds three state flows shared by the two displays: the ids of displays in a launch
 * transition, whether the main display shows its content, and the last reported detail content
 * size. Writers update the flows through the methods below, and observers collect the read-only
 * views. showMainDisplayContent suspends, so it must run in a coroutine. Calling
 * hideMainDisplayContent before it gives a hide-then-reveal sequence.
 */
package com.calnovik.launcher.ui.details

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shared state between the detail surface and the main display: which displays are in their
 * launch transition, whether the main display shows its content, and the size the detail content
 * was laid out at.
 */
object DualDisplayController {
    /**
     * The scale the detail content uses on a display: the raw width and height ratios against the
     * reference size, the clamped scale and the scaled gap between pills.
     */
    data class DetailContentSize(
        val displayId: Int,
        val width: Float,
        val height: Float,
        val scale: Float,
        val scaledGapDp: Float,
    )

    private val _launchTransitionDisplays = MutableStateFlow<Set<Int>>(emptySet())
    val launchTransitionDisplays: StateFlow<Set<Int>> = _launchTransitionDisplays.asStateFlow()

    private val _mainDisplayContentVisible = MutableStateFlow(true)
    val mainDisplayContentVisible: StateFlow<Boolean> = _mainDisplayContentVisible.asStateFlow()

    private val _detailContentSize = MutableStateFlow<DetailContentSize?>(null)
    val detailContentSize: StateFlow<DetailContentSize?> = _detailContentSize.asStateFlow()

    /**
     * A new set is built instead of mutating the current one, so the flow emits. Adding an id that
     * is already present, or removing one that is absent, leaves an equal set and nothing is
     * emitted. Example: {1} plus 2 gives {1, 2}.
     */
    fun setLaunchTransitionVisible(displayId: Int, visible: Boolean) {
        _launchTransitionDisplays.value = if (visible) {
            _launchTransitionDisplays.value + displayId
        } else {
            _launchTransitionDisplays.value - displayId
        }
    }

    fun hideMainDisplayContent() {
        _mainDisplayContentVisible.value = false
    }

    /**
     * Shows the main display content after [delayMillis]; with [waitForDetailExitDisplayId] the
     * launch transition of that detail display ends at the same moment.
     */
    suspend fun showMainDisplayContent(delayMillis: Long = 0L, waitForDetailExitDisplayId: Int? = null) {
        // A zero or negative delay skips the wait.
        if (delayMillis > 0L) delay(delayMillis)
        waitForDetailExitDisplayId?.let { setLaunchTransitionVisible(it, false) }
        _mainDisplayContentVisible.value = true
    }

    fun reportDetailContentSize(displayId: Int, width: Float, height: Float, scale: Float, scaledGapDp: Float) {
        _detailContentSize.value = DetailContentSize(displayId, width, height, scale, scaledGapDp)
    }
}
