/*
 * Robolectric tests that start the launcher through HomeScreenDriver and check what a user sees
 * and what gets started. They cover section changes with the bumpers and their UI sound, launching
 * installed apps, focus restored in a reopened category, a linked app started on a second display,
 * emulator intents built from a saved console tab, and the quick menu's haptic ticks. Each test
 * sets up packages, settings and displays before launchHome so the activity reads them at start.
 * Results are read from the shadow activity's queue of started intents or from the SoundPool and
 * Vibrator shadows.
 */
package com.calnovik.launcher.ui.home

import android.content.ComponentName
import android.content.Intent
import android.media.SoundPool
import android.net.Uri
import android.os.Vibrator
import android.view.Display
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.awaitMain
import com.calnovik.launcher.ui.common.getUiSoundController
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.settings.defaultLauncherTabs
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.shadows.ShadowVibrator
import org.robolectric.util.ReflectionHelpers

/** The running home screen switches sections, launches apps and ROMs, opens and closes its quick menu with a tick. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val home = HomeScreenDriver()

    @get:Rule
    val tmp = TemporaryFolder()

    private val compose get() = home.compose
    private val graph get() = home.graph
    private val app get() = graph.app

    /** The UI sound controller's SoundPool with its navigation sound loaded and nothing played yet. */
    private fun uiSoundPool(): ShadowSoundPool =
        shadowOf(ReflectionHelpers.getField<SoundPool>(getUiSoundController(app), "soundPool")).apply {
            // The navigation sound is reported as loaded, then the record of played sounds is
            // emptied, so only sounds made after this call count.
            notifyResourceLoaded(R.raw.ui_navigation, true)
            clearPlayed()
        }

    @Test
    fun bumpersSwitchSectionsAndBackStaysHome() {
        // Only the section that L1 moves to carries this description, so its absence after R1
        // shows the move back.
        val appsSection = hasContentDescription("EMULATORS")
        home.launchHome().use { scenario ->
            val sounds = uiSoundPool()
            home.press(Key.ButtonL1)
            home.waitFor(appsSection)
            assertTrue(sounds.wasResourcePlayed(R.raw.ui_navigation))
            home.press(Key.ButtonR1)
            home.waitFor(appsSection, present = false)
            // Back on home must neither finish the activity nor leave the section it is on.
            home.press(Key.Back)
            scenario.onActivity { assertFalse(it.isFinishing) }
            home.waitFor(appsSection, present = false)
        }
    }

    @Test
    fun sectionMovesAreSilentWithUiSoundsOff() {
        // The setting is written before launch, so the screen sees sounds turned off from the
        // start.
        runBlocking { app.settingsRepository.setUiSoundsEnabled(false) }
        home.launchHome().use {
            val sounds = uiSoundPool()
            home.press(Key.ButtonL1)
            home.waitFor(hasContentDescription("EMULATORS"))
            assertFalse(sounds.wasResourcePlayed(R.raw.ui_navigation))
        }
    }

    @Test
    fun installedAppIsShownInAppsAndLaunches() {
        // The package is installed before launch, so it is in the app list when the activity
        // loads.
        val component = home.installApp("org.example.pinball", "Pinball Test")
        home.launchHome().use { scenario ->
            home.press(Key.ButtonL1)
            home.waitFor(hasContentDescription("APPS"))
            // The first Enter opens the APPS category and the second launches its focused app, the
            // only one installed.
            home.press(Key.Enter)
            home.waitFor(hasText("Pinball Test"))
            home.press(Key.Enter)
            // nextStartedActivity takes the most recent started intent off the queue.
            scenario.onActivity { assertEquals(component, shadowOf(it).nextStartedActivity?.component) }
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun reopenedAppsCategoryFocusesTheLastAppBelowTheFirstRows() {
        // Forty apps with zero-padded names, so sorted order matches index order; index 7 gives
        // "App 07" as "org.example.app07".
        val apps = (0 until 40).map { home.installApp("org.example.app%02d".format(it), "App %02d".format(it)) }
        home.launchHome().use { scenario ->
            home.press(Key.ButtonL1)
            home.waitFor(hasContentDescription("APPS"))
            home.press(Key.Enter)
            home.waitFor(hasText("App 00"))
            // Six downward moves must leave focus on one of the last ten apps, indices 30 to 39.
            repeat(6) { home.press(Key.DirectionDown) }
            home.press(Key.Enter)
            var focused: ComponentName? = null
            scenario.onActivity { focused = shadowOf(it).nextStartedActivity?.component }
            assertTrue(focused in apps.drop(30))
            // Back closes the category, so the label of the last app disappears from view.
            home.press(Key.Back)
            home.waitFor(hasText("App 39"), present = false)
            // Reopening the category must show the last rows again, and Enter must launch the same
            // app as before, which shows that focus was restored.
            home.press(Key.Enter)
            home.waitFor(hasText("App 39"))
            home.press(Key.Enter)
            scenario.onActivity { assertEquals(focused, shadowOf(it).nextStartedActivity?.component) }
        }
    }

    @Test
    fun linkedAppStartsOnTheOtherDisplay() {
        // The game is never installed; it exists only as a value passed to launchInstalledApp.
        // Only its companion is a real package.
        val game = InstalledApp("org.example.pinball", "org.example.pinball.MainActivity", "Pinball Test")
        val companion = home.installApp("org.example.maps", "Maps Test")
        // addDisplay returns the new display's id, which is later compared with the launch
        // options.
        val externalId = ShadowDisplayManager.addDisplay("w640dp-h480dp")
        home.launchHome().use { scenario ->
            val vm = home.browserViewModel(scenario)
            vm.setAppLinkedPreference(game.packageName, companion.packageName, LinkedAppBehavior.OppositeDisplay)
            // Waits until the link reaches the UI state, so the launch below sees it.
            awaitMain("the stored link") { vm.uiState.value.appPreferences[game.packageName]?.linkedAppPackage != null }
            scenario.onActivity {
                it.launchInstalledApp(game, Display.DEFAULT_DISPLAY)
                // The companion is expected first in the queue of activities started for a result.
                val linked = shadowOf(it).nextStartedActivityForResult
                assertEquals(companion, linked?.intent?.component)
                // This bundle key carries the display id that ActivityOptions sets for a launch.
                assertEquals(externalId, linked?.options?.getInt("android.activity.launchDisplayId"))
            }
        }
    }

    /** A SNES console of the ROMs [roms] in a new folder, launched by the emulator [command]. */
    private fun saveSnesTab(
        vararg roms: String,
        command: String = "-n %PACKAGE%/com.retroarch.browser.retroactivity.RetroActivityFuture -e ROM \"%ROM%\" --activity-clear-task",
    ): File {
        // TemporaryFolder refuses a folder name that already exists, so this can be called only
        // once per test.
        val dir = tmp.newFolder("snes")
        // The file contents do not matter; the ".sfc" extension is what matches the tab's filter.
        roms.forEach { File(dir, it).writeText("rom") }
        val tab = LauncherTabConfig(
            id = "snes_j8",
            label = "SNES",
            order = 10,
            filter = LauncherTabFilter.Platform(
                platformId = "snes",
                extensions = listOf(".sfc"),
                command = command,
                packages = listOf("com.retroarch"),
                directoryUri = Uri.fromFile(dir).toString(),
                directoryUris = listOf(Uri.fromFile(dir).toString()),
            ),
        )
        // The tab is appended to the defaults, so the built-in tabs stay in the saved list.
        runBlocking { app.settingsRepository.updateBrowserTabs(defaultLauncherTabs() + tab) }
        return dir
    }

    /** Launches the one ROM of the saved SNES console from home; returns the intent the emulator got. */
    private fun launchTheSnesRom(): Intent? {
        // The view model comes from the graph before any activity exists, so the tab's ROMs can be
        // indexed first.
        val vm = graph.viewModel(BrowserViewModel::class.java)
        vm.selectTab("snes_j8")
        // Indexing is asynchronous, so this waits for both the selected tab and its single ROM.
        awaitMain("the tab's ROM") { vm.uiState.value.activeTabId == "snes_j8" && vm.uiState.value.roms.size == 1 }
        val rom = vm.uiState.value.roms.single()
        var started: Intent? = null
        home.launchHome().use { scenario ->
            scenario.onActivity {
                // The launch runs inside onActivity, so the started intent lands in this
                // activity's queue.
                app.primaryHomeActionsRegistry.launchRom(rom, null)
                started = shadowOf(it).nextStartedActivity
            }
        }
        return started
    }

    @Test
    fun romLaunchStartsTheEmulatorWithTheRomPath() {
        val romFile = File(saveSnesTab("Zelda.sfc"), "Zelda.sfc")
        val started = launchTheSnesRom()
        // The expected component shows %PACKAGE% replaced by the tab's listed package, and the ROM
        // extra holding the file's full path.
        assertEquals(ComponentName("com.retroarch", "com.retroarch.browser.retroactivity.RetroActivityFuture"), started?.component)
        assertEquals(romFile.path, started?.getStringExtra("ROM"))
    }

    @Test
    fun romPathWithSpacesReachesTheEmulatorWholeThroughAnUnquotedPlaceholder() {
        // The placeholder unquoted, as in the emulator data file an update brings.
        val command = "-n %PACKAGE%/com.retroarch.browser.retroactivity.RetroActivityFuture -e ROM %ROM% --activity-clear-task"
        // The file name contains spaces. The whole path must arrive as one extra even though %ROM%
        // is not quoted in the command.
        val romFile = File(saveSnesTab("Super Mario World.sfc", command = command), "Super Mario World.sfc")
        assertEquals(romFile.path, launchTheSnesRom()?.getStringExtra("ROM"))
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun afterTheScreenChoiceRightReachesTheNextRomAndALaunchesIt() {
        // Both files sort with F-Zero first, which is why the later Right reaches Zelda.
        saveSnesTab("F-Zero.sfc", "Zelda.sfc")
        ShadowDisplayManager.addDisplay("w640dp-h480dp")
        // The external display shows its own window, so keys go to the main window's root.
        val press = { key: Key -> home.press(key, onTop = false) }
        home.launchHome().use { scenario ->
            press(Key.ButtonR1)
            home.waitFor(hasContentDescription("SNES"))
            press(Key.Enter)
            home.waitFor(hasText("F-Zero"))
            // A opens the ROM's menu, and the external-screen entry in it starts the emulator.
            press(Key.ButtonA)
            home.click(app.getString(R.string.context_menu_launch_external_screen))
            // Only the file name of the path is compared.
            scenario.onActivity { assertEquals("F-Zero.sfc", File(shadowOf(it).nextStartedActivity.getStringExtra("ROM")!!).name) }
            press(Key.DirectionRight)
            press(Key.ButtonA)
            home.click(app.getString(R.string.context_menu_launch_external_screen))
            scenario.onActivity { assertEquals("Zelda.sfc", File(shadowOf(it).nextStartedActivity.getStringExtra("ROM")!!).name) }
        }
    }

    @Test
    fun startOpensTheQuickMenuOnHomeWithItsTickAndBackClosesIt() {
        // The title is the text that the Home quick menu state gives, so the test follows any
        // change to it.
        val title = hasText(HomeDialogMenuState.TopLevel(HomePrimarySection.Home).contextTitle)
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        home.launchHome().use {
            // Each reset clears the recorded vibration, so every wait sees only the tick that came
            // after it. Without the second reset, the opening tick would also satisfy the closing
            // wait.
            ShadowVibrator.reset()
            home.press(Key.ButtonStart)
            home.waitFor(title)
            awaitMain("the opening tick") { vibrator.vibrationAttributesFromLastVibration != null }
            ShadowVibrator.reset()
            home.press(Key.Back)
            home.waitFor(title, present = false)
            awaitMain("the closing tick") { vibrator.vibrationAttributesFromLastVibration != null }
        }
    }
}
