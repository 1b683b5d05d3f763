/*
 * Checks RetroAchievementsHash.computeHash on files written to a temporary folder, comparing each
 * result with a plain MD5 of the bytes that should count. Console 3 is used with SNES files and
 * console 7 with NES files, covering whole-file hashing, copier-header and iNES-header stripping,
 * and a NES image without a header. The plain Application set in Config replaces the launcher's
 * application class for these tests. The second test checks that waitForRetroAchievementHashes
 * ends when hashing is turned off for the console.
 */
package com.calnovik.retroachievements

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.calnovik.emulators.EmulatorRouteType
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.awaitUntil
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ROM hashing as RetroAchievements defines it, on ROM files made here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetroAchievementsHashTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Produces lowercase hex with two digits per byte, the same form computeHash results are
     * compared against.
     */
    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    /**
     * Writes the content under the given name and hashes the file URI for the console.
     */
    private fun hash(name: String, content: ByteArray, consoleId: Int): String? {
        val file = File(tmp.root, name).apply { writeBytes(content) }
        return RetroAchievementsHash.computeHash(ApplicationProvider.getApplicationContext(), Uri.fromFile(file), consoleId)
    }

    @Test
    fun hashesWholeFileOrStripsTheConsoleHeader() {
        // SNES without a copier header: the MD5 of the whole file (the stand-in's hash of game 5101)
        val snesText = "STAND-IN ROM Super Mario World (USA)".toByteArray(Charsets.US_ASCII)
        assertEquals(md5(snesText), hash("Super Mario World (USA).sfc", snesText, consoleId = 3))
        // SNES with a 512-byte copier header (size % 8192 == 512): the header is left out
        val snesImage = ByteArray(8192) { (it % 251).toByte() }
        assertEquals(md5(snesImage), hash("Copier.smc", ByteArray(512) { 0x55 } + snesImage, consoleId = 3))
        // NES with a 16-byte iNES header: only the PRG/CHR data after it is hashed
        val nesBody = ByteArray(40_000) { (it * 7).toByte() }
        val iNesHeader = byteArrayOf(0x4E, 0x45, 0x53, 0x1A, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        // The 16-byte header plus the 40000-byte body makes a 40016-byte file, and only the body's
        // 40000 bytes are expected in the hash.
        assertEquals(md5(nesBody), hash("Game (USA).nes", iNesHeader + nesBody, consoleId = 7))
        // a NES image without the header is hashed whole
        assertEquals(md5(nesBody), hash("Headerless.nes", nesBody, consoleId = 7))
    }

    @Test
    fun waitingForTheHashesOfAConsoleWithHashingTurnedOffEnds() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // With hashing disabled for console 3, the wait must finish.
        setConsoleHashPreference(context, 3, ConsoleHashPreference.DISABLED)
        val file = File(tmp.root, "Game.sfc").apply { writeText("STAND-IN ROM Game") }
        val rom = RomItem(
            "snes/Game.sfc", "snes", "snes", "Game", "Game", "Game", "Game", "Game.sfc", Uri.fromFile(file),
            Uri.fromFile(tmp.root), file.length(), file.lastModified(), null, null, null, null, EmulatorRouteType.URI, null,
        )
        // The wait runs in its own IO coroutine so a hang shows up as a timeout here, and the
        // progress callback ignores updates.
        val wait = CoroutineScope(Dispatchers.IO).launch {
            waitForRetroAchievementHashes(context, "snes", 3, listOf(rom), { _, _ -> })
        }
        try {
            awaitUntil("the end of the wait", timeoutMs = 5_000) { wait.isCompleted }
        } finally {
            wait.cancel()
        }
    }
}
