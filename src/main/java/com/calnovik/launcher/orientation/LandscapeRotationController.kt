/*
 * Pins an activity to landscape or reverse landscape from raw sensor degrees. The listener decides
 * once, from the first clear reading, whether the device's natural orientation is portrait or
 * landscape. It then maps later readings to one of two requested orientations, optionally swapped.
 * A change is applied only when it differs from the last one and the throttle window has passed.
 * enable() seeds the last applied value from the activity before starting the listener, and
 * disable() stops it.
 */
package com.calnovik.launcher.orientation

import android.app.Activity
import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.os.SystemClock
import android.util.Log
import android.view.OrientationEventListener

/**
 * Controls activity orientation for devices that should remain landscape-biased.
 *
 * It listens to free-rotation sensor degrees and maps to:
 * - SCREEN_ORIENTATION_LANDSCAPE (0 deg) for normal landscape
 * - SCREEN_ORIENTATION_REVERSE_LANDSCAPE (180 deg) for reverse landscape
 *
 * Portrait-like motions are ignored.
 */
class LandscapeRotationController(
    private val activity: Activity,
    private val throttleMs: Long = 500L,
    private val enableLogging: Boolean = false,
    private val swapLandscapeAndReverse: Boolean = false,
    private val onApplied: ((Int) -> Unit)? = null,
) {
    /**
     * Last orientation this controller requested, or the one seeded in enable(); while it is null,
     * the first mapped reading applies unless throttled.
     */
    private var lastApplied: Int? = null
    private var lastChangeUptime: Long = 0L

    private enum class RotationMode {
        NaturalPortrait,
        NaturalLandscape,
    }

    /**
     * Fixed at the first reading that falls in a portrait or landscape band and never reset, so
     * readings in the gaps (for example 45) leave it null and are dropped.
     */
    private var rotationMode: RotationMode? = null

    private val listener = object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
        override fun onOrientationChanged(degrees: Int) {
            if (degrees == ORIENTATION_UNKNOWN) return

            if (rotationMode == null) {
                val isPortraitish = (degrees in 60..120) || (degrees in 240..300)
                val isLandscapeish = (degrees in 330..359) || (degrees in 0..30) || (degrees in 150..210)
                rotationMode = when {
                    isPortraitish -> RotationMode.NaturalPortrait
                    isLandscapeish -> RotationMode.NaturalLandscape
                    else -> rotationMode
                }
                if (enableLogging && rotationMode != null) {
                    Log.d("LandscapeRotation", "Detected rotationMode=$rotationMode firstDegrees=$degrees")
                }
            }

            val normalized = when (rotationMode) {
                RotationMode.NaturalPortrait -> when {
                    // A natural-portrait device turned to about 90 degrees is physically
                    // landscape; for example 100 maps to LANDSCAPE and 270 maps to
                    // REVERSE_LANDSCAPE.
                    degrees in 60..120 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    degrees in 240..300 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    else -> null
                }
                RotationMode.NaturalLandscape -> when {
                    degrees in 330..359 || degrees in 0..30 ->
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    degrees in 150..210 ->
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    else -> null
                }
                null -> null
            } ?: return

            val target = if (swapLandscapeAndReverse) {
                when (normalized) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    else -> normalized
                }
            } else {
                normalized
            }

            val now = SystemClock.uptimeMillis()
            // The throttle counts from the last applied change, so readings within throttleMs of
            // it are dropped rather than deferred.
            if (now - lastChangeUptime < throttleMs) return

            val current = lastApplied
            if (current == target) return

            lastApplied = target
            lastChangeUptime = now
            activity.requestedOrientation = target
            onApplied?.invoke(target)
            if (enableLogging) {
                Log.d("LandscapeRotation", "Applied requestedOrientation=$target degrees=$degrees mode=$rotationMode")
            }
        }
    }

    fun enable() {
        // Adopts an orientation already set on the activity, so a matching first reading does not
        // request it again.
        if (lastApplied == null && activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            lastApplied = activity.requestedOrientation
        }
        if (enableLogging) {
            val canDetect = listener.canDetectOrientation()
            Log.d("LandscapeRotation", "enable canDetect=$canDetect requestedOrientation=${activity.requestedOrientation}")
        }
        // Without orientation sensing the listener stays off and the activity keeps whatever
        // orientation it already has.
        if (listener.canDetectOrientation()) {
            listener.enable()
        }
    }

    fun disable() {
        listener.disable()
    }
}
