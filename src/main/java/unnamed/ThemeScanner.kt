/*
 * Gathers media download targets from ROM items and extra targets, removes duplicates, and
 * downloads each one in turn through the loader. It then returns counts of downloaded,
 * already-present and failed files. Progress is reported once with zero done and again after each
 * entry. The counters are instance fields and are never reset, so a second scan on the same
 * instance adds to the first scan's counts.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ThemeScanner(
    private val loader: ThemeLoader,
    private val items: List<RomItem>,
    private val extraItems: List<RommMediaTarget>,
    private val progress: ProgressCallback,
) {
    private val primary = AtomicInteger()
    private val secondary = AtomicInteger()
    private val tertiary = AtomicInteger()
    private val completed = AtomicInteger()
    private var total = 0
    private var entries: List<RommMediaTarget> = emptyList()

    suspend fun scan(): RommAssetPreloadResult {
        val unique = LinkedHashMap<String, RommMediaTarget>()
        // Items with blank ids are dropped, and only the first item for each id is kept. Items the
        // loader cannot resolve to a directory are skipped.
        items.asSequence()
            .filter { !it.id.isNullOrBlank() }
            .distinctBy { it.id }
            .forEach { item ->
                val dir = loader.resolveFile(item) ?: return@forEach
                listOf(
                    RommAssetSlot.Icon to item.remoteIconUrl,
                    RommAssetSlot.Marquee to item.remoteTitleUrl,
                    RommAssetSlot.Hero1 to item.remoteHeroUrl,
                    RommAssetSlot.Slide1 to item.remoteSlideUrl,
                ).forEach { (slot, url) ->
                    val key = url?.trim()?.takeIf(String::isNotBlank) ?: return@forEach
                    // For example, id 7, slot Icon, directory /d and url u give the key
                    // rom|7|Icon|/d|u.
                    val dedupe = "rom|${item.id}|${slot.name}|${dir.absolutePath}|$key"
                    unique.putIfAbsent(dedupe, RommMediaTarget(
                        targetDirectory = dir,
                        slot = slot,
                        remoteUrl = key,
                        progressLabel = "${item.displayName} (${slot.label})",
                        dedupeKey = dedupe,
                        romId = item.id,
                    ))
                }
            }
        extraItems.asSequence()
            .filter { loader.accepts(it) }
            .forEach {
                // putIfAbsent keeps the ROM-derived entry when an extra target has the same
                // dedupeKey.
                unique.putIfAbsent(it.dedupeKey, it)
            }
        entries = unique.values.toList()
        if (entries.isEmpty()) {
            progress(RommAssetPreloadProgress(0, 0))
            return RommAssetPreloadResult(0, 0, 0, 0, 0)
        }
        total = entries.size
        val session = loader.prepareSession()
        progress(RommAssetPreloadProgress(0, total))
        for (entry in entries) {
            // Entries are downloaded one after another, and each result increments exactly one of
            // the three counters.
            when (loader.download(entry.targetDirectory, entry.slot, entry.remoteUrl, session, allowFallback = false, romId = entry.romId)) {
                RommMediaFileDownloadResult.Downloaded -> primary.incrementAndGet()
                RommMediaFileDownloadResult.AlreadyAvailable -> secondary.incrementAndGet()
                RommMediaFileDownloadResult.Failed -> tertiary.incrementAndGet()
            }
            val done = completed.incrementAndGet()
            progress(RommAssetPreloadProgress(done, total, entry.progressLabel))
        }
        // Only report ROM ids when at least one asset is now present locally
        if (secondary.get() > 0 || primary.get() > 0) {
            loader.markAssetsReady(entries.mapNotNull { it.romId })
        }
        return snapshot()
    }

    /**
     * Values are ordered as total, completed, already available, downloaded and failed.
     */
    private fun snapshot() = RommAssetPreloadResult(
        total,
        completed.get(),
        secondary.get(),
        primary.get(),
        tertiary.get(),
    )
}
