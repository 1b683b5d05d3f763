/*
 * Runs one of three resumable jobs, chosen by type at construction: deleting an emulator tab while
 * publishing progress and errors to its UI state, applying a new list of tab configurations, or
 * reading a backup from a Uri. q builds a fresh instance through w, which copies the constructor
 * values and stores the argument in savedValue, then starts it through z, which dispatches to the
 * job. Each job is a chain of helpers that set state and the saved fields before every call that
 * may return ob1.COROUTINE_SUSPENDED. On resume z reenters the job, whose when on state picks the
 * right helper and reads its values back from the fields. The fields are shared by all jobs with
 * different meanings, so the cast at each read depends on type and state.
 */
package unnamed

import android.net.Uri
import android.util.Log
import com.calnovik.R
import java.io.InputStream
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

// Each suspension point stores its locals in the fields below and continues through [z] when resumed.
class BackupRestoreCoroutine : m58, ks2 {

    /**
     * Chooses the job: 0 deletes a tab, 1 applies a tab list, and any other value restores a
     * backup; it is set only by the constructors and read by q, w and z.
     */
    @JvmField
    val type: Int
    /**
     * Resume point within the current job, where 0 means first entry; each helper writes the next
     * value just before a call that may suspend, so a resume lands in the matching branch.
     */
    @JvmField
    var state: Int = 0
    /**
     * Holds the argument passed to q; runSaveTabs reads it as the new tab list and also uses it to
     * keep that list across the state 1 suspension.
     */
    @JvmField
    var savedValue: Any? = null
    @JvmField
    var savedIndex: Int = 0
    /**
     * Keeps the view model, the RomTabConfigChange or the restore lock across a suspension,
     * depending on the job.
     */
    @JvmField
    var savedOwner: Any? = null
    /**
     * Holds the view model for type 0 from construction; the reload loop reuses it for the
     * HomeConfig, and the restore job for the repository.
     */
    @JvmField
    var savedHost: Any? = null
    /**
     * Keeps the tab id in the delete job and the id iterator in the reload loop, so a resume
     * continues with the next id.
     */
    @JvmField
    var savedKey: Any? = null
    /**
     * Holds the tab id for type 0 and the ItemsHolder for type 1, both copied by w into new
     * instances; the restore job reuses it for the open InputStream.
     */
    @JvmField
    var savedArg: Any? = null
    /**
     * Holds the HomeConfig for type 1 and the Uri for type 2, both copied by w; the delete job
     * reuses it for the tab being removed.
     */
    @JvmField
    var savedUri: Any? = null
    /**
     * Holds the repository for type 2, copied by w; the other jobs reuse it for the loaded
     * LauncherSettings.
     */
    @JvmField
    var savedScope: Any? = null

    constructor(viewModel: AddEmuTabState, tabId: String, completion: p91?) : super(2, completion) {
        type = 0
        savedHost = viewModel
        savedArg = tabId
    }

    constructor(holder: ItemsHolder, home: HomeConfig, completion: p91?) : super(2, completion) {
        type = 1
        savedArg = holder
        savedUri = home
    }

    constructor(repository: RomRepository2, uri: Uri, completion: p91?) : super(2, completion) {
        type = 2
        savedScope = repository
        savedUri = uri
    }

    /**
     * Type 1 expects the new tab list as its argument and the other types an nb1; either way w
     * makes a fresh instance, which is started with gq8.a as its first result.
     */
    override fun q(argument: Any?, completion: Any?): Any? = when (type) {
        1 -> (w(completion as p91, argument as List<*>) as BackupRestoreCoroutine).z(gq8.a)
        else -> (w(completion as p91, argument as nb1) as BackupRestoreCoroutine).z(gq8.a)
    }

    /**
     * The new instance starts at state 0 with the captured values, and value lands in savedValue,
     * where runSaveTabs later finds the tab list.
     */
    override fun w(completion: p91, value: Any?): p91 = when (type) {
        0 -> BackupRestoreCoroutine(savedHost as AddEmuTabState, savedArg as String, completion).also { it.savedValue = value }
        1 -> BackupRestoreCoroutine(savedArg as ItemsHolder, savedUri as HomeConfig, completion).also { it.savedValue = value }
        else -> BackupRestoreCoroutine(savedScope as RomRepository2, savedUri as Uri, completion).also { it.savedValue = value }
    }

