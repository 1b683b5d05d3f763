/*
 * Turns a ROM's console id and URI into the hex hash string that RetroAchievements uses to
 * identify a game. computeHash picks a path by console. Disc consoles stop before any file is
 * opened, and arcade sets hash only a name. DS images reopen the URI once for each region they
 * read. Every other console reads one buffered stream, using mark and reset to peek at a header
 * before the MD5 pass. The helpers readFully, skipFully and toHex are shared by all of these
 * paths.
 */
package com.calnovik.retroachievements

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.BufferedInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.Locale

/**
 * Computes the RetroAchievements hash of a ROM: the MD5 of the file, with the copier or emulator
 * header stripped where the console's hashing rules say so (NES/FDS, SNES, Lynx, Atari 7800,
 * PC Engine), N64 images normalized to big-endian order, the Nintendo DS boot code hashed instead
 * of the whole image, and arcade sets hashed by file name. Disc-based consoles are not hashed
 * here and give null.
 */
object RetroAchievementsHash {

    /**
     * Ids compared with computeHash's consoleId; an id that is neither listed here nor in
     * DISC_CONSOLES gets a plain whole-file MD5.
     */
    private const val CONSOLE_N64 = 2
    private const val CONSOLE_SNES = 3
    private const val CONSOLE_NES = 7
    private const val CONSOLE_PC_ENGINE = 8
    private const val CONSOLE_SEGA_CD = 9
    private const val CONSOLE_PLAYSTATION = 12
    private const val CONSOLE_LYNX = 13
    private const val CONSOLE_GAMECUBE = 16
    private const val CONSOLE_NINTENDO_DS = 18
    private const val CONSOLE_PLAYSTATION_2 = 21
    private const val CONSOLE_ARCADE = 27
    private const val CONSOLE_SATURN = 39
    private const val CONSOLE_DREAMCAST = 40
    private const val CONSOLE_PSP = 41
    private const val CONSOLE_3DO = 43
    private const val CONSOLE_ATARI_7800 = 51
    private const val CONSOLE_NEO_GEO_CD = 56
    private const val CONSOLE_PC_ENGINE_CD = 76
    private const val CONSOLE_JAGUAR_CD = 77
    private const val CONSOLE_DSI = 78

    /**
     * Membership is checked first, so these consoles return null without any provider query or
     * stream open.
     */
    private val DISC_CONSOLES = setOf(
        CONSOLE_SEGA_CD,
        CONSOLE_PLAYSTATION,
        CONSOLE_GAMECUBE,
        CONSOLE_PLAYSTATION_2,
        CONSOLE_SATURN,
        CONSOLE_DREAMCAST,
        CONSOLE_PSP,
        CONSOLE_3DO,
        CONSOLE_NEO_GEO_CD,
        CONSOLE_PC_ENGINE_CD,
        CONSOLE_JAGUAR_CD,
    )

    /**
     * Used both as the BufferedInputStream size and as the digest chunk size; being a multiple of
     * 4 keeps N64 word swaps from straddling chunks.
     */
    private const val BUFFER_SIZE = 64 * 1024

