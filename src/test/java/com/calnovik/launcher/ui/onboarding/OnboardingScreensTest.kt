/*
 * Drives the onboarding wizard from launch to home in Robolectric. It seeds a Roms/snes folder
 * under ExternalStorageDocuments.root(), clears the onboarding flag and launches MainActivity with
 * a home intent. It then passes each step by waiting for the step's title and clicking Continue.
 * Folder pickers are answered by taking the activity the wizard started for a result and returning
 * a tree URI: the ES-DE step refuses that URI, and the ROM folder step accepts it. At the end it
 * checks that home is shown and that saved settings record onboarding as done and the dark theme
 * chosen along the way.
 */
package com.calnovik.launcher.ui.onboarding

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import com.calnovik.launcher.state.ExternalStorageDocuments
import com.calnovik.launcher.state.TestGraph
import com.calnovik.settings.ThemeMode
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On screen, each onboarding step shows and Continue moves on, until Enter opens home; a wrong ES-DE folder is refused. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    /**
     * createEmptyComposeRule sets no content of its own, so nodes can only be found while the
     * MainActivity scenario launched by the test is running.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test instance gets its own TestGraph, and tearDown clears it after the test.
     */
    private val graph = TestGraph()
    private val app get() = graph.app

    @After
    fun tearDown() = graph.clear()

    private fun text(id: Int) = hasText(app.getString(id))

    /**
     * Polls the semantics tree until at least one node matches. On timeout it throws an
     * AssertionError carrying the matcher's description and a dump of the unmerged tree, so a
     * stuck step shows which screen was actually up. The default wait is 20 seconds.
     */
    private fun waitFor(matcher: SemanticsMatcher, timeoutMs: Long = 20_000) {
        runCatching {
            compose.waitUntil(timeoutMs) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        }.onFailure {
            throw AssertionError(matcher.description + "\n" + compose.onRoot(useUnmergedTree = true).printToString(), it)
        }
    }

    /**
     * onNode requires exactly one node whose text equals the resource string, and fails if there
     * are none or several.
     */
    private fun click(id: Int) = compose.onNode(text(id)).performClick()

    /** Answers the folder picker the wizard started last with [folder]. */
    private fun answerPicker(scenario: ActivityScenario<MainActivity>, folder: File) = scenario.onActivity {
        // Takes the intent of the activity the wizard last started for a result. This throws if
        // nothing was started.
        val picker = shadowOf(it).peekNextStartedActivityForResult().intent
        // Replies RESULT_OK with the folder's tree URI as the result data, the same shape a
        // document tree picker returns.
        shadowOf(it).receiveResult(picker, Activity.RESULT_OK, Intent().setData(ExternalStorageDocuments.treeUri(folder)))
    }

    @Test
    fun wizardStepsMoveOnToHome() {
        // Roms/snes holding one .sfc file gives the later steps one console folder with one ROM to
        // find.
        val roms = File(ExternalStorageDocuments.root(), "Roms")
        File(roms, "snes").mkdirs()
        File(roms, "snes/Super Mario World.sfc").writeText("rom")
        // The provider is registered before any picker answer, so the wizard can resolve the tree
        // URIs it receives.
        Robolectric.setupContentProvider(ExternalStorageDocuments::class.java, ExternalStorageDocuments.AUTHORITY)
        // With the flag cleared, MainActivity opens onboarding instead of home, and the final
        // assertion shows the wizard sets the flag again.
        runBlocking { app.settingsRepository.setOnboardingCompleted(false) }
        // A MAIN intent with the HOME category, limited to this package, launches the app the way
        // the system opens a launcher.
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)
        ActivityScenario.launch<MainActivity>(home).use { scenario ->
            listOf(
                R.string.onboarding_welcome_card_title,
                R.string.onboarding_summary_home_style_title,
                R.string.onboarding_hub_appearance,
                R.string.onboarding_asset_storage_prompt,
            ).forEach { title ->
                waitFor(text(title))
                // a tap on a choice's label picks it
                if (title == R.string.onboarding_hub_appearance) click(R.string.onboarding_summary_theme_dark)
                click(R.string.onboarding_continue)
            }
            // a folder without ES-DE's gamelists is refused with the reason
            waitFor(text(R.string.onboarding_hub_esde_title))
            click(R.string.onboarding_esde_link_choose)
            answerPicker(scenario, roms)
            waitFor(hasText("Invalid ES-DE root", substring = true))
            // Continue still moves on after the refused pick, so the wizard does not require an
            // ES-DE folder.
            click(R.string.onboarding_continue)
            waitFor(text(R.string.onboarding_library_detected_consoles_title))
            click(R.string.onboarding_rom_directory_choose)
            // The same folder is accepted as a ROM directory, and its name appearing confirms the
            // pick was taken.
            answerPicker(scenario, roms)
            waitFor(hasText("Roms"))
            click(R.string.onboarding_continue)
            waitFor(text(R.string.onboarding_hub_ra_login_title))
            click(R.string.onboarding_continue)
            waitFor(text(R.string.onboarding_quick_access_section_title))
            click(R.string.onboarding_continue)
            // This step gets 60 seconds instead of the default 20.
            waitFor(text(R.string.onboarding_notification_title_hash_consoles), timeoutMs = 60_000)
            click(R.string.onboarding_continue)
            waitFor(text(R.string.onboarding_summary_section_title))
            click(R.string.onboarding_summary_enter_button)
            // Home is recognised by the content description of its home tab.
            waitFor(hasContentDescription(app.getString(R.string.home_tab_home)))
            // Both values are read back from saved settings, which proves the wizard stored them
            // rather than only showing them.
            assertTrue(graph.settings().hasCompletedOnboarding)
            assertEquals(ThemeMode.DARK, graph.settings().themeMode)
        }
    }
}
