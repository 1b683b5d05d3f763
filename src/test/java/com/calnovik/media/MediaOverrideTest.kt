/*
 * Checks MediaOverrideRepository against a real indexed ROM. indexedRom builds a Game Boy tab over
 * a temporary folder holding Tetris.gb, runs romIndexer.refreshTabs and takes the one RomItem it
 * produces. Images picked as file URIs are copied into the ROM's media under fixed names such as
 * icon.png or slide_2.webp, and RomAssetIndexStore resolves them from there. The delete calls
 * return how many files they removed. The second test covers refused formats and slot numbers.
 */
package com.calnovik.media

import android.net.Uri
import com.calnovik.launcher.state.TestGraph
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A picked image becomes a ROM's artwork; deleting scraped media removes it again. */
@RunWith(RobolectricTestRunner::class)
class MediaOverrideTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.clear()

    /**
     * The tab id is also the folder name, and newFolder throws if it already exists, so each test
     * passes its own id.
     */
    private fun indexedRom(tabId: String): RomItem = runBlocking {
        val dir = tmp.newFolder(tabId)
        File(dir, "Tetris.gb").writeText("rom")
        val tab = LauncherTabConfig(
            id = tabId,
            label = "Game Boy",
            filter = LauncherTabFilter.Platform(platformId = "gb", extensions = listOf(".gb"), directoryUri = Uri.fromFile(dir).toString()),
        )
        // The index is read right after refreshTabs returns. single fails unless Tetris.gb was the
        // only ROM found.
        graph.app.romIndexer.refreshTabs(listOf(tab))
        graph.app.romIndexer.roms.value.getValue(tabId).single()
    }

    /**
     * Writes the given raw bytes under the name and returns its file URI. The bytes are not a
     * decodable image, and the first test still accepts them.
     */
    private fun picked(name: String, vararg bytes: Byte): Uri = Uri.fromFile(tmp.newFile(name).apply { writeBytes(bytes) })

    @Test
    fun pickedImageBecomesRomArtworkAndDeletingScrapedMediaRemovesIt() = runBlocking {
        val rom = indexedRom("gb_j10")

        // The stored icon takes the picked file's extension, and its bytes are copied unchanged.
        val png = MediaOverrideRepository.setRomAsset(graph.app, rom, RomAssetTarget.Icon, picked("cover.png", 1, 2, 3)).getOrThrow()
        assertEquals("icon.png", png.name)
        assertArrayEquals(byteArrayOf(1, 2, 3), png.readBytes())
        // resolveIconFile now returns the override file.
        assertEquals(png, RomAssetIndexStore.resolveIconFile(graph.app, rom))

        // A JPG picked for the same slot becomes the icon that resolves, and the earlier PNG is
        // gone.
        val jpg = MediaOverrideRepository.setRomAsset(graph.app, rom, RomAssetTarget.Icon, picked("cover.jpg", 4)).getOrThrow()
        assertFalse("a new pick replaces the old file of another type", png.exists())
        assertEquals(jpg, RomAssetIndexStore.resolveIconFile(graph.app, rom))

        // Deleting the Icon target reports one removed file, after which no icon resolves.
        assertEquals(1, MediaOverrideRepository.deleteRomScrapedMedia(graph.app, rom, ScrapedMediaDeleteTarget.Icon).getOrThrow())
        assertFalse(jpg.exists())
        assertNull(RomAssetIndexStore.resolveIconFile(graph.app, rom))
    }

    @Test
    fun unsupportedImagesAndSlotsAreRefused() = runBlocking {
        val rom = indexedRom("gb_j10_rules")
        val image = picked("shot.webp", 9)

        // A GIF is refused for the Title slot.
        assertTrue(MediaOverrideRepository.setRomAsset(graph.app, rom, RomAssetTarget.Title, picked("anim.gif", 1)).isFailure)
        // Slot 6 is refused for GameplaySlide, while slot 2 is accepted below.
        assertTrue(MediaOverrideRepository.setRomIndexedMedia(graph.app, rom, IndexedMediaKind.GameplaySlide, 6, image).isFailure)
        // Deleting from slot 0, where nothing was stored, fails instead of reporting zero.
        assertTrue(MediaOverrideRepository.deleteRomIndexedScrapedMedia(graph.app, rom, IndexedMediaKind.GameplaySlide, 0).isFailure)

        // WebP is accepted for slides, and the file is named slide_ followed by the slot number.
        val slide = MediaOverrideRepository.setRomIndexedMedia(graph.app, rom, IndexedMediaKind.GameplaySlide, 2, image).getOrThrow()
        assertEquals("slide_2.webp", slide.name)
        // Background holds nothing, so zero deletions count as success, while GameplaySlide
        // removes slide_2.
        assertEquals(0, MediaOverrideRepository.deleteRomScrapedMedia(graph.app, rom, ScrapedMediaDeleteTarget.Background).getOrThrow())
        assertEquals(1, MediaOverrideRepository.deleteRomScrapedMedia(graph.app, rom, ScrapedMediaDeleteTarget.GameplaySlide).getOrThrow())
        assertFalse(slide.exists())
    }
}
