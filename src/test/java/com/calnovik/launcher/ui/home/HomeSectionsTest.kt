package com.calnovik.launcher.ui.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.awaitMain
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.defaultLauncherTabs
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J4, J6, J7, J9 on the running home screen: Quick Access and Jump back in, console reorder, ROM layouts, hiding a ROM. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeSectionsTest {
    @get:Rule
    val home = HomeScreenDriver()

    @get:Rule
    val tmp = TemporaryFolder()

    private val compose get() = home.compose
    private val graph get() = home.graph
    private val app get() = graph.app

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
        home.press(Key.ButtonR1)
        home.waitFor(hasContentDescription(label))
        home.press(Key.Enter)
        home.waitFor(hasText(firstRom))
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    fun everyRomLayoutShowsTheConsolesIndexedRoms() {
        saveTabs(consoleTab("snes_j7", "SNES", 10, "F-Zero.sfc", "Zelda.sfc"))
        home.launchHome().use { scenario ->
            val vm = home.browserViewModel(scenario)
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
                listOf("F-Zero", "Zelda").forEach { home.waitFor(hasText(it)) }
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
        home.launchHome().use { scenario ->
            home.browserViewModel(scenario).setAppShortcut(component.packageName, enabled = true)
            home.waitFor(hasText("P"))
            home.press(Key.Enter)
            scenario.onActivity { assertEquals(component, shadowOf(it).nextStartedActivity?.component) }
            home.waitFor(hasText(app.getString(R.string.home_dashboard_jump_back)))
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun reorderingConsolesWithTheControllerStoresTheOrder() {
        saveTabs(consoleTab("snes_j6", "SNES", 10), consoleTab("gba_j6", "GBA", 11))
        home.launchHome().use {
            home.press(Key.ButtonR1)
            home.waitFor(hasContentDescription("SNES"))
            home.press(Key.ButtonSelect)
            home.waitFor(hasText("Reorder consoles"))
            compose.mainClock.advanceTimeBy(2_000)
            compose.waitForIdle()
            // Edit mode wiggles the consoles without end, so the clock is driven by hand from here.
            compose.mainClock.autoAdvance = false
            compose.onAllNodes(hasText("Reorder consoles")).onFirst().performClick()
            awaitMain("the menu to close") { compose.mainClock.advanceTimeBy(100); !home.shown(hasText("Reorder consoles")) }
            compose.mainClock.advanceTimeBy(1_000)
            compose.onAllNodes(isRoot()).onLast().performKeyInput {
                keyDown(Key.ButtonA)
                pressKey(Key.DirectionRight)
                keyUp(Key.ButtonA)
            }
            awaitMain("the stored console order") {
                compose.mainClock.advanceTimeBy(100)
                graph.settings().tabConfigs.filter { it.filter is LauncherTabFilter.Platform }
                    .sortedBy { it.order }.map { it.id } == listOf("gba_j6", "snes_j6")
            }
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun hidingARomFromItsOptionsMenuIsStoredAndLeavesTheBrowser() {
        saveTabs(consoleTab("snes_j9", "SNES", 10, "F-Zero.sfc", "Zelda.sfc"))
        home.launchHome().use { scenario ->
            val vm = home.browserViewModel(scenario)
            openConsole("SNES", "F-Zero")
            val fZero = vm.uiState.value.roms.first { it.displayName == "F-Zero" }
            home.press(Key.ButtonSelect)
            home.click("ROM Options: F-Zero")
            home.click(app.getString(R.string.browser_hide_rom))
            awaitMain("the stored hidden ROM") { graph.settings().hiddenRomsByTab["snes_j9"].orEmpty() == listOf(fZero.id) }
            awaitMain("the browser without it") { vm.uiState.value.roms.map { it.displayName } == listOf("Zelda") }
            home.press(Key.Back)
            home.waitFor(hasText(app.getString(R.string.browser_hide_rom)), present = false)
            home.press(Key.Back)
            home.waitFor(hasText("ROM Browser: SNES"), present = false)
            home.waitFor(hasText("F-Zero"), present = false)
            home.waitFor(hasText("Zelda"))
        }
    }
}
