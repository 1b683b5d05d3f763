/*
 * Runs OnboardingViewModel from a TestGraph under Robolectric, stepping it with goToNextStep and
 * then pumping the main looper through awaitMain until its ui state shows the expected step, since
 * steps, scans and sign-in finish asynchronously. The first test builds a ROM tree under the
 * documents provider's root, picks it, signs in to RetroAchievements, and lets RetroHashService
 * run the queued job. It then checks the stored settings, the ROM index, the cached hash and that
 * saved progress is cleared. The second test seeds OnboardingStateStore before creating the view
 * model to check which saved progress is restored or ignored, and how back and skip move between
 * steps.
 */
package com.calnovik.launcher.state

import android.content.Intent
import com.calnovik.launcher.state.OnboardingStep.AssetRoot
import com.calnovik.launcher.state.OnboardingStep.EsDeLink
import com.calnovik.launcher.state.OnboardingStep.HashConsoles
import com.calnovik.launcher.state.OnboardingStep.HomeLayout
import com.calnovik.launcher.state.OnboardingStep.PreRAData
import com.calnovik.launcher.state.OnboardingStep.QuickAccess
import com.calnovik.launcher.state.OnboardingStep.RALogin
import com.calnovik.launcher.state.OnboardingStep.RomDirectory
import com.calnovik.launcher.state.OnboardingStep.Summary
import com.calnovik.launcher.state.OnboardingStep.Theme
import com.calnovik.launcher.state.OnboardingStep.Welcome
import com.calnovik.retroachievements.RetroHashService
import com.calnovik.retroachievements.loadCachedRetroAchievementHashes
import com.calnovik.retroachievements.loadJobStateForTab
import com.calnovik.scrapers.StandIn
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.ThemeMode
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * The onboarding wizard, with a ROM folder picked and signed in to RetroAchievements, prepares the tabs, hashes the
 * consoles and stores its completion.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OnboardingViewModelTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own graph; every view model
     * it asks for lives in the graph's store until tearDown clears it.
     */
    private val graph = TestGraph()

    /**
     * Clearing the store ends the test's view models before the next test builds its own.
     */
    @After
    fun tearDown() = graph.clear()

    @Test
    fun wizardWithAPickedRomFolderEndsInStoredCompletion() {
        // The tree sits under the documents provider's root. Roms/snes holds one .sfc file and
        // Roms/Notes stays empty, so the scan below finds exactly two folders.
        val roms = File(ExternalStorageDocuments.root(), "Roms")
        File(roms, "snes").mkdirs()
        File(roms, "snes/Super Mario World.sfc").writeText("rom")
        File(roms, "Notes").mkdirs()
        // Registers the provider under its authority so the tree URI given to onRomDirectoryPicked
        // can be read through the content resolver.
        Robolectric.setupContentProvider(ExternalStorageDocuments::class.java, ExternalStorageDocuments.AUTHORITY)
        val vm = graph.viewModel(OnboardingViewModel::class.java)
        // uiState.value is replaced as the view model moves on, so each call reads the current
        // state.
        fun state() = vm.uiState.value
        // Advances one step and pumps the main looper until the state shows expected or timeoutMs
        // passes, because the step change may land only after posted work has run.
        fun next(expected: OnboardingStep, timeoutMs: Long = 20_000) {
            vm.goToNextStep()
            awaitMain("step $expected", timeoutMs) { state().step == expected }
        }

        // Capabilities are set before any step is taken, reporting no secondary display.
        vm.setCapabilities(hasSecondaryDisplay = false)
        assertEquals(Welcome, state().step)
        next(HomeLayout)
        next(Theme)
        vm.setThemeMode(ThemeMode.DARK)
        next(AssetRoot)
        vm.selectAssetRootInternal()
        next(EsDeLink)
        next(RomDirectory)

        // Picking the tree starts a scan. The wait needs both loading to end and both folders to
        // be listed, so a half-finished result is not asserted on.
        vm.onRomDirectoryPicked(ExternalStorageDocuments.treeUri(roms))
        awaitMain("the detected console folders") { !state().isLoadingDirectory && state().detectedFolders.size == 2 }
        assertEquals("Roms", state().romDirectoryLabel)
        // The folder with no known platform is labeled Unknown platform and the snes folder Ready,
        // and the list comes back with Notes first.
        assertEquals(listOf("Notes" to "Unknown platform", "snes" to "Ready"), state().detectedFolders.map { it.label to it.status })

        next(RALogin)
        vm.setRaUsername("StandInPlayer")
        vm.setRaApiKey("standin-ra-web-api-key")
        // Submitting is asynchronous; raHasCredentials turns true only once the sign-in is stored.
        vm.submitRaCredentials()
        awaitMain("the RetroAchievements sign-in") { state().raHasCredentials }
        next(QuickAccess)
        vm.toggleQuickAccess("com.example.quest")
        // Leaving quick access gets 60 seconds instead of the default 20. By the time HashConsoles
        // shows, the snes tab must be stored and its ROM indexed, as the next lines check.
        next(HashConsoles, timeoutMs = 60_000)
        // The snes folder became a tab whose Platform filter lists .sfc first, and its indexed
        // ROM's display name drops the extension.
        val tab = graph.settings().tabConfigs.single { it.id == "snes" }
        assertEquals(listOf(".sfc"), (tab.filter as LauncherTabFilter.Platform).extensions.take(1))
        assertEquals(listOf("Super Mario World"), graph.app.romIndexer.roms.value.getValue("snes").map { it.displayName })

        // Generate: the console's job waits on disk and the hash service runs it as its worker starts it; the
        // documents provider serves the ROM's bytes as the device's does
        val rom = graph.app.romIndexer.roms.value.getValue("snes").single()
        // Reads of the ROM's content URI return the file's three bytes, "rom", which is what the
        // expected hash below is computed from.
        shadowOf(graph.app.contentResolver).registerInputStreamSupplier(rom.romUri) { File(roms, "snes/Super Mario World.sfc").inputStream() }
        vm.respondHashConsolesStartDecision(true)
        // The tab's RetroAchievements console id, together with the tab label, keys both the job
        // state and the hash cache.
        val consoleId = (tab.filter as LauncherTabFilter.Platform).retroAchievementsId!!
        // The job must be on disk before the service starts, otherwise the service finds nothing
        // to run.
        awaitMain("the hash job") { loadJobStateForTab(graph.app, tab.label, consoleId) != null }
        val start = Intent(graph.app, RetroHashService::class.java).setAction(RetroHashService.ACTION_START_JOB)
        // Builds the service on an ACTION_START_JOB intent and delivers one start with flags 0 and
        // startId 1, the way the system would start it.
        Robolectric.buildService(RetroHashService::class.java, start).create().startCommand(0, 1)
        // Once hashing ends, the wizard moves on to PreRAData by itself.
        awaitMain("the RetroAchievements data step") { state().step == PreRAData }
        // The expected value is the lowercase hex MD5 of the same bytes the supplier serves, two
        // hex digits per byte, so 32 characters.
        val md5 = MessageDigest.getInstance("MD5").digest("rom".toByteArray()).joinToString("") { "%02x".format(it) }
        // The cache maps ROM ids to entries, and this ROM's entry must carry that MD5.
        assertEquals(md5, runBlocking { loadCachedRetroAchievementHashes(graph.app, tab.label, consoleId) }[rom.id]?.hash)

        vm.skipPreRaData()
        awaitMain("the summary") { state().step == Summary }
        // Completion stores the settings chosen along the way: the dark theme and the one quick
        // access app.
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
        // The store is written before any view model exists, because the view model reads saved
        // progress when it is created.
        val store = OnboardingStateStore(graph.app)
        val kept = setOf("com.example.kept")
        // Index 99 is past the last step, so a view model created on this state starts at Welcome
        // instead of resuming.
        store.save(OnboardingState(currentStepIndex = 99, totalSteps = OnboardingStep.entries.size, quickAccessSelections = kept))
        // A separate graph keeps this first view model out of the test's own store, and it is
        // cleared at once so it does not linger.
        val stale = TestGraph()
        assertEquals(Welcome, stale.viewModel(OnboardingViewModel::class.java).uiState.value.step)
        stale.clear()

        // A valid step index with an unknown theme name resumes at RomDirectory and falls back to
        // ThemeMode.SYSTEM.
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
        // The saved quick access selections are written back into settings asynchronously.
        awaitMain("the restored quick access") { graph.settings().shortcutAppIds == listOf("com.example.kept") }

        // Back from RomDirectory lands on EsDeLink, and skipRomDirectory has no effect on that
        // step.
        vm.goToPreviousStep()
        assertEquals(EsDeLink, state().step)
        vm.skipRomDirectory()
        assertEquals(EsDeLink, state().step)
        // Skipping at RomDirectory jumps straight to Summary and records the directory as skipped.
        vm.goToNextStep()
        vm.skipRomDirectory()
        assertEquals(Summary, state().step)
        assertTrue(state().romDirectorySkipped)
        // After that skip, back from Summary stays on Summary, and the saved progress holds
        // Summary's ordinal.
        vm.goToPreviousStep()
        assertEquals(Summary, state().step)
        assertEquals(Summary.ordinal, store.load()?.currentStepIndex)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            // Reading StandIn.server once in @BeforeClass forces its initialization before any
            // test in the class runs.
            StandIn.server
        }
    }
}
