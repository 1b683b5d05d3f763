/*
 * Drives RetroAchievementsViewModel through the launcher app and a ViewModelStore, against
 * StandIn.server, which is touched once before the class. One test signs in and waits for profile
 * and game progress. It then indexes a SNES ROM with known content, makes it the active ROM and
 * checks the matched game and its achievements. The other test shows that a wrong key leaves no
 * stored or shown user. ConscryptMode OFF stops Robolectric from installing Conscrypt as the
 * security provider.
 */
package com.calnovik.retroachievements

import androidx.lifecycle.ViewModelStore
import com.calnovik.scrapers.StandIn
import com.calnovik.scrapers.awaitUntil
import com.calnovik.scrapers.indexRoms
import com.calnovik.scrapers.launcherApp
import com.calnovik.scrapers.viewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** RetroAchievements sign-in, profile and the progress of a hashed ROM, through RetroAchievementsViewModel. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RetroAchievementsViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val store = ViewModelStore()
    private val app = launcherApp()
    /**
     * The view model is created on first use and is owned by store, which clearViewModels clears
     * after each test.
     */
    private val ra by lazy { app.viewModel<RetroAchievementsViewModel>(store) }

    @After
    fun clearViewModels() = store.clear()

    @Test
    fun signInShowsProfileAndTheAchievementsOfAHashedRom() {
        ra.submitCredentials("StandInPlayer", "standin-ra-web-api-key")
        // Sign-in counts as done only when the profile exists, progress is no longer loading and
        // at least one game's progress has arrived.
        awaitUntil("profile and progress") {
            ra.uiState.value.let { it.profile != null && !it.isLoadingProgress && it.gameProgress.isNotEmpty() }
        }
        val state = ra.uiState.value
        assertEquals("StandInPlayer" to 412007L, state.profile!!.username to state.profile!!.userId)
        assertEquals("One more run.", state.profile!!.motto)
        val marioProgress = state.gameProgress.single { it.gameId == 5101L }
        // Game 5101 shows 3 earned achievements out of 3.
        assertEquals(3L to 3L, marioProgress.earnedAchievements to marioProgress.totalAchievements)

        // a ROM holding the game's ROM text hashes to game 5101
        val rom = app.indexRoms(
            tmp.root, "snes", "snes", "Super Mario World (USA).sfc" to "STAND-IN ROM Super Mario World (USA)"
        ).single()
        // Console 3 selects the SNES hashing rules, and the ROM's id later keys romGameIds.
        ra.updateActiveRom(rom, consoleId = 3, tabLabel = "snes")
        ra.showActiveRomAchievements()
        // The details are filled asynchronously, so the test waits until they are set.
        awaitUntil("achievements of the active ROM") { ra.uiState.value.activeGameDetails != null }

        val details = ra.uiState.value.activeGameDetails!!
        assertEquals(5101L, details.gameId)
        assertEquals(
            listOf("Yoshi's Friend" to true, "Cape Flight" to true, "Castle Cleared" to true),
            details.achievements.map { it.title to it.isUnlocked }
        )
        // The matched game is also recorded under the ROM's id in romGameIds.
        assertEquals(5101L, ra.uiState.value.romGameIds[rom.id])
    }

    @Test
    fun wrongWebApiKeyIsRejected() {
        ra.submitCredentials("SecondPlayer", "not-the-key")
        awaitUntil("login answered") { ra.uiState.value.let { !it.isSubmittingLogin && it.loginError != null } }
        // Reading the stored credentials shows the rejected key was never saved, besides not being
        // shown.
        val stored = runBlocking { app.retroAchievementsRepository.storedCredentials.first() }
        assertNotEquals("SecondPlayer", stored?.username)
        assertNotEquals("SecondPlayer", ra.uiState.value.username)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            // Only the access matters here, since the value of StandIn.server is not used.
            StandIn.server
        }
    }
}
