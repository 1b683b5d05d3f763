/*
 * Builds a callable job that either caches the category images of a browser state or runs one ROM
 * search, depending on which constructor created it. Each constructor fixes the mode and fills
 * only the fields that mode reads, so invoke's non-null assertions rely on the matching
 * constructor having been used.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

// mode 0 caches the category images of a state, mode 1 runs a single search.
class CategoryFetchJob private constructor(
    private val mode: Int,
    private val state: BrowserUiState?,
    private val context: Context?,
    private val reload: Boolean,
    private val section: String?,
    private val start: Int,
    private val take: Int,
    private val earlier: List<BrowserScreen>?,
    private val top: Boolean,
    private val helper: ((Throwable) -> Unit)?,
    private val screen: ScreenScraperScraper?,
    private val custom: ScreenScraperSortMode?,
    private val copy: ScoredRomMatch?,
    private val caster: Boolean,
    private val device: String?) {

    /**
     * Sets mode 0 and leaves every search field null or zero, so only the loadCategories branch
     * may run.
     */
    constructor(state: BrowserUiState, context: Context, reload: Boolean) :
        this(0, state, context, reload, null, 0, 0, null, false, null, null, null, null, false, null)

    /**
     * Sets mode 1 and takes every search field non-null, which the assertions in invoke depend on.
     */
    constructor(
        section: String,
        start: Int,
        take: Int,
        earlier: List<BrowserScreen>,
        top: Boolean,
        helper: (Throwable) -> Unit,
        screen: ScreenScraperScraper,
        custom: ScreenScraperSortMode,
        copy: ScoredRomMatch,
        caster: Boolean,
        device: String) :
        this(1, null, null, false, section, start, take, earlier, top, helper, screen, custom, copy, caster, device)

    /**
     * Returns Unit for mode 0; any other mode returns a CopyResult pairing section with the search
     * result.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any =
        when (mode) {
            0 -> loadCategories()
            else -> {
                // The search gets start + 2, so a start of 0 searches from 2, while take passes
                // through unchanged.
                val merged = ScreenScraperScraper.trySearchRomBrowserOccasion(top, helper!!, screen!!, custom!!, copy!!, caster, device!!, section!!, start + 2, take, earlier!!)
                CopyResult(section, merged)
            }
        }

    private suspend fun loadCategories() {
        val androidContext = context!!
        // Each source triggers two fetches, first for the "category-platform-xmb" tag, then
        // "category-platform".
        for (entry in state!!.categorySources) {
            var name = entry.name
            val linked = entry.kind as? LinkedEntryKind
            if (linked != null) {
                val names = resolveNames(linked.key, entry.label, name)
                // The first resolved name replaces the entry's own name when there is one.
                names.firstOrNull()?.let { name = it }
                // Linked entries use a fixed 512 by 512 size and also pass the full resolved name
                // list.
                fetchLinkedCategoryImage(androidContext, name, linked.key, names, reload, 512, 512, "category-platform-xmb")
                fetchLinkedCategoryImage(androidContext, name, linked.key, names, reload, 512, 512, "category-platform")
            } else {
                // Unlinked entries are keyed by id and label; name still equals entry.name here,
                // so both calls get the same name.
                fetchCategoryImage(androidContext, entry.id, entry.label, name, reload, "category-platform-xmb")
                fetchCategoryImage(androidContext, entry.id, entry.label, entry.name, reload, "category-platform")
            }
        }
    }
}
