/*
 * Runs one view-model coroutine body chosen by case index. The bodies start the client and collect
 * its updates, apply stored delayed state, sync items once the library is ready, hide a notice
 * after three seconds, refresh the library, or wait for the current refresh job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

// Each case index is a separate coroutine body run on behalf of the view model.
internal class StateUpdateJob(
    private val owner: CatalogViewModel,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        create().invokeSuspend()

    fun create(): StateUpdateJob =
        StateUpdateJob(owner, caseIndex)

    suspend fun invokeSuspend(): Any? {
        return when (caseIndex) {
            0 -> {
                val client = owner.client
                client.start()
                // Collects for as long as the coroutine lives.
                client.events.updates.collect(UpdateCollector(7, owner))
            }
            1 -> {
                // Only the first emitted value is read, and if the flow emits nothing, neither the
                // UI state nor the loaded flag changes.
                val delayed = (owner.delayedStateSource as DelayedStateStore).states.firstOrNull()
                if (delayed != null) {
                    owner.uiState.update {
                        it.copy(delayedPrimary = delayed.primary, delayedSecondary = delayed.secondary)
                    }
                    owner.delayedStateLoaded = true
                }
                Unit
            }
            2 -> {
                val repository = owner.repository
                // Suspends until readiness meets the condition, then reads the first current
                // entry; with no entry, nothing is synced.
                awaitMatch((repository as LibraryRepository).readiness, WaitCondition(8))
                val entry = (owner.repository as LibraryRepository).currentEntry.firstOrNull() ?: return Unit
                ItemSync.sync(owner.context, entry.items)
                Unit
            }
            3 -> {
                // Cases 3 and 4 differ only in which notice they hide after the 3000 ms wait.
                delay(3000L)
                owner.uiState.update { it.copy(secondNoticeVisible = false) }
                Unit
            }
            4 -> {
                delay(3000L)
                owner.uiState.update { it.copy(firstNoticeVisible = false) }
                Unit
            }
            5 -> {
                (owner.repository as LibraryRepository).refresh(null)
                Unit
            }
            else -> {
                // With no refresh job this returns null instead of Unit; otherwise it suspends
                // until that job completes.
                val job = owner.refreshJob ?: return null
                job.join()
                Unit
            }
        }
    }
}
