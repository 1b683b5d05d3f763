/*
 * Loads one game's details while holding a permit from the repository's details limiter, and
 * reports progress through notifyPreloadStatus at three phases. The load runs only if the active
 * account still equals the given game. It then tries the cache, a remote summary fetch, and
 * finally a RemoteFetchTask limited to 20 seconds. Found details go to badge prefetching and
 * flushDetailBatch, and the shared counter rises once for each load that finds details.
 */
package unnamed

import com.calnovik.R
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

internal class GameDetailsLoader2(
    private val presenter: RetroAchievementsRepository,
    private val game: GameSummary,
    private val gameIdValue: Long,
    private val source: String,
    private val counterValue: AtomicInteger,
    private val startupFlag: Boolean,
    private val title: String,
    private val cardList: ArrayList<Any?>,
    private val flow: Mutex2,
    private val cacheMap: LinkedHashMap<Any?, Any?>,
    private val badgeProvider: IntHolder,
) {
    suspend operator fun invoke() {
        // The permit limits how many loads run at once among loaders sharing this limiter, and
        // withPermit releases it on any exit, including the early return below.
        presenter.detailsLimiter.withPermit {
            val account = presenter.activeAccount
            val c = presenter.context
            // When the accounts differ, nothing is reported or counted.
            if (account != game) {
                return
            }

            val loadingText = c.getString(R.string.home_phase_ra_loading_game_details)
            presenter.notifyPreloadStatus(
                startupFlag, title, counterValue, cardList, presenter,
                loadingText, gameIdValue.toString(),
            )

            // A cached entry is dropped whenever hasLocalArtwork is true for it, which forces a
            // fresh fetch.
            var details = presenter.gameDetailsCache[gameIdValue]
                ?.takeUnless { presenter.hasLocalArtwork(it, c) }
            if (details == null) {
                details = presenter.remoteSource.fetchGameSummary(game, gameIdValue)
                // If this last step also gives null, the whole block below is skipped and the
                // counter stays unchanged.
                if (details == null) {
                    // Last resort: remote fetch, abandoned after 20 seconds.
                    details = withTimeoutOrNull(20_000L) {
                        RemoteFetchTask(presenter, game, gameIdValue).invoke()
                    }
                }
            }

            details?.let { fetched ->
                val badgesText = c.getString(R.string.home_phase_ra_fetching_preview_badges)
                presenter.notifyPreloadStatus(
                    startupFlag, title, counterValue, cardList, presenter,
                    badgesText, fetched.title,
                )

                // Only the exact string "startup" counts; any other source gets the full path.
                val isStartup = source == "startup"
                // Outside startup, details that have local artwork are resolved again through
                // fetchGameDetails.
                val detail = if (!isStartup && presenter.hasLocalArtwork(fetched, c)) {
                    presenter.fetchGameDetails(fetched)
                } else {
                    fetched
                }

                // Startup prefetches at most 6 badges, while other sources pass Int.MAX_VALUE.
                val badgeLimit = if (isStartup) {
                    6
                } else {
                    Int.MAX_VALUE
                }
                Analytics.prefetchBadges(c, gameIdValue, detail.achievements, badgeLimit, isStartup)

                presenter.flushDetailBatch(
                    flow, cacheMap, presenter, game, source, badgeProvider,
                    startupFlag, title, counterValue, cardList, detail,
                )

                // Incrementing after the flush lets the final status message show the updated
                // count.
                counterValue.incrementAndGet()

                val indexedText = c.getString(R.string.home_phase_ra_indexed_preview_cards)
                presenter.notifyPreloadStatus(
                    startupFlag, title, counterValue, cardList, presenter,
                    indexedText, detail.title,
                )
            }
        }
    }
}
