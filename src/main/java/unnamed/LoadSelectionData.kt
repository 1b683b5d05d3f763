/*
 * Loads entries for one index on the IO dispatcher, then merges them into entriesState. The merge
 * happens only if the tab and emulator selected now are still the ones captured when the load
 * started, the captured selectedIndex equals index, and selectionState is active. Otherwise the
 * loaded data is dropped.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadSelectionData(
    private val tab: Any?,
    private val entry: EmulatorEntry,
    private val selectedIndex: Int?,
    private val index: Int,
    private val selectionState: SelectionUiState,
    private val source: EntrySource,
    private val context: Context,
    private val name: String,
    private val options: LoadOptions,
    private val selectedTabState: MutableState<Any?>,
    private val selectedEmulatorState: MutableState<String?>,
    private val entriesState: MutableState<Map<Any?, Any?>>
) {
    suspend operator fun invoke() {
        val loaded = withContext(Dispatchers.IO) {
            loadEntries(source, context, index, name, options)
        }
        // Merge only when the selection is still the one the load was started for.
        if (selectedTabState.value === tab && selectedEmulatorState.value == entry.id) {
            if (selectedIndex != null && selectedIndex == index && selectionState.isActive) {
                // Map plus keeps existing keys, and loaded values replace any with the same key.
                entriesState.value = entriesState.value + loaded
            }
        }
    }
}
