/*
 * Recognizes one handheld from the build manufacturer and model, and keeps the display ids used to
 * place launches on its two screens. The two id fields hold the default display and the next id
 * until init runs and reads the real displays.
 */
package com.calnovik.system

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display

/**
 * Known handheld models and their screen layout. On the AYN Thor the default display is the top
 * screen and the second built-in display is the bottom one; other devices have no position
 * mapping.
 */
object DeviceProfiles {

    enum class ScreenPosition {
        TOP,
        BOTTOM,
    }

    /**
     * Physical position of the internal (default) and external display.
     */
    data class ScreenLaunchLabelMapping(
        val internal: ScreenPosition,
        val external: ScreenPosition,
    )

    private const val AYN_MANUFACTURER = "AYN"
    private const val THOR_MODEL = "Thor"

    /**
     * Volatile so that a value written by init is seen by threads that read it later; only init
     * changes it.
     */
    @Volatile
    var thorPrimaryDisplayId: Int = Display.DEFAULT_DISPLAY
        private set

    @Volatile
    var thorExternalDisplayId: Int = Display.DEFAULT_DISPLAY + 1
        private set

    /**
     * Recomputed from the Build fields on each read; null means no top or bottom labels are shown.
     */
    val screenLaunchLabelMapping: ScreenLaunchLabelMapping?
        get() = if (isAynThor()) {
            ScreenLaunchLabelMapping(internal = ScreenPosition.TOP, external = ScreenPosition.BOTTOM)
        } else {
            null
        }

    fun isAynThor(): Boolean =
        Build.MANUFACTURER.orEmpty().equals(AYN_MANUFACTURER, ignoreCase = true) &&
            Build.MODEL.orEmpty().contains(THOR_MODEL, ignoreCase = true)

    /**
     * Reads the current displays; on the Thor the first other built-in display becomes the
     * external (bottom) screen.
     */
    fun init(context: Context) {
        if (!isAynThor()) return
        val displayManager = context.getSystemService(DisplayManager::class.java) ?: return
        thorPrimaryDisplayId = Display.DEFAULT_DISPLAY
        // When no other display is listed, the earlier external id is kept.
        displayManager.displays
            .firstOrNull { it.displayId != Display.DEFAULT_DISPLAY }
            ?.let { thorExternalDisplayId = it.displayId }
    }
}