    /**
     * Returns the lower-case hex hash, or null when the file cannot be read or the console's
     * media is not hashed here. [sizeBytes] is the known file size (read from the provider when
     * absent); [debugLog] receives short progress notes.
     */
    fun computeHash(
        context: Context,
        uri: Uri,
        consoleId: Int,
        sizeBytes: Long? = null,
        debugLog: ((String) -> Unit)? = null,
    ): String? {
        // Disc images return null here instead of a whole-file MD5.
        if (consoleId in DISC_CONSOLES) {
            debugLog?.invoke("RA hash: console $consoleId uses disc hashing, skipped for $uri")
            return null
        }
        // Arcade sets hash the UTF-8 display name without its last extension, so "sf2.zip" hashes
        // "sf2". A name without a dot is used whole, and a missing or blank name gives null.
        if (consoleId == CONSOLE_ARCADE) {
            val name = displayName(context, uri) ?: return null
            val baseName = name.substringBeforeLast('.')
            if (baseName.isBlank()) return null
            debugLog?.invoke("RA hash: arcade set name '$baseName'")
            return md5Hex(baseName.toByteArray(Charsets.UTF_8))
        }
        // A negative sizeBytes counts as unknown and triggers a provider lookup. Size only matters
        // for SNES and PC Engine, and when it stays unknown no header is stripped.
        val size = sizeBytes?.takeIf { it >= 0 } ?: fileSize(context, uri)
        val resolver = context.contentResolver
        // DS reads several separate regions, so it gets an opener it can call repeatedly rather
        // than a single stream.
        if (consoleId == CONSOLE_NINTENDO_DS || consoleId == CONSOLE_DSI) {
            return hashNintendoDs { resolver.openInputStream(uri) }
                .also { hash -> debugLog?.invoke("RA hash for $uri (console $consoleId): $hash") }
        }
        // A null stream from the resolver gives null; use closes the stream on every branch,
        // including thrown errors.
        val input = resolver.openInputStream(uri) ?: return null
        return BufferedInputStream(input, BUFFER_SIZE).use { stream ->
            when (consoleId) {
                // Consoles without a case below, including any unlisted id, hash the whole file
                // with nothing skipped.
                CONSOLE_NES -> hashNes(stream)
                // A 512-byte copier header is assumed when the size is 512 past a multiple of
                // 8192. For example, 1,049,088 % 8192 = 512, so 512 bytes are skipped.
                CONSOLE_SNES -> hashSkippingHeader(stream, if (size != null && size % 8192L == 512L) 512 else 0)
                // Same rule on 128 KiB multiples: 262,656 % 131,072 = 512, so the first 512 bytes
                // are skipped.
                CONSOLE_PC_ENGINE -> hashSkippingHeader(stream, if (size != null && size % 131072L == 512L) 512 else 0)
                // The 64-byte header is dropped only when "LYNX" sits at byte 0.
                CONSOLE_LYNX -> hashWithMagicHeader(stream, "LYNX".toByteArray(Charsets.US_ASCII), 0, 64)
                // Here the magic starts at byte 1, and a match drops a 128-byte header.
                CONSOLE_ATARI_7800 -> hashWithMagicHeader(stream, "ATARI7800".toByteArray(Charsets.US_ASCII), 1, 128)
                CONSOLE_N64 -> hashN64(stream)
                else -> hashSkippingHeader(stream, 0)
            }
        }.also { hash -> debugLog?.invoke("RA hash for $uri (console $consoleId): $hash") }
    }

    private fun hashNes(stream: BufferedInputStream): String {
        // Marking lets the 4-byte probe be reset, so the same stream is rehashed from byte 0 after
        // the peek.
        stream.mark(16)
        val header = ByteArray(4)
        val read = readFully(stream, header)
        stream.reset()
        // Both the iNES and FDS signatures end in 0x1A. A file shorter than 4 bytes matches
        // neither and is hashed whole.
        val isINes = read == 4 && header[0] == 'N'.code.toByte() && header[1] == 'E'.code.toByte() &&
            header[2] == 'S'.code.toByte() && header[3] == 0x1A.toByte()
        val isFds = read == 4 && header[0] == 'F'.code.toByte() && header[1] == 'D'.code.toByte() &&
            header[2] == 'S'.code.toByte() && header[3] == 0x1A.toByte()
        // Either signature strips the 16-byte header before the MD5.
        return hashSkippingHeader(stream, if (isINes || isFds) 16 else 0)
    }

    private fun hashWithMagicHeader(
        stream: BufferedInputStream,
        magic: ByteArray,
        offset: Int,
        headerSize: Int,
    ): String {
        // The mark limit covers exactly the probed span, so reset stays valid.
        stream.mark(offset + magic.size)
        val probe = ByteArray(offset + magic.size)
        val read = readFully(stream, probe)
        stream.reset()
        // A file shorter than offset plus magic length never matches and is hashed from byte 0.
        val matches = read == probe.size &&
            magic.indices.all { index -> probe[offset + index] == magic[index] }
        return hashSkippingHeader(stream, if (matches) headerSize else 0)
    }

