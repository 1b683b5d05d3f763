/*
 * Installs two launchable packages in Robolectric's package manager, one flagged as a game, and
 * then drives BrowserViewModel across the apps and games tabs. The test checks the label, activity
 * name and version it reads back, and that only the game-category app shows on the games tab. It
 * also checks that hiding an app on the apps tab is stored in settings under that tab and can be
 * undone. Each step waits with awaitMain for the asynchronous UI state before it asserts.
 */
package com.calnovik.apps

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.TestGraph
import com.calnovik.launcher.state.awaitMain
import com.calnovik.settings.defaultLauncherTabs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Launchable apps come from the package manager; hiding one is stored for its tab. */
@RunWith(RobolectricTestRunner::class)
class InstalledAppsTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.clear()

    private fun installLaunchableApp(packageName: String, label: String, game: Boolean) {
        val appInfo = ApplicationInfo().apply {
            this.packageName = packageName
            // In this test, CATEGORY_GAME is what puts a package on the games tab.
            if (game) category = ApplicationInfo.CATEGORY_GAME
        }
        val activity = ActivityInfo().apply {
            this.packageName = packageName
            name = "$packageName.MainActivity"
            nonLocalizedLabel = label
            applicationInfo = appInfo
            exported = true
        }
        val packageManager = shadowOf(graph.app.packageManager)
        packageManager.installPackage(
            PackageInfo().apply {
                this.packageName = packageName
                applicationInfo = appInfo
                // Asserted later as the app's versionName.
                versionName = "1.2"
            },
        )
        packageManager.addOrUpdateActivity(activity)
        // The activity is exported and carries a MAIN/LAUNCHER filter, so it appears as a
        // launchable app.
        packageManager.addIntentFilterForActivity(
            ComponentName(packageName, activity.name),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        )
    }

    @Test
    fun installedAppsAreListedByTabAndHidingIsStored() {
        installLaunchableApp("com.example.quest", "Mushroom Quest", game = true)
        installLaunchableApp("com.example.notes", "Plain Notes", game = false)
        // The default tab set supplies the "apps" and "games" tab ids used below.
        runBlocking { graph.app.settingsRepository.updateBrowserTabs(defaultLauncherTabs()) }
        val vm = graph.viewModel(BrowserViewModel::class.java)
        // Only the two test packages are compared, so other packages on the emulated device cannot
        // affect the result.
        fun listed() = vm.uiState.value.apps.map { it.packageName }.filter { it.startsWith("com.example.") }

        vm.selectTab("apps")
        // Waits until both the tab switch and the two apps are visible before reading them.
        awaitMain("the installed apps") { vm.uiState.value.activeTabId == "apps" && listed().size == 2 }
        val quest = vm.uiState.value.apps.single { it.packageName == "com.example.quest" }
        assertEquals("Mushroom Quest", quest.label)
        assertEquals("com.example.quest.MainActivity", quest.activityName)
        assertEquals("1.2", quest.versionName)
        // Quest comes before notes, which matches both install order and label order.
        assertEquals(listOf("com.example.quest", "com.example.notes"), listed())

        vm.selectTab("games")
        awaitMain("the games tab") { vm.uiState.value.activeTabId == "games" }
        // The notes app is not a game, so the games tab leaves it out.
        assertEquals(listOf("com.example.quest"), listed())

        vm.selectTab("apps")
        awaitMain("the apps tab") { vm.uiState.value.activeTabId == "apps" }
        vm.setAppHidden("com.example.quest", hidden = true)
        awaitMain("the hidden app") { vm.uiState.value.hiddenApps.any { it.packageName == "com.example.quest" } }
        // Hidden packages are stored in settings under the tab id, here "apps".
        assertTrue(graph.settings().hiddenAppsByTab["apps"].orEmpty().contains("com.example.quest"))
        assertEquals(listOf("com.example.notes"), listed())

        vm.setAppHidden("com.example.quest", hidden = false)
        awaitMain("the app shown again") { listed().size == 2 }
        assertFalse(graph.settings().hiddenAppsByTab["apps"].orEmpty().contains("com.example.quest"))
        // After unhiding, the hidden list is empty as well, not only the visible list.
        assertTrue(vm.uiState.value.hiddenApps.isEmpty())
    }
}
