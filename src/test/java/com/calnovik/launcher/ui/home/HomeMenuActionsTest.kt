package com.calnovik.launcher.ui.home

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import com.calnovik.launcher.state.TestGraph
import com.calnovik.launcher.state.awaitMain
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.StandIn
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.defaultLauncherTabs
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** J10, J11 from the menus of the running home screen: a ROM's artwork from a picked file, its ScreenScraper data. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w1280dp-h720dp-land")
class HomeMenuActionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val tmp = TemporaryFolder()

    private val graph = TestGraph()
    private val app get() = graph.app
    private val home = HomeScreenDriver(compose, graph.app)

    @After
    fun tearDown() = graph.clear()

    /** Starts the home screen with one console of [platformId] holding [romFile] and focuses it in the games section. */
    private fun homeWithConsole(platformId: String, romFile: String): Pair<ActivityScenario<MainActivity>, RomItem> {
        val dir = tmp.newFolder(platformId)
        File(dir, romFile).writeText("rom")
        val tab = LauncherTabConfig(
            id = "${platformId}_menu",
            label = "Console",
            order = 10,
            filter = LauncherTabFilter.Platform(
                platformId = platformId,
                extensions = listOf(".${romFile.substringAfterLast('.')}"),
                directoryUri = Uri.fromFile(dir).toString(),
                directoryUris = listOf(Uri.fromFile(dir).toString()),
            ),
        )
        runBlocking { app.settingsRepository.updateBrowserTabs(defaultLauncherTabs() + tab) }
        val scenario = home.launchHome()
        home.press(Key.ButtonR1)
        home.waitFor(hasContentDescription("Console"))
        awaitMain("the indexed ROM") { app.romIndexer.roms.value[tab.id].orEmpty().isNotEmpty() }
        return scenario to app.romIndexer.roms.value.getValue(tab.id).single()
    }

    @Test
    fun pickedFileBecomesTheRomIconThroughItsMediaMenu() {
        val image = tmp.newFile("cover.png")
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val (scenario, rom) = homeWithConsole("snes", "Zelda.sfc")
        scenario.use {
            home.press(Key.Enter)
            home.waitFor(hasText(rom.displayName))
            home.press(Key.ButtonSelect)
            home.click("ROM Options: ${rom.displayName}")
            home.click("Manage ${rom.displayName} Media")
            home.click("ROM Media")
            home.click("ROM Icon")
            home.answerPicker(scenario, Uri.fromFile(image))
            awaitMain("the stored icon") { RomAssetIndexStore.resolveIconFile(app, rom) != null }
            assertEquals(image.length(), RomAssetIndexStore.resolveIconFile(app, rom)!!.length())
        }
    }

    @Test
    fun scrapingARomFromItsMenuStoresItsScreenScraperMetadata() {
        val (scenario, rom) = homeWithConsole("gba", "Advance Wars.gba")
        scenario.use {
            home.press(Key.Enter)
            home.waitFor(hasText(rom.displayName))
            home.press(Key.ButtonSelect)
            home.click("ROM Options: ${rom.displayName}")
            home.click("Scraper Options: ${rom.displayName}")
            home.click("ScreenScraper")
            home.waitFor(hasText("Get/Update Data"))
            compose.onAllNodes(hasText("Get/Update Data")).onLast().performClick()
            home.click(app.getString(R.string.home_scraper_mode_only_missing))
            awaitMain("the scraped metadata") {
                app.romIndexer.roms.value.getValue(rom.tabId).single { it.id == rom.id }.screenScraperMetadata?.gameId == 1302L
            }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            StandIn.server
        }
    }
}