    /**
     * Skips headerSize bytes, then MD5s the rest. A file no longer than the header yields the MD5
     * of empty input.
     */
    private fun hashSkippingHeader(stream: InputStream, headerSize: Int): String {
        if (headerSize > 0) {
            skipFully(stream, headerSize.toLong())
        }
        val digest = MessageDigest.getInstance("MD5")
        val buffer = ByteArray(BUFFER_SIZE)
        while (true) {
            // A count of -1 ends the loop; every other count is fed to the digest as read.
            val count = stream.read(buffer)
            if (count < 0) break
            digest.update(buffer, 0, count)
        }
        return digest.digest().toHex()
    }

    /**
     * N64 images come as .z64 (big-endian, first byte 0x80), .v64 (16-bit byte-swapped, 0x37)
     * or .n64 (32-bit little-endian, 0x40); the hash is taken over the .z64 order.
     */
    private fun hashN64(stream: BufferedInputStream): String {
        // A one-byte peek picks the byte order. An empty stream gives -1, which skips both swaps
        // and yields the MD5 of empty input.
        stream.mark(1)
        val first = stream.read()
        stream.reset()
        val digest = MessageDigest.getInstance("MD5")
        val buffer = ByteArray(BUFFER_SIZE)
        while (true) {
            // readFully fills each chunk completely except the last, so 2- and 4-byte groups stay
            // aligned across chunks.
            val count = readFully(stream, buffer)
            if (count <= 0) break
            when (first) {
                // A 16-bit swap turns 37 80 40 12 into 80 37 40 12; an odd trailing byte is left
                // in place.
                0x37 -> {
                    var index = 0
                    while (index + 1 < count) {
                        val tmp = buffer[index]
                        buffer[index] = buffer[index + 1]
                        buffer[index + 1] = tmp
                        index += 2
                    }
                }
                // Each 32-bit word is reversed, so 40 12 37 80 becomes 80 37 12 40. Leftover bytes
                // after the last full word are not swapped.
                0x40 -> {
                    var index = 0
                    while (index + 3 < count) {
                        val b0 = buffer[index]
                        val b1 = buffer[index + 1]
                        buffer[index] = buffer[index + 3]
                        buffer[index + 1] = buffer[index + 2]
                        buffer[index + 2] = b1
                        buffer[index + 3] = b0
                        index += 4
                    }
                }
            }
            digest.update(buffer, 0, count)
            // A short chunk can only mean end of stream, so no extra read is made.
            if (count < buffer.size) break
        }
        return digest.digest().toHex()
    }

