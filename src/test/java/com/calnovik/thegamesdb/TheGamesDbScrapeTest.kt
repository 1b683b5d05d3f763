/*
 * Runs one TheGamesDB scrape end to end with the API key from the settings. The key is stored and
 * awaited, one ROM file is indexed in a megadrive tab, and the shared scrape helper waits for
 * metadata. The assertions cover id, title, genres, companies, overview and the asset files.
 */
package com.calnovik.thegamesdb

import androidx.lifecycle.ViewModelStore
import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.scrapers.ScraperViewModel
import com.calnovik.scrapers.StandIn
import com.calnovik.scrapers.assetNames
import com.calnovik.scrapers.awaitSettings
import com.calnovik.scrapers.indexRoms
import com.calnovik.scrapers.launcherApp
import com.calnovik.scrapers.scrape
import com.calnovik.scrapers.viewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** Scraping a ROM with TheGamesDB, with the API key set in the settings. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TheGamesDbScrapeTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val store = ViewModelStore()

    @After
    fun clearViewModels() = store.clear()

    @Test
    fun scrapeStoresMetadataAndMedia() {
        val app = launcherApp()
        app.viewModel<LauncherSettingsViewModel>(store).setTheGamesDbApiKey("standin-tgdb-key")
        // Waiting for the stored key keeps the scrape from starting before the key is saved.
        app.awaitSettings("TheGamesDB key") { it.theGamesDbCredentials.apiKey == "standin-tgdb-key" }
        val rom = app.indexRoms(tmp.root, "megadrive", "megadrive", "Streets of Rage 2 (USA).md" to "").single()

        val scraped = app.scrape(app.viewModel<ScraperViewModel>(store), "thegamesdb", rom, tabLabel = "Mega Drive")

        val metadata = scraped.theGamesDbMetadata!!
        assertEquals(2203, metadata.gameId)
        assertEquals("Streets of Rage 2", metadata.title)
        assertEquals(listOf("Beat 'em Up"), metadata.genres)
        // Pairing developers with publishers makes one assertion whose failure message shows both
        // lists together.
        assertEquals(listOf("Ancient") to listOf("Sega"), metadata.developers to metadata.publishers)
        assertTrue(metadata.overview!!.startsWith("Four fighters"))
        // Four files with one slide are expected, as in the SteamGridDB test and one fewer than in
        // the ScreenScraper test.
        assertEquals(setOf("icon", "title", "hero_1", "slide_1"), app.assetNames(scraped))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            // Only forces the lazy server start before the test.
            StandIn.server
        }
    }
}
