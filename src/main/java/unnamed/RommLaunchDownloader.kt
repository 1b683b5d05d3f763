/*
 * Queues and downloads ROM files from a romm server into local storage, then verifies them before
 * a launcher uses them. enqueue checks the entry and the linked credentials, works out the source
 * URL and the destination, and returns early when a usable file already exists. Otherwise it
 * appends a QueueItem under the mutex and starts drainQueue, which runs performDownload on one
 * item at a time and completes an optional auto-launch deferred. performDownload writes either to
 * a resumable .partial file or to a document in a granted folder tree, updates a progress
 * notification while copying, checks sizes and hashes, and records a file snapshot so later
 * enqueue calls can skip the download. The shared state is the pending queue, activeDownload and
 * drainJob, all guarded by the mutex, plus concurrent maps of folder grants and file snapshots.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import com.calnovik.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The dispatcher is used by hasLocalCopies and by the drain loop's pause. The holder's
 * settingsFlow supplies the settings, and it is cast to ApiClientHolderImpl at each use, so
 * another implementation fails with ClassCastException. The optional client is passed through to
 * fetchRomContent.
 */
internal class RommLaunchDownloader(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher3,
    private val apiClient: ApiClientHolder,
    private val httpClient: CoroutineOwner?,
) {
    /**
     * Hosts the settings collector started in init and every drain job launched by enqueue.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * Guards pendingQueue, activeDownload and drainJob. Each lock here is paired with an unlock in
     * a finally block, so a return or throw between them still releases it.
     */
    private val mutex = Mutex2()
    /**
     * FIFO of downloads waiting to run: enqueue appends with addLast and drainQueue takes from the
     * front with removeFirstOrNull.
     */
    private val pendingQueue = LogBuffer<QueueItem>()
    /**
     * Latest settings, mirrored from settingsFlow by the init collector. It stays null until the
     * first emission, which is why enqueue and hasLocalCopies fall back to settingsFlow.first().
     */
    val romEntryState = MutableStateFlow<LauncherSettings?>(null)
    /**
     * Cleared by reset together with the snapshots.
     */
    private val statusByTask = ConcurrentHashMap<String, Any>()
    /**
     * Keyed by buildTaskKey. Holds the path, length and modification time of a file that was
     * verified or accepted as complete, so enqueue can accept it again without re-checking its
     * size. reset clears every entry.
     */
    private val fileSnapshots = ConcurrentHashMap<String, FileSnapshot>()
    /**
     * Tree URIs granted per console folder name. resolveFolderFile maps them to a path, and
     * enqueue copies an entry into the item so performDownload writes through the document tree
     * instead of a partial file.
     */
    private val folderUris = ConcurrentHashMap<String, Uri>()
    private val generation = AtomicLong(0)

    init {
        // Folder access grants for console folders are delivered through this listener.
        RommFolderAccessRegistry.listener = { consoleFolder: String, treeUri: Uri ->
            folderUris[consoleFolder] = treeUri
        }
        // Collects for the lifetime of scope, so romEntryState follows every settings change.
        scope.launch {
            (apiClient as ApiClientHolderImpl).settingsFlow.collect { romEntryState.value = it }
        }
    }

        /**
         * Holds pure helpers plus the queue functions enqueue and drainQueue. These take the
         * downloader as g and reach its private state directly.
         */
        companion object {
            private const val TAG = "RommLaunchDownload"
            /**
             * Without a known total, copyStream refreshes progress after at least this many new
             * bytes (256 KiB) or after PROGRESS_MIN_INTERVAL_MS, whichever comes first.
             */
            private const val PROGRESS_MIN_DELTA_BYTES = 256L * 1024L
            private const val PROGRESS_MIN_INTERVAL_MS = 750L
            /**
             * Extra free space that hasEnoughSpace requires on top of the estimates for the new,
             * active and queued items.
             */
            private const val MIN_FREE_SPACE_HEADROOM_BYTES = 32L * 1024L * 1024L
            /**
             * Size that chunkSizeOrDefault assumes when an item has no positive expected size.
             */
            private const val DEFAULT_EXPECTED_BYTES = 64L * 1024L * 1024L

            /**
             * Trims the text, and maps null, empty or whitespace-only text to null. A non-blank
             * value comes back trimmed.
             */
            private fun String?.nonBlankOrNull(): String? = this?.trim()?.takeIf { it.isNotBlank() }

            /**
             * Accepts a regular file with at least one byte. When expectedBytes is positive, the
             * length must equal it exactly; otherwise any non-empty file counts as complete.
             * Example: a 10-byte file passes with expectedBytes 0 and fails with 12.
             */
            fun isCompleteFile(file: File, expectedBytes: Long?): Boolean {
                if (!file.exists() || !file.isFile) return false
                val length = file.length()
                if (length <= 0L) return false
                val expected = expectedBytes?.takeIf { it > 0L } ?: return true
                return length == expected
            }

            /**
             * Integer percent of total, floored and clamped to 0..100. A null or non-positive
             * total yields 0. Example: 150 of 200 gives 75, and 250 of 200 is clamped to 100.
             */
            fun progressPercent(current: Long, total: Long?): Int {
                val safeTotal = total?.takeIf { it > 0L } ?: return 0
                return ((current * 100L) / safeTotal).toInt().coerceIn(0, 100)
            }

            /**
             * Identity of a ROM across enqueue calls: the remote platform and rom ids when
             * present, else the tab id and local id, plus the remote file name or the original
             * name, joined with '|'. It keys fileSnapshots and finds duplicates among the active
             * and queued items.
             */
            fun buildTaskKey(rom: RomItem): String {
                val platformId = rom.remotePlatformId ?: rom.tabId
                val romId = rom.remoteRomId ?: rom.id
                val fileIdentity = rom.remoteFileName?.takeIf { it.isNotBlank() } ?: rom.originalName
                return "$platformId|$romId|$fileIdentity"
            }

            fun chunkSizeOrDefault(expectedSize: Long?): Long {
                return expectedSize?.takeIf { it > 0L } ?: DEFAULT_EXPECTED_BYTES
            }

            /**
             * Keeps only the last path segment for either slash style, then replaces each run of
             * characters other than letters, digits, dot, underscore and hyphen with one
             * underscore. Example: "dir/My Game (USA).zip" becomes "My_Game_USA_.zip", and a blank
             * name becomes "rom.bin".
             */
            fun toSafeFileName(raw: String): String {
                val last = raw.substringAfterLast('/').substringAfterLast('\\')
                val source = last.trim().ifBlank { "rom.bin" }
                val safe = source.replace(Regex("[^A-Za-z0-9._-]+"), "_")
                return safe.ifBlank { "rom.bin" }
            }

            /**
             * Returns the library root only when it parses as a URI with the content scheme. Plain
             * paths, file URIs and blank values give null. Callers treat a non-null result as a
             * document-tree library root.
             */
            fun parseContentUri(settings: LauncherSettings): Uri? {
                val raw = settings.libraryRoot.nonBlankOrNull() ?: return null
                val uri = runCatching { Uri.parse(raw) }.getOrNull() ?: return null
                return uri.takeIf { it.scheme == "content" }
            }

            /**
             * Prefers the id of the rom's tab, then the tab filter's platform id, then the rom's
             * local and remote platform ids, and makes sure the result starts with romm_ (matched
             * case-insensitively). Example: tab id "gb" gives "romm_gb" and tab id "ROMM_gb" is
             * kept. With no tab and a blank local id, a remote id "7" gives "romm_7".
             */
            fun resolveFolderKey(settings: LauncherSettings, rom: RomItem): String? {
                val tab = settings.tabConfigs.firstOrNull { it.id == rom.tabId }
                val filter = tab?.filter as? Platform2
                // Null both when no tab matches the rom's tabId and when the matching tab's id is
                // blank.
                val tabId = tab?.id.nonBlankOrNull()
                val platformId: String =
                        if (tabId != null) {
                            tabId
                        } else {
                            val resolvedPlatformId = filter?.platformId
                            if (!resolvedPlatformId.isNullOrBlank()) {
                                "romm_$resolvedPlatformId"
                            } else {
                                val localId = rom.platformId
                                val remoteId = rom.remotePlatformId
                                if (localId.isBlank()) {
                                    if (!remoteId.isNullOrBlank()) {
                                        "romm_$remoteId"
                                    } else {
                                        "romm_unknown"
                                    }
                                } else {
                                    "romm_$localId"
                                }
                            }
                        }
                // The prefix survives sanitizing. Example: tab id "ps 2" becomes "romm_ps 2" and
                // then "romm_ps_2".
                return sanitizeFolderName(
                        if (platformId.startsWith("romm_", ignoreCase = true)) platformId else "romm_$platformId",
                )
            }

            /**
             * An unprefixed second folder name: the tab filter's platform id if non-blank, else
             * the remote platform id, else the local one. It is null only when the chosen value
             * sanitizes to nothing.
             */
            fun resolveFallbackFolderKey(settings: LauncherSettings, rom: RomItem): String? {
                val tab = settings.tabConfigs.firstOrNull { it.id == rom.tabId }
                val filter = tab?.filter as? Platform2
                val platformIdFilter = filter?.platformId?.takeIf { it.isNotBlank() }
                if (platformIdFilter != null) {
                    return sanitizeFolderName(platformIdFilter)
                }
                val platformId = rom.remotePlatformId?.takeIf { it.isNotBlank() } ?: rom.platformId
                return sanitizeFolderName(platformId)
            }

            /**
             * Trims the text, collapses each run of disallowed characters to '_', then strips
             * leading and trailing underscores; null means nothing usable was left. Example: "
             * Game Boy! " becomes "Game_Boy", and "!!" becomes null.
             */
            fun sanitizeFolderName(raw: String?): String? {
                val normalized = raw?.trim()
                        ?.replace(Regex("[^A-Za-z0-9._-]+"), "_")
                        ?.trim('_')
                        ?.takeIf { it.isNotBlank() }
                return normalized
            }

            /**
             * Integrity check for the document-tree path, where the SHA-256 comes from copyStream
             * rather than from rereading the file. Zero bytes fail, and a positive response length
             * must match exactly, while a metadata size mismatch is only logged. A non-blank
             * expected SHA-256 must equal the computed hex exactly, and a null actual hash fails
             * that comparison. Example: 100 bytes with Content-Length 100 and metadata 90 passes
             * when no SHA-256 is expected.
             */
            fun verifyDownloadedSize(
                actualBytes: Long,
                expectedBytes: Long?,
                headerBytes: Long?,
                expectedSha256: String?,
                actualSha256: String?,
            ): Boolean {
                val actual = actualBytes.takeIf { it > 0L } ?: return false
                val expected = expectedBytes?.takeIf { it > 0L }
                val contentLength = headerBytes?.takeIf { it > 0L }

                if (contentLength != null && actual != contentLength) {
                    Log.w(
                            TAG,
                            "RomM integrity response size mismatch expected=$contentLength actual=$actual",
                    )
                    return false
                }
                // RomM metadata sizes can be missing or stale. Only trust the HTTP
                // response Content-Length for size rejection.
                if (expected != null && actual != expected) {
                    Log.w(
                            TAG,
                            "RomM integrity metadata size mismatch tolerated expected=$expected actual=$actual",
                    )
                }
                val expectedSha = expectedSha256.nonBlankOrNull()
                if (expectedSha != null && actualSha256 != expectedSha) {
                    Log.w(
                            TAG,
                            "RomM integrity SHA-256 mismatch expected=$expectedSha actual=$actualSha256",
                    )
                    return false
                }
                return true
            }

            /**
             * Integrity check for the local-file path, run on the renamed file. The order is:
             * non-empty file, exact match with a positive response length, metadata size mismatch
             * only logged, then SHA-256, which must match when expected. SHA-1 and MD5 are
             * computed only when expected, and a mismatch in them is tolerated whenever either
             * size is known.
             */
            fun verifyFileIntegrity(
                file: File,
                expectedBytes: Long?,
                headerBytes: Long?,
                expectedSha256: String?,
                expectedSha1: String?,
                expectedMd5: String?,
            ): Boolean {
                if (!file.exists() || !file.isFile || file.length() <= 0L) return false
                val actualBytes = file.length()
                val expected = expectedBytes?.takeIf { it > 0L }
                val contentLength = headerBytes?.takeIf { it > 0L }

                // Hard-anchor the download by file size. Missing or stale RomM metadata
                // should not discard a full ROM.
                if (contentLength != null && actualBytes != contentLength) {
                    Log.w(
                            TAG,
                            "RomM integrity response size mismatch expected=$contentLength actual=$actualBytes file=${file.name}",
                    )
                    return false
                }
                if (expected != null && actualBytes != expected) {
                    Log.w(
                            TAG,
                            "RomM integrity metadata size mismatch tolerated expected=$expected actual=$actualBytes file=${file.name}",
                    )
                }

                val expectedFileSha256 = expectedSha256.nonBlankOrNull()
                if (expectedFileSha256 != null) {
                    val actualSha256 = computeDigest(file, "SHA-256")
                    if (actualSha256 != expectedFileSha256) {
                        Log.w(
                                TAG,
                                "RomM integrity SHA-256 mismatch expected=$expectedFileSha256 actual=$actualSha256 file=${file.name}",
                        )
                        return false
                    }
                }

                val expectedSha1 = expectedSha1.nonBlankOrNull()
                val expectedMd5 = expectedMd5.nonBlankOrNull()
                // The metadata size counts as an anchor even though a mismatch against it was only
                // logged above. So a weak-hash mismatch passes whenever the metadata carries any
                // positive size.
                val sizeAnchored = contentLength != null || expected != null
                if (expectedSha1 != null || expectedMd5 != null) {
                    val actualSha1 = if (expectedSha1 != null) computeDigest(file, "SHA-1") else null
                    val actualMd5 = if (expectedMd5 != null) computeDigest(file, "MD5") else null
                    val sha1Ok = expectedSha1 == null || actualSha1 == expectedSha1
                    val md5Ok = expectedMd5 == null || actualMd5 == expectedMd5
                    // Passes when both requested weak hashes agree; a hash that was not requested
                    // counts as agreeing.
                    if (sha1Ok && md5Ok) return true
                    if (sizeAnchored) {
                        Log.w(
                                TAG,
                                "RomM weak hash mismatch tolerated (size anchored) sha1Expected=$expectedSha1 sha1Actual=$actualSha1 md5Expected=$expectedMd5 md5Actual=$actualMd5 file=${file.name}",
                        )
                        return true
                    }
                    Log.w(
                            TAG,
                            "RomM weak hash mismatch with unknown size sha1Expected=$expectedSha1 sha1Actual=$actualSha1 md5Expected=$expectedMd5 md5Actual=$actualMd5 file=${file.name}",
                    )
                    return false
                }
                return true
            }

            /**
             * Streams the file through the named algorithm and returns lowercase hex, two digits
             * per byte. An unknown algorithm or any read error yields null, which never equals a
             * non-blank expected value.
             */
            fun computeDigest(file: File, algorithm: String): String? {
                return runCatching {
                    val digest = MessageDigest.getInstance(algorithm)
                    FileInputStream(file).use { input ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        var read = input.read(buffer)
                        while (read >= 0) {
                            // A zero-byte read is skipped rather than treated as end of stream;
                            // only -1 ends the loop.
                            if (read > 0) digest.update(buffer, 0, read)
                            read = input.read(buffer)
                        }
                    }
                    digest.digest().joinToString(separator = "") { b -> "%02x".format(b) }
                }.getOrNull()
            }
            /**
             * Single consumer loop. Under the mutex it takes the next item only when nothing is
             * active, and marks that item active. It then runs performDownload outside the lock,
             * hands the Result to any auto-launch deferred, and clears activeDownload. runCatching
             * captures failures, so one failed item does not stop the loop.
             */
            suspend fun drainQueue(g: RommLaunchDownloader) {
                    while (true) {
                        g.mutex.lock()
                        val item = try {
                            // While another item is active nothing is taken, and the loop goes to
                            // the pause-and-recheck path.
                            if (g.activeDownload != null) null
                            else g.pendingQueue.removeFirstOrNull().also { g.activeDownload = it }
                        } finally {
                            g.mutex.unlock(null)
                        }
                        // With no item taken, the loop stops only if the queue is still empty
                        // after the pause. Clearing drainJob under the lock lets the next enqueue
                        // start a new drainer.
                        if (item == null) {
                            // Pause briefly before re-checking the queue.
                            withContext(g.ioDispatcher) {
                                delay(2)
                            }
                            g.mutex.lock()
                            try {
                                if (g.pendingQueue.isEmpty()) {
                                    g.drainJob = null
                                    return
                                }
                            } finally {
                                g.mutex.unlock(null)
                            }
                            continue
                        }
                        // The lock is not held during the download, so enqueue can add or
                        // deduplicate items meanwhile.
                        val result = runCatching { g.performDownload(item) }
                        // A waiter receives success with the file, or the failure, including a
                        // FolderAccessException thrown by performDownload.
                        item.autoLaunchDeferred?.complete(result)
                        g.mutex.lock()
                        try {
                            g.activeDownload = null
                        } finally {
                            g.mutex.unlock(null)
                        }
                    }
            }
            /**
             * Resolves everything a download needs before taking the lock. Under the lock it then
             * checks space, matches the request against the active and queued items, appends a new
             * QueueItem and makes sure a drainer runs. Returns Completed for an existing usable
             * file, Queued or QueuedForLaunch for a scheduled one, or an Error carrying a message
             * and a reason.
             */
            suspend fun enqueue(
                    g: RommLaunchDownloader,
                    rom: RomItem,
                    autoLaunch: Boolean,
            ): DownloadResolution {
                    val pq = g.pendingQueue
                    val a = g.context
                    // Only entries whose remoteProvider is exactly "romm" can be downloaded.
                    if (rom.remoteProvider != "romm") {
                        return DownloadResolution.Error(
                                a.getString(R.string.romm_download_error_not_romm_entry),
                                DownloadFailureReason.NotRommEntry,
                        )
                    }
                    // Uses the mirrored settings, or suspends for the first emission if none has
                    // arrived yet.
                    val settings =
                            g.romEntryState.value ?: (g.apiClient as ApiClientHolderImpl).settingsFlow.first()
                    // Credentials exist only when the config is enabled and the base URL, username
                    // and password are all non-blank. The values are stored trimmed.
                    val creds =
                            settings.romm
                                    .takeIf { config ->
                                        config.baseUrl.nonBlankOrNull() != null &&
                                            config.username.nonBlankOrNull() != null &&
                                            config.password.nonBlankOrNull() != null &&
                                            config.enabled
                                    }
                                    ?.let { config ->
                                        ServerCredentials(
                                                config.baseUrl.nonBlankOrNull()!!,
                                                config.username.nonBlankOrNull()!!,
                                                config.password.nonBlankOrNull()!!,
                                        )
                                    }
                    if (creds == null) {
                        return DownloadResolution.Error(
                                a.getString(R.string.romm_download_error_not_linked),
                                DownloadFailureReason.NotLinked,
                        )
                    }

                    val sourceUrl =
                            run {
                                // A stored download URL is used as it is unless it is missing or
                                // contains a /files/content/ path. In those cases a URL is built
                                // from the API base instead.
                                val trustedUrl = rom.remoteDownloadUrl.nonBlankOrNull()
                                val needsDerivedUrl =
                                    trustedUrl == null || trustedUrl.contains("/files/content/")
                                if (!needsDerivedUrl) {
                                    trustedUrl
                                } else {
                                    val apiBase = creds.baseUrl.trim().trimEnd('/').removeSuffix("/api")
                                    val romId = rom.remoteRomId?.takeIf { it.isNotBlank() }
                                    val fileName = rom.remoteFileName?.takeIf { it.isNotBlank() }
                                    if (romId == null || fileName == null) {
                                        null
                                    } else {
                                        val baseUrl = apiBase.toHttpUrlOrNull()
                                        if (baseUrl == null) {
                                            null
                                        } else {
                                            // Any builder failure becomes null, which is reported
                                            // as DownloadUrlUnavailable.
                                            runCatching {
                                                val builder = baseUrl.newBuilder()
                                                builder.addPathSegments("api/roms/$romId/content")
                                                builder.addPathSegment(fileName)
                                                val fileId = rom.remoteFileId.nonBlankOrNull()
                                                if (fileId != null) {
                                                    builder.addQueryParameter("file_ids", fileId)
                                                }
                                                builder.build().toString()
                                            }.getOrNull()
                                        }
                                    }
                                }
                            }
                    if (sourceUrl == null) {
                        return DownloadResolution.Error(
                                a.getString(R.string.romm_download_error_url_unavailable),
                                DownloadFailureReason.DownloadUrlUnavailable,
                        )
                    }

                    // Uses the same naming as findCandidateFiles, so the folder chosen here is one
                    // that later lookups probe.
                    val consoleFolder =
                                    resolveFolderKey(settings, rom)
                                            ?: resolveFallbackFolderKey(settings, rom)
                                                    ?: "romm_unknown"
                    // Captured per item so that performDownload can tell whether a permission
                    // failure needs a folder grant.
                    val libraryRootTreeUri = parseContentUri(settings)
                    val libraryRootPath =
                            g.resolveLocalFile(settings)?.absolutePath
                    // May be null. A grant that arrives after this point is not seen by this item.
                    val consoleFolderTreeUri = g.folderUris[consoleFolder]
                    // Non-null only when the console folder has a granted tree that maps to a
                    // path; otherwise the first writable candidate is used.
                    var destinationFile = g.resolveFolderFile(
                            consoleFolder = consoleFolder,
                            targetName =
                                    toSafeFileName(
                                            rom.remoteFileName.nonBlankOrNull()
                                                    ?: rom.originalName.ifBlank {
                                                "${rom.displayName.ifBlank { "rom" }}.bin"
                                            },
                                    ),
                    )

                    if (destinationFile == null) {
                        destinationFile =
                                g.findCandidateFiles(
                                                settings = settings,
                                                rom = rom,
                                                requireWritable = true,
                                        )
                                        .firstOrNull()
                    }
                    val resolvedDestinationFile = destinationFile
                    if (resolvedDestinationFile == null) {
                        return DownloadResolution.Error(
                                a.getString(R.string.romm_download_error_destination_unavailable),
                                DownloadFailureReason.DestinationUnavailable,
                        )
                    }

                    // May return a path that does not exist yet. isCompleteFile then fails and the
                    // snapshot for this key is dropped.
                    val existing = g.findExistingFile(settings, rom)
                    val taskKey = buildTaskKey(rom)
                    // An existing file that is complete, or that still matches the snapshot taken
                    // after a verified download, is returned without downloading. Its snapshot is
                    // refreshed only when the path, length or modification time has changed. An
                    // incomplete file drops the snapshot and continues to a download.
                    if (existing != null) {
                        val snapshot = g.fileSnapshots[taskKey]
                        val snapshotMatches =
                                snapshot != null &&
                                        existing.isFile &&
                                        snapshot.path == existing.absolutePath &&
                                        snapshot.length == existing.length() &&
                                        snapshot.lastModified == existing.lastModified()
                        if (snapshotMatches || isCompleteFile(existing, rom.expectedSize)) {
                            if (!snapshotMatches) {
                                g.recordFileSnapshot(existing, taskKey)
                            }
                            return DownloadResolution.Completed(existing)
                        }
                        g.fileSnapshots.remove(taskKey)
                    }

                    // Everything from here to the return runs under the mutex, so the space
                    // estimate, the duplicate checks and the queue append all see one consistent
                    // queue.
                    g.mutex.lock()
                    try {
                        // The estimate for the new item is its expected size, or the default when
                        // unknown. hasEnoughSpace adds the totals for the active and queued items.
                        val spaceOk =
                                g.hasEnoughSpace(
                                        requiredBytes = chunkSizeOrDefault(rom.expectedSize),
                                        targetFile = resolvedDestinationFile,
                                )
                        if (!spaceOk) {
                            return DownloadResolution.Error(
                                    a.getString(
                                            R.string
                                                    .romm_download_error_insufficient_storage
                                    ),
                                    DownloadFailureReason.InsufficientStorage,
                            )
                        }

                        // Check if currently downloading this ROM
                        val active = g.activeDownload
                        // A request for the ROM that is already downloading joins it. If that item
                        // has a deferred, the caller can wait on the same one.
                        if (active != null && active.romKey == taskKey) {
                            val deferred = active.autoLaunchDeferred
                            return if (deferred != null) {
                                DownloadResolution.QueuedForLaunch(
                                        active.taskKey,
                                        deferred,
                                )
                            } else {
                                DownloadResolution.Queued(active.taskKey)
                            }
                        }

                        // Check if already in queue
                        val existingQueueItem = pq.firstOrNull { it.romKey == taskKey }
                        // A queued duplicate returns Queued even when the caller asked for
                        // auto-launch.
                        if (existingQueueItem != null) {
                            return DownloadResolution.Queued(existingQueueItem.taskKey)
                        }

                        // New item
                        val shouldAutoLaunch =
                                autoLaunch &&
                                        g.activeDownload == null &&
                                        pq.isEmpty()
                        // Public task id: the hash of the rom key in hex. It keys the notification
                        // task and is returned to callers.
                        val taskKeyId = "romm_download:" + HashUtils.toHex(taskKey.hashCode())
                        // Auto-launch is granted only to a request that will run right away, with
                        // nothing active and nothing queued ahead of it. Otherwise the item
                        // carries no deferred.
                        val deferred =
                                if (shouldAutoLaunch) {
                                    CompletableDeferred<Result<Any>>()
                                } else {
                                    null
                                }
                        // Credentials and integrity expectations are copied into the item, so
                        // later settings changes do not affect it.
                        pq.addLast(
                                QueueItem(
                                        romKey = taskKey,
                                        taskKey = taskKeyId,
                                        rom = rom,
                                        consoleFolder = consoleFolder,
                                        destinationFile = resolvedDestinationFile,
                                        folderTreeUri = consoleFolderTreeUri,
                                        libraryRootTreeUri = libraryRootTreeUri,
                                        libraryRootPath = libraryRootPath,
                                        sourceUrl = sourceUrl,
                                        expectedSize = rom.expectedSize,
                                        expectedSha256 = rom.expectedSha256,
                                        expectedSha1 = rom.expectedSha1,
                                        expectedMd5 = rom.expectedMd5,
                                        authUser = creds.username,
                                        authPass = creds.password,
                                        autoLaunchDeferred =
                                                deferred,
                                ),
                        )

                        // Ensure queue processor is running
                        val job = g.drainJob
                        // A missing or finished drainer is replaced; an active one picks up the
                        // new item on its next pass.
                        if (job == null || !job.isActive) {
                            g.drainJob = g.scope.launch { drainQueue(g) }
                        }

                        return if (deferred != null) {
                            DownloadResolution.QueuedForLaunch(taskKeyId, deferred)
                        } else {
                            DownloadResolution.Queued(taskKeyId)
                        }
                    } finally {
                        g.mutex.unlock(null)
                    }
            }
        }

    /**
     * Runs one queued item through to a verified file. With a folder URI it writes into the
     * granted tree; otherwise it writes a .partial file beside the target and requests the content
     * with a resume offset. Success completes the notification and records a snapshot, while
     * cancellation discards the partial. Other failures become a FolderAccessException when the
     * error chain reports a permission denial and a library tree is set.
     */
    suspend fun performDownload(item: QueueItem): File {
            val a = context
            val taskKey = item.taskKey
            // Registration is skipped when the task id is already queued with NotificationSender.
            // Otherwise canStart and start must both succeed, or the item fails with a full-queue
            // error.
            if (!NotificationSender.isQueued(taskKey)) {
                if (!NotificationSender.canStart(taskKey)) {
                    throw IllegalStateException("Background task queue is full")
                }
                val title = getDownloadTitle()
                val content =
                        a.getString(
                                R.string.notification_message_romm_download_preparing,
                                item.rom.displayName,
                        )
                val ok =
                        NotificationSender.start(
                                taskKey,
                                NotificationConfig(
                                        title,
                                        content,
                                        0,
                                        100,
                                        false,
                                ),
                        )
                if (!ok) {
                    throw IllegalStateException("Background task queue is full")
                }
            }

            val folderUri = item.folderTreeUri
            // Writing through a granted tree uses no partial file and cannot resume, so each
            // attempt rewrites from byte zero.
            val useSaf = folderUri != null
            val target = item.destinationFile
            val targetParent = target.parentFile
                    ?: throw IllegalStateException("Invalid destination path")

            val partialFile: File?
            if (useSaf) {
                partialFile = null
            } else {
                // The mkdirs result is ignored; the existence and writability check that follows
                // decides.
                if (!targetParent.exists()) {
                    targetParent.mkdirs()
                }
                if (!targetParent.exists() || !targetParent.canWrite()) {
                    throw IllegalStateException("Destination folder is not writable")
                }
                // Downloads land in <name>.partial next to the target and are renamed only after
                // the copy completes.
                partialFile = File(targetParent, "${target.name}.partial")
            }

            var bytesWritten = 0L
            var sha256Hex: String? = null
            val expectedSize = item.expectedSize?.takeIf { it > 0L }
            var responseContentLength: Long? = null
            // Total used for progress: the positive metadata size when present, otherwise the
            // response length once it is known.
            var contentLength: Long? = expectedSize
            var finalFile = target
            var existingBytes = 0L
            try {
                // Check resume capability for the local partial file only
                if (partialFile != null && partialFile.exists()) {
                    val bytes = partialFile.length()
                    val canResume =
                            bytes > 0L &&
                                    (expectedSize == null || bytes < expectedSize)

                    if (canResume) {
                        existingBytes = bytes
                    } else {
                        partialFile.delete()
                    }
                }

                val downloadManager =
                            httpClient
                // The request runs on the IO dispatcher. existingBytes is passed only when
                // positive, otherwise null.
                val requestStream =
                        withContext(Dispatchers.IO) {
                            fetchRomContent(
                                    sourceUrl = item.sourceUrl,
                                    existingBytes = if (existingBytes > 0) existingBytes else null,
                                    fileDownloadManager = downloadManager,
                                    authUser = item.authUser,
                                    authPass = item.authPass,
                            )
                        }
                requestStream.use { response ->
                        val body = response.body
                                ?: throw IllegalStateException("Empty RomM response")
                        // Append only when resuming an existing partial and the server honours the range.
                        val append = existingBytes > 0L && response.code == 206
                        if (!append) {
                            // Else, truncate
                            existingBytes = 0L
                        }
                        // A body length that is unknown, zero or negative leaves the totals
                        // unchanged. On a 206 the body only covers the rest, so the total comes
                        // from the number after the slash in Content-Range, else body plus
                        // existing bytes. Example: existingBytes 400 with "bytes 400-999/1000"
                        // gives 1000; without that header, a 600-byte body also gives 1000.
                        var responseLength = body.contentLength().takeIf { it > 0L }
                        if (responseLength != null) {
                            if (append) {
                                val totalFromRange =
                                        response.header("Content-Range").nonBlankOrNull()
                                                ?.substringAfterLast('/', "")
                                                ?.trim()
                                                ?.toLongOrNull()
                                                ?.takeIf { it > 0L }
                                responseLength = totalFromRange ?: (responseLength + existingBytes)
                            }
                            responseContentLength = responseLength
                            contentLength = expectedSize ?: responseLength
                            if (expectedSize != null && expectedSize != responseContentLength) {
                                Log.w(
                                        TAG,
                                        "RomM metadata size differs from response size metadata=$expectedSize responseSize=$responseContentLength rom=${item.rom.displayName}",
                                )
                            }
                        }
                        // Shows the starting offset right away, before any new bytes arrive.
                        updateProgressNotification(
                                item = item,
                                downloadedBytes = existingBytes,
                                totalBytes = contentLength,
                        )
                        body.byteStream().use { input ->
                            if (useSaf) {
                                // Any existing document with this name is deleted and a fresh one
                                // created, then opened in "wt" mode so it starts empty.
                                val uri = createDocumentFile(folderUri!!, target.name)
                                val output = context.contentResolver.openOutputStream(uri, "wt")
                                        ?: throw IllegalStateException(
                                                "Unable to open RomM destination stream"
                                        )
                                output.use { stream ->
                                    val result =
                                            copyStream(
                                                    item = item,
                                                    output = stream,
                                                    input = input,
                                                    contentLength = contentLength,
                                                    startingBytes = 0L,
                                            )
                                    bytesWritten = result.bytesWritten
                                    sha256Hex = result.sha256Hex
                                }
                                // The written document is mapped back to a filesystem path so
                                // callers get a File. If the tree has no path, the download fails
                                // even though its bytes were written.
                                val targetPath = CoroutineLauncher.treeUriToPath(
                                                context,
                                                folderUri,
                                        )
                                                ?.takeIf { it.isNotBlank() }
                                                ?: throw IllegalStateException(
                                                        "Selected RomM folder path is unavailable"
                                                )
                                finalFile = File(targetPath, target.name)
                            } else if (partialFile != null) {
                                // Opened in append mode only when resuming, and the byte count
                                // continues from existingBytes.
                                FileOutputStream(partialFile, append).use { stream ->
                                    val result =
                                            copyStream(
                                                    item = item,
                                                    output = stream,
                                                    input = input,
                                                    contentLength = contentLength,
                                                    startingBytes = existingBytes,
                                            )
                                    bytesWritten = result.bytesWritten
                                    sha256Hex = result.sha256Hex
                                }
                            } else {
                                throw IllegalStateException("Missing ROM partial file")
                            }
                        }
                    }
                // The tree target is checked using the streamed byte count and hash. A failed
                // check deletes the document by name before throwing.
                if (useSaf) {
                    if (!verifyDownloadedSize(
                                            actualBytes = bytesWritten,
                                            expectedBytes = item.expectedSize,
                                            headerBytes = responseContentLength,
                                            expectedSha256 = item.expectedSha256,
                                            actualSha256 = sha256Hex,
                                    )
                    ) {
                        val name = target.name
                        if (folderUri != null) {
                            SafDocument.fromTreeUri(
                                            context,
                                            folderUri,
                                    )
                                    .findFile(name)
                                    ?.delete()
                        }
                        throw IllegalStateException(
                                "Downloaded ROM failed integrity checks"
                        )
                    }
                } else {
                    val partial = partialFile ?: throw IllegalStateException("Missing ROM partial file")
                    // Any previous target is removed first so renameTo can take its place; the
                    // rename is what turns the partial into the final file.
                    if (target.exists()) target.delete()
                    if (!partial.renameTo(target)) {
                        throw IllegalStateException("Failed to finalize ROM file")
                    }
                    finalFile = target
                    // The checks run on the renamed file, so the hashes cover resumed bytes that
                    // copyStream did not see. A failed check deletes the file.
                    if (!verifyFileIntegrity(
                                            file = target,
                                            expectedBytes = item.expectedSize,
                                            headerBytes = responseContentLength,
                                            expectedSha256 = item.expectedSha256,
                                            expectedSha1 = item.expectedSha1,
                                            expectedMd5 = item.expectedMd5,
                                    )
                    ) {
                        finalFile.delete()
                        throw IllegalStateException(
                                "Downloaded ROM failed integrity checks"
                        )
                    }
                }
                val title = getDownloadTitle()
                // The message chosen depends only on whether the item carried an auto-launch
                // deferred.
                val finished = item.autoLaunchDeferred
                val content =
                    a.getString(
                        if (finished != null) {
                            R.string.notification_message_romm_download_completed
                        } else {
                            R.string.notification_message_romm_download_ready_to_launch
                        },
                        item.rom.displayName,
                    )
                NotificationSender.complete(taskKey, title, content)
                // reset clears fileSnapshots, so the snapshot for this item has to be recorded
                // after it.
                reset(true)
                if (finalFile.exists() && finalFile.isFile) {
                    recordFileSnapshot(finalFile, buildTaskKey(item.rom))
                }
                return finalFile
            } catch (e: CancellationException) {
                // Cancellation throws away the partial, so the next attempt starts from zero.
                // Other failures keep a non-empty partial for resume.
                partialFile?.delete()
                NotificationSender.cancel(item.taskKey)
                reset(true)
                throw e
            } catch (e: Throwable) {
                val partial = partialFile
                // Only an empty partial is removed here; one with bytes stays for resume on the
                // next attempt.
                if (partial != null && partial.exists() && partial.length() <= 0L) {
                    partial.delete()
                }
                // Folder-access handling applies only to items that have no granted tree and whose
                // library root is a content URI.
                if (item.folderTreeUri == null &&
                                item.libraryRootTreeUri != null
                ) {
                    // Walks the exception and each of its causes, matching the lowercased message
                    // against the permission-denied texts.
                    val requiresFolderAccess =
                            generateSequence<Throwable>(e) { it.cause }.any { candidate ->
                                val message =
                                        candidate.message?.lowercase(Locale.US) ?: ""
                                message.contains("eperm") ||
                                        message.contains("operation not permitted")
                            }
                    if (requiresFolderAccess) {
                        val filesPath = item.libraryRootPath?.takeIf { it.isNotBlank() }
                        val consoleFolder = item.consoleFolder
                        val target =
                                filesPath
                                        ?.let {
                                            // Joining an empty child name and then stripping the
                                            // trailing slash yields the console folder path under
                                            // "calnoVik/romm" in the library root.
                                            File(
                                                            File(
                                                                            File(
                                                                                    it,
                                                                                    "calnoVik/romm"
                                                                            ),
                                                                            consoleFolder
                                                            ),
                                                            "",
                                            )
                                                    .path
                                                    .removeSuffix("/")
                                        }
                        // Describes the folder to grant: the console folder name, its path under
                        // the library root, and a URI for that path when one can be made (null
                        // otherwise).
                        val requestType =
                                target?.let {
                                    val mirrorUri =
                                            runCatching {
                                                CoroutineLauncher.fileToUri(
                                                                context,
                                                                File(it),
                                                        )
                                            }.getOrNull()
                                    RommSafFolderAccessRequest(
                                            consoleFolder,
                                            it,
                                            mirrorUri,
                                    )
                                }
                        // With a request built, the notification shows the folder-access message
                        // and the caller receives a FolderAccessException wrapping the original
                        // error.
                        if (requestType != null) {
                            NotificationSender.fail(
                                    item.taskKey,
                                    getDownloadTitle(),
                                    a.getString(
                                            R.string
                                                    .romm_download_error_requires_folder_access,
                                    ),
                            )
                            reset(true)
                            throw FolderAccessException(
                                    requestType,
                                    e,
                            )
                        }
                    }
                }
                // Any other failure reports its message, or a generic text when it has none, and
                // is rethrown.
                NotificationSender.fail(
                        item.taskKey,
                        getDownloadTitle(),
                        e.message ?: "RomM download failed",
                )
                reset(true)
                throw e
            }
    }
    /**
     * Reports whether any candidate location for the ROM holds a non-empty file. The check runs on
     * ioDispatcher through CopyCheckResult.Local with a one-item list, so the result is true
     * exactly when alreadyDownloaded is 1.
     */
    suspend fun hasLocalCopies(rom: RomItem): Boolean {
            val roms = listOf(rom)
            val result = withContext(ioDispatcher) {
                val settings =
                        romEntryState.value ?: (apiClient as ApiClientHolderImpl).settingsFlow.first()
                var alreadyDownloaded = 0
                for (candidate in roms) {
                    if (findCandidateFiles(settings, candidate, false).any { file ->
                        file.exists() && file.isFile && file.length() > 0L
                    }
                    ) {
                        alreadyDownloaded++
                    }
                }
                CopyCheckResult.Local(
                        totalCopies = roms.size,
                        alreadyDownloaded = alreadyDownloaded,
                )
            }
            return result.alreadyDownloaded > 0
    }

    private fun getDownloadTitle(): String = context.getString(R.string.notification_title_romm_download)

    /**
     * Bumps the local generation and clears the task status and every file snapshot. With
     * clearGeneration it also increments the shared generationFlow. performDownload calls it with
     * true on success and on each failure inside its main try block.
     */
    fun reset(clearGeneration: Boolean) {
            generation.incrementAndGet()
            statusByTask.clear()
            fileSnapshots.clear()
            if (clearGeneration) {
                GenerationHolder.generationFlow.update { it + 1L }
            }
    }
    /**
     * The item that drainQueue is running now. It is written under the mutex and also read by
     * enqueue and by hasEnoughSpace while the lock is held.
     */
    var activeDownload: QueueItem? = null

    /**
     * The current drainer. drainQueue clears it when it finds the queue empty, and enqueue
     * replaces it when it is missing or inactive.
     */
    var drainJob: Job? = null

    /**
     * Updates only tasks that NotificationSender reports as queued. With a positive total it shows
     * a percent and a 0..100 range. Otherwise it shows the byte count, passes null progress values
     * and sets the last flag to true.
     */
    fun updateProgressNotification(
            item: QueueItem,
            downloadedBytes: Long,
            totalBytes: Long?,
    ) {
            val a = context
            val taskKey = item.taskKey
            if (NotificationSender.isQueued(taskKey)) {
                val hasKnownTotal = totalBytes != null && totalBytes > 0L
                val hasNoKnownTotal = !hasKnownTotal
                val progress =
                        progressPercent(
                                current = downloadedBytes,
                                total = totalBytes,
                        )
                val title = getDownloadTitle()
                val content =
                    if (hasKnownTotal) {
                        a.getString(
                                R.string.notification_message_romm_download_progress,
                                item.rom.displayName,
                                progress,
                        )
                    } else {
                        // Chooses the largest unit whose threshold is reached, with two decimals
                        // for gigabytes and one for megabytes and kilobytes. Example: 1572864
                        // bytes shows "1.5 MB", and 512 bytes shows "512 B".
                        val downloadMb =
                            if (downloadedBytes <= 0L) {
                                "0 B"
                            } else {
                                val bytes = downloadedBytes.toDouble()
                                when {
                                    bytes >= 1073741824.0 ->
                                        String.format(Locale.US, "%.2f GB", bytes / 1073741824.0)
                                    bytes >= 1048576.0 ->
                                        String.format(Locale.US, "%.1f MB", bytes / 1048576.0)
                                    bytes >= 1024.0 ->
                                        String.format(Locale.US, "%.1f KB", bytes / 1024.0)
                                    else -> "$downloadedBytes B"
                                }
                            }
                        a.getString(
                                R.string.notification_message_romm_download_progress_bytes,
                                item.rom.displayName,
                                downloadMb,
                        )
                    }
                NotificationSender.update(
                        taskKey,
                        NotificationConfig(
                                title,
                                content,
                                if (hasKnownTotal) progress else null,
                                if (hasKnownTotal) 100 else null,
                                hasNoKnownTotal,
                        ),
                )
            }
    }
    /**
     * Copies until end of stream, optionally hashing, and returns the final count, which includes
     * startingBytes. The hash covers only the bytes read in this call, so it matches the whole
     * file only when startingBytes is 0, as on the document-tree path.
     */
    fun copyStream(
        item: QueueItem,
        output: OutputStream,
        input: InputStream,
        contentLength: Long?,
        startingBytes: Long,
    ): CopyResult {
        // A negative start is treated as 0.
        var bytesWritten = if (startingBytes >= 0L) startingBytes else 0L
        // Hashing runs only when a SHA-256 is expected; otherwise the result's hash is null.
        val shouldHash = item.expectedSha256.nonBlankOrNull() != null
        val digest = if (shouldHash) MessageDigest.getInstance("SHA-256") else null
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var read = input.read(buffer)
        var lastNotifiedPercent = -1
        // Compared against elapsed realtime since boot, so the first pass with an unknown length
        // normally sends an update.
        var lastNotifiedAtMs = 0L
        var lastNotifiedBytes = 0L

        while (read >= 0) {
            if (read > 0) {
                output.write(buffer, 0, read)
                digest?.update(buffer, 0, read)
                bytesWritten += read
            }
            // With a known length an update is sent only when the percent changes. Percent never
            // decreases here and starts from -1, so at most 101 updates go out per copy.
            if (contentLength != null && contentLength > 0L) {
                val percent = progressPercent(current = bytesWritten, total = contentLength)
                if (percent != lastNotifiedPercent) {
                    updateProgressNotification(
                            item = item,
                            downloadedBytes = bytesWritten,
                            totalBytes = contentLength,
                    )
                    lastNotifiedPercent = percent
                }
            } else {
                val nowMs = SystemClock.elapsedRealtime()
                val deltaBytes = bytesWritten - lastNotifiedBytes
                if (deltaBytes >= PROGRESS_MIN_DELTA_BYTES ||
                                nowMs - lastNotifiedAtMs >= PROGRESS_MIN_INTERVAL_MS
                ) {
                    updateProgressNotification(
                            item = item,
                            downloadedBytes = bytesWritten,
                            totalBytes = null,
                    )
                    lastNotifiedAtMs = nowMs
                    lastNotifiedBytes = bytesWritten
                }
            }
            read = input.read(buffer)
        }
        // Flushes the stream, and for a FileOutputStream also syncs the file descriptor so the
        // bytes reach the disk before the rename and verification. A sync failure is ignored.
        output.flush()
        (output as? FileOutputStream)?.let { stream ->
            runCatching { stream.fd.sync() }
        }
        val sha256Hex =
            digest?.digest()?.joinToString(separator = "") { byte -> "%02x".format(byte) }
        return CopyResult(bytesWritten, sha256Hex)
    }

    /**
     * Requires the tree to be a directory. An existing document with the same name is deleted
     * first, and a failed delete or create aborts with an exception.
     */
    fun createDocumentFile(treeUri: Uri, fileName: String): Uri {
            val doc = SafDocument.fromTreeUri(context, treeUri)
            if (!doc.isDirectory) {
                throw IllegalStateException("Selected RomM folder is invalid")
            }
            val existing = doc.findFile(fileName)
            if (existing != null && !existing.delete()) {
                throw IllegalStateException("Unable to overwrite existing RomM file")
            }
            val created = doc.createFile(fileName)
            return created?.uri
                    ?: throw IllegalStateException("Unable to create RomM target file")
    }

    /**
     * Maps a granted tree for the console folder to a filesystem path and appends targetName.
     * Returns null when there is no grant or the tree has no path.
     */
    fun resolveFolderFile(consoleFolder: String, targetName: String): File? {
            val root =
                    folderUris[consoleFolder]?.let { uri ->
                        CoroutineLauncher.treeUriToPath(context, uri)?.takeIf { it.isNotBlank() }
                    }
                            ?: return null
            return File(root, targetName)
    }
    /**
     * Turns the library root setting into an existing, readable directory. A bare path is used as
     * it is, a file URI uses its path, and any other scheme is mapped through treeUriToPath.
     * Returns null for blank, unmappable or inaccessible roots.
     */
    private fun resolveLocalFile(settings: LauncherSettings): File? {
            val libraryPath = settings.libraryRoot.nonBlankOrNull() ?: return null
            val parsed = runCatching { Uri.parse(libraryPath) }.getOrNull()
            val resolvedPath =
                if (parsed == null || parsed.scheme.isNullOrBlank()) {
                    libraryPath
                } else {
                    if (parsed.scheme == "file") parsed.path
                    else CoroutineLauncher.treeUriToPath(context, parsed)
                }
            val validPath = resolvedPath?.takeIf { it.isNotBlank() } ?: return null
            return File(validPath).takeIf { it.exists() && it.isDirectory && it.canRead() }
    }
    /**
     * Probes the nearest existing ancestor of the target for usable space, and requires room for
     * the new item, the active item, every queued item and the headroom. Example: a 100 MiB new
     * item with one queued item of unknown size needs 100 + 64 + 32 MiB free. A target without a
     * parent fails; unknown or zero space passes.
     */
    fun hasEnoughSpace(requiredBytes: Long, targetFile: File): Boolean {
            val file = targetFile
            if (file.parentFile == null) return false
            val probe =
                    generateSequence(file.parentFile) { it.parentFile }
                            .firstOrNull { it.exists() }
            val usable =
                    runCatching { probe?.usableSpace }.getOrNull()
                            ?: runCatching { file.usableSpace }.getOrNull()
            // Unknown or zero usable space does not block the enqueue.
            if (usable == null || usable <= 0L) {
                Log.w(
                        TAG,
                        "Unable to determine usable space for ${file.absolutePath} (probe=${probe?.absolutePath}); allowing enqueue",
                )
                return true
            }
            val currentDownloadChunk =
                    activeDownload?.let { chunkSizeOrDefault(it.expectedSize) } ?: 0L
            val queuedChunks =
                    pendingQueue.sumOf { chunkSizeOrDefault(it.expectedSize) }
            val requiredAtLeast =
                    requiredBytes +
                    currentDownloadChunk +
                    queuedChunks +
                    MIN_FREE_SPACE_HEADROOM_BYTES
            return usable >= requiredAtLeast
    }

    /**
     * Records path, length and modification time, or removes the entry when the file is missing or
     * not a regular file.
     */
    fun recordFileSnapshot(file: File, taskKey: String) {
            if (file.exists() && file.isFile) {
                val path = file.absolutePath
                val length = file.length()
                val lastModified = file.lastModified()
                fileSnapshots[taskKey] = FileSnapshot(length, path, lastModified)
                return
            }
            fileSnapshots.remove(taskKey)
    }
    /**
     * Prefers the first candidate that exists as a file. Otherwise it returns the first candidate
     * path, which may not exist, or null when there are no candidates.
     */
    fun findExistingFile(settings: LauncherSettings, rom: RomItem): File? {
            val candidates = findCandidateFiles(settings, rom, false)
            return candidates.firstOrNull { candidate ->
                candidate.exists() && candidate.isFile
            }
                    ?: candidates.firstOrNull()
    }
    /**
     * Lists possible locations for the ROM file in priority order. Files in granted console-folder
     * trees come first, then each root combined with each folder name under the fixed romm
     * subpath. The roots are the resolved library root followed by the storage roots, with
     * duplicates removed.
     */
    fun findCandidateFiles(
            settings: LauncherSettings,
            rom: RomItem,
            requireWritable: Boolean,
    ): List<File> {
            val rawRoots = linkedSetOf<File>()
            resolveLocalFile(settings)?.let { rawRoots += it }
            rawRoots += StorageRoots.listDirs(context)

            val allRoots = rawRoots.toList()
            val roots =
                if (!requireWritable || parseContentUri(settings) != null) {
                    allRoots
                } else {
                    allRoots.filter { root ->
                        val prepared = if (root.exists()) root.isDirectory else root.mkdirs()
                        prepared &&
                            root.canRead() &&
                            root.canWrite() &&
                            (runCatching { File.createTempFile(".romm_write_probe_", ".tmp", root) }
                                .getOrNull()
                                ?.let { probe -> runCatching { probe.delete(); true }.getOrDefault(false) }
                                ?: false)
                    }
                }
            val remoteFileName = rom.remoteFileName.nonBlankOrNull()
            val originalName = rom.originalName
            val candidateFileName =
                toSafeFileName(
                    remoteFileName ?: originalName.ifBlank { "${rom.displayName.ifBlank { "rom" }}.bin" },
                )
            // The preferred folder name comes first, then the fallback. The linked set keeps one
            // copy when they are equal, and "romm_unknown" is used only when both are null.
            val folderNames = linkedSetOf<String>()
            resolveFolderKey(settings, rom)?.let(folderNames::add)
            resolveFallbackFolderKey(settings, rom)?.let(folderNames::add)
            if (folderNames.isEmpty()) {
                folderNames += "romm_unknown"
            }
            val candidates = mutableListOf<File>()
            folderNames.forEach { folder ->
                resolveFolderFile(folder, candidateFileName)?.let(candidates::add)
            }
            roots.forEach { root ->
                folderNames.forEach { folder ->
                    candidates += File(File(File(root, "calnoVik/romm"), folder), candidateFileName)
                }
            }
            // Duplicates by absolute path are removed keeping the first, so the priority order
            // holds.
            return candidates.distinctBy { it.absolutePath }
    }

}
