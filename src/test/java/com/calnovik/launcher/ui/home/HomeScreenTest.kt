package com.calnovik.launcher.ui.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.TestGraph
import com.calnovik.launcher.state.awaitMain
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.defaultLauncherTabs
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J3, J5, J8, J25: the running home screen switches sections, launches apps and ROMs, opens its quick menu. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val tmp = TemporaryFolder()

    private val graph = TestGraph()
    private val app get() = graph.app

    @Before
    fun setUp() = runBlocking { app.settingsRepository.setOnboardingCompleted(true) }

    @After
    fun tearDown() = graph.clear()

    private fun launchHome(): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName),
        ).also { waitFor(hasContentDescription(app.getString(R.string.home_tab_home))) }

    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(matcher: SemanticsMatcher, present: Boolean = true) {
        runCatching { compose.waitUntil(timeoutMillis = 20_000) { shown(matcher) == present } }.onFailure {
            throw AssertionError("${matcher.description} present=$present\n" + compose.onRoot(useUnmergedTree = true).printToString(), it)
        }
    }

    private fun press(key: Key) {
        compose.onRoot().performKeyInput { pressKey(key) }
        compose.waitForIdle()
    }

    @Test
    fun bumpersSwitchSectionsAndBackStaysHome() {
        val appsSection = hasContentDescription("EMULATORS")
        launchHome().use { scenario ->
            press(Key.ButtonL1)
            waitFor(appsSection)
            press(Key.ButtonR1)
            waitFor(appsSection, present = false)
            press(Key.Back)
            scenario.onActivity { assertFalse(it.isFinishing) }
            waitFor(appsSection, present = false)
        }
    }

    @Test
    fun installedAppIsShownInAppsAndLaunches() {
        val component = ComponentName("org.example.pinball", "org.example.pinball.MainActivity")
        val appInfo = ApplicationInfo().apply { packageName = component.packageName; nonLocalizedLabel = "Pinball Test" }
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = component.packageName; applicationInfo = appInfo })
            addActivityIfNotPresent(component).apply { applicationInfo = appInfo; nonLocalizedLabel = "Pinball Test"; exported = true }
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        launchHome().use { scenario ->
            press(Key.ButtonL1)
            waitFor(hasContentDescription("APPS"))
            press(Key.Enter)
            waitFor(hasText("Pinball Test"))
            press(Key.Enter)
            scenario.onActivity { assertEquals(component, shadowOf(it).nextStartedActivity?.component) }
        }
    }

    @Test
    fun romLaunchStartsTheEmulatorWithTheRomPath() {
        val dir = tmp.newFolder("snes")
        val romFile = File(dir, "Zelda.sfc").apply { writeText("rom") }
        val tab = LauncherTabConfig(
            id = "snes_j8",
            label = "SNES",
            order = 10,
            filter = LauncherTabFilter.Platform(
                platformId = "snes",
                extensions = listOf(".sfc"),
                command = "-n %PACKAGE%/com.retroarch.browser.retroactivity.RetroActivityFuture -e ROM \"%ROM%\" --activity-clear-task",
                packages = listOf("com.retroarch"),
                directoryUri = Uri.fromFile(dir).toString(),
                directoryUris = listOf(Uri.fromFile(dir).toString()),
            ),
        )
        runBlocking { app.settingsRepository.updateBrowserTabs(defaultLauncherTabs() + tab) }
        val vm = graph.viewModel(BrowserViewModel::class.java)
        vm.selectTab("snes_j8")
        awaitMain("the tab's ROM") { vm.uiState.value.activeTabId == "snes_j8" && vm.uiState.value.roms.size == 1 }
        val rom = vm.uiState.value.roms.single()

        launchHome().use { scenario ->
            scenario.onActivity {
                app.primaryHomeActionsRegistry.launchRom(rom, null)
                val started = shadowOf(it).nextStartedActivity
                assertEquals(ComponentName("com.retroarch", "com.retroarch.browser.retroactivity.RetroActivityFuture"), started?.component)
                assertEquals(romFile.path, started?.getStringExtra("ROM"))
            }
        }
    }

    @Test
    fun startOpensTheQuickMenuOnHome() {
        launchHome().use {
            press(Key.ButtonStart)
            waitFor(hasText(HomeDialogMenuState.TopLevel(HomePrimarySection.Home).contextTitle))
        }
    }
}
