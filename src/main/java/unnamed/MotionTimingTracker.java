/*
 * Turns each rendered browser frame into RenderOptions by tracking, across calls, how the selected
 * entry, anchor item and view mode change over SystemClock.uptimeMillis. The fields keep the last
 * identity, a count of unchanged calls, a rapid-change counter and the last burst time, while
 * dragState follows quick selection changes on Xmb system items. Each call to
 * computeAnimationState updates this shared state, so one instance should see every frame in
 * order. It returns a settled result when nothing is moving or pending, otherwise a motion result
 * whose last argument is the computed delay.
 */
package unnamed;

import android.os.SystemClock;

public final class MotionTimingTracker {
    public long lastBurstTime;
    public long lastChangeTime;
    /**
     * Long.MIN_VALUE marks no selection here and in dragState, the same value
     * computeAnimationState uses for a missing entry or anchor.
     */
    public long lastItemId = Long.MIN_VALUE;
    public ViewMode lastMode;
    public long lastResetTime;
    public long lastSeenTime;
    public long lastTargetId = Long.MIN_VALUE;
    /**
     * Changes counted since lastResetTime; reaching 7 in Xmb mode records lastBurstTime.
     */
    public int rapidCount;
    /**
     * Consecutive calls with an unchanged identity; each change resets it to 0.
     */
    public int sameCount;
    public final DragState dragState;

    public MotionTimingTracker() {
        DragState dragState = new DragState();
        dragState.lastItemId = Long.MIN_VALUE;
        this.dragState = dragState;
    }

