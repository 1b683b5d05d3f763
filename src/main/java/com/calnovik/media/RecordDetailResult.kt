/*
 * Merges already-normalized detail assets for one ROM into the tab's in-memory index. It loads the
 * index or waits for an in-flight load, then replaces the title, heroes, slides, portrait and
 * check time under the store lock. Finally it schedules a disk write. Session overrides and the
 * resolved caches are left untouched.
 */
package com.calnovik.media

import android.content.Context
import java.io.File

internal class RecordDetailResult(
    private val appContext: Context,
    private val tabId: String,
    private val romId: String,
    private val normalizedTitle: File?,
    private val normalizedHeroes: List<File>,
    private val normalizedSlides: List<File>,
    private val normalizedPortrait: File?,
    private val detailCheckedAt: Long
) {

    suspend operator fun invoke() {
        val index = RomAssetIndexStore.loadIndexForUpdate(appContext, tabId)
        synchronized(RomAssetIndexStore.lock) {
            val current = index.entries[romId]
            index.entries[romId] = RomAssetIndexStore.mergeDetail(
                current,
                normalizedTitle,
                normalizedHeroes,
                normalizedSlides,
                normalizedPortrait,
                detailCheckedAt
            )
        }
        RomAssetIndexStore.schedulePersist(appContext, tabId)
    }
}
