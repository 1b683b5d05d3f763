/*
 * Builds temporary SNES ROM folders and ES-DE trees with a gamelist.xml and media files, and
 * registers them as a platform tab and a linked ES-DE root. The tests then check what the sync
 * writes into RomAssetIndexStore. The first test syncs through BrowserViewModel, checks covers,
 * gamelist thumbnails and metadata, and then unlinks. The second calls EsDeSyncService.syncAllTabs
 * directly for a missing root, a matching gamelist and a missing gamelist.
 */
package com.calnovik.esde

import android.net.Uri
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.TestGraph
import com.calnovik.launcher.state.awaitMain
import com.calnovik.media.EsDeLinkPreference
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.defaultLauncherTabs
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A linked ES-DE folder's gamelists and media are synced into the ROM asset index. */
@RunWith(RobolectricTestRunner::class)
class EsDeSyncTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.clear()

    /**
     * The tab filters by platform "snes" and the two extensions, and points at the ROM folder as a
     * file URI.
     */
    private fun snesTab(id: String, romDir: File) = LauncherTabConfig(
        id = id,
        label = "Super Nintendo",
        order = 5,
        filter = LauncherTabFilter.Platform(
            platformId = "snes",
            extensions = listOf(".sfc", ".smc"),
            directoryUri = Uri.fromFile(romDir).toString(),
        ),
    )

    /**
     * Names may include subfolders, which are created as needed; each ROM file holds placeholder
     * text.
     */
    private fun romFolder(vararg names: String): File = tmp.newFolder("roms", "snes").also { dir ->
        names.forEach { File(dir, it).apply { parentFile?.mkdirs() }.writeText("rom") }
    }

    /** An ES-DE folder with a gamelist for snes; returns the root. */
    private fun esDeFolder(gamelist: String?): File {
        val root = tmp.newFolder("ES-DE")
        File(root, "gamelists/snes").mkdirs()
        File(root, "downloaded_media/snes").mkdirs()
        // With null, the folders exist but no gamelist.xml is written.
        if (gamelist != null) File(root, "gamelists/snes/gamelist.xml").writeText("<gameList>$gamelist</gameList>")
        return root
    }

    /**
     * Writes a few bytes so the image file exists; its contents are never checked.
     */
    private fun image(file: File): File = file.apply { parentFile?.mkdirs(); writeBytes(byteArrayOf(7, 7, 7)) }

    @Test
    fun linkedFolderIsSyncedIntoTheAssetIndexAndUnlinked() {
        val romDir = romFolder("Super Mario World.sfc", "Zelda.smc", "Homebrew.sfc")
        // Three entries: Mario with a developer, Zelda with a thumbnail under media/, and a path
        // with no ROM behind it, which cannot match.
        val root = esDeFolder(
            """
            <game><path>./Super Mario World.sfc</path><name>Super Mario World</name><developer>Nintendo</developer></game>
            <game><path>./Zelda.smc</path><name>Zelda</name><thumbnail>./media/zelda-box.png</thumbnail></game>
            <game><path>./Not Here.sfc</path><name>Not Here</name></game>
            """,
        )
        // Mario has no thumbnail entry, so its cover is found under covers/ by file name.
        val marioCover = image(File(root, "downloaded_media/snes/covers/Super Mario World.png"))
        // Zelda's thumbnail path "./media/zelda-box.png" resolves under downloaded_media/snes.
        val zeldaBox = image(File(root, "downloaded_media/snes/media/zelda-box.png"))
        runBlocking {
            graph.app.settingsRepository.updateBrowserTabs(defaultLauncherTabs() + snesTab("snes_j17", romDir))
            graph.app.settingsRepository.setEsDeRoot(Uri.fromFile(root).toString(), root.absolutePath)
        }
        val vm = graph.viewModel(BrowserViewModel::class.java)
        awaitMain("the indexed ROMs and the link") {
            graph.app.romIndexer.roms.value["snes_j17"]?.size == 3 && EsDeLinkPreference.isLinkedAndAccessible()
        }
        val roms = graph.app.romIndexer.roms.value.getValue("snes_j17").associateBy { it.displayName }

        vm.reloadEsDeFolder()
        // Mario and Zelda match gamelist entries and Homebrew does not, out of three ROMs; the
        // gamelist entry without a ROM is not counted.
        awaitMain("the sync") { EsDeLinkPreference.current().lastSyncResult == "Synced 2/3 ROMs from ES-DE" }
        fun icon(rom: RomItem) = RomAssetIndexStore.resolveIconFile(graph.app, rom, forceLoad = true)
        assertEquals(marioCover, icon(roms.getValue("Super Mario World")))
        assertEquals(zeldaBox, icon(roms.getValue("Zelda")))
        // Homebrew has no gamelist entry and no media, so it gets no icon.
        assertNull(icon(roms.getValue("Homebrew")))
        assertEquals("Nintendo", RomAssetIndexStore.resolveEsDeMetadata(graph.app, roms.getValue("Super Mario World"))?.developer)

        vm.unlinkEsDeRoot()
        awaitMain("the unlink") { graph.settings().esDeRootPath == null && !EsDeLinkPreference.current().isLinked }
        // Unlinking also removes the icons the sync set.
        assertNull(icon(roms.getValue("Super Mario World")))
    }

    @Test
    fun missingRootsGamelistsAndUnmatchedPathsAreReported() = runBlocking {
        val romDir = romFolder("usa/Zelda.smc", "Homebrew.sfc")
        val tab = snesTab("snes_j17_rules", romDir)
        // Indexes the tab directly rather than through a view model, so romsByTab holds the tab's
        // two ROMs.
        graph.app.romIndexer.refreshTabs(listOf(tab))
        val romsByTab = graph.app.romIndexer.roms.value
        val consoles = emptyList<ConsoleDefinition>()

        // A root that does not exist makes the whole sync fail.
        val noRoot = EsDeSyncService.syncAllTabs(graph.app, File(tmp.root, "nowhere").path, listOf(tab), romsByTab, consoles, false)
        assertFalse(noRoot.success)

        val root = esDeFolder("<game><path>./Zelda.smc</path><name>Zelda</name></game>")
        val synced = EsDeSyncService.syncAllTabs(graph.app, root.path, listOf(tab), romsByTab, consoles, false)
        assertTrue(synced.success)
        // One tab, two ROMs seen and one matched: the gamelist's "./Zelda.smc" matched the ROM
        // stored as usa/Zelda.smc, while Homebrew stays unmatched.
        assertEquals(listOf(1, 2, 1), listOf(synced.tabsProcessed, synced.romsSeen, synced.romsMatched))

        File(root, "gamelists/snes/gamelist.xml").delete()
        val noGamelist = EsDeSyncService.syncAllTabs(graph.app, root.path, listOf(tab), romsByTab, consoles, false)
        // A missing gamelist is not a failure; the sync still succeeds, with a message and zero
        // matches.
        assertTrue(noGamelist.success)
        assertEquals("No ES-DE gamelists found", noGamelist.message)
        assertEquals(0, noGamelist.romsMatched)
    }
}
