/*
 * Runs home-screen menu flows end to end under Robolectric. Each test seeds a console directory in
 * a temporary folder, registers it as a launcher tab, starts MainActivity through HomeScreenDriver
 * and navigates with gamepad keys and clicks on menu text. Results are checked in app state, not
 * only on screen: stored ROM preferences, icon files, hash caches, scraped metadata and started
 * intents. awaitMain waits for asynchronous work such as indexing, hashing or scraping, so later
 * key presses depend on it finishing first. Several tests end with a bumper press to show that
 * keys reach home again after a dialog closes.
 */
package com.calnovik.launcher.ui.home

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import com.calnovik.launcher.state.awaitMain
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.retroachievements.RetroHashService
import com.calnovik.retroachievements.jobFileForTab
import com.calnovik.retroachievements.loadCachedRetroAchievementHashes
import com.calnovik.retroachievements.loadJobState
import com.calnovik.retroachievements.retroAchievementRootDirectories
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperViewModel
import com.calnovik.scrapers.StandIn
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.defaultLauncherTabs
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/**
 * From the menus of the running home screen: a ROM's own core, its artwork from a file, its
 * ScreenScraper data, a console's ROM hashes and their cancel, a ROM's RetroAchievements.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w1280dp-h720dp-land")
class HomeMenuActionsTest {
    /**
     * Supplies the compose rule, the TestGraph and the activity launch that every helper below
     * goes through.
     */
    @get:Rule
    val home = HomeScreenDriver()

    /**
     * Holds each test's ROM directories and picked image files.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * These are getters, so they read the rule's objects each time they are used.
     */
    private val compose get() = home.compose
    private val graph get() = home.graph
    private val app get() = graph.app

    /**
     * Starts the home screen with one console of [platformId] holding [romFile] (and [otherRoms]) and focuses it in the
     * games section.
     */
    private fun homeWithConsole(
        platformId: String,
        romFile: String,
        content: String = "rom",
        retroId: Int? = null,
        otherRoms: List<String> = emptyList(),
    ): Pair<ActivityScenario<MainActivity>, RomItem> {
        // The ROM under test gets content, which the hashing test uses as input; every extra ROM
        // gets the fixed text "rom".
        val dir = tmp.newFolder(platformId)
        File(dir, romFile).writeText(content)
        otherRoms.forEach { File(dir, it).writeText("rom") }
        // The tab filters on the ROM's extension, e.g. "Zelda.sfc" gives listOf(".sfc"), so
        // otherRoms must share it or the count awaited below is never reached.
        val tab = LauncherTabConfig(
            id = "${platformId}_menu",
            label = "Console",
            order = 10,
            filter = LauncherTabFilter.Platform(
                platformId = platformId,
                extensions = listOf(".${romFile.substringAfterLast('.')}"),
                directoryUri = Uri.fromFile(dir).toString(),
                directoryUris = listOf(Uri.fromFile(dir).toString()),
                retroAchievementsId = retroId,
            ),
        )
        // The new tab is appended to the default tabs, and the suspending update finishes before
        // home is launched.
        runBlocking { app.settingsRepository.updateBrowserTabs(defaultLauncherTabs() + tab) }
        val scenario = home.launchHome()
        // R1 switches sections; waiting for the "Console" description confirms the new tab is on
        // screen.
        home.press(Key.ButtonR1)
        home.waitFor(hasContentDescription("Console"))
        // Waits until the indexer lists exactly the seeded files for this tab, so a partial index
        // isn't read.
        awaitMain("the indexed ROMs") { app.romIndexer.roms.value[tab.id].orEmpty().size == 1 + otherRoms.size }
        // single fails if no indexed ROM, or more than one, has this file name.
        return scenario to app.romIndexer.roms.value.getValue(tab.id).single { it.romUri.lastPathSegment == romFile }
    }

    /**
     * Signs in through the view model rather than the menus and waits until credentials are held;
     * tests that hash or view achievements call this first.
     */
    private fun signInToRetroAchievements() = graph.viewModel(RetroAchievementsViewModel::class.java).run {
        submitCredentials("StandInPlayer", "standin-ra-web-api-key")
        awaitMain("the RetroAchievements sign-in") { uiState.value.hasCredentials }
    }

    /** Starts hashing the focused console (RetroAchievements console 3) from its menu; returns the job file left for the hash service. */
    private fun generateHashesFromTheConsoleMenu(): File {
        home.press(Key.ButtonSelect)
        home.click("Console Settings: Console")
        home.click("RetroAchievements Options: Console")
        home.click("Generate Retroachievements hashes")
        // The job file path comes from the first RetroAchievements root, the tab label and console
        // 3, which matches retroId = 3 in the tests that call this; loadJobState returning
        // non-null shows that the menu wrote the job.
        val jobFile = jobFileForTab(retroAchievementRootDirectories(app).first(), "Console", 3)
        awaitMain("the hash job") { loadJobState(jobFile) != null }
        return jobFile
    }

    /** Scrapes all consoles with ScreenScraper's match list from the focused console's menu; returns the scraper once it asks for a match. */
    private fun scrapeAllConsolesWithTheMatchList(scenario: ActivityScenario<MainActivity>): ScraperViewModel {
        home.press(Key.ButtonSelect)
        home.click("Scraper all consoles")
        home.click("ScreenScraper")
        home.click("Show match list")
        home.click(app.getString(R.string.home_scraper_mode_only_missing))
        var scraper: ScraperViewModel? = null
        // ViewModelProvider on the activity with the app's factory returns the instance already in
        // the activity's store, the one the menus drive.
        scenario.onActivity { scraper = ViewModelProvider(it, app.viewModelFactory)[ScraperViewModel::class.java] }
        // onActivity has already set scraper, so the non-null assertions hold.
        awaitMain("the match to pick") { scraper!!.uiState.value.pendingSelection != null }
        return scraper!!
    }

    /** Opens the focused console and the options menu of its [rom]. */
    private fun openRomOptions(rom: RomItem) {
        // Enter opens the focused console, and the wait for the ROM's name shows its list is shown
        // before Select opens that ROM's options.
        home.press(Key.Enter)
        home.waitFor(hasText(rom.displayName))
        home.press(Key.ButtonSelect)
        home.click("ROM Options: ${rom.displayName}")
    }

    @Test
    fun pickedFileBecomesTheRomIconThroughItsMediaMenu() {
        val image = tmp.newFile("cover.png")
        // A 4x4 PNG is enough, because the check below compares only file length.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val (scenario, rom) = homeWithConsole("snes", "Zelda.sfc")
        scenario.use {
            openRomOptions(rom)
            home.click("Manage ${rom.displayName} Media")
            home.click("ROM Media")
            home.click("ROM Icon")
            home.answerPicker(scenario, Uri.fromFile(image))
            // The lookup returns null until the icon is stored, and the matching length then shows
            // that the picked file's bytes were kept.
            awaitMain("the stored icon") { RomAssetIndexStore.resolveIconFile(app, rom) != null }
            assertEquals(image.length(), RomAssetIndexStore.resolveIconFile(app, rom)!!.length())
        }
    }

    @Test
    fun romLaunchesWithTheCoreChosenInItsMenu() {
        val (scenario, rom) = homeWithConsole("snes", "Zelda.sfc")
        scenario.use {
            openRomOptions(rom)
            home.click("Individual Console Options: ${rom.displayName}")
            home.click("Select Custom Core: ${rom.displayName}")
            home.click("bsnes (RetroArch)")
            // The menu's write is awaited before leaving; commandLabel holds the label of the
            // chosen core.
            awaitMain("the stored core") { graph.settings().romPreferences[rom.id]?.commandLabel == "bsnes (RetroArch)" }
            // Back is pressed at most four times and only while the ROM Options menu is still
            // shown, so no extra press leaves the games section.
            repeat(4) { if (home.shown(hasText("ROM Options: ${rom.displayName}"))) home.press(Key.Back) }
            home.waitFor(hasText("ROM Options: ${rom.displayName}"), present = false)
            home.press(Key.Enter)
            // nextStartedActivity is the intent the Enter press started, and its LIBRETRO extra
            // must be the bsnes core path inside the RetroArch package.
            scenario.onActivity {
                val libretro = shadowOf(it).nextStartedActivity?.getStringExtra("LIBRETRO")
                assertEquals("/data/data/com.retroarch.aarch64/cores/bsnes_libretro_android.so", libretro)
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun hashingAConsoleFromItsMenuStoresTheRomHash() {
        // The text is written as the ROM and is also the input for the expected MD5 below.
        val content = "STAND-IN ROM Super Mario World (USA)"
        signInToRetroAchievements()
        val (scenario, rom) = homeWithConsole("snes", "Super Mario World (USA).sfc", content, retroId = 3)
        scenario.use {
            // the job waits on disk; the service is started as the system's work scheduler would
            generateHashesFromTheConsoleMenu()
            val start = Intent(app, RetroHashService::class.java).setAction(RetroHashService.ACTION_START_JOB)
            // a second start while the worker runs: the finished worker stops the service with the last one
            val service = Robolectric.buildService(RetroHashService::class.java, start).create().startCommand(0, 1).startCommand(0, 2).get()
            // Lowercase hex of the MD5, two digits per byte, which the cache must hold for this
            // ROM's id.
            val md5 = MessageDigest.getInstance("MD5").digest(content.toByteArray()).joinToString("") { "%02x".format(it) }
            awaitMain("the stored hash") { runBlocking { loadCachedRetroAchievementHashes(app, "Console", 3) }[rom.id]?.hash == md5 }
            awaitMain("the service stopping itself with the last start") { shadowOf(service).stopSelfId == 2 }
            // the progress dialog closes and the console menu under it takes the keys again
            home.waitFor(hasText(app.getString(R.string.onboarding_run_in_background)), present = false)
            // Focus returning to a node shows the console menu took input again, and Back then
            // closes it.
            home.waitFor(isFocused())
            home.press(Key.Back)
            home.waitFor(hasText("Generate Retroachievements hashes"), present = false)
        }
    }

    @Test
    fun cancelInTheHashProgressDialogDropsTheJobFile() {
        signInToRetroAchievements()
        val (scenario, _) = homeWithConsole("snes", "Super Mario World (USA).sfc", retroId = 3)
        scenario.use {
            val jobFile = generateHashesFromTheConsoleMenu()
            // Cancel in the progress dialog must delete the job file, so the hash service finds no
            // job.
            home.click(app.getString(R.string.action_cancel))
            assertFalse(jobFile.exists())
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bumpersStillSwitchSectionsAfterCancelInTheHashTaskOpenedFromItsNotification() {
        // The permission lets the background step post its notification, and single below requires
        // exactly one notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signInToRetroAchievements()
        val (scenario, _) = homeWithConsole("snes", "Super Mario World (USA).sfc", retroId = 3)
        scenario.use {
            generateHashesFromTheConsoleMenu()
            home.click(app.getString(R.string.onboarding_run_in_background))
            val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            scenario.onActivity {
                val launch = it.intent
                // The notification's content intent goes to the running activity as a new intent,
                // as a tap on the notification would.
                getInstrumentation().callActivityOnNewIntent(it, shadowOf(notification.contentIntent).savedIntent)
                it.intent = launch // the scenario knows its activity by the launch intent
            }
            home.click(app.getString(R.string.action_cancel))
            // R1 hiding the "Console" description shows that the bumper still switched sections
            // after the cancel.
            home.press(Key.ButtonR1)
            home.waitFor(hasContentDescription("Console"), present = false)
        }
    }

    @Test
    fun viewRetroAchievementsShowsTheGameOfTheFocusedQuickAccessRomOrWhyThereIsNone() {
        signInToRetroAchievements()
        val (scenario, mario) = homeWithConsole(
            "snes", "Super Mario World (USA).sfc", "STAND-IN ROM Super Mario World (USA)", retroId = 3, otherRoms = listOf("Homebrew.sfc"),
        )
        scenario.use {
            // The tab's other ROM is the homebrew file, which matches no game.
            val homebrew = app.romIndexer.roms.value.getValue(mario.tabId).single { it != mario }
            val noMatch = app.getString(R.string.home_retroachievements_details_error_no_match)
            // Mario's first achievement, then the error for a file that matches no game; each is Home's one shortcut
            for ((rom, shown) in listOf(mario to "Yoshi's Friend", homebrew to noMatch)) {
                // Each pass makes that ROM the only Quick Access shortcut and waits for the
                // settings to agree before L1 moves to the Quick Access section.
                home.browserViewModel(scenario).updateRomShortcuts(listOf(rom.id))
                awaitMain("${rom.displayName} in Quick Access") { graph.settings().shortcutRomIds == listOf(rom.id) }
                home.press(Key.ButtonL1)
                home.press(Key.ButtonSelect)
                home.click("ROM Options: ${rom.displayName}")
                home.click("View RetroAchievements")
                awaitMain("the RetroAchievements of ${rom.displayName}") { home.shown(hasText(shown)) }
                home.press(Key.Back)
                home.waitFor(hasText(shown), present = false)
                // R1 returns to the games section, so the next pass starts from the same place.
                home.press(Key.ButtonR1)
            }
        }
    }

    @Test
    fun scrapingARomFromItsMenuStoresItsScreenScraperMetadata() {
        val (scenario, rom) = homeWithConsole("gba", "Advance Wars.gba")
        scenario.use {
            openRomOptions(rom)
            home.click("Scraper Options: ${rom.displayName}")
            home.click("ScreenScraper")
            home.waitFor(hasText("Get/Update Data"))
            // onLast picks the last of the nodes with this text, because the wait above may find
            // more than one.
            compose.onAllNodes(hasText("Get/Update Data")).onLast().performClick()
            home.click(app.getString(R.string.home_scraper_mode_only_missing))
            awaitMain("the scraped metadata") {
                // Waits until this ROM's metadata carries gameId 1302L.
                app.romIndexer.roms.value.getValue(rom.tabId).single { it.id == rom.id }.screenScraperMetadata?.gameId == 1302L
            }
            // The progress text going away shows the scrape finished and its dialog closed.
            home.waitFor(hasText("Stop scraping", substring = true), present = false)
        }
    }

    @Test
    fun runInBackgroundClosesTheScraperProgressDialogWhileTheConsoleIsScraped() {
        val (scenario, sonic) = homeWithConsole(
            "megadrive", "Sonic the Hedgehog.md", otherRoms = listOf("Sonic the Hedgehog 2.md", "Streets of Rage 2.md"),
        )
        scenario.use {
            home.press(Key.ButtonSelect)
            home.click("Console Settings: Console")
            home.click("Scraper Options: Console")
            home.click("ScreenScraper")
            home.click("Auto-select best matches")
            home.click(app.getString(R.string.home_scraper_mode_only_missing))
            // Run in Background closes the progress dialog at once, while the wait below still
            // needs every ROM of the tab to get metadata.
            home.click("Run in Background")
            home.waitFor(hasText("Stop scraping", substring = true), present = false)
            awaitMain("the scraped console") {
                app.romIndexer.roms.value.getValue(sonic.tabId).all { it.screenScraperMetadata != null }
            }
        }
    }

    @Test
    fun scrapingAllConsolesLabelsItsJobsWithTheConsoleLabel() {
        val (scenario, _) = homeWithConsole("megadrive", "Sonic the Hedgehog.md", otherRoms = listOf("Sonic.md"))
        scenario.use {
            // The job label must be the tab's label "Console".
            assertEquals("Console", scrapeAllConsolesWithTheMatchList(scenario).uiState.value.activeJob?.tabLabel)
            // "None of the above" for "Sonic" moves on to the picker of the next ROM by itself
            home.click(app.getString(R.string.home_scraper_none_of_above))
            home.waitFor(hasText(app.getString(R.string.home_scraper_status_pick_entry_for_rom, "ScreenScraper", "Sonic the Hedgehog")))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bumpersStillSwitchSectionsAfterAllConsolesScrapingWithTheMatchList() {
        val (scenario, sonic) = homeWithConsole("megadrive", "Sonic.md", otherRoms = listOf("Sonic the Hedgehog.md"))
        scenario.use {
            val scraper = scrapeAllConsolesWithTheMatchList(scenario)
            // Picks a match for "Sonic"; the next picker then asks about "Sonic the Hedgehog".
            home.click("Sonic the Hedgehog 2 (Megadrive • Sega)")
            home.waitFor(hasText(app.getString(R.string.home_scraper_status_pick_entry_for_rom, "ScreenScraper", "Sonic the Hedgehog")))
            home.click(app.getString(R.string.home_scraper_none_of_above))
            awaitMain("the batch's end") { scraper.uiState.value.activeJob == null }
            val roms = app.romIndexer.roms.value.getValue(sonic.tabId)
            // Only the ROM with a picked match gets metadata; "None of the above" leaves the other
            // with null.
            assertEquals(mapOf("Sonic" to 1202L, "Sonic the Hedgehog" to null), roms.associate { it.displayName to it.screenScraperMetadata?.gameId })
            // the scraper's dialog and the console menu under it close, and home takes the keys again
            home.waitFor(hasText("ScreenScraper"), present = false)
            // Both the scraper dialog and the console menu must close before R1 can be shown to
            // switch sections.
            home.waitFor(hasText("Scraper all consoles"), present = false)
            home.press(Key.ButtonR1)
            home.waitFor(hasContentDescription("Console"), present = false)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bumpersStillSwitchSectionsAfterRefreshAllMetadata() {
        home.launchHome().use {
            // Start opens the top-level menu; after the refresh, its metadata entry must close
            // before L1 is pressed.
            home.press(Key.ButtonStart)
            home.click(app.getString(R.string.top_level_data_metadata_title))
            home.click(app.getString(R.string.top_level_refresh_all_metadata))
            home.waitFor(hasText(app.getString(R.string.top_level_data_metadata_title)), present = false)
            home.press(Key.ButtonL1)
            // L1 reaching the "EMULATORS" section shows that the bumpers still work after the
            // refresh.
            home.waitFor(hasContentDescription("EMULATORS"))
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            // Reads StandIn.server once, before any test in the class runs.
            StandIn.server
        }
    }
}
