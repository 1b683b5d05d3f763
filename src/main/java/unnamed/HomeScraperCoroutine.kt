/*
 * Runs one of two suspend jobs, chosen by which constructor built the object: a single-ROM scrape
 * driven through a shared SuspendOwner, or a delayed sync of cover-flow animation state. The
 * scrape path checks the target, resets the owner and applies the run settings to it. It then
 * reports a preparing step and either finishes early or queues the resolved pages, processes them
 * and launches the remote fetch. Each constructor leaves the other mode's lateinit fields unset,
 * so run reads only the fields that belong to its own mode.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.calnovik.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeScraperCoroutine {
    // 0 runs a home scrape, anything else syncs the cover flow state.
    private val mode: Int
    private val observeCoverState: Boolean
    private val forceReload: Boolean

    private lateinit var scraper: SuspendOwner
    private lateinit var targetId: String
    private lateinit var options: ScrapeOverwriteMode
    private lateinit var config: MatchListMode
    private lateinit var filter: ScraperRunPreferences
    private var coverFlowMode: String? = null
    private lateinit var source: RomItem
    private lateinit var title: String

    private lateinit var itemCount: IntHolder
    private lateinit var selectedIndex: IntHolder
    private lateinit var startAction: Action
    private lateinit var offsetState: ValueHolder
    private lateinit var scaleState: ValueHolder
    private lateinit var rotationState: ValueHolder
    private lateinit var alphaState: ValueHolder
    private lateinit var elevationState: ValueHolder
    private lateinit var spacingState: ValueHolder
    private lateinit var endAction: Action

    /**
     * Scrape constructor; the cover-flow holders and actions stay uninitialized here, so only the
     * mode 0 branch may touch the fields it sets.
     */
    constructor(
        scraper: SuspendOwner,
        targetId: String,
        observeCoverState: Boolean,
        forceReload: Boolean,
        options: ScrapeOverwriteMode,
        config: MatchListMode,
        filter: ScraperRunPreferences,
        coverFlowMode: String?,
        source: RomItem,
        title: String,
    ) {
        mode = 0
        this.scraper = scraper
        this.targetId = targetId
        this.observeCoverState = observeCoverState
        this.forceReload = forceReload
        this.options = options
        this.config = config
        this.filter = filter
        this.coverFlowMode = coverFlowMode
        this.source = source
        this.title = title
    }

    /**
     * Cover-flow constructor; scraper, targetId and the other scrape fields stay uninitialized,
     * and reading them in this mode would throw.
     */
    constructor(
        observeCoverState: Boolean,
        itemCount: IntHolder,
        forceReload: Boolean,
        selectedIndex: IntHolder,
        startAction: Action,
        offsetState: ValueHolder,
        scaleState: ValueHolder,
        rotationState: ValueHolder,
        alphaState: ValueHolder,
        elevationState: ValueHolder,
        spacingState: ValueHolder,
        endAction: Action,
    ) {
        mode = 1
        this.observeCoverState = observeCoverState
        this.itemCount = itemCount
        this.forceReload = forceReload
        this.selectedIndex = selectedIndex
        this.startAction = startAction
        this.offsetState = offsetState
        this.scaleState = scaleState
        this.rotationState = rotationState
        this.alphaState = alphaState
        this.elevationState = elevationState
        this.spacingState = spacingState
        this.endAction = endAction
    }

    suspend fun run() {
        if (mode != 0) {
            // Returns at once when observing is off or the item count is zero, so an empty list is
            // never delayed or synced.
            if (!observeCoverState || itemCount.intValue == 0) return
            delay(300L)
            syncCoverFlowState(
                forceReload,
                selectedIndex,
                startAction,
                offsetState,
                scaleState,
                rotationState,
                alphaState,
                elevationState,
                spacingState,
                endAction,
            )
            return
        }
        // Ends the run with the owner untouched unless targetId is ready and a remote source is
        // registered under it.
        if (!scraper.isReady(targetId)) return
        val request = scraper.remoteSources[targetId] ?: return
        // These resets run before update, so the settings passed to update are written after the
        // owner's state is cleared.
        scraper.prepare()
        scraper.cache.clear()
        scraper.select(targetId)
        scraper.reset()
        scraper.observeCoverState = observeCoverState
        scraper.update(forceReload, options, config, filter, coverFlowMode)
        // The run always holds exactly one job, so section.size is 1 in the progress total and in
        // the fallback counts below.
        val section = listOf(ScraperRomJob(source, title, coverFlowMode, options, config, filter))
        scraper.progress(
            0,
            section.size,
            scraper.resources.getString(R.string.home_scraper_preparing_request, request.info().name),
            source.displayName,
            title,
            true,
        )
        // A true result from loadPages ends the run here, after the preparing progress has already
        // been reported.
        if (scraper.loadPages(source, options, config)) return
        val pages = scraper.resolveJobs(request, section)
        // With no resolved pages, total and count are both set to maxOf(1, 1) = 1 before finish is
        // called.
        if (pages.isEmpty()) {
            scraper.total = maxOf(1, section.size)
            scraper.count = maxOf(1, section.size)
            scraper.finish(title, source.displayName)
            return
        }
        scraper.total = pages.size
        scraper.retry = forceReload
        // Each page is appended to the owner's queue in resolved order before started and process
        // run.
        pages.forEach(scraper.queue::addLast)
        scraper.started(true)
        scraper.process(pages)
        scraper.stop()
        scraper.clear()
        // The fetch runs in the owner's viewModelScope rather than the caller's coroutine, and run
        // returns without waiting for it; its Job is kept in scraper.job.
        scraper.job = scraper.viewModelScope.launch { request.fetch(scraper) }
    }
}
