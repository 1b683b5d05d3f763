package com.calnovik.igdb

import androidx.lifecycle.ViewModelStore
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

/** Scraping a ROM with IGDB, with the Twitch client set as the settings dialog sets it (IgdbViewModel). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class IgdbScrapeTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val store = ViewModelStore()

    @After
    fun clearViewModels() = store.clear()

    @Test
    fun scrapeStoresMetadataAndMedia() {
        val app = launcherApp()
        app.viewModel<IgdbViewModel>(store).updateCredentials("standin-client", "standin-secret")
        app.awaitSettings("IGDB client") { it.igdbCredentials.clientSecret == "standin-secret" }
        val rom = app.indexRoms(tmp.root, "gba", "gba", "Metroid Fusion (USA).gba" to "").single()

        val scraped = app.scrape(app.viewModel<ScraperViewModel>(store), "igdb", rom, tabLabel = "Game Boy Advance")

        val metadata = scraped.igdbMetadata!!
        assertEquals(3301L, metadata.gameId)
        assertEquals(24, metadata.platformId)
        assertEquals("Metroid Fusion", metadata.title)
        assertEquals(listOf("Action", "Adventure"), metadata.genres)
        assertEquals(listOf("Nintendo") to listOf("Nintendo"), metadata.developers to metadata.publishers)
        assertTrue(metadata.summary!!.startsWith("A bounty hunter"))
        assertEquals(setOf("icon", "title", "hero_1", "slide_1"), app.assetNames(scraped))
    }

    @Test
    fun changedClientIdGetsItsOwnToken() {
        val app = launcherApp()
        val igdb = app.viewModel<IgdbViewModel>(store)
        val scraper = app.viewModel<ScraperViewModel>(store)
        val roms = app.indexRoms(tmp.root, "gba", "gba", "Metroid Fusion (USA).gba" to "", "Advance Wars (USA).gba" to "")
        val (fusion, wars) = listOf("Metroid", "Advance").map { name -> roms.single { it.displayName.startsWith(name) } }
        igdb.updateCredentials("standin-client", "standin-secret")
        app.awaitSettings("IGDB client") { it.igdbCredentials.clientId == "standin-client" }
        app.scrape(scraper, "igdb", fusion, tabLabel = "Game Boy Advance")

        igdb.updateCredentials("second-client", "second-secret")
        app.awaitSettings("second IGDB client") { it.igdbCredentials.clientId == "second-client" }
        // The IGDB rate limiter keeps requests 350 ms apart with a delay on the main looper, which
        // the paused test looper would not run.
        Thread.sleep(400)
        assertEquals(3302L, app.scrape(scraper, "igdb", wars, tabLabel = "Game Boy Advance").igdbMetadata!!.gameId)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            StandIn.server
        }
    }
}
