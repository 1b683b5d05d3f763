/*
 * Robolectric tests of the home screen's sections, run through HomeScreenDriver. Console tabs are
 * built over temporary ROM folders and saved before launch. The tests then check ROM browser
 * layouts, opening a console tile, Quick Access shortcuts and grid size, reordering consoles with
 * the controller, hiding and showing apps and ROMs, and swapped A/B buttons. Each test acts
 * through keys and taps or through the activity's BrowserViewModel. Results are awaited either in
 * the UI with waitFor or in stored settings read through graph.settings() with awaitMain, because
 * both update asynchronously.
 */
package com.calnovik.launcher.ui.home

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
import org.robolectric.annotation.GraphicsMode

/** On the running home screen: Quick Access, its menu and Jump back in, console reorder and layouts, hiding and showing apps and ROMs, swapped buttons. */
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

    /**
     * Each tab gets a folder named after its id, so ids must be unique within a test. The ROMs
     * must end in ".sfc" to match the filter. A file "F-Zero.sfc" is expected to show as "F-Zero".
     */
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

    /**
     * The defaults plus the given tabs replace the whole stored tab list.
     */
    private fun saveTabs(vararg tabs: LauncherTabConfig) =
        runBlocking { app.settingsRepository.updateBrowserTabs(defaultLauncherTabs() + tabs) }

    /** Opens the Roms section and the console labelled [label], the first one focused. */
    private fun openConsole(label: String, firstRom: String) {
        // R1 moves to the consoles, whose tiles carry their label as a content description. Enter
        // opens the focused tile, which is the first.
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
            // Each entry holds a layout mode, a list layout and whether XMB is on. The last entry
            // reuses the first entry's layouts with XMB turned on.
            val modes = listOf(
                Triple(BrowserLayoutMode.Grid, BrowserListLayout.HorizontalCarousel, false),
                Triple(BrowserLayoutMode.List, BrowserListLayout.CompactList, false),
                Triple(BrowserLayoutMode.List, BrowserListLayout.HorizontalCarousel, false),
                Triple(BrowserLayoutMode.List, BrowserListLayout.VerticalCarousel, false),
                Triple(BrowserLayoutMode.Grid, BrowserListLayout.HorizontalCarousel, true),
            )
            for ((mode, list, xmb) in modes) {
                // Each setting applies to the main display only.
                vm.setRomBrowserLayoutMode(mode, isExternalDisplay = false)
                vm.setRomBrowserListLayout(list, isExternalDisplay = false)
                vm.setRomCategoriesXmbEnabled(xmb, isExternalDisplay = false)
                awaitMain("layout $mode/$list/xmb=$xmb") {
                    vm.uiState.value.let {
                        it.romBrowserLayoutMode == mode && it.romBrowserListLayout == list && it.romCategoriesXmbEnabled == xmb
                    }
                }
                // Lets Compose draw the new layout before its text is searched.
                compose.waitForIdle()
                listOf("F-Zero", "Zelda").forEach { home.waitFor(hasText(it)) }
            }
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aEnterAndCentreOpenTheFocusedConsoleTile() {
        saveTabs(consoleTab("snes_j7k", "SNES", 10, "F-Zero.sfc"))
        home.launchHome().use {
            home.press(Key.ButtonR1)
            home.waitFor(hasContentDescription("SNES"))
            // Back after each key closes the console again, so every key is tried from the same
            // tile.
            for (key in listOf(Key.ButtonA, Key.Enter, Key.DirectionCenter)) {
                home.press(key)
                home.waitFor(hasText("F-Zero"))
                home.press(Key.Back)
                home.waitFor(hasText("F-Zero"), present = false)
            }
        }
    }

    @Test
    fun quickAccessShortcutShowsOnHomeAndLaunchesTheApp() {
        val component = home.installApp("org.example.pinball", "Pinball Test")
        home.launchHome().use { scenario ->
            home.browserViewModel(scenario).setAppShortcut(component.packageName, enabled = true)
            // Waits for a node whose whole text is "P", the label's first letter, not the full
            // label.
            home.waitFor(hasText("P"))
            home.press(Key.Enter)
            scenario.onActivity { assertEquals(component, shadowOf(it).nextStartedActivity?.component) }
            // After the launch, the dashboard must show its Jump back in row.
            home.waitFor(hasText(app.getString(R.string.home_dashboard_jump_back)))
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun reorderingConsolesWithTheControllerStoresTheOrder() {
        // Two empty consoles with orders 10 and 11, so SNES comes first.
        saveTabs(consoleTab("snes_j6", "SNES", 10), consoleTab("gba_j6", "GBA", 11))
        home.launchHome().use {
            home.press(Key.ButtonR1)
            home.waitFor(hasContentDescription("SNES"))
            home.press(Key.ButtonSelect)
            home.waitFor(hasText("Reorder consoles"))
            // The menu's open transition is allowed to finish before the clock is frozen.
            compose.mainClock.advanceTimeBy(2_000)
            compose.waitForIdle()
            // Edit mode wiggles the consoles without end, so the clock is driven by hand from here.
            compose.mainClock.autoAdvance = false
            compose.onAllNodes(hasText("Reorder consoles")).onFirst().performClick()
            // With auto-advance off, every poll moves the clock 100 ms. Otherwise the menu's close
            // animation would never end.
            awaitMain("the menu to close") { compose.mainClock.advanceTimeBy(100); !home.shown(hasText("Reorder consoles")) }
            compose.mainClock.advanceTimeBy(1_000)
            // Holding A while pressing Right moves the focused SNES tile one place right.
            compose.onAllNodes(isRoot()).onLast().performKeyInput {
                keyDown(Key.ButtonA)
                pressKey(Key.DirectionRight)
                keyUp(Key.ButtonA)
            }
            awaitMain("the stored console order") {
                compose.mainClock.advanceTimeBy(100)
                // Only platform tabs are compared, and the expected list holds just the two saved
                // here, GBA before SNES.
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
            // The ROM's id is taken before hiding, since the ROM leaves the list once hidden.
            val fZero = vm.uiState.value.roms.first { it.displayName == "F-Zero" }
            home.press(Key.ButtonSelect)
            home.click("ROM Options: F-Zero")
            home.click(app.getString(R.string.browser_hide_rom))
            // The stored list must hold exactly this one id, not merely contain it.
            awaitMain("the stored hidden ROM") { graph.settings().hiddenRomsByTab["snes_j9"].orEmpty() == listOf(fZero.id) }
            awaitMain("the browser without it") { vm.uiState.value.roms.map { it.displayName } == listOf("Zelda") }
            // The first Back closes the options menu and the second closes the browser. After
            // that, F-Zero must stay hidden while Zelda is still shown.
            home.press(Key.Back)
            home.waitFor(hasText(app.getString(R.string.browser_hide_rom)), present = false)
            home.press(Key.Back)
            home.waitFor(hasText("ROM Browser: SNES"), present = false)
            home.waitFor(hasText("F-Zero"), present = false)
            home.waitFor(hasText("Zelda"))
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun homeMenuStoresTheQuickAccessRowsAndColumns() {
        home.launchHome().use { scenario ->
            home.press(Key.ButtonStart)
            home.waitFor(hasText("Rows"))
            compose.mainClock.advanceTimeBy(2_000)
            // The baseline is read after the menu has settled and normalized, so the later checks
            // compare the same form.
            val before = home.browserViewModel(scenario).uiState.value.quickAccessViewport.normalized()
            // Each slider step is stored before the next, as a user's pace gives it time to.
            listOf(Key.DirectionDown, Key.DirectionRight).forEach(home::press)
            // Down, then Right, raises Rows by one; Down again, then Left, lowers the columns by
            // one. For example, 2 rows and 4 columns become 3 and 3.
            awaitMain("the stored rows") { graph.settings().quickAccessViewport.rows == before.rows + 1 }
            listOf(Key.DirectionDown, Key.DirectionLeft).forEach(home::press)
            awaitMain("the stored quick access grid") {
                graph.settings().quickAccessViewport.let { it.rows == before.rows + 1 && it.columns == before.columns - 1 }
            }
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun consolesLayoutOffersXmbAndStoresIt() {
        home.launchHome().use {
            // R1 moves to the consoles, and Start opens their menu. Each click waits for its
            // entry, so the nested menus can be walked without separate waits.
            home.press(Key.ButtonR1)
            home.press(Key.ButtonStart)
            home.click("General Layout Options")
            home.click("Consoles layout")
            home.click("XMB Layout")
            awaitMain("the stored XMB layout") { graph.settings().romCategoriesXmbEnabled }
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun showHideAppsModeUnhidesAnApp() {
        val component = home.installApp("org.example.pinball", "Pinball Test")
        home.launchHome().use { scenario ->
            home.press(Key.ButtonL1)
            home.waitFor(hasContentDescription("APPS"))
            home.press(Key.Enter)
            home.waitFor(hasText("Pinball Test"))
            // The app is hidden through the view model while the category is open. It must
            // disappear before the mode is turned on.
            home.browserViewModel(scenario).setAppHidden(component.packageName, hidden = true)
            home.waitFor(hasText("Pinball Test"), present = false)
            home.press(Key.ButtonStart)
            home.click("Enable Show/Hide APPs mode")
            home.waitFor(hasText("Pinball Test"))
            // Enter on the focused hidden app shows it again. No tab's hidden set may still hold
            // the package.
            home.press(Key.Enter)
            awaitMain("the stored shown app") { graph.settings().hiddenAppsByTab.values.none { component.packageName in it } }
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun showHideRomsModeUnhidesARom() {
        saveTabs(consoleTab("snes_j9s", "SNES", 10, "F-Zero.sfc", "Zelda.sfc"))
        home.launchHome().use { scenario ->
            val vm = home.browserViewModel(scenario)
            openConsole("SNES", "F-Zero")
            // The ROM is hidden by tab id and ROM id, through the same call the options menu would
            // use.
            vm.setRomHidden("snes_j9s", vm.uiState.value.roms.first { it.displayName == "F-Zero" }.id, hidden = true)
            home.waitFor(hasText("F-Zero"), present = false)
            home.press(Key.ButtonStart)
            home.click("Enable Show/Hide ROMs mode")
            // In this mode, a click on the hidden ROM is expected to clear it from the tab's
            // hidden list.
            home.click("F-Zero")
            awaitMain("the stored shown ROM") { graph.settings().hiddenRomsByTab["snes_j9s"].orEmpty().isEmpty() }
        }
    }

    @Test
    fun swappedButtonsActivateWithBAndGoBackWithA() {
        val component = home.installApp("org.example.pinball", "Pinball Test")
        // The swap is saved before launch. After it, B must launch the focused app and A must
        // close the category.
        runBlocking { app.settingsRepository.setSwapAbXy(true) }
        home.launchHome().use { scenario ->
            home.press(Key.ButtonL1)
            home.waitFor(hasContentDescription("APPS"))
            home.press(Key.Enter)
            home.waitFor(hasText("Pinball Test"))
            home.press(Key.ButtonB)
            scenario.onActivity { assertEquals(component, shadowOf(it).nextStartedActivity?.component) }
            home.press(Key.ButtonA)
            home.waitFor(hasText("Pinball Test"), present = false)
        }
    }
}