    override fun z(result: Any?): Any? = when (type) {
        0 -> runDelete(result)
        1 -> runSaveTabs(result)
        else -> runRestore(result)
    }

    // Deletes an emulator tab, then reports success or the failure in the UI state.
    private fun runDelete(result: Any?): Any? {
        val viewModel = savedHost as AddEmuTabState
        when (state) {
            0 -> {
                kl2.R(result)
                // Publishes the in-progress flag before any work; this runs only at state 0,
                // because deleteSteps moves state to 1 or beyond before its first suspension.
                val uiState = viewModel.uiState
                var value: Any?
                do {
                    // The value is read again on each pass and the copy rebuilt from it, so a
                    // retry never writes a copy of stale state.
                    value = uiState.getValue()
                } while (!uiState.i(value,
                        AddEmulatorTabUiState.copy(value as AddEmulatorTabUiState, false, null, null, null, null, null, null,
                        null, null, null, null, null, null, true, false, false,
                        null, false, null, null, false, null, null, 8261631)))
            }
            // Resumes skip the initial UI update and go straight to deleteSteps, which branches on
            // the same state.
            1, 2, 3 -> {}
            else -> {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Any throwable from the steps, including one raised on a resume, is wrapped in hr6
        // instead of propagating, so the error branch below handles it.
        val outcome: Any? = try {
            val step = deleteSteps(viewModel, result)
            if (step === ob1.COROUTINE_SUSPENDED) return step
            step
        } catch (e: Throwable) {
            hr6(e)
        }
        if (outcome !is hr6) {
            val uiState = viewModel.uiState
            var value: Any?
            do {
                value = uiState.getValue()
            } while (!uiState.i(value,
                    AddEmulatorTabUiState.copy(value as AddEmulatorTabUiState, false, null, null, null, null, null, null, null, null, null, null,
                    null, null, false, false, true, null, false, null, null, false, null, null, 8331263)))
        }
        val error = ir6.a(outcome)
        if (error != null) {
            Log.e("AddEmuTabVM", "Unable to delete emulator tab", error)
            val uiState = viewModel.uiState
            var value: Any?
            do {
                value = uiState.getValue()
                val current = value as AddEmulatorTabUiState
                // Falls back to the localized delete error string when the throwable has no
                // localized message.
                val message = error.localizedMessage ?: viewModel.context.getString(R.string.add_emulator_error_delete)
            } while (!uiState.i(value,
                    AddEmulatorTabUiState.copy(current, false, null, null, null, null, null, null, null, null, null, null, null,
                    message, false, false, false, null, false, null, null, false, null, null,
                    8343551)))
        }
        return gq8.a
    }

    // Loads the settings, removes the tab's content and saves the remaining tabs.
    private fun deleteSteps(viewModel: AddEmuTabState, result: Any?): Any? {
        when (state) {
            0 -> {
                val tabId = savedArg as String
                val configFlow = (viewModel.repository as DispatcherDependencies).configFlow
                savedValue = null
                savedOwner = viewModel
                savedKey = tabId
                savedIndex = 0
                state = 1
                // If p65.J suspends, state 1 resumes with the settings as its result and continues
                // at removeTab.
                val settings = p65.J(configFlow, this)
                if (settings === ob1.COROUTINE_SUSPENDED) return settings
                return removeTab(viewModel, tabId, settings as LauncherSettings)
            }
            1 -> {
                val owner = savedOwner as AddEmuTabState
                val tabId = savedKey as String
                kl2.R(result)
                return removeTab(owner, tabId, result as LauncherSettings)
            }
            2 -> {
                // Resume after removeTabContent suspended: the storage release that removeTab
                // would have done inline happens here, so on both paths release follows content
                // removal.
                val tab = savedUri as LauncherTabConfig
                val settings = savedScope as LauncherSettings
                val tabId = savedKey as String
                val owner = savedOwner as AddEmuTabState
                kl2.R(result)
                StorageAccess.release(owner.context, tab.dataLocation)
                return saveRemainingTabs(owner, tabId, settings)
            }
            else -> {
                // State 3 follows the final saveTabs call, so nothing is left to do.
                kl2.R(result)
                return gq8.a
            }
        }
    }

    /**
     * Only the first tab with tabId is inspected, and only a Platform2 source gets its content
     * removed and its dataLocation released; a missing tab or another source goes straight to
     * saving. Settings and tab are saved first because state 2 needs them after a suspension.
     */
    private fun removeTab(owner: AddEmuTabState, tabId: String, settings: LauncherSettings): Any? {
        val tab = settings.tabConfigs.firstOrNull { it.id == tabId }
        val platform = tab?.source as? Platform2
        if (tab != null && platform != null) {
            savedValue = null
            savedOwner = owner
            savedKey = tabId
            savedScope = settings
            savedUri = tab
            savedIndex = 0
            state = 2
            if (owner.contentManager.removeTabContent(settings.tabConfigs, cj2.r0(tabId), this) === ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
            StorageAccess.release(owner.context, tab.dataLocation)
        }
        return saveRemainingTabs(owner, tabId, settings)
    }

    // delete the tab and persist the configuration
    private fun saveRemainingTabs(owner: AddEmuTabState, tabId: String, settings: LauncherSettings): Any? {
        // Drops every tab with tabId, not just the first; for example ids a, b, a with tabId a
        // leave only b, and an unknown id leaves the list unchanged.
        val remaining = ArrayList<LauncherTabConfig>()
        for (tab in settings.tabConfigs) {
            if (tab.id != tabId) {
                remaining.add(tab)
            }
        }
        val repository = owner.repository
        // All saved references are cleared before the last suspension, since state 3 reads none of
        // them.
        savedValue = null
        savedOwner = null
        savedKey = null
        savedScope = null
        savedUri = null
        savedIndex = 0
        state = 3
        if ((repository as DispatcherDependencies).saveTabs(remaining, this) === ob1.COROUTINE_SUSPENDED) {
            return ob1.COROUTINE_SUSPENDED
        }
        return gq8.a
    }

    // Applies a new tab list: drops content of removed tabs and reloads tabs whose local platform changed.
    private fun runSaveTabs(result: Any?): Any? {
        val holder = savedArg as ItemsHolder
        val home = savedUri as HomeConfig
        // Meaningful only at states 0 and 1; later helpers set savedValue to null, and those later
        // states never use tabs.
        val tabs = savedValue as List<LauncherTabConfig>?
        when (state) {
            0 -> {
                kl2.R(result)
                val current = tabs as List<LauncherTabConfig>
                val previous = holder.items as List<LauncherTabConfig>
                val capacity = r55.c0(zs0.d0(previous, 10))
                // Previous tabs keyed by id, with an initial capacity of at least 16; when ids
                // repeat, the later tab wins.
                val byId = LinkedHashMap<String, LauncherTabConfig>(if (capacity < 16) 16 else capacity)
                for (tab in previous) {
                    byId[tab.id] = tab
                }
                val newCapacity = r55.c0(zs0.d0(current, 10))
                val newById = LinkedHashMap<String, LauncherTabConfig>(if (newCapacity >= 16) newCapacity else 16)
                for (tab in current) {
                    newById[tab.id] = tab
                }
                val removed = ql7.B0(byId.keys, newById.keys)
                val relevant = ArrayList<String>()
                // An id counts as changed only when the new tab has a Local Platform2 source and
                // the old tab with that id had no Local Platform2 or one with a different
                // PlatformKeys key. For example, an old Local tab x keyed K1 is skipped if now
                // keyed K1, kept if now keyed K2, and skipped if now stored elsewhere.
                for (tab in current) {
                    var id: String? = tab.id
                    val kp = tab.source as? Platform2
                    if (kp == null) {
                        id = null
                    } else if (kp.storageLocation == StorageLocation.Local) {
                        val prevKp = byId[tab.id]?.source as? Platform2
                        if (prevKp != null && prevKp.storageLocation == StorageLocation.Local &&
                                PlatformKeys.keyOf(kp).equals(PlatformKeys.keyOf(prevKp))) {
                            id = null
                        }
                    } else {
                        id = null
                    }
                    if (id != null) {
                        relevant.add(id)
                    }
                }
                val change = RomTabConfigChange(removed, ys0.e1(relevant))
                // The holder gets the new list before any suspension, so it already reflects it
                // while old content is being removed.
                holder.items = current
                if (!removed.isEmpty()) {
                    // Kept in savedValue because state 1 reads the tab list back from there.
                    savedValue = current
                    savedOwner = change
                    state = 1
                    // Content removal receives the previous list, which still holds the configs of
                    // the removed tabs.
                    if (home.contentManager.removeTabContent(previous, removed, this) === ob1.COROUTINE_SUSPENDED) {
                        return ob1.COROUTINE_SUSPENDED
                    }
                }
                return scanChangedTabs(home, current, change)
            }
            1 -> {
                val change = savedOwner as RomTabConfigChange
                kl2.R(result)
                return scanChangedTabs(home, tabs, change)
            }
            2 -> {
                val change = savedOwner as RomTabConfigChange
                kl2.R(result)
                return loadSettings(home, change)
            }
            3 -> {
                val change = savedOwner as RomTabConfigChange
                kl2.R(result)
                return indexSettings(home, change, result as LauncherSettings)
            }
            4 -> {
                val settings = savedScope as LauncherSettings
                val change = savedOwner as RomTabConfigChange
                kl2.R(result)
                return reloadChangedTabs(change.changedIds.iterator(), home, settings, 0)
            }
            5 -> {
                // Resumes the reload loop with the same iterator, so the id just reloaded is not
                // repeated.
                val index = savedIndex
                val iterator = savedKey as Iterator<*>
                val loopHome = savedHost as HomeConfig
                val settings = savedScope as LauncherSettings
                kl2.R(result)
                return reloadChangedTabs(iterator, loopHome, settings, index)
            }
            else -> {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    /**
     * Scans only the changed tabs and skips the scan when there are none; the settings are loaded
     * afterwards either way.
     */
    private fun scanChangedTabs(home: HomeConfig, tabs: List<LauncherTabConfig>?, change: RomTabConfigChange): Any? {
        if (!change.changedIds.isEmpty()) {
            savedValue = null
            savedOwner = change
            state = 2
            if (TabContentManager.scanTabs(home.contentManager, tabs, false, change.changedIds, this, 8) === ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        return loadSettings(home, change)
    }

    /**
     * Loads the current LauncherSettings after removal and scanning; state 3 resumes with them as
     * its result.
     */
    private fun loadSettings(home: HomeConfig, change: RomTabConfigChange): Any? {
        val configFlow = (home.repository as DispatcherDependencies).configFlow
        savedValue = null
        savedOwner = change
        state = 3
        val settings = p65.J(configFlow, this)
        if (settings === ob1.COROUTINE_SUSPENDED) return settings
        return indexSettings(home, change, settings as LauncherSettings)
    }

    /**
     * Settings go into savedScope because state 4 hands them to the reload loop after indexing.
     */
    private fun indexSettings(home: HomeConfig, change: RomTabConfigChange, settings: LauncherSettings): Any? {
        savedValue = null
        savedOwner = change
        savedScope = settings
        state = 4
        if (home.indexer.index(settings, this) === ob1.COROUTINE_SUSPENDED) {
            return ob1.COROUTINE_SUSPENDED
        }
        return reloadChangedTabs(change.changedIds.iterator(), home, settings, 0)
    }

    /**
     * Reloads each changed tab in order, saving iterator, home, settings and state 5 before each
     * call so a resume continues with the next id; an empty set returns gq8.a at once.
     */
    private fun reloadChangedTabs(iterator: Iterator<*>, home: HomeConfig, settings: LauncherSettings, index: Int): Any? {
        while (iterator.hasNext()) {
            val tabId = iterator.next() as String
            savedValue = null
            savedOwner = null
            savedScope = settings
            savedHost = home
            savedKey = iterator
            savedIndex = index
            state = 5
            if (home.reloadTab(settings, tabId, this) === ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        return gq8.a
    }

    // Reads a backup from the given Uri while holding the repository's restore lock.
    private fun runRestore(result: Any?): Any? {
        val lock: yh5
        val repository: RomRepository2
        val outcome: Any?
        when (state) {
            0, 1 -> {
                val uri: Uri
                val index: Int
                // States 0 and 1 share the code after lock.e: state 0 takes values from the
                // constructor fields, state 1 from the ones saved before lock.e suspended.
                if (state == 0) {
                    kl2.R(result)
                    repository = savedScope as RomRepository2
                    lock = repository.restoreLock
                    uri = savedUri as Uri
                    savedOwner = lock
                    savedHost = repository
                    savedKey = uri
                    savedIndex = 0
                    state = 1
                    if (lock.e(this) === ob1.COROUTINE_SUSPENDED) {
                        return ob1.COROUTINE_SUSPENDED
                    }
                    index = 0
                } else {
                    index = savedIndex
                    uri = savedKey as Uri
                    repository = savedHost as RomRepository2
                    lock = savedOwner as yh5
                    kl2.R(result)
                }
                val input: InputStream = try {
                    // A null stream becomes an IllegalStateException; any failure here is wrapped
                    // and still passed to finishRestore, which calls lock.g.
                    repository.context.contentResolver.openInputStream(uri)
                        ?: throw IllegalStateException("Unable to open backup")
                } catch (e: Throwable) {
                    return finishRestore(lock, repository, hr6(e))
                }
                // The block saves lock, repository, stream and state 2 before readBackup, so a
                // resume can close the same stream.
                val read = readAndClose(input) {
                    savedValue = null
                    savedOwner = lock
                    savedHost = repository
                    savedKey = null
                    savedArg = input
                    savedIndex = index
                    state = 2
                    RomRepository2.readBackup(repository, input, this)
                }
                // On suspension the stream stays open; state 2 closes it once the read result
                // arrives.
                if (read === ob1.COROUTINE_SUSPENDED) return read
                outcome = read
            }
            2 -> {
                val input = savedArg as InputStream
                repository = savedHost as RomRepository2
                lock = savedOwner as yh5
                outcome = readAndClose(input) {
                    // kl2.R runs inside the block, so a throw from it is wrapped and the stream
                    // still goes through xe4.P.
                    kl2.R(result)
                    result
                }
            }
            else -> {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return finishRestore(lock, repository, outcome)
    }

    // Closes the stream after reading; a failure is returned wrapped instead of thrown.
    private inline fun readAndClose(input: InputStream, read: () -> Any?): Any? {
        val backup: Any?
        try {
            val value = read()
            if (value === ob1.COROUTINE_SUSPENDED) return value
            // A value that is not a RestoreResult fails this cast and takes the error path.
            backup = value as RestoreResult
        } catch (error: Throwable) {
            return try {
                // xe4.P gets the stream together with the read error; if it throws, its throwable
                // replaces the read error in the outcome.
                xe4.P(input, error)
                hr6(error)
            } catch (closeError: Throwable) {
                hr6(closeError)
            }
        }
        return try {
            // On success xe4.P gets null, and a throw there turns the result into a failure.
            xe4.P(input, null)
            backup
        } catch (closeError: Throwable) {
            hr6(closeError)
        }
    }

    // Turns the outcome into a result, rethrowing cancellation, and releases the restore lock.
    private fun finishRestore(lock: yh5, repository: RomRepository2, outcome: Any?): Any? {
        val restored: Any?
        try {
            val error = ir6.a(outcome)
            restored = if (error == null) {
                outcome as RestoreResult
            } else {
                // Cancellation is rethrown rather than turned into a failure result; the catch
                // below still calls lock.g first.
                if (error is CancellationException) {
                    throw error
                }
                // Other errors become a failure result, flagged when the error is an
                // InvalidBackupException.
                RomRepository2.failureResult(repository, error, error is InvalidBackupException)
            }
        } catch (e: Throwable) {
            // Runs on the throw path as well as the normal one, so a rethrown cancellation or a
            // failing failureResult call still reaches lock.g.
            lock.g(null)
            throw e
        }
        lock.g(null)
        return restored
    }
}
