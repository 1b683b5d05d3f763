/*
 * Keeps a live, ordered list of display descriptors. The list is built once at construction and
 * rebuilt on every add, remove or change callback from the system display service, with callbacks
 * delivered on the main thread. Consumers observe the list through the state flow or fetch a raw
 * Display by id.
 */
package com.calnovik.dualdisplay

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.view.Display
import com.calnovik.system.DeviceProfiles
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class DefaultDualDisplayManager @Inject constructor(
    @ApplicationContext private val context: Context,
) : DualDisplayManager, DisplayManager.DisplayListener {

    private val displayManager = context.getSystemService(DisplayManager::class.java)
    private val handler = Handler(Looper.getMainLooper())
    private val _displays = MutableStateFlow<List<DisplayDescriptor>>(emptyList())

    override val displays: StateFlow<List<DisplayDescriptor>> = _displays.asStateFlow()

    /**
     * Builds the first list before registering, so the flow holds a value even if no callback ever
     * arrives; if the service is null the list stays empty and no listener is registered.
     */
    init {
        updateDisplays()
        displayManager?.registerDisplayListener(this, handler)
    }

    override fun getDisplay(displayId: Int): Display? = displayManager?.getDisplay(displayId)

    override fun onDisplayAdded(displayId: Int) = updateDisplays()

    override fun onDisplayRemoved(displayId: Int) = updateDisplays()

    override fun onDisplayChanged(displayId: Int) = updateDisplays()

    private fun updateDisplays() {
        // Secondary displays that are off or named "HiddenDisplay" are skipped; the default display comes first.
        _displays.value = displayManager
            ?.displays
            ?.filter { display ->
                display.isValid &&
                    (display.displayId == Display.DEFAULT_DISPLAY || display.state != Display.STATE_OFF) &&
                    !(display.displayId != Display.DEFAULT_DISPLAY && display.name == "HiddenDisplay")
            }
            ?.sortedWith(compareBy<Display> { it.displayId != Display.DEFAULT_DISPLAY }.thenBy { it.displayId })
            ?.map { display -> display.toDescriptor() }
            .orEmpty()

        // Runs after each rebuild, once the flow value has been set.
        DeviceProfiles.init(context)
    }

    private fun Display.toDescriptor(): DisplayDescriptor {
        val displayContext = context.createDisplayContext(this)
        val metrics = displayContext.resources.displayMetrics
        val currentMode = mode

        // Width and height are the current mode's physical pixels, and density comes from a
        // context bound to this display; a display counts as external when it is not the default
        // display and lacks the private flag.
        return DisplayDescriptor(
            id = displayId,
            name = name,
            isPrimary = displayId == Display.DEFAULT_DISPLAY,
            isExternal = displayId != Display.DEFAULT_DISPLAY && flags and Display.FLAG_PRIVATE == 0,
            width = currentMode.physicalWidth,
            height = currentMode.physicalHeight,
            densityDpi = metrics.densityDpi,
            refreshRate = refreshRate,
        )
    }
}
