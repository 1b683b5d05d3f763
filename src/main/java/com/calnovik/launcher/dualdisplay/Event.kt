/*
 * Models the launcher's dual-display domain events as one sealed hierarchy, so consumers can match
 * them exhaustively. These events cover top-app changes, pauses and resumes, home presses, mode
 * toggles and launches.
 */
package com.calnovik.launcher.dualdisplay

/** Domain events; no Android types here. */
sealed class Event {
    data class TopChanged(val displaySide: DisplaySide, val topPkg: String?) : Event()
    data object MainPaused : Event()
    data object SecondaryPaused : Event()
    /**
     * The resume events default to the internal side for main and the external side for secondary.
     */
    data class MainResumed(val displaySide: DisplaySide = DisplaySide.INTERNAL) : Event()
    data class SecondaryResumed(val displaySide: DisplaySide = DisplaySide.EXTERNAL) : Event()
    data class HomePressed(val displaySide: DisplaySide) : Event()
    data class SystemModeDetected(val enabled: Boolean) : Event()
    data class ThorModeChanged(val enabled: Boolean) : Event()
    data class AppLaunched(val fromDisplay: DisplaySide, val pkg: String) : Event()
    data object TemporarySwapPressed : Event()
    data class ThorDisplayModeSelected(val mode: Int) : Event()
    /**
     * Carries both the override mode and the display side that owns it.
     */
    data class ThorTemporaryDisplayModeOverrideForLaunch(
        val mode: Int,
        val owner: DisplaySide,
    ) : Event()
}
