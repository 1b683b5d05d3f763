/*
 * Contract that exposes the observed display list as a flow, plus raw display lookup by id.
 */
package com.calnovik.dualdisplay

import android.view.Display
import kotlinx.coroutines.flow.StateFlow

interface DualDisplayManager {
    val displays: StateFlow<List<DisplayDescriptor>>

    fun getDisplay(displayId: Int): Display?
}