    /**
     * True only in Xmb mode when the selected entry is a Platform, Rom or App item.
     */
    public static boolean isSystemItem(BrowserRenderFrame browserRenderFrame) {
        CardItem selectedEntry;
        if (browserRenderFrame.mode == ViewMode.Xmb && (selectedEntry = HomeScreenFactory.getSelectedEntry(browserRenderFrame)) != null) {
            ItemKind itemKind = selectedEntry.kind;
            if (itemKind == ItemKind.Platform || itemKind == ItemKind.Rom || itemKind == ItemKind.App) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in stages: change detection, idle reset, Grid entrance wait, drag tracking, remaining
     * motion time, then one of three results.
     */
    public final RenderOptions computeAnimationState(BrowserRenderFrame browserRenderFrame, EntryFilter entryFilter) {
        long j;
        boolean z = browserRenderFrame.directionalInputHeld;
        ViewMode viewMode = browserRenderFrame.mode;
        entryFilter.getClass();
        boolean z2 = entryFilter.animationsEnabled;
        CardItem selectedEntry = HomeScreenFactory.getSelectedEntry(browserRenderFrame);
        Long valueOf = selectedEntry != null ? Long.valueOf(selectedEntry.stableId) : null;
        long j2 = Long.MIN_VALUE;
        // With no selection the id is Long.MIN_VALUE, so gaining or losing a selection counts as a
        // change.
        long longValue = valueOf != null ? valueOf.longValue() : Long.MIN_VALUE;
        CardItem cardItem = browserRenderFrame.anchorItem;
        Long valueOf2 = cardItem != null ? Long.valueOf(cardItem.stableId) : null;
        if (valueOf2 != null) {
            j2 = valueOf2.longValue();
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        ViewMode viewMode2 = ViewMode.Xmb;
        // A new selection, anchor or mode restarts the motion window by setting lastChangeTime and
        // lastSeenTime to now.
        if (longValue != this.lastItemId || j2 != this.lastTargetId || viewMode != this.lastMode) {
            this.lastItemId = longValue;
            this.lastTargetId = j2;
            this.lastMode = viewMode;
            this.sameCount = 0;
            this.lastChangeTime = uptimeMillis;
            this.lastSeenTime = uptimeMillis;
            // Changes closer than 520 ms apart count towards a rapid burst
            if (uptimeMillis - this.lastResetTime > 520) {
                this.lastResetTime = uptimeMillis;
                this.rapidCount = 1;
            } else {
                // Example: counting 1 at lastResetTime 0, changes at 100 and 200 give 2 and 3,
                // while one at 600 is past 520 and restarts the count at 1.
                this.rapidCount++;
            }
            if (viewMode == viewMode2 && this.rapidCount >= 7) {
                this.lastBurstTime = uptimeMillis;
            }
        } else {
            this.sameCount++;
        }
        long j3 = this.lastSeenTime;
        // An unchanged call more than 520 ms after the last change clears the rapid count; a
        // change call has just set lastSeenTime to now, so it cannot trigger this.
        if (j3 != 0 && uptimeMillis - j3 > 520) {
            this.rapidCount = 0;
            this.lastResetTime = uptimeMillis;
        }
        // While snapping, lastChangeTime stays at now, which keeps the whole motion duration
        // pending.
        if (HomeScreenFactory.shouldSnapToPage(browserRenderFrame)) {
            this.lastChangeTime = uptimeMillis;
        }
        boolean shouldSnapToPage = HomeScreenFactory.shouldSnapToPage(browserRenderFrame);
        ViewMode viewMode3 = ViewMode.Grid;
        if (viewMode != viewMode3) {
            j = 0;
        } else {
            // Grid only: time left until the later entrance start plus 650 ms plus the motion
            // duration, floored at 0; for example start 1000, duration 300, now 1500 leaves 450.
            long max = Math.max(browserRenderFrame.entranceStartMs, browserRenderFrame.itemEntranceStartMs);
            if (max > 0) {
                int ordinal = viewMode.ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    ErrorUtils.unreachable();
                    return null;
                }
                j = (entryFilter.getMotionDurationMs() + (max + 650)) - uptimeMillis;
                if (j < 0) {
                    j = 0;
                }
            } else {
                j = 0;
            }
        }
        boolean z3 = browserRenderFrame.directionalInputHeld;
        // Movement means directional input held or the visual index more than 0.02 away from the
        // focused index.
        boolean z4 = z3 || Math.abs(browserRenderFrame.visualIndex - browserRenderFrame.focusedIndex) > 0.02f;
        boolean isSystemItem = isSystemItem(browserRenderFrame);
        boolean z5 = isSystemItem && z4;
        boolean isSystemItem2 = isSystemItem(browserRenderFrame);
        long motionDurationMs = entryFilter.getMotionDurationMs();
        DragState dragState = this.dragState;
        DragAnimationState dragAnimationState;
        // Leaving system items or losing the selection clears all drag tracking.
        if (!isSystemItem2 || longValue == Long.MIN_VALUE) {
            dragState.lastItemId = Long.MIN_VALUE;
            dragState.lastChangeMs = 0L;
            dragState.consecutive = 0;
            dragState.dragging = false;
            dragState.dragStartMs = 0L;
            dragState.holdUntilMs = 0L;
            dragState.settleUntilMs = 0L;
            dragAnimationState = DragAnimationState.NONE;
        } else {
            long j5 = dragState.lastItemId;
            boolean z6 = longValue != j5;
            if (z6) {
                // Changes at most 320 ms apart raise consecutive, and the first change after a
                // reset counts 0; changes at 0, 200 and 400 give 0, 1 and 2, starting a drag at
                // 400.
                dragState.consecutive = (j5 == Long.MIN_VALUE || uptimeMillis - dragState.lastChangeMs > 320) ? 0 : dragState.consecutive + 1;
                dragState.lastItemId = longValue;
                dragState.lastChangeMs = uptimeMillis;
            }
            if (dragState.consecutive >= 2 && !dragState.dragging) {
                dragState.dragging = true;
                dragState.dragStartMs = uptimeMillis;
            }
            if (dragState.dragging && z5) {
                // While dragging with movement, hold is extended 130 ms and settle 50 ms past now.
                dragState.holdUntilMs = uptimeMillis + 130;
                dragState.settleUntilMs = uptimeMillis + 50;
            }
            // A drag ends only when movement has stopped, no new change arrived, the settle time
            // has passed and the drag has lasted at least the motion duration.
            if (dragState.dragging && !z5 && !z6 && uptimeMillis >= dragState.settleUntilMs) {
                long j6 = dragState.dragStartMs;
                if (j6 == 0 || uptimeMillis - j6 >= motionDurationMs) {
                    dragState.dragging = false;
                    dragState.dragStartMs = 0L;
                    dragState.consecutive = 0;
                }
            }
            boolean z7 = dragState.dragging || uptimeMillis < dragState.holdUntilMs;
            boolean z8 = dragState.dragging && (z5 || uptimeMillis < dragState.settleUntilMs);
            // The delay argument is 48 ms while either the hold or the settle flag is set, else 0.
            dragAnimationState = new DragAnimationState(z6, z7, z8, dragState.dragStartMs, (z7 || z8) ? 48L : 0L);
        }
        long j7 = dragAnimationState.startMs;
        boolean z10 = dragAnimationState.animating;
        boolean z11 = browserRenderFrame.directionalInputHeld && isSystemItem(browserRenderFrame);
        long j8 = uptimeMillis - this.lastBurstTime;
        // True in Xmb while snapping, while input is held on a system item, or within 260 ms of
        // the last burst.
        boolean z12 = viewMode == viewMode2 && (shouldSnapToPage || z11 || j8 <= 260);
        boolean z13 = viewMode == viewMode2 && (z10 || dragAnimationState.holding || z11);
        // Drag time left is three quarters of the motion duration, at least 50 ms, minus time
        // since the drag began; duration 300 gives 225, and 100 ms into the drag leaves 125.
        long motionDurationMs2 = (entryFilter.getMotionDurationMs() * 3) / 4;
        if (motionDurationMs2 < 50) {
            motionDurationMs2 = 50;
        }
        long j4;
        if (viewMode != viewMode2 || !z10 || j7 == 0 || (j4 = motionDurationMs2 - (uptimeMillis - j7)) < 0) {
            j4 = 0;
        }
        long j9 = uptimeMillis - this.lastChangeTime;
        long motionDurationMs3 = entryFilter.getMotionDurationMs() - j9;
        if (motionDurationMs3 < 0) {
            motionDurationMs3 = 0;
        }
        // 1 only on the call that detected a change, where sameCount is 0; otherwise 0.
        int i = 1 - this.sameCount;
        if (i < 0) {
            i = 0;
        }
        long j10 = 32;
        // Nothing is moving or pending: build the settled state
        if (!shouldSnapToPage && !z13 && i == 0 && motionDurationMs3 == 0 && j == 0) {
            boolean z14 = z2 && j9 >= entryFilter.getMotionDurationMs() && this.sameCount >= 1;
            CardItem selectedEntry2 = HomeScreenFactory.getSelectedEntry(browserRenderFrame);
            boolean z15 = (selectedEntry2 != null ? selectedEntry2.tooltipIconAssetKey : null) != null && ((viewMode == viewMode2 && entryFilter.allowMoves) || entryFilter.preferFocusShift || HomeScreenFactory.canMoveInGrid(browserRenderFrame, entryFilter));
            long motionDurationMs4 = entryFilter.getMotionDurationMs();
            // The tooltip flag needs an entry with a tooltip asset, an elapsed motion window and
            // at least two unchanged calls; until then j11 is the time left, at least 32 ms, so
            // with duration 300, 250 ms elapsed gives 50 and 290 gives 32.
            boolean z16 = z15 && j9 >= motionDurationMs4 && this.sameCount >= 2;
            long j11 = 0;
            if (z15 && !z16) {
                j11 = motionDurationMs4 - j9;
                if (j11 < 32) {
                    j11 = 32;
                }
            }
            long j12 = 0;
            if (z2 && !z14) {
                j12 = entryFilter.getMotionDurationMs() - j9;
                if (j12 < 32) {
                    j12 = 32;
                }
            }
            // Prefetch radius: a quick-access grid uses pagedContentPadding + 8, otherwise 2 in
            // Grid mode and 4 in other modes.
            int i2 = HomeScreenFactory.isQuickAccessGrid(browserRenderFrame) ? HomeScreenFactory.pagedContentPadding(browserRenderFrame) + 8 : (viewMode != viewMode3 || !HomeScreenFactory.isQuickAccessGrid(browserRenderFrame)) ? (viewMode == viewMode3 ? 2 : 4) : -1;
            return new RenderOptions(true, true, true, true, z16, z14, true, true, i2, z12, shouldSnapToPage, true, MotionState.Settled, Math.max(j12, j11));
        }
        // The delay starts at 32 ms; a non-snapping, unchanged call uses the larger of remaining
        // motion and entrance wait when that reaches 32 ms.
        if (!shouldSnapToPage && i <= 0) {
            long max2 = Math.max(motionDurationMs3, j);
            if (max2 >= 32) {
                j10 = max2;
            }
        }
        MotionState motionState = MotionState.Motion;
        if (viewMode == viewMode3) {
            boolean isQuickAccessGrid = HomeScreenFactory.isQuickAccessGrid(browserRenderFrame);
            // During Grid motion only RetroAchievements content outside a quick-access grid keeps
            // the first two flags on.
            boolean z17 = browserRenderFrame.getContentMode() == viewMode3 && browserRenderFrame.getContentSource() == ContentSource.RetroAchievements;
            boolean z18 = !isQuickAccessGrid && z17;
            return new RenderOptions(z18, z18, false, false, false, false, false, false, isQuickAccessGrid ? HomeScreenFactory.pagedContentPadding(browserRenderFrame) : z18 ? -1 : 0, z12, shouldSnapToPage, true, motionState, j10);
        }
        // Other modes start from RenderOptions.DEFAULT and use the longest of the base delay, drag
        // delay and drag time left.
        long max3 = Math.max(j10, Math.max(dragAnimationState.delayMs, j4));
        RenderOptions renderOptions = RenderOptions.DEFAULT;
        return new RenderOptions(renderOptions.renderIcons, renderOptions.renderArtwork, renderOptions.renderLabels, renderOptions.renderMetadata, renderOptions.showTooltip, renderOptions.startPreview, !z12, renderOptions.renderShadows, renderOptions.prefetchRadius, z12, shouldSnapToPage || z13, viewMode == viewMode2, motionState, max3);
    }
}
