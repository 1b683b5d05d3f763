package com.calnovik.launcher.state

import com.calnovik.launcher.state.OnboardingStep.AssetRoot
import com.calnovik.launcher.state.OnboardingStep.EsDeLink
import com.calnovik.launcher.state.OnboardingStep.HashConsoles
import com.calnovik.launcher.state.OnboardingStep.HomeLayout
import com.calnovik.launcher.state.OnboardingStep.QuickAccess
import com.calnovik.launcher.state.OnboardingStep.RALogin
import com.calnovik.launcher.state.OnboardingStep.RomDirectory
import com.calnovik.launcher.state.OnboardingStep.Summary
import com.calnovik.launcher.state.OnboardingStep.Theme
import com.calnovik.launcher.state.OnboardingStep.Welcome
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.ThemeMode
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J2: the onboarding wizard, with a ROM folder picked, prepares the tabs and stores its completion. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.clear()

    @Test
    fun wizardWithAPickedRomFolderEndsInStoredCompletion() {
        val roms = File(ExternalStorageDocuments.root(), "Roms")
        File(roms, "snes").mkdirs()
        File(roms, "snes/Super Mario World.sfc").writeText("rom")
        File(roms, "Notes").mkdirs()
        Robolectric.setupContentProvider(ExternalStorageDocuments::class.java, ExternalStorageDocuments.AUTHORITY)
        val vm = graph.viewModel(OnboardingViewModel::class.java)
        fun state() = vm.uiState.value
        fun next(expected: OnboardingStep, timeoutMs: Long = 20_000) {
            vm.goToNextStep()
            awaitMain("step $expected", timeoutMs) { state().step == expected }
        }

        vm.setCapabilities(hasSecondaryDisplay = false)
        assertEquals(Welcome, state().step)
        next(HomeLayout)
        next(Theme)
        vm.setThemeMode(ThemeMode.DARK)
        next(AssetRoot)
        vm.selectAssetRootInternal()
        next(EsDeLink)
        next(RomDirectory)

        vm.onRomDirectoryPicked(ExternalStorageDocuments.treeUri(roms))
        awaitMain("the detected console folders") { !state().isLoadingDirectory && state().detectedFolders.size == 2 }
        assertEquals("Roms", state().romDirectoryLabel)
        assertEquals(listOf("Notes" to "Unknown platform", "snes" to "Ready"), state().detectedFolders.map { it.label to it.status })

        next(RALogin)
        next(QuickAccess)
        vm.toggleQuickAccess("com.example.quest")
        next(HashConsoles, timeoutMs = 60_000)
        val tab = graph.settings().tabConfigs.single { it.id == "snes" }
        assertEquals(listOf(".sfc"), (tab.filter as LauncherTabFilter.Platform).extensions.take(1))
        assertEquals(listOf("Super Mario World"), graph.app.romIndexer.roms.value.getValue("snes").map { it.displayName })

        vm.skipHashConsoles()
        awaitMain("the summary") { state().step == Summary }
        vm.completeOnboarding()
        awaitMain("completion") { state().completed }
        val stored = graph.settings()
        assertTrue(stored.hasCompletedOnboarding)
        assertEquals(ThemeMode.DARK, stored.themeMode)
        assertEquals(listOf("com.example.quest"), stored.shortcutAppIds)
        assertNull("the next start does not resume the wizard", OnboardingStateStore(graph.app).load())
    }

    @Test
    fun savedProgressResumesAndBackNavigationFollowsTheSteps() {
        val store = OnboardingStateStore(graph.app)
        val kept = setOf("com.example.kept")
        store.save(OnboardingState(currentStepIndex = 99, totalSteps = OnboardingStep.entries.size, quickAccessSelections = kept))
        val stale = TestGraph()
        assertEquals(Welcome, stale.viewModel(OnboardingViewModel::class.java).uiState.value.step)
        stale.clear()

        store.save(
            OnboardingState(
                currentStepIndex = RomDirectory.ordinal,
                totalSteps = OnboardingStep.entries.size,
                themeMode = "NOT_A_THEME",
                quickAccessSelections = kept,
            ),
        )
        val vm = graph.viewModel(OnboardingViewModel::class.java)
        fun state() = vm.uiState.value
        assertEquals(RomDirectory, state().step)
        assertEquals(ThemeMode.SYSTEM, state().themeMode)
        awaitMain("the restored quick access") { graph.settings().shortcutAppIds == listOf("com.example.kept") }

        vm.goToPreviousStep()
        assertEquals(EsDeLink, state().step)
        vm.skipRomDirectory()
        assertEquals(EsDeLink, state().step)
        vm.goToNextStep()
        vm.skipRomDirectory()
        assertEquals(Summary, state().step)
        assertTrue(state().romDirectorySkipped)
        vm.goToPreviousStep()
        assertEquals(Summary, state().step)
        assertEquals(Summary.ordinal, store.load()?.currentStepIndex)
    }
}
