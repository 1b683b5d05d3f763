/*
 * Applies the `enabled` flag to the configuration store through exactly one update, chosen by
 * `caseId`. Most cases run a numbered `ConfigStoreTask`, `ConfigStoreJob`, `ConfigStoreAction` or
 * `ConfigStoreWork` block with `withContext` on the store's dispatcher. A few cases call a store
 * warm method directly. `warm` resumes only after the chosen update finishes.
 */
package unnamed

import kotlinx.coroutines.withContext

class BatchedCacheWarmer(
    private val caseId: Int,
    private val holder: ConfigHolder,
    private val enabled: Boolean,
) {
    // Each case applies the flag through a different store update, most of them on the store's dispatcher
    suspend fun warm() {
        // The cast runs before any case is chosen, so a store of another type throws
        // `ClassCastException` for every `caseId`.
        val cache = holder.store as ConfigStore
        // The numeric codes within each type are not contiguous. For example, `caseId` 1 maps to
        // task 2 and `caseId` 2 maps to task 5, so a new case needs its code added explicitly.
        when (caseId) {
            // `withContext` suspends `warm` until the block completes on `cache.dispatcher`, then
            // resumes on the caller's dispatcher.
            0 -> withContext(cache.dispatcher, ConfigStoreTask(1, null, enabled))
            1 -> withContext(cache.dispatcher, ConfigStoreTask(2, null, enabled))
            2 -> withContext(cache.dispatcher, ConfigStoreTask(5, null, enabled))
            3 -> withContext(cache.dispatcher, ConfigStoreTask(6, null, enabled))
            4 -> withContext(cache.dispatcher, ConfigStoreTask(7, null, enabled))
            5 -> withContext(cache.dispatcher, ConfigStoreTask(8, null, enabled))
            6 -> withContext(cache.dispatcher, ConfigStoreTask(10, null, enabled))
            7 -> withContext(cache.dispatcher, ConfigStoreTask(11, null, enabled))
            8 -> withContext(cache.dispatcher, ConfigStoreTask(12, null, enabled))
            9 -> withContext(cache.dispatcher, ConfigStoreTask(13, null, enabled))
            10 -> withContext(cache.dispatcher, ConfigStoreJob(2, null, enabled))
            11 -> withContext(cache.dispatcher, ConfigStoreJob(3, null, enabled))
            12 -> withContext(cache.dispatcher, ConfigStoreJob(4, null, enabled))
            13 -> withContext(cache.dispatcher, ConfigStoreJob(5, null, enabled))
            // Cases 14 and 22 to 26 skip `withContext`, so any switch to the store's dispatcher is
            // left to these warm methods themselves.
            14 -> cache.warmAll(enabled)
            15 -> withContext(cache.dispatcher, ConfigStoreJob(7, null, enabled))
            16 -> withContext(cache.dispatcher, ConfigStoreJob(9, null, enabled))
            17 -> withContext(cache.dispatcher, ConfigStoreJob(22, null, enabled))
            18 -> withContext(cache.dispatcher, ConfigStoreJob(23, null, enabled))
            19 -> withContext(cache.dispatcher, ConfigStoreJob(24, null, enabled))
            20 -> withContext(cache.dispatcher, ConfigStoreAction(3, null, enabled))
            21 -> withContext(cache.dispatcher, ConfigStoreAction(12, null, enabled))
            22 -> cache.warmPosters(enabled)
            23 -> cache.warmBanners(enabled)
            24 -> cache.warmBoxArt(enabled)
            25 -> cache.warmLogos(enabled)
            26 -> cache.warmVideos(enabled)
            27 -> withContext(cache.dispatcher, ConfigStoreAction(28, null, enabled))
            // Any `caseId` outside 0 to 28, including negative values, falls through to
            // `ConfigStoreWork(4)` below.
            28 -> withContext(cache.dispatcher, ConfigStoreWork(3, null, enabled))
            else -> withContext(cache.dispatcher, ConfigStoreWork(4, null, enabled))
        }
    }
}
