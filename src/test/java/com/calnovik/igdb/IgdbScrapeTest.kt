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

/** J13: scraping a ROM with IGDB, with the Twitch client set as the settings dialog sets it (IgdbViewModel). */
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

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            StandIn.server
        }
    }
}
