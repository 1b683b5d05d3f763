/*
 * Drives a pager from the selected focus source: ClearHistory goes to page 0, and History goes to
 * ownsEpoch plus one, capped at the history size. The two methods differ only in that stepBack
 * skips an empty history.
 */
package unnamed

import androidx.compose.runtime.MutableState

class HistoryStepper(
    private val history: List<String>,
    private val selected: MutableState<FocusSourceType>,
    private val commitEditor: Pager,
    private val ownsEpoch: MutableState<Int>
) {
    // Scroll failures are ignored.
    suspend fun stepBack() {
        if (selected.value == FocusSourceType.ClearHistory) {
            runCatching { commitEditor.goTo(0) }
        } else if (selected.value == FocusSourceType.History && history.isNotEmpty()) {
            // With ownsEpoch 4 and three history entries, the target is capped to page 3.
            runCatching { commitEditor.goTo((ownsEpoch.value + 1).coerceAtMost(history.size)) }
        }
    }

    suspend fun stepForward() {
        if (selected.value == FocusSourceType.History) {
            runCatching { commitEditor.goTo((ownsEpoch.value + 1).coerceAtMost(history.size)) }
        } else if (selected.value == FocusSourceType.ClearHistory) {
            runCatching { commitEditor.goTo(0) }
        }
    }
}
