/*
 * Runs one full ScreenScraper scrape through the settings and scraper view models. A user account
 * is stored and awaited, one ROM file is indexed, and the shared scrape helper waits for metadata
 * and for the end of the job. The assertions then check the stored fields and the media files in
 * the ROM's asset folder.
 */
package com.calnovik.screenscraper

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

/** Scraping a ROM with ScreenScraper, signed in with a user account set in the settings. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ScreenScraperScrapeTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val store = ViewModelStore()

    @After
    fun clearViewModels() = store.clear()

    @Test
    fun scrapeStoresMetadataAndMedia() {
        val app = launcherApp()
        app.viewModel<LauncherSettingsViewModel>(store)
            .setScreenScraperCredentials(developerId = null, developerPassword = null, user = "standin", userPassword = "standin-pass")
        // Waiting for the stored account keeps the scrape from starting before the account is
        // saved.
        app.awaitSettings("ScreenScraper account") { it.screenScraperCredentials.user == "standin" }
        // single() fails the test unless the folder indexed to exactly one ROM.
        val rom = app.indexRoms(tmp.root, "snes", "snes", "Super Mario World (USA).sfc" to "").single()

        val scraped = app.scrape(app.viewModel<ScraperViewModel>(store), "screenscraper", rom, tabLabel = "Super Nintendo")

        val metadata = scraped.screenScraperMetadata!!
        assertEquals(1101L, metadata.gameId)
        assertEquals("Super Mario World", metadata.title)
        assertEquals(listOf("Platform"), metadata.genres)
        assertEquals(listOf("Nintendo EAD"), metadata.developers)
        assertTrue(metadata.overview!!.startsWith("A plumber rides a dinosaur"))
        // Five files are expected here, two of them slides, against four with one slide in the
        // SteamGridDB and TheGamesDB tests.
        assertEquals(setOf("icon", "title", "hero_1", "slide_1", "slide_2"), app.assetNames(scraped))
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
