package com.calnovik.launcher.ui.home

import android.app.KeyguardManager
import android.content.Intent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import com.calnovik.launcher.state.TestGraph
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.PowerOption
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J25: the quick menu opens the power menu; Sleep locks the device, Back closes the menu. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PowerMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val graph = TestGraph()
    private val app get() = graph.app

    @Before
    fun setUp() = runBlocking { app.settingsRepository.setOnboardingCompleted(true) }

    @After
    fun tearDown() = graph.clear()

    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(matcher: SemanticsMatcher, present: Boolean = true) {
        runCatching { compose.waitUntil(timeoutMillis = 20_000) { shown(matcher) == present } }.onFailure {
            throw AssertionError("${matcher.description} present=$present\n" + compose.onRoot(useUnmergedTree = true).printToString(), it)
        }
    }

    private fun press(key: Key) {
        compose.onRoot().performKeyInput { pressKey(key) }
        compose.waitForIdle()
    }

    private fun openPowerMenu() {
        press(Key.ButtonStart)
        waitFor(hasText(HomeDialogMenuState.TopLevel(HomePrimarySection.Home).contextTitle))
        compose.onAllNodes(hasText(app.getString(R.string.top_level_power_menu))).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        PowerOption.entries.forEach { waitFor(hasText(it.label)) }
    }

    @Test
    fun quickMenuOpensPowerMenuWhoseSleepLocksAndBackCloses() {
        val keyguard = app.getSystemService(KeyguardManager::class.java)!!
        ActivityScenario.launch<MainActivity>(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName),
        ).use {
            waitFor(hasContentDescription(app.getString(R.string.home_tab_home)))
            openPowerMenu()
            assertFalse(keyguard.isDeviceLocked)
            compose.onAllNodes(hasText(PowerOption.Sleep.label)).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            waitFor(hasText(PowerOption.Sleep.label), present = false)
            assertTrue(keyguard.isDeviceLocked)

            openPowerMenu()
            press(Key.Back)
            waitFor(hasText(PowerOption.Sleep.label), present = false)
        }
    }
}
