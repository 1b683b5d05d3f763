/*
 * Defines a remote source that resolves and updates RomItem entries. Implementers supply the
 * manifest and detail fetches, resolution, filtering and installation. The default loadItem routes
 * through loadAndProcess: fetchManifest, then resolveItems, then filterUpdates. loadAndNotifyWith
 * calls loadItem through loadAndNotify, so an override of loadItem changes what the callback
 * receives.
 */
package unnamed

interface RemoteSource {

    fun isUpdateAvailable(p: RomItem): Boolean

    fun filterUpdates(
        p: List<*>,
        s: UpdateFilter
    ): ArrayList<*>

    fun selectFirst(
        p: List<*>,
        s: RomItem,
        q: String
    ): ScraperMatchOption {
        // Throws NoSuchElementException on an empty list and ClassCastException if the first
        // element is not a ScraperMatchOption. s and q do not affect the choice.
        return p.first() as ScraperMatchOption
    }

    /**
     * The default is a no-op.
     */
    fun onCleared() {}

    fun resolveItems(
        p: List<*>,
        s: RomItem,
        q: String
    ): List<*>

    fun getUpdateStore(): ScraperSource

    suspend fun checkForUpdate(p: RomItem): Any?

    suspend fun refreshState(p: RomItem): Any?

    suspend fun applyUpdate(
        p0: RomItem,

        p1: ScraperMatchOption,
        p2: Boolean,
        p3: ScrapeOverwriteMode,

        p4: ScraperRunPreferences,
        p5: Function1<*, *>,
        p6: Function1<*, *>
    ): Any?

    suspend fun loadItem(
        p: RomItem,
        s: String,
        q: String,
        fe: UpdateFilter,

        ec: ScraperRunPreferences,
        wr: Function1<*, *>
    ): Any? {
        // Delegates to the companion, so overriding fetchManifest, resolveItems or filterUpdates
        // changes what this default returns.
        return loadAndProcess(this, p, s, q, fe, wr)
    }

    suspend fun loadAndNotifyWith(
        p: RomItem,
        s: String,
        q: String,
        fe: UpdateFilter,

        ec: ScraperRunPreferences,
        wr: Function1<*, *>,
        ks: Invokable
    ): Any? {
        // Goes through the loadItem instance method, so any override of loadItem is the one
        // called.
        return loadAndNotify(this, p, s, q, fe, ec, wr, ks)
    }

    suspend fun fetchManifest(
        p: RomItem,
        s: String,
        q: String,
        wr: Function1<*, *>
    ): Any?

    suspend fun fetchDetails(
        p: RomItem,
        s: String,
        q: String,
        wr: Function1<*, *>
    ): Any?

    suspend fun prepareRequest(
        p: RomItem,

        s: Boolean,
        q: ScrapeOverwriteMode,
        fe: ScraperRunPreferences,
        ec: RequestOptions,

        wr: ChainedRequestHandler
    ): Any? {
        // The default produces no request, so callers must accept null.
        return null
    }

    suspend fun installPackage(
        p: RomItem,

        s: ScraperVisualAssetCandidate,
        q: Int,
        fe: Boolean,

        ec: ScraperRunPreferences,
        wr: Function1<*, *>
    ): Any?

    companion object {

        /**
         * Fetches the manifest for [m], resolves its entries and filters them with [o].
         */
        suspend fun loadAndProcess(
            l: RemoteSource,

            m: RomItem,
            n: String,
            s: String,

            o: UpdateFilter,
            wr: Function1<*, *>
        ): Any? {
            // Throws ClassCastException if an implementation's fetchManifest returns anything
            // other than ManifestResult.
            val p = l.fetchManifest(
                p = m,
                s = n,
                q = s,

                wr = wr
            ) as ManifestResult

            // n goes to both the fetch and the resolution, s goes only to the fetch, and o is used
            // only for the final filter.
            return l.filterUpdates(
                p = l.resolveItems(
                    p = p.entries,
                    s = m,
                    q = n
                ),
                s = o
            )
        }

        /**
         * Loads the items for [p] and passes them to [l] together with `false`.
         */
        suspend fun loadAndNotify(
            t: RemoteSource,
            p: RomItem,
            s: String,
            q: String,
            fe: UpdateFilter,
            ec: ScraperRunPreferences,
            wr: Function1<*, *>,
            l: Invokable
        ): Any? {
            // loadItem's result must be a List, or the cast throws.
            val list = t.loadItem(p = p, s = s, q = q, fe = fe, ec = ec, wr = wr) as List<*>
            // The callback runs on the calling coroutine before the list is returned, and the same
            // list instance is both passed and returned.
            l.invoke(list, false)
            return list
        }
    }
}
