/*
 * Runs one of several reset routines on the view model, chosen by variant. Variant 0 forwards
 * successful session results to fetchStoredProfile. Variants 1 to 3 each call HashCacheCleaner on
 * the IO context with a different mode, then clear their own in-memory maps. Any other value
 * clears credentials through the repository.
 */
package unnamed

import kotlinx.coroutines.withContext

class StateResetJob(
    private val viewModel: RetroAchievementsViewModel,
    private val variant: Int
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                (viewModel.context as DefaultAchievementsRepository).session.collect { result ->
                    if (result is RaResult.Success) {
                        viewModel.fetchStoredProfile(result.data)
                    }
                }
            }
            1 -> {
                // The cleaner finishes before the in-memory caches are cleared, because
                // withContext suspends until it returns.
                withContext(viewModel.ioContext) { HashCacheCleaner(viewModel, 0).run() }
                viewModel.renderEntries.clear()
                viewModel.gameDetailsCache.clear()
                viewModel.refreshRenderIndex(viewModel.uiState.value.profiles)
                // On a failed compareAndSet, uiState has changed since it was read, so the loop
                // rereads it and retries until the update is applied.
                while (true) {
                    val old = viewModel.uiState.value
                    if (viewModel.uiState.compareAndSet(
                            old,
                            old.copy(
                                isRefreshingDetails = false,
                                gameDetailsById = emptyMap(),
                                selectedGameDetails = null
                            )
                        )
                    ) break
                }
            }
            2 -> {
                withContext(viewModel.ioContext) { HashCacheCleaner(viewModel, 1).run() }
                viewModel.profileByName.clear()
                viewModel.consoleIdByKey.clear()
                viewModel.publishAccountSnapshot()
            }
            3 -> {
                withContext(viewModel.ioContext) { HashCacheCleaner(viewModel, 2).run() }
                viewModel.consoleDataCache.clear()
                viewModel.consoleDataSnapshot.clear()
                viewModel.titleIndexByConsole.clear()
                viewModel.unmatchedHashes.clear()
                viewModel.publishAccountSnapshot()
            }
            else -> {
                // This branch takes every variant outside 0 to 3, including negative values.
                val repository = viewModel.context as DefaultAchievementsRepository
                withContext(repository.ioContext) { CredentialsClearer(repository, 1).run() }
            }
        }
    }
}
