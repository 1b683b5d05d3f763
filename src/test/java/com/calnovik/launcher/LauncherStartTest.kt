package com.calnovik.launcher

import android.content.Intent
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.calnovik.LairLauncherApplication
import com.calnovik.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher opens as HOME with the themed splash; a first start goes to onboarding, a later one to home. */
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: LairLauncherApplication get() = ApplicationProvider.getApplicationContext()

    private fun homeIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)

    private fun waitFor(matcher: SemanticsMatcher) {
        compose.waitUntil(timeoutMillis = 20_000) {
            compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun firstStartShowsOnboardingAsHome() {
        runBlocking { app.settingsRepository.setOnboardingCompleted(false) }
        val resolved = app.packageManager.resolveActivity(homeIntent(), 0)
        assertEquals(MainActivity::class.java.name, resolved?.activityInfo?.name)
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch<MainActivity>(homeIntent()).use {
            compose.mainClock.advanceTimeByFrame()
            val splashText = mutableListOf<TextLayoutResult>()
            compose.onNode(hasText(app.getString(R.string.splash_initializing)))
                .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(splashText) }
            assertEquals(lightColorScheme().onSurface, splashText.single().layoutInput.style.color)
            compose.mainClock.autoAdvance = true
            waitFor(hasText(app.getString(R.string.onboarding_welcome_card_title)))
        }
    }

    @Test
    fun completedOnboardingShowsHomeSections() {
        runBlocking { app.settingsRepository.setOnboardingCompleted(true) }
        ActivityScenario.launch<MainActivity>(homeIntent()).use {
            waitFor(hasContentDescription(app.getString(R.string.home_tab_home)))
            waitFor(hasContentDescription(app.getString(R.string.home_tab_apps)))
        }
    }
}