    /**
     * Nintendo DS: MD5 over the first 0x160 header bytes, the ARM9 and ARM7 code and the
     * 0xA00-byte icon/title block, as located by the header. A 0x200-byte SuperCard prefix is
     * skipped. Each block is read from a fresh stream, so the image is never held in memory.
     */
    private fun hashNintendoDs(open: () -> InputStream?): String? {
        // 0x360 bytes: room for the 0x160-byte header even after a 0x200-byte prefix.
        val probe = ByteArray(0x200 + 0x160)
        val probed = open()?.use { readFully(it, probe) } ?: return null
        var base = 0
        // The prefix is recognised only when the whole probe was read and the signature bytes at 0
        // and 0xB0 all match.
        if (probed >= probe.size &&
            probe[0] == 0x2E.toByte() && probe[1] == 0x00.toByte() &&
            probe[2] == 0x00.toByte() && probe[3] == 0xEA.toByte() &&
            probe[0xB0] == 0x44.toByte() && probe[0xB1] == 0x46.toByte() &&
            probe[0xB2] == 0x96.toByte() && probe[0xB3] == 0x00.toByte()
        ) {
            base = 0x200
        }
        // Too short to hold a full header at base, so null.
        if (probed < base + 0x160) return null
        // Reads an unsigned little-endian 32-bit value relative to base: bytes 00 40 00 02 give
        // 0x02004000.
        fun u32(offset: Int): Long {
            val at = base + offset
            return (probe[at].toLong() and 0xFF) or
                ((probe[at + 1].toLong() and 0xFF) shl 8) or
                ((probe[at + 2].toLong() and 0xFF) shl 16) or
                ((probe[at + 3].toLong() and 0xFF) shl 24)
        }
        val arm9Address = u32(0x20)
        val arm9Size = u32(0x2C)
        val arm7Address = u32(0x30)
        val arm7Size = u32(0x3C)
        val iconAddress = u32(0x68)
        // A combined ARM9 plus ARM7 size above 16 MiB gives null rather than a hash.
        if (arm9Size + arm7Size > 16L * 1024 * 1024) return null
        val digest = MessageDigest.getInstance("MD5")
        // The header bytes come straight from the probe, without reopening the file.
        digest.update(probe, base, 0x160)
        // Each region opens a fresh stream and skips base + address. Bytes missing at end of file
        // are hashed as zeros, so every region adds exactly size bytes. If the opener returns
        // null, the region adds nothing.
        fun section(address: Long, size: Long) {
            if (size <= 0) return
            val stream = open() ?: return
            stream.use {
                skipFully(it, base + address)
                val buffer = ByteArray(BUFFER_SIZE)
                var remaining = size
                while (remaining > 0) {
                    val count = it.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                    if (count < 0) break
                    digest.update(buffer, 0, count)
                    remaining -= count
                }
                if (remaining > 0) digest.update(ByteArray(remaining.toInt()))
            }
        }
        section(arm9Address, arm9Size)
        section(arm7Address, arm7Size)
        // An icon offset of 0 hashes 0xA00 zero bytes, so the digest covers the same length either
        // way.
        if (iconAddress != 0L) {
            section(iconAddress, 0xA00)
        } else {
            digest.update(ByteArray(0xA00))
        }
        return digest.digest().toHex()
    }

    /**
     * The return inside runCatching leaves displayName directly, because runCatching is inline. A
     * failed query, an empty cursor or a missing column falls through to the URI's last segment.
     */
    private fun displayName(context: Context, uri: Uri): String? {
        if (uri.scheme == "content") {
            runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (index >= 0) return cursor.getString(index)
                        }
                    }
            }
        }
        // Cuts a last segment that still holds '/' down to its final part.
        return uri.lastPathSegment?.substringAfterLast('/')
    }

    /**
     * Size of the URI's target, or null when the provider has no size or the query throws.
     */
    private fun fileSize(context: Context, uri: Uri): Long? {
        if (uri.scheme == "file" || uri.scheme == null) {
            // File.length gives 0 for a missing file, not null.
            return uri.path?.let { java.io.File(it).length() }
        }
        return runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                        if (index >= 0 && !cursor.isNull(index)) cursor.getLong(index) else null
                    } else {
                        null
                    }
                }
        }.getOrNull()
    }

    /**
     * Loops until the buffer is full or the stream ends, so a result below buffer.size only
     * happens at end of stream.
     */
    private fun readFully(stream: InputStream, buffer: ByteArray): Int {
        var total = 0
        while (total < buffer.size) {
            val count = stream.read(buffer, total, buffer.size - total)
            if (count < 0) break
            total += count
        }
        return total
    }

    /**
     * skip may return 0 before the end, so single-byte reads take over. The loop stops quietly at
     * end of stream, leaving the rest unskipped.
     */
    private fun skipFully(stream: InputStream, bytes: Long) {
        var remaining = bytes
        while (remaining > 0) {
            val skipped = stream.skip(remaining)
            if (skipped <= 0) {
                if (stream.read() < 0) return
                remaining -= 1
            } else {
                remaining -= skipped
            }
        }
    }

    /**
     * Used only for the arcade name hash.
     */
    private fun md5Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).toHex()

    /**
     * Two lower-case digits per byte with Locale.ROOT, so an MD5 gives 32 characters.
     */
    private fun ByteArray.toHex(): String {
        val builder = StringBuilder(size * 2)
        for (byte in this) {
            builder.append(String.format(Locale.ROOT, "%02x", byte.toInt() and 0xFF))
        }
        return builder.toString()
    }
}
