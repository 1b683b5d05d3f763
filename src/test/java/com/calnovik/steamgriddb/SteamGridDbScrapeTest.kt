/*
 * Runs one SteamGridDB scrape end to end. The API key is set through LauncherSettingsViewModel and
 * awaited in the stored settings, one ROM is indexed, and the shared scrape helper waits for
 * metadata. The assertions check the game id and title and which media files ended up in the ROM's
 * asset folder.
 */
package com.calnovik.steamgriddb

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
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** Artwork for a ROM from SteamGridDB, with the API key set in the settings. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SteamGridDbScrapeTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val store = ViewModelStore()

    @After
    fun clearViewModels() = store.clear()

    @Test
    fun scrapeStoresMetadataAndMedia() {
        val app = launcherApp()
        app.viewModel<LauncherSettingsViewModel>(store).setSteamGridDbApiKey("standin-sgdb-key")
        // Waiting for the stored key keeps the scrape from starting before the key is saved.
        app.awaitSettings("SteamGridDB key") { it.steamGridDbCredentials.apiKey == "standin-sgdb-key" }
        // single() fails unless exactly one ROM was indexed.
        val rom = app.indexRoms(tmp.root, "snes", "snes", "Super Mario World (USA).sfc" to "").single()

        val scraped = app.scrape(app.viewModel<ScraperViewModel>(store), "steamgriddb", rom, tabLabel = "Super Nintendo")

        assertEquals(4101, scraped.steamGridDbMetadata!!.gameId)
        assertEquals("Super Mario World", scraped.steamGridDbMetadata!!.title)
        // grid as icon, logo as title, the one hero serves as both hero and slide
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
