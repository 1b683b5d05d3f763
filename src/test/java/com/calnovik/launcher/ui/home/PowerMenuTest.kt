/*
 * Tests the power menu reached from the Home quick menu. KeyguardManager must report the device
 * locked after Sleep, and Back must close the menu. openPowerMenu runs twice in one test, so it
 * must work again once Sleep has closed the menu.
 */
package com.calnovik.launcher.ui.home

import android.app.KeyguardManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.PowerOption
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quick menu opens the power menu; Sleep locks the device, Back closes the menu. */
@RunWith(RobolectricTestRunner::class)
class PowerMenuTest {
    @get:Rule
    val home = HomeScreenDriver()

    private val compose get() = home.compose
    private val graph get() = home.graph
    private val app get() = graph.app

    private fun openPowerMenu() {
        home.press(Key.ButtonStart)
        home.waitFor(hasText(HomeDialogMenuState.TopLevel(HomePrimarySection.Home).contextTitle))
        // The click semantics action is invoked directly rather than through touch input. onFirst
        // picks one node when the label appears more than once.
        compose.onAllNodes(hasText(app.getString(R.string.top_level_power_menu))).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // Every power option's label must appear before the menu counts as open.
        PowerOption.entries.forEach { home.waitFor(hasText(it.label)) }
    }

    @Test
    fun quickMenuOpensPowerMenuWhoseSleepLocksAndBackCloses() {
        val keyguard = app.getSystemService(KeyguardManager::class.java)!!
        home.launchHome().use {
            openPowerMenu()
            // Checking that the device is unlocked first shows that the lock afterwards comes from
            // Sleep.
            assertFalse(keyguard.isDeviceLocked)
            compose.onAllNodes(hasText(PowerOption.Sleep.label)).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            home.waitFor(hasText(PowerOption.Sleep.label), present = false)
            assertTrue(keyguard.isDeviceLocked)

            openPowerMenu()
            home.press(Key.Back)
            home.waitFor(hasText(PowerOption.Sleep.label), present = false)
        }
    }
}
