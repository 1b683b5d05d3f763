/*
 * Covers ROM browsing from settings to screen. platformTab builds a snes-platform tab over one or
 * more folders, with the first folder as the main directory. One test saves such a tab beside the
 * default tabs and drives BrowserViewModel through tab selection, search and an external-display
 * layout change, waiting on the main thread each time. The other calls romIndexer.refreshTabs
 * directly to check extension filtering, hidden files, subfolders, disc numbers, a missing folder,
 * and the per-folder cache. That cache reports Unchanged until the folder's modified time moves.
 */
package com.calnovik.roms

import android.net.Uri
import com.calnovik.launcher.state.BrowserLayoutMode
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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A console tab's ROM folder is indexed and browsed, searched and laid out per display. */
@RunWith(RobolectricTestRunner::class)
class RomBrowsingTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.clear()

    /**
     * directoryUri takes the first folder and directoryUris lists them all, so a tab with one
     * folder fills both. Order is fixed at 10.
     */
    private fun platformTab(id: String, extensions: List<String>, vararg dirs: File) = LauncherTabConfig(
        id = id,
        label = id.uppercase(),
        order = 10,
        filter = LauncherTabFilter.Platform(
            platformId = "snes",
            extensions = extensions,
            directoryUri = Uri.fromFile(dirs.first()).toString(),
            directoryUris = dirs.map { Uri.fromFile(it).toString() },
        ),
    )

    @Test
    fun consoleTabShowsItsIndexedRomsSearchAndLayout() {
        val dir = tmp.newFolder("snes")
        // notes.txt matches neither .sfc nor .smc, so three ROMs are expected.
        listOf("Super Mario World.sfc", "Zelda.smc", "F-Zero.sfc", "notes.txt").forEach { File(dir, it).writeText("rom") }
        runBlocking {
            graph.app.settingsRepository.updateBrowserTabs(defaultLauncherTabs() + platformTab("snes_j7", listOf(".sfc", ".smc"), dir))
        }
        val vm = graph.viewModel(BrowserViewModel::class.java)

        vm.selectTab("snes_j7")
        // Waits until the selection has taken effect and all three ROMs are in the state.
        awaitMain("the tab's ROMs") { vm.uiState.value.activeTabId == "snes_j7" && vm.uiState.value.roms.size == 3 }
        // Display names drop the extension and are sorted alphabetically.
        assertEquals(listOf("F-Zero", "Super Mario World", "Zelda"), vm.uiState.value.roms.map { it.displayName })

        // The lowercase query mario matches Super Mario World, so the search ignores case.
        vm.updateSearchQuery("mario")
        awaitMain("search results") { vm.uiState.value.roms.map { it.displayName } == listOf("Super Mario World") }

        val internal = graph.settings().romBrowserLayoutMode
        // Picks any layout that differs from the current external one, so the change can be seen
        // whatever the defaults are.
        val external = BrowserLayoutMode.entries.first { it != graph.settings().romBrowserLayoutModeExternal }
        vm.setRomBrowserLayoutMode(external, isExternalDisplay = true)
        awaitMain("the external layout") { vm.uiState.value.romBrowserLayoutModeExternal == external }
        assertEquals(external, graph.settings().romBrowserLayoutModeExternal)
        // Only the external setting changes, and the internal layout keeps the value it had
        // before.
        assertEquals(internal, graph.settings().romBrowserLayoutMode)
    }

    @Test
    fun indexerFiltersWalksSubfoldersAndReusesUnchangedListings() = runBlocking {
        val dir = tmp.newFolder("psx")
        // The upper-case .CUE file matches the filter CUE, which is given without a dot, and the
        // (Disc 2) tag gives discNumber 2.
        File(dir, "Game (Disc 2).CUE").writeText("rom")
        // This dot-prefixed file is skipped even though its extension matches.
        File(dir, ".hidden.cue").writeText("rom")
        File(dir, "readme.txt").writeText("text")
        File(dir, "sub").mkdirs()
        File(dir, "sub/Nested.cue").writeText("rom")
        // The folder that does not exist is listed second, and the scan records it as Missing
        // instead of failing.
        val missing = File(tmp.root, "gone")
        val tab = platformTab("psx_rules", listOf("CUE"), dir, missing)
        val indexer = graph.app.romIndexer
        val dirKey = Uri.fromFile(dir).toString()

        indexer.refreshTabs(listOf(tab))
        val roms = indexer.roms.value.getValue("psx_rules")
        assertEquals(listOf("Game (Disc 2)", "Nested"), roms.map { it.displayName })
        assertEquals(2, roms[0].discNumber)
        // The nested ROM records its subfolder, relative to the tab folder, as assetRelativePath.
        assertEquals("sub", roms[1].assetRelativePath)
        assertEquals(RomDirectoryCacheStatus.ScanResult.Updated, indexer.directoryStatuses.value.getValue(dirKey).result)
        assertEquals(
            RomDirectoryCacheStatus.ScanResult.Missing,
            indexer.directoryStatuses.value.getValue(Uri.fromFile(missing).toString()).result,
        )

        indexer.refreshTabs(listOf(tab))
        // A second scan with nothing changed reuses the cached listing and reports Unchanged.
        assertEquals(RomDirectoryCacheStatus.ScanResult.Unchanged, indexer.directoryStatuses.value.getValue(dirKey).result)

        File(dir, "Another.cue").writeText("rom")
        // The folder's modified time is pushed 10 seconds forward, which makes the next scan
        // report the listing as Updated.
        dir.setLastModified(dir.lastModified() + 10_000)
        indexer.refreshTabs(listOf(tab))
        assertEquals(RomDirectoryCacheStatus.ScanResult.Updated, indexer.directoryStatuses.value.getValue(dirKey).result)
        // The rescan picks up Another.cue, giving three ROMs.
        assertEquals(3, indexer.roms.value.getValue("psx_rules").size)
    }
}
