/*
 * Applies a layout snapshot plan to the config store while holding the view model's mutex, so
 * concurrent applies run one at a time. It logs the plan, writes sections and placements in one
 * store call, then writes each internal and each external tile. It then bumps the revision,
 * publishes a LayoutRevision and increments renderVersion. After 750 ms it clears the published
 * layout unless a later revision has replaced it. The lock stays held through that delay.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

internal suspend fun applyLayoutSnapshot(viewModel: HomeConfig, plan: LayoutSnapshotPlan, enabled: Boolean) {
    val stage = TraceStage.Commit
    viewModel.mutex.withLock {
        val widgetWrites = plan.widgetWrites
        val skippedItems = plan.skippedItems
        val externalPlacements = plan.externalPlacements
        val name = plan.name
        val internalPlacements = plan.internalPlacements
        // Only the first 12 widget writes go into the summary, which keeps the dispatch log line
        // short for large plans.
        val widgetSummary = CollectionUtils.joinWithFormatter(CollectionUtils.take(widgetWrites, 12), null, "[", "]", 0, ElementFormatter(12), 25)
        val dispatchMessage = "event=apply_layout_snapshot_plan name=" + name + " internal=" + Diagnostics.preview(24, internalPlacements) + " external=" + Diagnostics.preview(24, externalPlacements) + " widgetWrites=" + widgetSummary + " skippedItems=" + skippedItems
        Diagnostics.debug(stage, "browserViewModel", "event=apply_layout_snapshot_plan name=" + name + " placements=" + internalPlacements.size + " tileWrites=" + plan.tileWrites.size + " widgetWrites=" + plan.widgetWrites.size + " skippedItems=" + skippedItems)
        Diagnostics.log(stage, "layout.apply.dispatch", dispatchMessage)
        var targetInternal = ListCopies.toList(internalPlacements)
        var targetExternal = ListCopies.toList(externalPlacements)
        // Captured before the store write so the return log can show before and target side by
        // side.
        var beforeInternal = (viewModel.browserStore.browserState.value as BrowserState).homeQuickAccessPlacementsExternal
        var beforeExternal = (viewModel.browserStore.browserState.value as BrowserState).allRomsInActiveTab
        var previousRevision = (viewModel.revision.value as Number).toLong()
        // Computed before the writes so the log and the published revision agree, e.g. 41 becomes
        // 42.
        var nextRevision = previousRevision + 1L
        // The timing covers only the snapshot and tile writes, not the logging before or after
        // them.
        var startedAt = SystemClock.elapsedRealtime()
        val store = viewModel.apiHolder as ConfigStore
        store.applySnapshot(plan.sections, plan.sectionOrder, plan.hiddenItems, plan.pinnedItems, plan.folders, plan.folderItems, plan.showLabels, plan.compactLayout, targetInternal, targetExternal, plan.widgetSizes, plan.removedWidgets)
        val tileIterator = plan.tileWrites.iterator()
        while (tileIterator.hasNext()) {
            val tile = tileIterator.next()
            // The final false marks an internal tile; the external loop below passes true. The
            // sort index is written right after each tile.
            store.writeTile(tile.id, tile.row, tile.column, tile.visible, tile.pinned, null, null, tile.expanded, false)
            store.setTileSortIndex(tile.id, tile.sortIndex)
        }
        val externalTileIterator = plan.externalTileWrites.iterator()
        while (externalTileIterator.hasNext()) {
            val tile = externalTileIterator.next()
            store.writeTile(tile.id, tile.row, tile.column, tile.visible, tile.pinned, null, null, tile.expanded, true)
            store.setTileSortIndex(tile.id, tile.sortIndex)
        }
        val durationMs = SystemClock.elapsedRealtime() - startedAt
        val planName = plan.name
        val planSkippedItems = plan.skippedItems
        val beforeInternalPreview = Diagnostics.preview(24, beforeInternal)
        val targetInternalPreview = Diagnostics.preview(24, targetInternal)
        val beforeExternalPreview = Diagnostics.preview(24, beforeExternal)
        val targetExternalPreview = Diagnostics.preview(24, targetExternal)
        val returnMessage = "event=apply_layout_repository_return name=" + planName + " durationMs=" + durationMs + " revision=" + previousRevision + "->" + nextRevision + " skippedItems=" + planSkippedItems + " beforeInternal=" + beforeInternalPreview + " targetInternal=" + targetInternalPreview + " beforeExternal=" + beforeExternalPreview + " targetExternal=" + targetExternalPreview
        Diagnostics.debug(stage, "browserViewModel", returnMessage)
        Diagnostics.log(stage, "layout.apply.repositoryReturn", returnMessage)
        beforeInternal.equals(targetInternal)
        // The revision is set before layoutFlow, so a reader that sees the new LayoutRevision
        // finds a matching revision value.
        viewModel.revision.value = nextRevision
        viewModel.layoutFlow.value = LayoutRevision(nextRevision, targetInternal, false)
        // A commit of 24 ms or more is logged as slow, e.g. 30 ms is logged and 23 ms is not.
        if (durationMs >= 24L) {
            Log.d("BrowserUiPerf", "quick_access_placements_commit_ms=$durationMs placements=${targetInternal.size}")
        }
        val renderVersion = viewModel.renderVersion
        // Bumped on every apply, even when the target placements equal the previous ones.
        renderVersion.value = (renderVersion.value as Number).toInt() + 1
        // The delay runs inside the lock, so the next apply waits at least 750 ms before starting.
        delay(750L)
        val current = viewModel.layoutFlow.value as LayoutRevision?
        // Clear the published layout only while it still holds this revision.
        if (current != null && current.revision == nextRevision) {
            viewModel.layoutFlow.value = null
        }
    }
}
