package com.calnovik.launcher.state

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings changed in the settings dialog are stored and read back from the repository. */
@RunWith(RobolectricTestRunner::class)
class LauncherSettingsViewModelTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.clear()

    @Test
    fun settingsWrittenThroughTheViewModelAreStored() {
        val vm = graph.viewModel(LauncherSettingsViewModel::class.java)
        awaitMain("the stored settings") { vm.isReady.value }
        val swap = !vm.settings.value.swapAbXy
        val haptics = !vm.settings.value.hapticsEnabled

        vm.setSwapAbXy(swap)
        vm.setHapticsEnabled(haptics)
        vm.setBackgroundSkrimOpacity(0.65f)
        vm.setDualDetailShowGameplaySlides(false)

        awaitMain("the view model's settings") {
            val s = vm.settings.value
            s.swapAbXy == swap && s.hapticsEnabled == haptics && s.backgroundSkrimOpacity == 0.65f &&
                !s.showDualDetailGameplaySlides
        }
        val stored = graph.settings()
        assertEquals(swap, stored.swapAbXy)
        assertEquals(haptics, stored.hapticsEnabled)
        assertEquals(0.65f, stored.backgroundSkrimOpacity, 0f)
        assertEquals(false, stored.showDualDetailGameplaySlides)
        assertEquals(stored, vm.settings.value)
    }
}
