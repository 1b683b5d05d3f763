package com.calnovik.launcher.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import com.calnovik.launcher.state.ExternalStorageDocuments
import com.calnovik.launcher.state.TestGraph
import com.calnovik.launcher.state.awaitMain
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import com.calnovik.settings.LauncherTabFilter
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J20, J23: the home screen's settings dialog stores a setting and its about page opens the project link. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class HomeDialogsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val tmp = TemporaryFolder()

    private val graph = TestGraph()
    private val app get() = graph.app

    @Before
    fun setUp() = runBlocking { app.settingsRepository.setOnboardingCompleted(true) }

    @After
    fun tearDown() = graph.clear()

    private fun launchHome(): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName),
        ).also { waitFor(hasContentDescription(app.getString(R.string.home_tab_home))) }

    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(matcher: SemanticsMatcher, present: Boolean = true) {
        runCatching { compose.waitUntil(timeoutMillis = 20_000) { shown(matcher) == present } }.onFailure {
            throw AssertionError("${matcher.description} present=$present\n" + compose.onRoot(useUnmergedTree = true).printToString(), it)
        }
    }

    private fun click(text: String) {
        waitFor(hasText(text))
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
        val node = compose.onAllNodes(hasText(text)).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
        compose.waitForIdle()
    }

    private fun pressStart() {
        compose.onRoot().performKeyInput { pressKey(Key.ButtonStart) }
        compose.waitForIdle()
    }

    private fun openSettingsSection(label: Int) {
        pressStart()
        waitFor(hasText(HomeDialogMenuState.TopLevel(HomePrimarySection.Home).contextTitle))
        click(app.getString(R.string.home_sidebar_iisu_settings))
        click(app.getString(label))
    }

    private fun answerPicker(scenario: ActivityScenario<MainActivity>, result: Uri) = scenario.onActivity {
        val picker = shadowOf(it).peekNextStartedActivityForResult().intent
        shadowOf(it).receiveResult(picker, Activity.RESULT_OK, Intent().setData(result))
    }

    @Test
    fun settingsToggleIsStored() {
        launchHome().use {
            openSettingsSection(R.string.iisu_settings_section_input)
            click("Swap A/B and X/Y buttons")
            awaitMain("the stored swap") { graph.settings().swapAbXy }
        }
    }

    @Test
    fun aboutPageOpensTheProjectUrl() {
        launchHome().use {
            openSettingsSection(R.string.iisu_settings_section_about)
            click("iiSU-android (Project Repo)")
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started?.action)
            assertEquals("https://code.example/sample-team/sample-repo", started?.dataString)
        }
    }
}
