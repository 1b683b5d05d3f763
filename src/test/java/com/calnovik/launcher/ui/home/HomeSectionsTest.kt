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
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.TestGraph
import com.calnovik.launcher.state.awaitMain
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.defaultLauncherTabs
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J4, J7 on the running home screen: a Quick Access shortcut launches its app; every ROM layout shows the indexed ROMs. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeSectionsTest {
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

    private fun ActivityScenario<MainActivity>.browserViewModel(): BrowserViewModel {
        var vm: BrowserViewModel? = null
        onActivity { vm = ViewModelProvider(it, app.viewModelFactory)[BrowserViewModel::class.java] }
        return vm!!
    }

    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(matcher: SemanticsMatcher, present: Boolean = true) {
        runCatching { compose.waitUntil(timeoutMillis = 20_000) { shown(matcher) == present } }.onFailure {
            throw AssertionError("${matcher.description} present=$present\n" + compose.onRoot(useUnmergedTree = true).printToString(), it)
        }
    }

    private fun press(key: Key) {
        compose.onAllNodes(isRoot()).onLast().performKeyInput { pressKey(key) }
        compose.waitForIdle()
    }

    private fun consoleTab(id: String, label: String, order: Int, vararg roms: String): LauncherTabConfig {
        val dir = tmp.newFolder(id)
        roms.forEach { File(dir, it).writeText("rom") }
        return LauncherTabConfig(
            id = id,
            label = label,
            order = order,
            filter = LauncherTabFilter.Platform(
                platformId = "snes",
                extensions = listOf(".sfc"),
                directoryUri = Uri.fromFile(dir).toString(),
                directoryUris = listOf(Uri.fromFile(dir).toString()),
            ),
        )
    }

    private fun saveTabs(vararg tabs: LauncherTabConfig) =
        runBlocking { app.settingsRepository.updateBrowserTabs(defaultLauncherTabs() + tabs) }

    /** Opens the Roms section and the console labelled [label], the first one focused. */
    private fun openConsole(label: String, firstRom: String) {
        press(Key.ButtonR1)
        waitFor(hasContentDescription(label))
        press(Key.Enter)
        waitFor(hasText(firstRom))
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    fun everyRomLayoutShowsTheConsolesIndexedRoms() {
        saveTabs(consoleTab("snes_j7", "SNES", 10, "F-Zero.sfc", "Zelda.sfc"))
        launchHome().use { scenario ->
            val vm = scenario.browserViewModel()
            openConsole("SNES", "F-Zero")
            val modes = listOf(
                Triple(BrowserLayoutMode.Grid, BrowserListLayout.HorizontalCarousel, false),
                Triple(BrowserLayoutMode.List, BrowserListLayout.CompactList, false),
                Triple(BrowserLayoutMode.List, BrowserListLayout.HorizontalCarousel, false),
                Triple(BrowserLayoutMode.List, BrowserListLayout.VerticalCarousel, false),
                Triple(BrowserLayoutMode.Grid, BrowserListLayout.HorizontalCarousel, true),
            )
            for ((mode, list, xmb) in modes) {
                vm.setRomBrowserLayoutMode(mode, isExternalDisplay = false)
                vm.setRomBrowserListLayout(list, isExternalDisplay = false)
                vm.setRomCategoriesXmbEnabled(xmb, isExternalDisplay = false)
                awaitMain("layout $mode/$list/xmb=$xmb") {
                    vm.uiState.value.let {
                        it.romBrowserLayoutMode == mode && it.romBrowserListLayout == list && it.romCategoriesXmbEnabled == xmb
                    }
                }
                compose.waitForIdle()
                listOf("F-Zero", "Zelda").forEach { waitFor(hasText(it)) }
            }
        }
    }

    @Test
    fun quickAccessShortcutShowsOnHomeAndLaunchesTheApp() {
        val component = ComponentName("org.example.pinball", "org.example.pinball.MainActivity")
        val appInfo = ApplicationInfo().apply { packageName = component.packageName; nonLocalizedLabel = "Pinball Test" }
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = component.packageName; applicationInfo = appInfo })
            addActivityIfNotPresent(component).apply { applicationInfo = appInfo; nonLocalizedLabel = "Pinball Test"; exported = true }
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        launchHome().use { scenario ->
            scenario.browserViewModel().setAppShortcut(component.packageName, enabled = true)
            waitFor(hasText("P"))
            press(Key.Enter)
            scenario.onActivity { assertEquals(component, shadowOf(it).nextStartedActivity?.component) }
        }
    }
}
