package com.calnovik.launcher

import android.app.Presentation
import android.content.Intent
import android.view.Display
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import androidx.core.view.allViews
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.dualdisplay.DisplaySide
import com.calnovik.launcher.dualdisplay.TopAppWatcherService
import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.launcher.ui.home.HomeScreenDriver
import com.calnovik.settings.DualDisplayHomeLocation
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowLooper

/** The detail surface shows on an external display while it is attached; Home moves there and back, keeping its section. */
@RunWith(RobolectricTestRunner::class)
class ExternalDisplayTest {
    @get:Rule
    val home = HomeScreenDriver()

    private val compose get() = home.compose
    private val app get() = home.graph.app

    private fun presentation(): Presentation? =
        ShadowDialog.getShownDialogs().filterIsInstance<Presentation>().firstOrNull { it.isShowing }

    private fun texts(presentation: Presentation): List<String> =
        presentation.window!!.decorView.allViews.filterIsInstance<RootForTest>().flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            }
        }.toList()

    private fun descriptions(presentation: Presentation): List<String> =
        presentation.window!!.decorView.allViews.filterIsInstance<RootForTest>().flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }
        }.toList()

    private fun waitForHomeOutside(homeOutside: Boolean) {
        val homeTab = app.getString(R.string.home_tab_home)
        compose.waitUntil(timeoutMillis = 20_000) {
            ShadowLooper.idleMainLooper()
            presentation()?.let { (homeTab in descriptions(it)) == homeOutside && texts(it).isNotEmpty() } == true
        }
    }

    @Test
    fun detailSurfaceFollowsTheExternalDisplay() {
        val externalId = ShadowDisplayManager.addDisplay("w640dp-h480dp")
        home.launchHome().use {
            compose.waitUntil(timeoutMillis = 20_000) { presentation()?.display?.displayId == externalId }
            val homeTab = app.getString(R.string.home_tab_home)
            compose.waitUntil(timeoutMillis = 20_000) { presentation()?.let { texts(it).isNotEmpty() } == true }
            check(homeTab !in descriptions(presentation()!!)) { "the external display shows home, not the detail surface" }

            ShadowDisplayManager.removeDisplay(externalId)
            compose.waitUntil(timeoutMillis = 20_000) { presentation() == null }
        }
    }

    @Test
    fun homeMovesToTheExternalDisplayAndReturns() {
        val externalId = ShadowDisplayManager.addDisplay("w640dp-h480dp")
        val homeTab = app.getString(R.string.home_tab_home)
        home.launchHome().use { scenario ->
            compose.waitUntil(timeoutMillis = 20_000) { presentation()?.display?.displayId == externalId }
            fun showHomeOn(location: DualDisplayHomeLocation, homeOutside: Boolean) {
                scenario.onActivity {
                    ViewModelProvider(it, app.viewModelFactory)[LauncherSettingsViewModel::class.java]
                        .setDualDisplayHomeLocation(location)
                }
                waitForHomeOutside(homeOutside)
            }
            showHomeOn(DualDisplayHomeLocation.ThorExternal, homeOutside = true)
            check(app.dualDisplayStateMachine.state.value.desiredPlacement.homeOn == DisplaySide.EXTERNAL)

            showHomeOn(DualDisplayHomeLocation.PrimaryHome, homeOutside = false)
            home.waitFor(hasContentDescription(homeTab))
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun launchedAppTakesTheMainDisplayUntilTheLauncherResumes() {
        val externalId = ShadowDisplayManager.addDisplay("w640dp-h480dp")
        home.launchHome().use { scenario ->
            compose.waitUntil(timeoutMillis = 20_000) { presentation()?.display?.displayId == externalId }
            waitForHomeOutside(homeOutside = false)
            compose.onNode(hasContentDescription(app.getString(R.string.home_tab_apps))).performClick()
            home.waitFor(hasContentDescription("EMULATORS"))
            scenario.onActivity {
                it.launchInstalledApp(InstalledApp("org.example.pinball", "org.example.pinball.MainActivity", "Pinball Test"), Display.DEFAULT_DISPLAY)
            }
            waitForHomeOutside(homeOutside = true)
            compose.waitUntil(timeoutMillis = 20_000) { presentation()?.let { "EMULATORS" in descriptions(it) } == true }

            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            waitForHomeOutside(homeOutside = false)
            home.waitFor(hasContentDescription("EMULATORS"))
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun theWatcherSeesTheExternalAppLeaveAndHomeRestoresTheDefault() {
        val externalId = ShadowDisplayManager.addDisplay("w640dp-h480dp")
        val pinball = InstalledApp("org.example.pinball", "org.example.pinball.MainActivity", "Pinball Test")
        home.launchHome().use { scenario ->
            waitForHomeOutside(homeOutside = false)
            scenario.onActivity {
                it.launchInstalledApp(pinball, externalId)
                it.launchInstalledApp(InstalledApp("org.example.chess", "org.example.chess.MainActivity", "Chess Test"), Display.DEFAULT_DISPLAY)
            }
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitUntil(timeoutMillis = 20_000) { ShadowLooper.idleMainLooper(); presentation() == null }
            // Home's place changes while the external launch is out: its return brings back the old default, Home the new one.
            scenario.onActivity {
                ViewModelProvider(it, app.viewModelFactory)[LauncherSettingsViewModel::class.java]
                    .setDualDisplayHomeLocation(DualDisplayHomeLocation.ThorExternal)
            }
            compose.waitUntil(timeoutMillis = 20_000) { ShadowLooper.idleMainLooper(); app.dualDisplayStateMachine.state.value.thorMode }

            val watcher = Robolectric.buildService(TopAppWatcherService::class.java).create().get()
            val pinballWindow = AccessibilityWindowInfo.obtain().also {
                shadowOf(it).setType(AccessibilityWindowInfo.TYPE_APPLICATION)
                shadowOf(it).setRoot(AccessibilityNodeInfo.obtain().apply { packageName = pinball.packageName })
            }
            for (windows in listOf(listOf(pinballWindow), emptyList())) {
                shadowOf(watcher).setWindowsOnDisplay(externalId, windows)
                watcher.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOWS_CHANGED).apply { displayId = externalId })
            }
            check(app.dualDisplayStateMachine.state.value.pendingRestoreExternal == null) { "the external launch is still pending" }
            waitForHomeOutside(homeOutside = false)

            scenario.onActivity { getInstrumentation().callActivityOnNewIntent(it, Intent(it.intent)) }
            waitForHomeOutside(homeOutside = true)
        }
    }
}
