/*
 * Drives UpdateViewModel against the server StandIn starts. The first test loads the default
 * emulator definitions and lets the view model's startup checks run. It then applies the offered
 * emuladores.json update and checks that emulatorConfigRepository read the new file. The nes
 * command is the probe: it contains a quoted %ROM% before the update and not after. The second
 * test sets the HTTPS proxy port to one with nothing listening and expects both checks to report
 * an error.
 */
package com.calnovik.update

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import com.calnovik.scrapers.StandIn
import com.calnovik.scrapers.awaitUntil
import com.calnovik.scrapers.launcherApp
import com.calnovik.scrapers.viewModel
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf

/** Update checks and the emulator data file update, through UpdateViewModel. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UpdateViewModelTest {
    private val store = ViewModelStore()
    private val app = launcherApp()

    @After
    fun clearViewModels() = store.clear()

    /**
     * single fails unless exactly one console has the shortName nes.
     */
    private fun nesCommand(): String =
        app.emulatorConfigRepository.consoles.value.single { it.shortName == "nes" }.emulators.first().commands.first().command

    @Test
    fun startupCheckOffersTheNewReleaseAndAnEmulatorDataUpdateReloadsTheEmulators() {
        // The defaults are written and loaded before the view model exists, so the first nes
        // command comes from them.
        runBlocking {
            app.emulatorConfigRepository.ensureDefaults()
            app.emulatorConfigRepository.refresh()
        }
        assertTrue(nesCommand().contains("\"%ROM%\""))
        val updates = app.viewModel<UpdateViewModel>(store)

        // Advances the main looper's simulated clock by two seconds, so tasks posted with a delay
        // of up to that long run before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        awaitUntil("startup update checks") { updates.uiState.value.startupAutoCheckCompleted }
        val offered = updates.uiState.value
        assertEquals("9.9.0", offered.updateAvailable?.version)
        assertTrue(offered.updateAvailable!!.downloadUrl.endsWith("/v9.9.0/iiSU-update.apk"))
        assertEquals("1" to "9.9.0", offered.emuladoresJson.installedVersion to offered.emuladoresJson.updateAvailable?.version)

        updates.applyEmuladoresJsonUpdate()
        awaitUntil("emuladores.json applied") { updates.uiState.value.emuladoresJson.installedVersion == "9.9.0" }
        assertNull(updates.uiState.value.emuladoresJson.updateAvailable)
        assertNull(updates.uiState.value.emuladoresJson.errorMessage)
        // the definitions were read again from the new file
        assertFalse(nesCommand().contains("\"%ROM%\""))
    }

    @Test
    fun checksWithoutNetworkReportTheError() {
        val updates = app.viewModel<UpdateViewModel>(store)
        val proxyPort = System.getProperty("https.proxyPort")
        // ServerSocket(0) takes a free port and use closes it at once, which leaves a port number
        // with nothing listening on it.
        System.setProperty("https.proxyPort", ServerSocket(0).use { it.localPort }.toString())
        try {
            updates.checkForUpdates()
            updates.checkForEmuladoresJsonUpdates()
            awaitUntil("checks answered") {
                updates.uiState.value.let { it.hasCheckedForUpdates && !it.isChecking && it.emuladoresJson.hasChecked }
            }
        } finally {
            // Restored in finally, so later tests get the old value even if the wait times out.
            System.setProperty("https.proxyPort", proxyPort)
        }
        val state = updates.uiState.value
        assertNull(state.updateAvailable)
        assertTrue(state.error!!.startsWith("Unable to check for updates"))
        // Both checks report their failure with the same message prefix.
        assertTrue(state.emuladoresJson.errorMessage!!.startsWith("Unable to check for updates"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            // Only forces the lazy server start before the tests.
            StandIn.server
        }
    }
}
