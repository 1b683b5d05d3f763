/*
 * Backs a screen that creates or edits a launcher tab tied to one console, one emulator, one
 * launch command and a list of ROM directories, then writes that tab into the saved tab list.
 * Console definitions load once at construction into a single MutableStateFlow of
 * AddEmulatorTabUiState, and every change goes through update with copy, so the UI always sees one
 * whole snapshot. The selection handlers narrow emulators, packages and commands from the chosen
 * console. beginAddTab and editTab wait for that load before touching the form. saveTab and
 * deleteTab then read the current settings, replace the whole tab list through SettingsRepository,
 * and report back through the success, deleteSuccess and errorMessage fields, which
 * acknowledgeSaved and clearError reset.
 */
package com.calnovik.launcher.state

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.R
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.emulators.EmulatorCommandDefinition
import com.calnovik.emulators.EmulatorConfigRepository
import com.calnovik.emulators.EmulatorDefinition
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.retroachievements.clearRetroAchievementHashCache
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The injected application context is used for string resources, content resolver permissions and
 * DocumentFile lookups. It is never an activity context, so holding it here does not outlive a
 * screen.
 */
@HiltViewModel
class AddEmulatorTabViewModel @Inject constructor(
    private val emulatorConfigRepository: EmulatorConfigRepository,
    private val settingsRepository: SettingsRepository,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Only this class writes the mutable flow. Callers get the read-only view below.
     */
    private val _uiState = MutableStateFlow(AddEmulatorTabUiState())
    val uiState: StateFlow<AddEmulatorTabUiState> = _uiState.asStateFlow()

    /**
     * Points at the initial load while it runs. loadDefinitions sets it back to null when it
     * finishes, so a non-null value tells ensureDefinitionsLoaded it can join instead of loading
     * again.
     */
    private var loadJob: Job? = null

    init {
        // The load starts at construction, so definitions are usually ready before the user opens
        // the form.
        loadJob = viewModelScope.launch {
            loadDefinitions()
        }
    }

    /**
     * Clears directories, edit mode and status flags. It keeps the console, emulator, command,
     * label and launch preference already in state, so a new tab starts from the defaults chosen
     * by loadDefinitions or from earlier picks.
     */
    fun beginAddTab() {
        viewModelScope.launch {
            // Waiting first means the reset lands after loadDefinitions has picked the default
            // console, so the form opens with both.
            ensureDefinitionsLoaded()
            _uiState.update {
                it.copy(
                    directories = emptyList(),
                    pendingDirectoryUri = null,
                    pendingDirectoryLabel = null,
                    errorMessage = null,
                    isSaving = false,
                    success = false,
                    deleteSuccess = false,
                    isEditing = false,
                    editingTabId = null,
                )
            }
        }
    }

    /**
     * Unknown ids are ignored. A match selects the console's first emulator, that emulator's first
     * command and first package, and replaces any typed label with the upper-cased short name, for
     * example "snes" becomes "SNES".
     */
    fun onConsoleSelected(consoleId: String) {
        val console = uiState.value.consoles.firstOrNull { it.shortName == consoleId }
        if (console != null) {
            val defaultEmulator = console.emulators.firstOrNull()
            val defaultCommand = defaultEmulator?.commands?.firstOrNull()
            val defaultPackage = defaultEmulator?.packages?.firstOrNull()
            _uiState.update {
                it.copy(
                    selectedConsoleId = console.shortName,
                    availableEmulators = console.emulators,
                    selectedEmulatorName = defaultEmulator?.name,
                    selectedEmulatorPackage = defaultPackage,
                    availableCommands = defaultEmulator?.commands ?: emptyList(),
                    selectedCommandDescription = defaultCommand?.description,
                    tabLabel = console.shortName.uppercase(Locale.getDefault()),
                )
            }
        }
    }

    /**
     * Does nothing unless a console is selected and it lists this emulator name. The tab label is
     * left alone, and the command and package reset to the new emulator's first entries.
     */
    fun onEmulatorSelected(name: String) {
        val console = selectedConsole() ?: return
        val emulator = console.emulators.firstOrNull { it.name == name } ?: return
        val defaultCommand = emulator.commands.firstOrNull()
        val defaultPackage = emulator.packages.firstOrNull()
        _uiState.update {
            it.copy(
                selectedEmulatorName = emulator.name,
                selectedEmulatorPackage = defaultPackage,
                availableCommands = emulator.commands,
                selectedCommandDescription = defaultCommand?.description,
            )
        }
    }

    /**
     * Accepts only a package that the current emulator lists. selectedEmulator falls back to the
     * console's first emulator, so this checks against that one when the stored name matches
     * nothing.
     */
    fun onEmulatorPackageSelected(pkg: String) {
        val emulator = selectedEmulator() ?: return
        if (emulator.packages.isEmpty()) return
        if (pkg !in emulator.packages) return
        _uiState.update { it.copy(selectedEmulatorPackage = pkg) }
    }

    /**
     * Command descriptions act as keys. A description missing from availableCommands is ignored,
     * and if two commands share a description, selectedCommand resolves to the first of them.
     */
    fun onCommandSelected(description: String) {
        if (uiState.value.availableCommands.isEmpty()) return
        val found = uiState.value.availableCommands.any { it.description == description }
        if (!found) return
        _uiState.update {
            it.copy(
                selectedCommandDescription = description,
            )
        }
    }

    /**
     * Stored exactly as typed. Trimming and the blank check happen only in saveTab.
     */
    fun onTabLabelChanged(label: String) {
        _uiState.update {
            it.copy(tabLabel = label)
        }
    }

    /**
     * The directory is added even when persisting the grant fails. The failure is only logged, so
     * access may be lost after a restart.
     */
    fun onDirectorySelected(uri: Uri, takeFlags: Int) {
        viewModelScope.launch {
            // takePersistableUriPermission accepts only the read and write grant bits, so any
            // other flags from the picker result are masked off here.
            val persistedFlags = takeFlags and (
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            // Persistable grants apply to content URIs, so plain file URIs skip this step.
            if (uri.scheme != ContentResolver.SCHEME_FILE) {
                val result = runCatching {
                    context.contentResolver.takePersistableUriPermission(uri, persistedFlags)
                }
                result.exceptionOrNull()?.let { throwable ->
                    Log.w(TAG, "Unable to persist URI permission", throwable)
                }
            }
            val label = resolveDirectoryLabel(uri)
            _uiState.update {
                // Any entry with the same URI is dropped before the new one is appended.
                // Reselecting a directory therefore moves it to the end and refreshes its label
                // rather than adding a duplicate, for example [A, B] plus A gives [B, A].
                val newList = (it.directories.filterNot { entry -> entry.uri == uri } + TabDirectoryEntry(uri, label))
                // The pending fields follow the first entry, not the one just added. In the
                // example above, pending becomes B.
                val existing = newList.firstOrNull()
                it.copy(
                    directories = newList,
                    pendingDirectoryUri = existing?.uri,
                    pendingDirectoryLabel = existing?.label,
                )
            }
        }
    }

    /**
     * Removing an unknown URI leaves the list unchanged. Removing the last entry sets both pending
     * fields to null.
     */
    fun onDirectoryRemoved(target: Uri) {
        _uiState.update { state ->
            val newList = state.directories.filterNot { it.uri == target }
            val next = newList.firstOrNull()
            state.copy(
                directories = newList,
                pendingDirectoryUri = next?.uri,
                pendingDirectoryLabel = next?.label,
            )
        }
    }

    /**
     * Reads the settings once via first(), so changes saved later do not reload the form.
     */
    fun editTab(tabId: String) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true,
                    errorMessage = null,
                    success = false,
                    deleteSuccess = false,
                )
            }
            ensureDefinitionsLoaded()
            val settings = settingsRepository.settings.first()
            val tab = settings.tabConfigs.firstOrNull { it.id == tabId }
            // Only support editing Platform tabs (emulator tabs)
            val platformFilter = tab?.filter as? LauncherTabFilter.Platform
            // A missing tab or a non-Platform tab leaves edit mode off and shows the not-found
            // message.
            if (tab == null || platformFilter == null) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = context.getString(R.string.add_emulator_error_tab_not_found),
                        isEditing = false,
                        editingTabId = null,
                    )
                }
                return@launch
            }
            // Lookups use the loaded definitions. If the stored platform is no longer defined, the
            // emulator and command lists come out empty.
            val availableConsoles = uiState.value.consoles
            val console = availableConsoles.firstOrNull { it.shortName == platformFilter.platformId }
            val emulators = console?.emulators ?: emptyList()
            // Falls back to the first emulator when the stored name matches none. The stored name
            // itself is still written to state below, and selectedEmulator applies the same
            // fallback later.
            val emulator = emulators.firstOrNull { it.name == platformFilter.emulatorName } ?:
            emulators.firstOrNull()
            val commands = emulator?.commands ?: emptyList()
            val command = commands.firstOrNull { it.description == platformFilter.commandLabel } ?:
            commands.firstOrNull()
            // Extract all directories from Platform filter
            // If directoryUris is empty, fall back to directoryUri
            val directoryUrisList = platformFilter.directoryUris.takeIf { it.isNotEmpty() }
                ?: platformFilter.directoryUri?.let { listOf(it) }
                ?: emptyList()
            // Strings that fail to parse are dropped rather than failing the whole edit.
            val directoryUris = directoryUrisList.mapNotNull { uriString ->
                runCatching { Uri.parse(uriString) }.getOrNull()
            }
            // Each stored directory gets its label resolved again, which may query the document
            // provider for content URIs.
            val directoryEntries = directoryUris.map { uri ->
                TabDirectoryEntry(uri = uri, label = resolveDirectoryLabel(uri))
            }
            val firstDirectory = directoryEntries.firstOrNull()
            // Extract package from Platform filter
            val extractedPackage = platformFilter.packages.firstOrNull() ?: emulator?.packages?.firstOrNull()
            // selectedConsoleId takes the stored platform id even when no loaded console matches.
            // In that case saveTab finds no console and reports missing fields.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isEditing = true,
                    editingTabId = tabId,
                    selectedConsoleId = platformFilter.platformId,
                    availableEmulators = emulators,
                    selectedEmulatorName = platformFilter.emulatorName ?: emulator?.name,
                    availableCommands = commands,
                    selectedCommandDescription = platformFilter.commandLabel ?: command?.description,
                    directories = directoryEntries,
                    pendingDirectoryUri = firstDirectory?.uri,
                    pendingDirectoryLabel = firstDirectory?.label,
                    selectedEmulatorPackage = extractedPackage,
                    tabLabel = tab.label,
                    defaultLaunchPreference = platformFilter.defaultLaunchPreference,
                    errorMessage = null,
                    success = false,
                    deleteSuccess = false,
                )
            }
        }
    }

    /**
     * Checks run before any coroutine starts. A label of "  " trims to blank and fails just like a
     * missing console or an empty directory list.
     */
    fun saveTab() {
        val console = selectedConsole()
        val emulator = selectedEmulator()
        // Because of the fallbacks, command is null only when there is no emulator or the emulator
        // has no commands.
        val command = selectedCommand(emulator)
        val directoryEntries = uiState.value.directories
        val label = uiState.value.tabLabel.trim()
        if (console == null || emulator == null || command == null || directoryEntries.isEmpty() || label.isBlank()) {
            _uiState.update {
                it.copy(
                    errorMessage = context.getString(R.string.add_emulator_error_missing_fields),
                    success = false,
                    deleteSuccess = false,
                )
            }
            return
        }
        viewModelScope.launch {
            // Clears the old error and status flags so the UI shows only this attempt's outcome.
            _uiState.update { it.copy(isSaving = true, errorMessage = null, success = false, deleteSuccess = false) }
            // Any exception from reading settings, a missing tab or the repository write ends up
            // in the failure branch below, not in the caller.
            val result = runCatching {
                val settings = settingsRepository.settings.first()
                val tabs = settings.tabConfigs
                // Read inside the coroutine, so it reflects state when the save runs rather than
                // when it was requested.
                val editingTabId = uiState.value.editingTabId
                val directoryUriStrings = directoryEntries.map { it.uri.toString() }
                val packageValue = uiState.value.selectedEmulatorPackage
                // copy on the original keeps its id, order and visibility. Only the label and the
                // filter are rebuilt.
                val updatedTabs = if (editingTabId != null) {
                    val originalTab = tabs.firstOrNull { it.id == editingTabId }
                        ?: throw IllegalStateException("Tab not found")
                    val originalPlatformFilter = originalTab.filter as? LauncherTabFilter.Platform
                    val originalPackages = originalPlatformFilter?.packages ?: emptyList()
                    // Package priority is the chosen package, then all of the emulator's packages,
                    // then the tab's old list. For example, with nothing chosen and an emulator
                    // listing [a, b], the result is [a, b]; when both are empty, the old list is
                    // kept.
                    val packageList = packageValue?.let { listOf(it) }
                        ?: emulator.packages.takeIf { it.isNotEmpty() }
                        ?: originalPackages
                    val updatedTab = originalTab.copy(
                        label = label,
                        filter = LauncherTabFilter.Platform(
                            platformId = console.shortName,
                            extensions = console.romExtensions,
                            emulatorName = emulator.name,
                            commandLabel = command.description,
                            command = command.command,
                            directoryUri = directoryUriStrings.firstOrNull(),
                            directoryUris = directoryUriStrings,
                            routeType = emulator.routeType,
                            defaultLaunchPreference = uiState.value.defaultLaunchPreference,
                            retroAchievementsId = console.retroAchievementsId,
                            packages = packageList,
                        ),
                    )
                    // map keeps the edited tab at its original position in the list.
                    tabs.map { if (it.id == editingTabId) updatedTab else it }
                } else {
                    // The new tab goes one past the highest order, for example orders [0, 3, 1]
                    // give 4. An empty list gives a null max, so the value falls back to the size,
                    // 0.
                    val nextOrder = tabs.maxOfOrNull { it.order }?.plus(1) ?: tabs.size
                    val newTab = LauncherTabConfig(
                        id = generateTabId(console.shortName, tabs),
                        label = label.ifBlank { console.shortName.uppercase(Locale.getDefault()) },
                        filter = LauncherTabFilter.Platform(
                            platformId = console.shortName,
                            extensions = console.romExtensions,
                            emulatorName = emulator.name,
                            commandLabel = command.description,
                            command = command.command,
                            directoryUri = directoryUriStrings.firstOrNull(),
                            directoryUris = directoryUriStrings,
                            routeType = emulator.routeType,
                            defaultLaunchPreference = uiState.value.defaultLaunchPreference,
                            retroAchievementsId = console.retroAchievementsId,
                            packages = packageValue?.let { listOf(it) } ?: emulator.packages,
                        ),
                        isVisible = true,
                        order = nextOrder,
                    )
                    tabs + newTab
                }
                settingsRepository.updateBrowserTabs(updatedTabs)
            }
            // On success the UI watches success to close the form. acknowledgeSaved must reset it
            // afterwards.
            if (result.isSuccess) {
                _uiState.update {
                    it.copy(isSaving = false, success = true, deleteSuccess = false)
                }
            } else {
                // success was already cleared at the start of the attempt, so only isSaving and
                // the message change here.
                val throwable = result.exceptionOrNull()
                if (throwable != null) {
                    Log.e(TAG, "Unable to save emulator tab", throwable)
                    _uiState.update {
                        it.copy(
                            isSaving = false,
                            errorMessage = throwable.localizedMessage ?: context.getString(R.string.add_emulator_error_save),
                            deleteSuccess = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Clearing both flags stops the UI from handling the same save or delete outcome twice.
     */
    fun acknowledgeSaved() {
        _uiState.update { it.copy(success = false, deleteSuccess = false) }
    }

    /**
     * Works only in edit mode. In add mode there is no stored tab, so it returns without any state
     * change.
     */
    fun deleteTab() {
        val editingTabId = uiState.value.editingTabId
        if (editingTabId == null) return
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, errorMessage = null, success = false, deleteSuccess = false) }
            val result = runCatching {
                val settings = settingsRepository.settings.first()
                val tab = settings.tabConfigs.firstOrNull { it.id == editingTabId }
                val platformFilter = tab?.filter as? LauncherTabFilter.Platform
                // Cached data is cleared only for Platform tabs. The asset index is cleared by tab
                // id, the RetroAchievements hash cache by tab label.
                if (tab != null && platformFilter != null) {
                    // Clear cached RetroAchievements data and ROM asset index for this tab
                    RomAssetIndexStore.clearTab(context, editingTabId)
                    clearRetroAchievementHashCache(context, tab.label)
                }
                // The list is rewritten even when the tab was not found, in which case it is saved
                // unchanged.
                val updatedTabs = settings.tabConfigs.filterNot { it.id == editingTabId }
                settingsRepository.updateBrowserTabs(updatedTabs)
            }
            // deleteSuccess is set instead of success so the UI can tell a delete apart from a
            // save.
            if (result.isSuccess) {
                _uiState.update {
                    it.copy(isSaving = false, success = false, deleteSuccess = true)
                }
            } else {
                val throwable = result.exceptionOrNull()
                if (throwable != null) {
                    Log.e(TAG, "Unable to delete emulator tab", throwable)
                    _uiState.update {
                        it.copy(
                            isSaving = false,
                            errorMessage = throwable.localizedMessage ?: context.getString(R.string.add_emulator_error_delete),
                            deleteSuccess = false,
                        )
                    }
                }
            }
        }
    }

    fun onDefaultLaunchPreferenceSelected(preference: AppLaunchPreference) {
        _uiState.update {
            it.copy(defaultLaunchPreference = preference)
        }
    }

    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * If a load is still running, this joins it and returns without retrying, even if that load
     * failed. Otherwise it reloads only when no consoles are held, for example after a failed or
     * empty earlier load.
     */
    private suspend fun ensureDefinitionsLoaded() {
        loadJob?.let {
            it.join()
            return
        }
        if (uiState.value.consoles.isEmpty()) {
            loadDefinitions()
        }
    }

    /**
     * Runs ensureDefaults, then refresh, then takes the first consoles emission. On success it
     * resets the selection to the first console, emulator and command and sets the label to that
     * console's upper-cased short name.
     */
    private suspend fun loadDefinitions() {
        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
        val result = runCatching {
            emulatorConfigRepository.ensureDefaults()
            emulatorConfigRepository.refresh()
            emulatorConfigRepository.consoles.first()
        }
        result.onSuccess { consoles ->
            val defaultConsole = consoles.firstOrNull()
            val defaultEmulator = defaultConsole?.emulators?.firstOrNull()
            val defaultCommand = defaultEmulator?.commands?.firstOrNull()
            _uiState.update { current ->
                current.copy(
                    isLoading = false,
                    consoles = consoles,
                    selectedConsoleId = defaultConsole?.shortName,
                    availableEmulators = defaultConsole?.emulators ?: emptyList(),
                    selectedEmulatorName = defaultEmulator?.name,
                    availableCommands = defaultEmulator?.commands ?: emptyList(),
                    selectedCommandDescription = defaultCommand?.description,
                    tabLabel = defaultConsole?.shortName?.uppercase(Locale.getDefault()).orEmpty(),
                )
            }
        }.onFailure { throwable ->
            Log.e(TAG, "Unable to load emulator definitions", throwable)
            _uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = throwable.localizedMessage ?: context.getString(R.string.add_emulator_error_load_consoles),
                )
            }
        }
        // Runs after both success and failure, so a later ensureDefinitionsLoaded loads again when
        // consoles are still empty.
        loadJob = null
    }

    /**
     * Matches the selected id against console short names and returns null when nothing is
     * selected or the id is gone.
     */
    private fun selectedConsole(): ConsoleDefinition? {
        val id = uiState.value.selectedConsoleId ?: return null
        return uiState.value.consoles.firstOrNull { it.shortName == id }
    }

    /**
     * A null or unmatched emulator name resolves to the console's first emulator, so this returns
     * null only when there is no console or it lists no emulators.
     */
    private fun selectedEmulator(): EmulatorDefinition? {
        val console = selectedConsole() ?: return null
        val name = uiState.value.selectedEmulatorName
        return console.emulators.firstOrNull { it.name == name } ?: console.emulators.firstOrNull()
    }

    /**
     * Same fallback: an unmatched description yields the emulator's first command.
     */
    private fun selectedCommand(emulator: EmulatorDefinition?): EmulatorCommandDefinition? {
        if (emulator == null) return null
        val description = uiState.value.selectedCommandDescription
        return emulator.commands.firstOrNull { it.description == description }
            ?: emulator.commands.firstOrNull()
    }

    internal fun resolveDirectoryLabel(uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            val path = uri.path
            if (path == null) {
                return uri.lastPathSegment ?: uri.toString()
            }
            // File("/").name is empty, so a root path falls through to the DocumentFile lookup
            // below.
            val name = File(path).name
            if (name.isNotBlank()) {
                return name
            }
        }
        val tree = DocumentFile.fromTreeUri(context, uri)
        return tree?.name ?: uri.lastPathSegment ?: uri.toString()
    }

    /**
     * Returns the base id when it is free. Otherwise it tries suffixes from 1 upward, for example
     * with "snes" and "snes_1" taken it returns "snes_2". The loop always ends because the tab
     * list is finite.
     */
    private fun generateTabId(baseId: String, existingTabs: List<LauncherTabConfig>): String {
        if (existingTabs.isEmpty()) return baseId
        if (existingTabs.none { it.id == baseId }) return baseId
        var suffix = 1
        while (true) {
            val candidate = "$baseId${'_'}$suffix"
            if (existingTabs.none { it.id == candidate }) {
                return candidate
            }
            suffix += 1
        }
    }

    private companion object {
        /**
         * Log tag shared by every warning and error in this class.
         */
        private const val TAG = "AddEmuTabVM"
    }
}
