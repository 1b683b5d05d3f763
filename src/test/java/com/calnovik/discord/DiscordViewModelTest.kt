/*
 * Drives DiscordViewModel through the application's real graph and DiscordNativeBridge. It covers
 * sign-in failing without an application id, connecting, rich presence for the app in front and
 * for a launched game, direct messages, and reconnecting after the session drops. The SDK session
 * is signed in directly through the bridge with id 1, and refreshAll then makes the manager pick
 * it up. await polls the state and idles Robolectric's main looper between checks, and the
 * bridge's client is read by reflection to inspect the presence and status the manager set.
 */
package com.calnovik.discord

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.calnovik.LairLauncherApplication
import com.calnovik.launcher.dualdisplay.DisplaySide
import com.discord.socialsdk.Client
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.DiscordTokenStore

/** Discord through the view model the Discord screens use, on the Social SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscordViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<LairLauncherApplication>()
    private val store = ViewModelStore()
    private lateinit var vm: DiscordViewModel
    /**
     * Read again on every access, so each poll sees the latest state.
     */
    private val state get() = vm.uiState.value

    @Before
    fun setUp() {
        // Presence shows only the app being played, so nothing else competes for the one SDK presence.
        runBlocking {
            with(app.settingsRepository) {
                setDiscordIntegrationEnabled(true)
                setDiscordRichPresenceEnabled(true)
                setDiscordPresenceShowCurrentRomApp(true)
                setDiscordPresenceShowBrowsingIiSu(false)
                setDiscordPresenceShowCurrentConsoleCategory(false)
            }
        }
        // Built with the application's factory, so the view model works with the same
        // app.discordManager that is driven directly later.
        vm = ViewModelProvider(store, app.viewModelFactory)[DiscordViewModel::class.java]
        // The settings flag shows that the values written above have reached the view model before
        // any test step runs.
        await("the Discord settings") {
            state.connectionState == DiscordConnectionState.NotConfigured && !state.settings.showPresenceBrowsingIiSu
        }
    }

    @After
    fun tearDown() {
        // Ends any SDK session and clears the view models, so the next test starts disconnected.
        DiscordNativeBridge.nativeDisconnect()
        store.clear()
    }

    @Test
    fun connectShowTheLaunchedGameAndSendADirectMessage() {
        vm.login()
        // In this configuration login ends in Error, so a session is created through signInSdk
        // instead.
        await("the sign-in to end") { state.connectionState == DiscordConnectionState.Error }
        assertEquals("Discord Application ID is not configured in this build.", state.lastErrorMessage)

        connectSdkSession()
        assertEquals("local_user", state.currentUser?.username)

        // Moving the package to the front on its own only produces the generic "Playing a game"
        // text.
        app.processStateRepo.update { it.copy(currentTopPkgInternal = "com.example.quest") }
        await("presence of the app in front") { sdkClient().getRichPresence()?.details == "Playing a game" }
        // Recording the launch replaces that text: the name appears as "Super Quest", without
        // "(USA)", and the subtitle becomes the state line.
        vm.recordLaunchPresence(DisplaySide.INTERNAL, "com.example.quest", "Super Quest (USA)", "World 1")
        await("the launched game's presence") {
            sdkClient().getRichPresence().let { it?.details == "Super Quest" && it.state == "World 1" }
        }

        vm.openChannel("4242")
        // The spaces around the text are trimmed before sending, as the expected content shows.
        vm.sendMessage("4242", "  rematch tonight?  ")
        // Both the open conversation and the DM list preview must show the sent text.
        await("the sent message") {
            state.activeMessages.any { it.content == "rematch tonight?" } &&
                state.dmChannels.any { it.id == "4242" && it.lastMessagePreview == "rematch tonight?" }
        }
        assertEquals("Local user", state.activeMessages.last().authorName)
        assertEquals("4242", state.activeChannelId)
    }

    @Test
    fun aDroppedSessionReconnectsWhileUnforcedRetriesWaitAndDisconnectForgetsIt() {
        // A refresh token is saved, as after an earlier sign-in, and stays in place while the
        // reconnect is checked.
        DiscordTokenStore(app).saveRefreshToken("refresh-from-earlier-sign-in")
        connectSdkSession()
        vm.showOverlay()

        // Ending the SDK session from outside makes the manager detect the drop and switch to
        // Connecting with the dropped-connection message.
        DiscordNativeBridge.nativeDisconnect()
        await("the reconnect") { state.connectionState == DiscordConnectionState.Connecting }
        assertEquals("Discord connection dropped. Reconnecting\u2026", state.lastErrorMessage)
        // Signing the SDK back in lets the pending reconnect reach Connected.
        signInSdk()
        await("the session back") { state.connectionState == DiscordConnectionState.Connected }

        // An unforced attempt within 30 s of the last one does nothing; the monitor's forced one runs.
        DiscordNativeBridge.nativeDisconnect()
        app.discordManager.reconnect("manual", DiscordConnectionState.Error, force = false)
        await("the forced reconnect") { state.connectionState == DiscordConnectionState.Connecting }
        signInSdk()
        await("the session back") { state.connectionState == DiscordConnectionState.Connected }

        // Disconnect clears the user, the friends and the stored token, goes back to NotConfigured
        // and leaves the SDK client Disconnected.
        vm.disconnect()
        await("the disconnect") { state.currentUser == null && state.friends.isEmpty() }
        assertEquals(DiscordConnectionState.NotConfigured, state.connectionState)
        assertEquals(null, DiscordTokenStore(app).loadRefreshToken())
        assertEquals(Client.Status.Disconnected, sdkClient().getStatus())
    }

    /** Signs the SDK session in the way a build with a configured Discord application id does. */
    private fun signInSdk() =
        assertTrue(DiscordNativeBridge.nativeStartAuthorize(1L, DiscordManager.DEFAULT_SCOPES.toTypedArray(), false))

    /**
     * Signs in at the SDK level first, then refreshAll lets the manager see that session and reach
     * Connected.
     */
    private fun connectSdkSession() {
        signInSdk()
        vm.refreshAll()
        await("the connection") { state.connectionState == DiscordConnectionState.Connected }
    }

    /**
     * Reads DiscordNativeBridge's private lazy client through its Kotlin delegate field. Reading
     * value creates the client if it does not exist yet.
     */
    private fun sdkClient(): Client =
        DiscordNativeBridge::class.java.getDeclaredField("client\$delegate")
            .apply { isAccessible = true }
            .let { (it.get(null) as Lazy<*>).value as Client }

    /**
     * Checks every 20 ms and runs the main looper's pending work each time. It fails with the
     * given description after 20 s.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
