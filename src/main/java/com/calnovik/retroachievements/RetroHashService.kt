/*
 * Computes hashes for ROM entries listed in on-disk job files and stores them in a per-tab
 * hashes.json cache. Each start request records itself in volatile flags, and only one worker
 * coroutine runs at a time; a start that arrives while it runs makes the worker do another pass.
 * Each pass scans root/tab/jobs for files named ra_hash_job_console_*, and processJob works
 * through their entries, saving the job state after every change so that progress survives a
 * restart. A low-memory reading pauses the worker and leaves the job file in place, and when the
 * worker ends it calls stopSelf with the latest start ID.
 */
package com.calnovik.retroachievements

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.util.Log
import com.calnovik.launcher.ui.common.sanitizeForAsset
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RetroHashService : Service() {

    companion object {
        private const val TAG = "RetroHashService"
        const val ACTION_START_JOB = "com.calnovik.retroachievements.action.START_RA_HASH_JOB"
        const val EXTRA_CONSOLE_ID = "extra_console_id"
        const val EXTRA_TAB_LABEL = "extra_tab_label"
    }

    /**
     * The SupervisorJob keeps a failed child from cancelling the scope, and the IO dispatcher runs
     * the file and hash work; onDestroy cancels the whole scope.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var isWorkerRunning: Boolean = false

    /**
     * Set by every start and cleared by the worker just before each pass, so a start that arrives
     * during a pass forces one more pass even if that pass found nothing to do.
     */
    @Volatile
    private var hasPendingStart: Boolean = false

    /**
     * Passed to stopSelf(int), which stops the service only if no start newer than this ID has
     * arrived.
     */
    @Volatile
    private var latestStartId: Int = 0

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Example: start 1 launches the worker; start 2 arrives mid-pass and sets hasPendingStart and
     * latestStartId=2 without launching anything; the loop runs another pass, and its finally
     * block calls stopSelf(2).
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        hasPendingStart = true
        latestStartId = startId
        Log.d(TAG, "onStartCommand startId=$startId isWorkerRunning=$isWorkerRunning")
        val shouldStart = !isWorkerRunning
        if (shouldStart) {
            isWorkerRunning = true
            serviceScope.launch {
                try {
                    Log.d(TAG, "Worker loop start (startId=$startId)")
                    handleAllJobsUntilIdle()
                } catch (t: Throwable) {
                    Log.e(TAG, "Error handling RA hash jobs", t)
                } finally {
                    Log.d(TAG, "Worker finished (startId=$startId)")
                    // The latest start ID is read before the running flag is cleared, so a start
                    // that launches a new worker after this point is not stopped by this one.
                    val lastStartId = latestStartId
                    isWorkerRunning = false
                    stopSelf(lastStartId)
                }
            }
        } else {
            Log.d(TAG, "Worker already running, new start will be picked up later (startId=$startId)")
        }
        // The worker finds its work by scanning job files on disk, so a sticky restart resumes any
        // jobs that were left unfinished.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
    }

    /**
     * Passes repeat while the last pass did work or a new start arrived, and the loop stops at
     * once after a paused pass. Example: pass 1 hashes a job (didWork=true), pass 2 finds only
     * empty or missing jobs (didWork=false) with no pending start, and the loop ends.
     */
    private suspend fun handleAllJobsUntilIdle() = withContext(Dispatchers.IO) {
        hasPendingStart = false
        var result = processAllJobsOnce()
        while (true) {
            val shouldContinue = result.didWork || hasPendingStart
            if (!shouldContinue) {
                Log.d(TAG, "Worker loop end (no more jobs)")
                return@withContext
            }
            if (result.paused) {
                Log.w(TAG, "Worker paused due to low memory")
                return@withContext
            }
            hasPendingStart = false
            result = processAllJobsOnce()
        }
    }

    private data class WorkerPassResult(
        val didWork: Boolean,
        val paused: Boolean,
    )

    /**
     * Returns as soon as a job pauses, without visiting the remaining jobs; didWork is true if any
     * job with entries was processed, even when every entry was already cached.
     */
    private suspend fun processAllJobsOnce(): WorkerPassResult {
        var didWork = false
        val rootDirs = retroAchievementRootDirectories(this@RetroHashService)
        for (root in rootDirs) {
            // listFiles returns null for a non-directory or on an I/O error, and that case is
            // treated as an empty listing.
            val tabDirs = root.listFiles()?.filter { it.isDirectory } ?: emptyList()
            for (tabDir in tabDirs) {
                val jobsDir = File(tabDir, "jobs")
                if (!jobsDir.exists() || !jobsDir.isDirectory) continue

                val jobFiles = jobsDir.listFiles()
                    ?.filter { file ->
                        file.isFile &&
                            file.name.startsWith("ra_hash_job_console_")
                    }
                    ?: emptyList()

                for (jobFile in jobFiles) {
                    // An unreadable job or one with no entries is deleted and does not count as
                    // work, so it cannot keep the loop alive.
                    val initialState = loadJobState(jobFile)
                    if (initialState == null) {
                        runCatching { jobFile.delete() }
                        continue
                    }
                    if (initialState.entries.isEmpty()) {
                        runCatching { jobFile.delete() }
                        continue
                    }
                    val jobResult = processJob(root, jobFile, initialState)
                    didWork = true
                    if (jobResult.paused) {
                        return WorkerPassResult(didWork = true, paused = true)
                    }
                }
            }
        }
        return WorkerPassResult(didWork = didWork, paused = false)
    }

    private suspend fun processJob(
        rootDir: File,
        jobFile: File,
        initialState: RetroHashJobState,
    ): WorkerPassResult {
        // The cache location comes from the job's own tab label, falling back to "roms" when
        // sanitizing leaves nothing, so it can differ from the tab directory where the job file
        // was found.
        val safeTabName = sanitizeForAsset(initialState.tabLabel).ifEmpty { "roms" }
        val consoleId = initialState.consoleId
        val tabDir = File(rootDir, safeTabName)
        val cacheFile = File(tabDir, "hashes.json")
        val existing = loadExistingCache(cacheFile)
        // An existing cache is reused only when it has no consoleId or the same one; otherwise
        // hashing starts from an empty map, so another console's entries are not mixed in.
        val cacheEntries = existing
            ?.takeIf { it.consoleId == null || it.consoleId == consoleId }
            ?.entries
            ?: mutableMapOf()
        val entries = initialState.entries.toMutableList()
        // Every branch except the failure branch removes the current entry, which shifts the next
        // entry into the same index.
        var index = 0

        while (index < entries.size) {
            val jobEntry = entries[index]
            // An entry already cached under its cacheKey is dropped without hashing; the shortened
            // list is written by a later save.
            val diskEntry = cacheEntries[jobEntry.cacheKey]
            if (diskEntry != null) {
                entries.removeAt(index)
                continue
            }

            // The attempt count is saved before hashing begins, so an entry whose earlier hash was
            // cut off by process death arrives here with a count of 1 and is recorded as failed
            // instead of being hashed again.
            if (jobEntry.attemptCount >= 1) {
                // Already attempted before; give up on this entry, remove it from the job and
                // record it as a failed entry.
                Log.e(
                    TAG,
                    "Skipping RA hash for ${jobEntry.displayName} (uri=${jobEntry.uri}) " +
                        "because attemptCount=${jobEntry.attemptCount} >= 1",
                )
                // Uses the stored error when there is one; an entry cut off mid-hash has lastError
                // cleared, so it gets "Max attempts reached".
                val reason = jobEntry.lastError ?: "Max attempts reached"
                addFailedRetroHashEntry(
                    context = this@RetroHashService,
                    failed = RetroHashFailedEntry(
                        uri = jobEntry.uri,
                        displayName = jobEntry.displayName,
                        consoleId = jobEntry.consoleId,
                        sizeBytes = jobEntry.sizeBytes,
                        lastError = reason,
                    ),
                )
                entries.removeAt(index)
                saveJobState(
                    jobFile,
                    initialState.copy(entries = entries.toList()),
                )
                continue
            }

            logMemoryStats("Service before hash ${jobEntry.displayName}")
            val pssMb = logMemoryPss("Service before hash ${jobEntry.displayName}")
            val sysStats = captureSystemMemory(
                context = this@RetroHashService,
                reason = "Service before hash ${jobEntry.displayName}",
            )
            // Only the system low-memory flag decides whether to pause; the PSS and memory stats
            // are just logged, and a null capture lets hashing proceed.
            if (sysStats != null && sysStats.isLowMemory) {
                Log.w(
                    TAG,
                    "Service pausing RA hash job before ${jobEntry.displayName} " +
                        "due to lowMemory=true (pss=${pssMb}MB)",
                )
                // Persist partial progress before exiting.
                saveCache(cacheFile, consoleId, cacheEntries)
                saveJobState(
                    jobFile,
                    initialState.copy(entries = entries.toList()),
                )
                // Important: leave the job file in place for the next worker run.
                return WorkerPassResult(didWork = true, paused = true)
            }

            val uri = Uri.parse(jobEntry.uri)
            val attemptedEntry = jobEntry.copy(
                attemptCount = jobEntry.attemptCount + 1,
                lastError = null,
            )
            // Persist the incremented attempt count before starting the hash work so that
            // repeated worker runs (including sticky restarts) can't retry this entry forever.
            entries[index] = attemptedEntry
            saveJobState(
                jobFile,
                initialState.copy(entries = entries.toList()),
            )
            // runCatching turns any exception into a null hash, which the code below handles the
            // same way as a null result.
            val computedHash = runCatching {
                RetroAchievementsHash.computeHash(
                    context = this@RetroHashService,
                    uri = uri,
                    sizeBytes = jobEntry.sizeBytes,
                    consoleId = jobEntry.consoleId,
                    debugLog = { msg -> Log.d(TAG, msg) },
                )
            }.getOrElse {
                Log.e(
                    TAG,
                    "Exception computing RA hash for ${attemptedEntry.displayName} " +
                        "uri=${attemptedEntry.uri}: ${it.message}",
                    it,
                )
                null
            }
            // A job file removed meanwhile means the job was cancelled, so the job stops here.
            if (!jobFile.exists()) {
                return WorkerPassResult(didWork = true, paused = false)
            }
            if (computedHash != null) {
                // The cache file is rewritten after every successful hash, so each computed hash
                // is kept even if the job stops later.
                cacheEntries[jobEntry.cacheKey] = RetroAchievementRomHash(
                    hash = computedHash,
                    lastModified = jobEntry.lastModified,
                    sizeBytes = jobEntry.sizeBytes,
                )
                saveCache(cacheFile, consoleId, cacheEntries)
                entries.removeAt(index)
                saveJobState(
                    jobFile,
                    initialState.copy(entries = entries.toList()),
                )
            } else {
                Log.w(
                    TAG,
                    "Failed to compute RA hash for ${attemptedEntry.displayName} " +
                        "uri=${attemptedEntry.uri}"
                )
                // The failure is recorded as "Hash returned null" both when the hash returned null
                // and when it threw.
                val updated = attemptedEntry.copy(
                    lastError = "Hash returned null",
                )
                addFailedRetroHashEntry(
                    context = this@RetroHashService,
                    failed = RetroHashFailedEntry(
                        uri = updated.uri,
                        displayName = updated.displayName,
                        consoleId = updated.consoleId,
                        sizeBytes = updated.sizeBytes,
                        lastError = updated.lastError,
                    ),
                )
                entries.removeAt(index)
                saveJobState(
                    jobFile,
                    initialState.copy(entries = entries.toList()),
                )
                index++
            }
        }

        // An empty list deletes the job and saves the cache once more, which also covers a job
        // whose entries were all cached already and so saved nothing during this run.
        if (entries.isEmpty()) {
            if (jobFile.exists()) {
                runCatching { jobFile.delete() }
            }
            saveCache(cacheFile, consoleId, cacheEntries)
            Log.i(
                TAG,
                "Completed RA prehash job for tab=${initialState.tabLabel} " +
                    "consoleId=$consoleId (entries=${initialState.entries.size})"
            )
        } else {
            saveJobState(
                jobFile,
                initialState.copy(entries = entries.toList()),
            )
        }
        // Always reports work done, so the caller runs another pass to pick up any job written in
        // the meantime.
        return WorkerPassResult(didWork = true, paused = false)
    }
}
