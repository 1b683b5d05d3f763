/*
 * Checks the rules settingsRepository applies when storing settings, by writing through the
 * repository and reading back through TestGraph.settings(). The tab list is stored without
 * blank-id tabs and falls back to the defaults when empty. The selected tab must name a visible
 * tab. Hidden apps are kept per tab without repeats, and blank tab ids or packages are not stored.
 */
package com.calnovik.settings

import com.calnovik.launcher.state.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the stored tab list, the selected tab and per-tab hidden apps follow. */
@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    private val graph = TestGraph()
    /**
     * A getter, so the repository is fetched from graph.app on every use.
     */
    private val repo get() = graph.app.settingsRepository

    @Test
    fun tabsRoundTripAndTheSelectionFollowsVisibleTabs() = runBlocking {
        val console = LauncherTabConfig(
            id = "psx_rules",
            label = "PlayStation",
            order = 3,
            filter = LauncherTabFilter.Platform(
                platformId = "psx",
                extensions = listOf(".cue", ".chd"),
                emulatorName = "DuckStation",
                commandLabel = "Default",
                command = "-n %PACKAGE%/.Main -d %ROM%",
                directoryUri = "file:///roms/psx",
                directoryUris = listOf("file:///roms/psx", "file:///sd/psx"),
                defaultLaunchPreference = AppLaunchPreference.entries.last(),
                retroAchievementsId = 12,
                packages = listOf("com.github.stenzek.duckstation"),
                initialPath = listOf("usa"),
            ),
        )
        // The tab with the blank id " " goes in with the rest, and the assertion below shows it is
        // dropped on store.
        repo.updateBrowserTabs(defaultLauncherTabs() + console + LauncherTabConfig(id = " ", label = "blank", filter = LauncherTabFilter.Apps))
        repo.selectBrowserTab("psx_rules")
        // Selecting the blank id leaves psx_rules selected, as the assertion below checks.
        repo.selectBrowserTab(" ")
        graph.settings().let { stored ->
            assertEquals(defaultLauncherTabs() + console, stored.tabConfigs)
            assertEquals("psx_rules", stored.selectedTabId)
        }

        // apps is expected because it is the first visible tab of defaultLauncherTabs.
        repo.updateBrowserTabs(defaultLauncherTabs() + console.copy(isVisible = false))
        assertEquals("hiding the selected tab selects the first visible one", "apps", graph.settings().selectedTabId)

        repo.updateBrowserTabs(emptyList())
        assertEquals(defaultLauncherTabs(), graph.settings().tabConfigs)
    }

    @Test
    fun hiddenAppsAreKeptPerTabWithoutDuplicates() = runBlocking {
        repo.setAppHidden("games", "com.example.hidden", true)
        // The repeat checks that hiding the same app twice stores it once.
        repo.setAppHidden("games", "com.example.hidden", true)
        repo.setAppHidden("", "com.example.other", true)
        repo.setAppHidden("apps", " ", true)
        assertEquals(1, graph.settings().hiddenAppsByTab["games"].orEmpty().count { it == "com.example.hidden" })
        assertTrue(graph.settings().hiddenAppsByTab.values.flatten().none { it.isBlank() || it == "com.example.other" })

        repo.setAppHidden("games", "com.example.hidden", false)
        assertFalse(graph.settings().hiddenAppsByTab["games"].orEmpty().contains("com.example.hidden"))
    }

    @Test
    fun romSetToAskKeepsTheConsolePreferenceOff() = runBlocking {
        repo.setRomLaunchPreference("file:///roms/psx/game.cue", AppLaunchPreference.Ask)
        assertFalse(graph.settings().romPreferences.getValue("file:///roms/psx/game.cue").useConsoleLaunchPreference)
    }
}
