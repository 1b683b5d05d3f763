/*
 * Wraps the Compose test rule so that every test starts with an empty home session and settings
 * store and with onboarding marked done, and so that the test graph is cleared afterwards even
 * when the test fails. A test calls launchHome to start the main activity through a HOME intent.
 * It then drives the screen with press, click and waitFor, which all act on the same compose rule
 * and let it settle after each step. installApp registers fake launchable packages with the
 * Robolectric package manager and must run before launch. browserViewModel and answerPicker reach
 * into the running activity through ActivityScenario.onActivity.
 */
package com.calnovik.launcher.ui.home

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.TestGraph
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore
import com.calnovik.settings.launcherSettingsDataStore
import kotlinx.coroutines.runBlocking
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * Runs the launcher as HOME after onboarding and drives it as a user does: keys, taps and answered pickers.
 * The home session and the settings store live for the process; each test starts them empty, as a new process would,
 * and its view models end with it.
 */
@OptIn(ExperimentalTestApi::class)
class HomeScreenDriver : TestRule {
    /**
     * An empty rule starts no activity of its own, so the activity that launchHome starts is the
     * one it finds and drives.
     */
    val compose = createEmptyComposeRule()
    val graph = TestGraph()
    private val app get() = graph.app

    /**
     * Passing the statement through compose.apply runs the reset and the test body inside the
     * compose rule's own setup and teardown.
     */
    override fun apply(base: Statement, description: Description): Statement = compose.apply(object : Statement() {
        override fun evaluate() {
            HomeUiSessionStore.set(HomeUiSessionSnapshot())
            runBlocking {
                // The store is cleared before the onboarding flag is written, because clearing
                // afterwards would wipe the flag. runBlocking makes both writes finish before the
                // test body runs.
                app.launcherSettingsDataStore.edit { it.clear() }
                app.settingsRepository.setOnboardingCompleted(true)
            }
            try {
                base.evaluate()
            } finally {
                // This runs whether the test passes or throws, so view models made during the test
                // never outlive it.
                graph.clear()
            }
        }
    }, description)

    /**
     * ACTION_MAIN with CATEGORY_HOME, limited to this app's package, resolves to the launcher's
     * own activity. The call returns only once the home tab is shown, waiting up to 20 seconds.
     * Callers close the scenario with use.
     */
    fun launchHome(): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName),
        ).also { waitFor(hasContentDescription(app.getString(R.string.home_tab_home))) }

    /** Installs a launchable app [label] as [packageName] and returns its component. */
    fun installApp(packageName: String, label: String): ComponentName {
        // The activity class is always the package followed by ".MainActivity", so
        // "org.example.pinball" gives "org.example.pinball.MainActivity".
        val component = ComponentName(packageName, "$packageName.MainActivity")
        // The package and its activity share this one ApplicationInfo, so both report the same
        // label.
        val appInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = appInfo })
            addActivityIfNotPresent(component).apply { applicationInfo = appInfo; nonLocalizedLabel = label; exported = true }
            // The MAIN/LAUNCHER filter is what lets a query for launchable activities return this
            // component.
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        return component
    }

    fun browserViewModel(scenario: ActivityScenario<MainActivity>): BrowserViewModel {
        var vm: BrowserViewModel? = null
        // onActivity runs the block on the main thread before it returns, so vm is set when it is
        // read. The activity's provider returns its existing instance when the screen has already
        // created one.
        scenario.onActivity { vm = ViewModelProvider(it, app.viewModelFactory)[BrowserViewModel::class.java] }
        return vm!!
    }

    /**
     * Returns false instead of throwing when no node matches, so it can be polled.
     */
    fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    fun waitFor(matcher: SemanticsMatcher, present: Boolean = true) {
        // Polls until the match state equals present. On timeout the error is rethrown as an
        // AssertionError that carries the matcher and a dump of the unmerged tree, to help
        // diagnose the failure.
        runCatching { compose.waitUntil(timeoutMillis = 20_000) { shown(matcher) == present } }.onFailure {
            throw AssertionError("${matcher.description} present=$present\n" + compose.onRoot(useUnmergedTree = true).printToString(), it)
        }
    }

    /** Presses [key] on the top window: a dialog's when one shows, else home; on the first, home's, when not [onTop]. */
    fun press(key: Key, onTop: Boolean = true) {
        // Each window (home, a dialog, an external display) has its own root, and the last root in
        // the list is the newest window.
        val roots = compose.onAllNodes(isRoot())
        (if (onTop) roots.onLast() else roots.onFirst()).performKeyInput { pressKey(key) }
        compose.waitForIdle()
    }

    /** Taps the first node showing [text] once the menus' open transition has ended. */
    fun click(text: String) {
        waitFor(hasText(text))
        // Two seconds of clock time let enter transitions finish, so the tap lands on a settled
        // node.
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
        val node = compose.onAllNodes(hasText(text)).onFirst()
        // Scrolling fails for a node outside a scrollable container, so its failure is ignored and
        // the click still happens.
        runCatching { node.performScrollTo() }
        node.performClick()
        compose.waitForIdle()
    }

    /** Answers the document or tree picker the activity started last with [result]. */
    fun answerPicker(scenario: ActivityScenario<MainActivity>, result: Uri) = scenario.onActivity {
        // Peeking leaves the intent in the queue. The activity must have started an activity for a
        // result before this is called. receiveResult then delivers RESULT_OK with the Uri as its
        // data, as if the picker had returned.
        val picker = shadowOf(it).peekNextStartedActivityForResult().intent
        shadowOf(it).receiveResult(picker, Activity.RESULT_OK, Intent().setData(result))
    }
}
