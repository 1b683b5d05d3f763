/*
 * Writes an emulator choice into the saved tab configuration. It reads the current config once,
 * rebuilds the tab list with the matching tab's emulator filter updated, and saves the whole list
 * back. Tabs with another id, or whose filter is not an EmulatorTabFilter, pass through unchanged.
 * Failures other than cancellation are logged and reported through uiState as an error that also
 * clears isSaving and isSaved.
 */
package unnamed

import android.util.Log
import com.calnovik.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal class PersistEmulatorSelection(
    private val state: AddEmuTabState,
    private val tabId: String,
    private val emulator: EmulatorDefinition,
    private val packageName: String?,
    private val settings: LauncherSettings
) {
    suspend operator fun invoke() {
        try {
            // first() takes one snapshot of the config flow, so changes that arrive later are not
            // seen by this update.
            val tabs = state.configStore.config.first().tabs
            val updatedTabs = tabs.map { t ->
                if (t.id == tabId) {
                    val f = t.filter as? EmulatorTabFilter
                    if (f != null) {
                        // An explicit package wins; otherwise fall back to the emulator's packages, then the existing ones.
                        val packages = if (packageName != null) {
                            listOf(packageName)
                        } else {
                            defaultPackages(emulator).ifEmpty { f.packages }
                        }
                        // Route type and args come from the settings, while the name and commands
                        // come from the emulator definition.
                        t.copy(
                            filter = f.copy(
                                emulatorName = emulator.name,
                                routeType = settings.routeType,
                                routeArgs = settings.routeArgs,
                                commands = emulator.commands,
                                packages = packages
                            )
                        )
                    } else {
                        t
                    }
                } else {
                    t
                }
            }
            state.configStore.saveTabs(updatedTabs)
            Log.i("AddEmuTabVM", "Silently persisted emulator selection tab=$tabId emulator=${emulator.name} package=${packageName ?: ""}")
        } catch (e: Throwable) {
            // Cancellation leaves the UI state untouched.
            if (e !is CancellationException) {
                Log.e("AddEmuTabVM", "Unable to persist emulator selection", e)
                // The localized message is used when present, or a string resource otherwise.
                state.uiState.update {
                    it.copy(
                        errorMessage = e.localizedMessage ?: state.context.getString(R.string.add_emulator_error_save),
                        isSaving = false,
                        isSaved = false
                    )
                }
            }
        }
    }
}
