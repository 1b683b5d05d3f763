/*
 * Prepares a tab's assets for the given ROMs and passes progress to a UI callback. Each report
 * launches a coroutine in the given scope and is labeled with tabLabel, or tabId when that is
 * null. The caller-owned progressStarted flag makes the first report use totalFolders as its
 * total. Returns the preparation call's result.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import com.calnovik.media.ensureTabAssetsPreparedWithProgress
import com.calnovik.roms.RomItem

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ensureTabMigrated(
    context: Context,
    tabId: String,
    romsForMigration: List<RomItem>,
    forceMigration: Boolean,
    coroutineScope: CoroutineScope,
    progressStarted: Ref.BooleanRef,
    onShowTabMigrationProgress: (String, Int, Int) -> Unit,
    tabLabel: String?,
    totalFolders: Int
): Boolean = ensureTabAssetsPreparedWithProgress(
    context,
    tabId,
    romsForMigration,
    forceMigration
) { current, total ->
    coroutineScope.launch {
        // The first progress report uses the folder count as its total.
        if (!progressStarted.element) {
            // The flag is set before the callback runs, and it lives in the caller's Ref, so every
            // later report uses the total that preparation supplies.
            progressStarted.element = true
            onShowTabMigrationProgress(tabLabel ?: tabId, current, totalFolders)
        } else {
            onShowTabMigrationProgress(tabLabel ?: tabId, current, total)
        }
    }
}
