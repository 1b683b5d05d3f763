/*
 * Drives ScraperViewModel against the server StandIn starts, with ROMs indexed into a temporary
 * folder and a ScreenScraper account set through LauncherSettingsViewModel. A request with several
 * candidates puts a ScraperSelectionPrompt in uiState.pendingSelection. onSelectionResult,
 * skipSelection and cancelJobs each resolve it, and the test then waits for activeJob to clear.
 * Both view models share one store, which is cleared after each test.
 */
package com.calnovik.scrapers

import androidx.lifecycle.ViewModelStore
import com.calnovik.launcher.state.LauncherSettingsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The match picker (pick, skip, cancel) and the error paths of a scrape, through ScraperViewModel. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ScraperViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val store = ViewModelStore()
    private val app = launcherApp()
    private val scraper by lazy { app.viewModel<ScraperViewModel>(store) }

    @After
    fun clearViewModels() = store.clear()

    /**
     * The wait compares the password, not the user: the error test signs in twice as the same
     * user, so only the password tells the new value from the old one.
     */
    private fun signInScreenScraper(password: String) {
        app.viewModel<LauncherSettingsViewModel>(store)
            .setScreenScraperCredentials(developerId = null, developerPassword = null, user = "standin", userPassword = password)
        app.awaitSettings("ScreenScraper account") { it.screenScraperCredentials.userPassword == password }
    }

    private fun awaitPrompt(): ScraperSelectionPrompt {
        awaitUntil("match picker") { scraper.uiState.value.pendingSelection != null }
        return scraper.uiState.value.pendingSelection!!
    }

    @Test
    fun matchPickerPickSkipAndCancel() {
        signInScreenScraper("standin-pass")
        // Destructuring takes the ROMs in the order the indexer returns them.
        val (sonic, streets) = app.indexRoms(
            tmp.root, "megadrive", "megadrive",
            "Sonic the Hedgehog (USA, Europe).md" to "", "Streets of Rage 2 (USA).md" to ""
        )

        // several candidates: the user is asked, best match first, and the pick is what gets applied
        scraper.requestGameDataForRom(scraperId = "screenscraper", rom = sonic, tabLabel = "Mega Drive")
        val prompt = awaitPrompt()
        assertEquals(listOf("Sonic the Hedgehog", "Sonic the Hedgehog 2"), prompt.matches.map { it.title })
        // Index 1 is the second-ranked match, so the gameId 1202 awaited next shows that the pick,
        // not the top match, is what gets stored.
        scraper.onSelectionResult(prompt.matches[1])
        awaitUntil("picked match applied") { app.indexed(sonic).screenScraperMetadata?.gameId == 1202L && scraper.uiState.value.activeJob == null }

        // skipping the prompt in a batch drops that ROM and goes on with the next one
        scraper.requestGameDataForTab(scraperId = "screenscraper", roms = listOf(sonic, streets), tabLabel = "Mega Drive")
        scraper.skipSelection(awaitPrompt())
        awaitUntil("batch finished") { app.indexed(streets).screenScraperMetadata?.gameId == 1203L && scraper.uiState.value.activeJob == null }
        assertEquals("No ScreenScraper results selected for ${sonic.displayName}", latestToast())
        // This also shows that the metadata stored by the earlier pick is gone once this batch has
        // skipped the ROM.
        assertNull(app.indexed(sonic).screenScraperMetadata)

        // cancelling while the picker is open ends the job
        scraper.requestGameDataForRom(scraperId = "screenscraper", rom = sonic, tabLabel = "Mega Drive")
        awaitPrompt()
        scraper.cancelJobs()
        // Both fields must clear, because cancelling ends the job and also drops the open prompt.
        awaitUntil("job cancelled") { scraper.uiState.value.let { it.activeJob == null && it.pendingSelection == null } }
        assertNull(app.indexed(sonic).screenScraperMetadata)
    }

    @Test
    fun badCredentialsAndNoMatchEndWithoutMetadata() {
        val (mario, unknown) = app.indexRoms(
            tmp.root, "snes", "snes",
            "Super Mario World (USA).sfc" to "", "Unknown Homebrew Demo (World).sfc" to ""
        )

        signInScreenScraper("wrong-pass")
        scraper.requestGameDataForRom(scraperId = "screenscraper", rom = mario, tabLabel = "Super Nintendo")
        // A rejected account ends in the same "No results found" toast as a search without
        // matches. The ROM name in the text keeps this wait apart from the later one.
        awaitUntil("rejected account reported") { latestToast() == "No ScreenScraper results found for ${mario.displayName}" }
        assertNull(app.indexed(mario).screenScraperMetadata)

        signInScreenScraper("standin-pass")
        scraper.requestGameDataForRom(scraperId = "screenscraper", rom = unknown, tabLabel = "Super Nintendo")
        awaitUntil("no match reported") { latestToast() == "No ScreenScraper results found for ${unknown.displayName}" }
        // The toast alone does not show that the job has ended, so the end of the job is awaited
        // separately.
        awaitUntil("job ended") { scraper.uiState.value.activeJob == null }
        assertNull(app.indexed(unknown).screenScraperMetadata)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            // Reading the property only forces the lazy server start before any test in the class
            // runs.
            StandIn.server
        }
    }
}
