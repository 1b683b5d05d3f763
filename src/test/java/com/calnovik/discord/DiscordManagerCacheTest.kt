/*
 * Writes a JSON snapshot into the "discord_cache" preferences before building each DiscordManager,
 * then reads its first uiState to check what was restored. An hour-old snapshot restores the user,
 * friends and DM previews. A seven-hour-old one is discarded and deleted. A cachedAtMs of 0 still
 * restores, and malformed JSON gives empty lists. Finally, disconnect is shown to remove both the
 * cached JSON and the stored refresh token.
 */
package com.calnovik.discord

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calnovik.LairLauncherApplication
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DiscordAuthClient
import unnamed.DiscordTokenStore

/** The Discord lists cached in SharedPreferences across restarts, their expiry, and disconnect. */
@RunWith(RobolectricTestRunner::class)
class DiscordManagerCacheTest {
    private val app = ApplicationProvider.getApplicationContext<LairLauncherApplication>()
    private val prefs = app.getSharedPreferences("discord_cache", Context.MODE_PRIVATE)
    /**
     * One single-thread dispatcher shared by every manager built here, closed by use at the end of
     * the test.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private fun cache(cachedAtMs: Long) = """{"cachedAtMs":$cachedAtMs,
        "currentUser":{"id":"7","username":"ash"},
        "friends":[{"id":"8","username":"misty","status":"Online"},{"id":"9","username":"brock","status":"Offline"}],
        "dmChannels":[{"id":"8","name":"misty","isDm":true,"lastMessagePreview":"see you"}]}"""

    /** A start of the launcher with [json] left in the cache by the previous run. */
    private fun startWith(json: String): DiscordManager {
        // commit() writes synchronously, so the manager finds the JSON while it is being
        // constructed.
        prefs.edit().putString("discord_state_json", json).commit()
        return DiscordManager(app, DiscordTokenStore(app), DiscordAuthClient(), dispatcher)
    }

    @Test
    fun cachedListsShowAtStartUntilTheyExpireAndDisconnectDropsThem() = dispatcher.use {
        val now = System.currentTimeMillis()
        // One hour old, which is still inside the expiry window; the cut-off lies somewhere
        // between the one and seven hours tested here.
        val fresh = startWith(cache(now - 60 * 60 * 1000L)).uiState.value
        assertEquals("ash", fresh.currentUser?.username)
        // Only friends whose status is Online count as online friends.
        assertEquals(listOf("misty"), fresh.onlineFriends.map { it.username })
        assertEquals(2, fresh.friends.size)
        assertTrue(fresh.hasHydratedFriends)
        assertEquals("see you", fresh.dmChannels.single().lastMessagePreview)
        // Restoring from the cache does not mark the session as connected.
        assertNotEquals(DiscordConnectionState.Connected, fresh.connectionState)

        val expired = startWith(cache(now - 7 * 60 * 60 * 1000L)).uiState.value
        assertNull(expired.currentUser)
        assertTrue(expired.friends.isEmpty() && expired.dmChannels.isEmpty())
        // An expired snapshot is also removed from preferences.
        assertFalse(prefs.contains("discord_state_json"))

        // A cachedAtMs of 0 is not treated as expired, unlike a timestamp seven hours back.
        assertEquals(2, startWith(cache(0L)).uiState.value.friends.size)
        assertTrue(startWith("{not json").uiState.value.friends.isEmpty())

        DiscordTokenStore(app).saveRefreshToken("refresh-1")
        val manager = startWith(cache(now))
        manager.disconnect()
        val deadline = now + 20_000
        // Disconnect completes asynchronously, so the test polls every 20 ms, for up to 20 s,
        // until both the cache entry and the user are gone.
        while (prefs.contains("discord_state_json") || manager.uiState.value.currentUser != null) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for the disconnect" }
            Thread.sleep(20)
        }
        assertTrue(manager.uiState.value.friends.isEmpty())
        assertNull(DiscordTokenStore(app).loadRefreshToken())
    }
}
