/*
 * Runs one of three suspend tasks against a CatalogViewModel, picked by caseIndex: silent ROM
 * indexing, onboarding hash preparation, or loading hash items. The preparation path updates the
 * view model's onboarding state and caches pending items and hash results on the view model, so a
 * later run skips that work. It then hashes the Platform2 items, and on both success and caught
 * failure it clears hashJob and calls finish.
 */
package unnamed

import android.util.Log
import com.calnovik.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

private class HashPrepCoroutine(
    private val caseIndex: Int,
    private val viewModel: CatalogViewModel,
    private var items: List<LauncherTabConfig> = emptyList(),
) {
    /**
     * The result is typed Any?, so callers must cast it: the current roms state for case 0, Unit
     * for case 1, and whatever loadHashItems returns for the rest.
     */
    internal suspend operator fun invoke(): Any? {
        return when (caseIndex) {
            0 -> indexRomsAndRead()
            1 -> prepareOnboardingHashes()
            else -> loadItems()
        }
    }

    private suspend fun indexRomsAndRead(): Any? {
        // The second argument is the silent flag, so this indexing is silent, unlike the call in
        // prepareOnboardingHashes.
        viewModel.hashRepository.indexRoms(items, true)
        return viewModel.hashRepository.roms.state.value
    }

    private suspend fun prepareOnboardingHashes(): Any? {
        val context = viewModel.appContext
        val onboardingState = viewModel.onboardingState
        var failure: Throwable? = null
        val currentState = onboardingState.value
        // The summary is fetched at most once per view model: hashStarted is set only when a
        // summary arrives, and nothing is fetched while rects are animating.
        if (!viewModel.hashStarted && !currentState.animatingRects) {
            val summary = ArrayUtils2.awaitSummary(viewModel.serviceHolder.scrapeSession)
            if (summary != null) {
                viewModel.hashStarted = true
                onboardingState.update {
                    it.copy(
                        gameTitle = summary.gameTitle,
                        gameImageUrl = summary.gameIcon,
                    )
                }
            }
        }
        // The prompt shows only when it has not been shown before and the source is
        // RetroAchievements.
        onboardingState.update {
            it.copy(
                retroPromptVisible = !viewModel.retroPromptShown &&
                        it.source == AchievementSource.RetroAchievements,
            )
        }
        if (onboardingState.value.source == AchievementSource.RetroAchievements) {
            viewModel.selectSource(AchievementSource.RetroAchievements)
        }
        // Only the hashing steps below are guarded; their errors are reported through the onboarding state.
        try {
            // The cached list is reused; when it is empty, the list is rebuilt from the launchable
            // detected folders.
            val pendingItems = viewModel.pendingItems.ifEmpty {
                viewModel.filterItems(onboardingState.value.detectedFolders.filter { it.isLaunchable })
            }
            // The cache is written only on first fill, so a rebuilt empty list leaves it empty.
            if (viewModel.pendingItems.isEmpty()) {
                viewModel.pendingItems = pendingItems
            }
            // Indexing runs only when no results are cached.
            if (viewModel.hashResults.isEmpty()) {
                items = pendingItems
                viewModel.hashRepository.indexRoms(
                    configs = items,
                    silent = false,
                )
                viewModel.hashResults = viewModel.hashRepository.roms.state.value
            }
            val hashItems = pendingItems.filter { it.filter is Platform2 }
            viewModel.hashItems(hashItems, viewModel.hashResults)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so it propagates, which skips the cleanup below.
            if (throwable is CancellationException) throw throwable
            failure = throwable
        }
        if (failure != null) {
            try {
                Log.e("OnboardingPrep", "Error during hash prep", failure)
                onboardingState.update {
                    it.copy(
                        errorMessage = failure?.message,
                    )
                }
            } finally {
                // The notification is replaced with the finished message only if it is still
                // showing.
                if (OnboardingNotifications.isShowing("onboarding_hash_consoles")) {
                    OnboardingNotifications.show(
                        "onboarding_hash_consoles",
                        context.getString(R.string.onboarding_notification_title_hash_consoles),
                        context.getString(R.string.onboarding_notification_message_hashing_finished),
                    )
                    viewModel.retroPromptShown = false
                    viewModel.onHashFinished()
                }
                viewModel.hashJob = null
                viewModel.finish()
            }
            return Unit
        }
        if (OnboardingNotifications.isShowing("onboarding_hash_consoles")) {
            OnboardingNotifications.show(
                "onboarding_hash_consoles",
                context.getString(R.string.onboarding_notification_title_hash_consoles),
                context.getString(R.string.onboarding_notification_message_hashing_finished),
            )
            viewModel.retroPromptShown = false
            viewModel.onHashFinished()
        }
        viewModel.hashJob = null
        viewModel.finish()
        return Unit
    }

    private suspend fun loadItems(): Any? {
        return viewModel.loadHashItems(items)
    }
}
