package com.calnovik.launcher

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.calnovik.LairLauncherApplication
import com.calnovik.R
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The README's start command (not part of the test run): launches the launcher as the HOME activity
 * under Robolectric with the outside-services stand-in running, and saves what the screen shows as
 * PNG files in target/screens: the first start (onboarding), then a start after onboarding (home).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: LairLauncherApplication get() = ApplicationProvider.getApplicationContext()
    private val screens = File(System.getProperty("user.dir"), "target/screens").apply { mkdirs() }

    private fun homeIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)

    private fun showAndSave(scenario: ActivityScenario<MainActivity>, matcher: SemanticsMatcher, name: String) {
        compose.waitUntil(timeoutMillis = 30_000) {
            compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        }
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Saved ${File(screens, "$name.png")}")
    }

    @Test
    fun start() {
        StandInServer.startAndInstall(Path.of(System.getProperty("user.dir"))).use {
            ActivityScenario.launch<MainActivity>(homeIntent()).use { scenario ->
                showAndSave(scenario, hasText(app.getString(R.string.onboarding_welcome_card_title)), "1-first-start-onboarding")
            }
            runBlocking { app.settingsRepository.setOnboardingCompleted(true) }
            ActivityScenario.launch<MainActivity>(homeIntent()).use { scenario ->
                showAndSave(scenario, hasContentDescription(app.getString(R.string.home_tab_home)), "2-home")
            }
        }
    }
}
