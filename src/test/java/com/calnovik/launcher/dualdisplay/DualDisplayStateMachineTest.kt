/*
 * Drives DualDisplayStateMachine with events and checks which display gets Home and which gets the
 * detail panel, along with the pending restores and the side effects each step requests. Each test
 * builds its own TestGraph, hands a DefaultDualDisplayEffects to the machine, calls dispatch in
 * sequence and reads machine.state.value after each call. The effects object is the same instance
 * the machine writes to, so its flows show what each transition asked for: the accessibility
 * watcher, keep-alive and recompose count. A launch records a pending restore that a later
 * TopChanged or MainResumed has to resolve, so the order of dispatches matters.
 */
package com.calnovik.launcher.dualdisplay

import com.calnovik.launcher.dualdisplay.DisplaySide.EXTERNAL
import com.calnovik.launcher.dualdisplay.DisplaySide.INTERNAL
import com.calnovik.launcher.state.TestGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Where Home and the detail panel go as apps are launched from and return to each display. */
@RunWith(RobolectricTestRunner::class)
class DualDisplayStateMachineTest {
    private val graph = TestGraph()
    private val effects = DefaultDualDisplayEffects(graph.app)
    /**
     * Built through the generated factory so the test supplies the repo, the app and the same
     * effects instance that the assertions read.
     */
    private val machine = DualDisplayStateMachine_Factory.newInstance(graph.app.processStateRepo, effects, graph.app)
    /**
     * The launcher's own package: a TopChanged naming it on the external display is what ends the
     * external restore below.
     */
    private val launcher = graph.app.packageName

    /**
     * Read again after every dispatch so each assertion sees the state that dispatch produced.
     */
    private fun placement() = machine.state.value.desiredPlacement

    @Test
    fun homeMovesAwayFromALaunchAndReturnsAfterIt() {
        // With Thor mode off, Home starts on internal and detail on external; enabling Thor mode
        // swaps them.
        assertEquals(Placement(homeOn = INTERNAL, detailOn = EXTERNAL), placement())
        machine.dispatch(Event.ThorModeChanged(enabled = true))
        assertEquals(Placement(homeOn = EXTERNAL, detailOn = INTERNAL), placement())

        // A launch from external moves Home off that display and records the package, so the
        // launched app's return can be matched later.
        machine.dispatch(Event.AppLaunched(fromDisplay = EXTERNAL, pkg = "org.ppsspp.ppsspp"))
        assertEquals(Placement(homeOn = INTERNAL, detailOn = EXTERNAL), placement())
        assertEquals("org.ppsspp.ppsspp", machine.state.value.pendingRestoreExternal?.launchedPkg)
        assertTrue(effects.accessibilityWatcherRequested.value)
        // Snapshot of the recompose counter, so the check after the return can require exactly one
        // more request.
        val recomposes = effects.mainRecomposeRequests.value

        // The launched app itself on top keeps the placement; only the launcher coming back to
        // external restores Thor placement and drops the watcher.
        machine.dispatch(Event.TopChanged(EXTERNAL, "org.ppsspp.ppsspp"))
        assertEquals(Placement(homeOn = INTERNAL, detailOn = EXTERNAL), placement())
        machine.dispatch(Event.TopChanged(EXTERNAL, launcher))
        assertEquals(Placement(homeOn = EXTERNAL, detailOn = INTERNAL), placement())
        assertNull(machine.state.value.pendingRestoreExternal)
        assertFalse(effects.accessibilityWatcherRequested.value)
        assertEquals(recomposes + 1, effects.mainRecomposeRequests.value)

        // Each press flips the placement, so two presses end where they started.
        machine.dispatch(Event.TemporarySwapPressed)
        assertEquals(Placement(homeOn = INTERNAL, detailOn = EXTERNAL), placement())
        machine.dispatch(Event.TemporarySwapPressed)
        assertEquals(Placement(homeOn = EXTERNAL, detailOn = INTERNAL), placement())

        // Mode 5 is recorded with base 2 and puts both Home and detail on external; a later
        // HomePressed on internal moves neither.
        machine.dispatch(Event.ThorDisplayModeSelected(mode = 5))
        assertEquals(2, machine.state.value.thorDisplayModeBase)
        assertEquals(Placement(homeOn = EXTERNAL, detailOn = EXTERNAL), placement())
        machine.dispatch(Event.HomePressed(INTERNAL))
        assertEquals(Placement(homeOn = EXTERNAL, detailOn = EXTERNAL), placement())
    }

    @Test
    fun pendingLaunchesGuardSwapsKeepAliveAndOverrides() {
        machine.dispatch(Event.SystemModeDetected(enabled = false))
        // The override is tied to the next launch and owned by internal; launching from internal
        // then moves Home to external.
        machine.dispatch(Event.ThorTemporaryDisplayModeOverrideForLaunch(mode = 1, owner = INTERNAL))
        machine.dispatch(Event.AppLaunched(fromDisplay = INTERNAL, pkg = "com.retroarch"))
        assertEquals(Placement(homeOn = EXTERNAL, detailOn = INTERNAL), placement())
        assertTrue("a Presentation screen is kept alive while an internal launch is out", effects.keepAliveRequested.value)

        // While an internal launch is pending, the swap is refused and HomePressed on external
        // leaves the placement unchanged.
        machine.dispatch(Event.TemporarySwapPressed)
        assertFalse(machine.state.value.temporarySwapActive)
        machine.dispatch(Event.HomePressed(EXTERNAL))
        assertEquals(Placement(homeOn = EXTERNAL, detailOn = INTERNAL), placement())

        // A null top on internal alone keeps the pending restore; MainResumed clears it and drops
        // the override and the keep-alive with it.
        machine.dispatch(Event.TopChanged(INTERNAL, null))
        assertEquals("com.retroarch", machine.state.value.pendingRestoreInternal?.launchedPkg)
        machine.dispatch(Event.MainResumed())
        assertNull(machine.state.value.pendingRestoreInternal)
        assertNull("the launch's display-mode override ends with it", machine.state.value.thorDisplayModeTempOverride)
        assertFalse(effects.keepAliveRequested.value)
        assertEquals(Placement(homeOn = INTERNAL, detailOn = EXTERNAL), placement())
    }

    @Test
    fun homePressedOnTheLaunchingSideIsWhereHomeReturns() {
        machine.dispatch(Event.ThorModeChanged(enabled = true))
        machine.dispatch(Event.AppLaunched(fromDisplay = INTERNAL, pkg = "com.retroarch"))
        assertEquals(Placement(homeOn = EXTERNAL, detailOn = INTERNAL), placement())

        // Home pressed on internal, the launching side, decides where Home returns: after
        // MainResumed it lands on internal even though Thor mode had Home on external.
        machine.dispatch(Event.HomePressed(INTERNAL))
        machine.dispatch(Event.MainResumed())
        assertNull(machine.state.value.pendingRestoreInternal)
        assertEquals(Placement(homeOn = INTERNAL, detailOn = EXTERNAL), placement())
    }
}
