/*
 * Adds a display through Robolectric and later removes it, while watching DualDisplayViewModel's
 * state. The test checks that the added display becomes the external secondary display, that
 * exclusive mode can be entered and left for it, and that removing it clears the secondary display
 * again.
 */
package com.calnovik.dualdisplay

import com.calnovik.launcher.state.DualDisplayViewModel
import com.calnovik.launcher.state.TestGraph
import com.calnovik.launcher.state.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDisplayManager

/** An attached screen becomes the secondary display the detail panel can use, until it goes. */
@RunWith(RobolectricTestRunner::class)
class DualDisplayViewModelTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.clear()

    @Test
    fun attachedScreenIsTheSecondaryDisplayUntilRemoved() {
        val vm = graph.viewModel(DualDisplayViewModel::class.java)
        fun state() = vm.dualDisplayState.value
        awaitMain("the built-in display") { state().primaryDisplay != null }
        assertNull(state().secondaryDisplay)

        // The qualifier string sets the new display's size, and addDisplay returns its id.
        val attached = ShadowDisplayManager.addDisplay("w1080dp-h1240dp")
        awaitMain("the attached display") { state().secondaryDisplay?.id == attached }
        assertTrue(state().secondaryDisplay!!.isExternal)
        // The built-in display stays primary and comes first in the list.
        assertEquals(listOf(true, false), state().displays.map { it.isPrimary })

        vm.enterExclusiveDisplay(attached)
        awaitMain("exclusive use") { state().isExclusiveMode }
        vm.exitExclusiveDisplay(attached)
        awaitMain("shared use") { !state().isExclusiveMode }

        ShadowDisplayManager.removeDisplay(attached)
        awaitMain("the removed display") { state().secondaryDisplay == null }
    }
}
