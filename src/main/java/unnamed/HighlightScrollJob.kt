/*
 * Scrolls so that a keyed item's bounds come into view, as a resumable suspend job. z first
 * handles a playing state: it clears the flag and, when enabled or finished, passes the negated
 * current offset to fm2.j0 and ends. Otherwise it checks the inputs, waits for a selection entry
 * and a usable viewport, and measures the target with scrollOffset. It then waits up to 12 frames
 * for sizes to become positive, recomputes the target from fresh bounds and hands it to layout.f.
 * Each suspension records stepIndex, and the frame wait also saves its locals in fields, so a
 * resumed z knows where to continue.
 */
package unnamed

class HighlightScrollJob(
    val isEnabled: Boolean,
    val isFinished: Boolean,
    val items: List<*>,
    val minIndex: Int,
    val sourceSpec: KeyedItem?,
    val selection: ItemBounds?,
    val density: rp1,
    val keyName: String?,
    val layoutInfo: kg7,
    val isPlayingState: lh5,
    val itemMap: ev7,
    val query: String?,
    val trackBounds: n06,
    val scrollEnabledState: lh5,
    val viewportBounds: n06,
    p: p91?,
) : m58(2, p), ks2 {
    /**
     * startPaddingPx through stepCount mirror the locals of z. They are written before the frame
     * wait and restored at stepIndex 4, because locals do not survive a suspension.
     */
    var startPaddingPx: Int = 0
    var endPaddingPx: Int = 0
    var anchorStart: Int = 0
    var anchorEnd: Int = 0
    var overflowAmount: Int = 0
    var maxScrollRange: Int = 0
    var targetScrollX: Int = 0
    var stepCount: Int = 0
    /**
     * Resume point: 0 on the first run, 1 after fm2.j0, 2 after the selection wait, 3 after the
     * viewport wait, 4 after a frame, 5 after layout.f. Any other value is rejected with null.
     */
    var stepIndex: Int = 0
    /**
     * Argument given to w; z reads it as scope on entry and sets it to null before the calls whose
     * result ends the job.
     */
    var pendingValue: Any? = null

    override fun q(o: Any?, o1: Any?): Any? {
        return (w(o1 as p91?, o) as HighlightScrollJob).z(gq8.a)
    }

    /**
     * Copies every constructor value into a new job for continuation p, so each invocation starts
     * at stepIndex 0 with its own saved state.
     */
    override fun w(p: p91?, v: Any?): p91 {
        val f = HighlightScrollJob(
            isEnabled, isFinished, items, minIndex, sourceSpec, selection, density, keyName, layoutInfo,
            isPlayingState, itemMap, query, trackBounds, scrollEnabledState, viewportBounds, p,
        )
        f.pendingValue = v
        return f
    }

    override fun z(o: Any?): Any? {
        val layout = layoutInfo
        val sizes = layout.e
        val offsets = layout.a
        val scope = pendingValue
        val unit = gq8.a
        val suspended = ob1.COROUTINE_SUSPENDED
        var paddingStart = 0
        var paddingEnd = 0
        var anchorBase = 0
        var viewEnd = 0
        var span = 0
        var available = 0
        var target = 0
        var tries = 0
        // Next step: 0 waits for the viewport, 1 measures, 2 waits for frames, 3 animates
        var phase: Int
        when (stepIndex) {
            0 -> {
                kl2.R(o)
                // A true playing state is consumed here. It is set to false even when neither
                // isEnabled nor isFinished holds, and in that case the normal checks follow.
                if (isPlayingState.value as Boolean) {
                    isPlayingState.value = false
                    if (isEnabled || isFinished) {
                        try {
                            pendingValue = null
                            startPaddingPx = 0
                            stepIndex = 1
                            val scrolled = fm2.j0(layout, (0 - offsets.h()).toFloat(), this)
                            if (scrolled == suspended) {
                                return suspended
                            }
                            (scrolled as Number).toFloat()
                        } catch (e: Throwable) {
                        }
                        // The job ends after fm2.j0 whether it returned at once or threw; its
                        // result is only cast.
                        return unit
                    }
                }
                // There is nothing to reveal when the job is finished, when there are no items, or
                // when minIndex is negative.
                if (isFinished || items.isEmpty() || minIndex < 0) return unit
                val spec = sourceSpec
                val simpleSpec = spec as? SimpleKeyedItem
                // A disabled SimpleKeyedItem, or a RowKeyedItem whose layout is not LiftedRows,
                // stops the job; any other spec, including null, goes on.
                if (simpleSpec != null && simpleSpec.disabled || spec is RowKeyedItem && spec.layout != RowLayout.LiftedRows) {
                    return unit
                }
                // Without a selection, z suspends in p65.K on a flow built from the map lookup and
                // resumes at stepIndex 2; a null entry ends the job.
                if (selection == null) {
                    val flow = bk2.i0(SnapshotReadLambda(keyName, itemMap, query, 13))
                    val predicate = FlowPredicateLambda(2, null, 0)
                    pendingValue = scope
                    stepIndex = 2
                    val entry = p65.K(flow, predicate, this)
                    if (entry == suspended) {
                        return suspended
                    }
                    if (entry == null) return unit
                }
                phase = 0
            }
            1 -> {
                try {
                    kl2.R(o)
                    (o as Number).toFloat()
                } catch (e: Throwable) {
                }
                return unit
            }
            2 -> {
                kl2.R(o)
                if (o == null) return unit
                phase = 0
            }
            3 -> {
                kl2.R(o)
                phase = 1
            }
            4 -> {
                // Resuming from a frame wait: every saved local is restored, and the frame just
                // awaited is counted before the loop condition is checked again.
                tries = stepCount
                target = targetScrollX
                available = maxScrollRange
                span = overflowAmount
                viewEnd = anchorEnd
                anchorBase = anchorStart
                paddingEnd = endPaddingPx
                paddingStart = startPaddingPx
                kl2.R(o)
                tries++
                phase = 2
            }
            5 -> {
                try {
                    kl2.R(o)
                } catch (e: Throwable) {
                }
                return unit
            }
            else -> {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        while (true) {
            when (phase) {
                0 -> {
                    // The job waits here only when the track height is not positive or scrolling
                    // is disabled; otherwise measuring starts at once.
                    if (trackBounds.h() <= 0 || !(scrollEnabledState.value as Boolean)) {
                        val flow = bk2.i0(ViewportStateLambda(trackBounds, scrollEnabledState))
                        val predicate = SuspendPredicateLambda(2, null, 1)
                        pendingValue = scope
                        stepIndex = 3
                        if (p65.K(flow, predicate, this) == suspended) {
                            return suspended
                        }
                    }
                    phase = 1
                }
                1 -> {
                    paddingStart = density.n0(8.0F)
                    paddingEnd = density.n0(18.0F)
                    val key = keyName ?: return unit
                    val entry = itemMap[key] as ItemBounds? ?: return unit
                    // The entry must carry the current query, so bounds recorded for a different
                    // query never cause a scroll.
                    if (entry.key != query) return unit

                    val range = entry.bounds
                    val end = range.end
                    val start = range.start
                    // Example: with viewportBounds.h() 40, trackBounds.h() 300 and paddings of 8
                    // and 18, anchorBase is 48, viewEnd is 322 and available is 274.
                    anchorBase = viewportBounds.h() + paddingStart
                    val viewportOffset = viewportBounds.h()
                    viewEnd = trackBounds.h() + viewportOffset - paddingEnd

                    span = end - start
                    if (span < 0) span = 0
                    available = viewEnd - anchorBase
                    if (available < 1) available = 1

                    target = scrollOffset(offsets, start, end, anchorBase, viewEnd, span, available) ?: return unit
                    // Frames are awaited only when the target lies beyond the current offset and
                    // sizes.h() is still not positive.
                    if (target <= offsets.h() || sizes.h() > 0) {
                        phase = 3
                    } else {
                        tries = 0
                        phase = 2
                    }
                }
                2 -> {
                    // At most 12 frames are awaited; after that the job moves on even if sizes.h()
                    // stays at 0 or below.
                    while (sizes.h() <= 0 && tries < 12) {
                        val frame = FrameCallbackLambda(27)
                        pendingValue = scope
                        startPaddingPx = paddingStart
                        endPaddingPx = paddingEnd
                        anchorStart = anchorBase
                        anchorEnd = viewEnd
                        overflowAmount = span
                        maxScrollRange = available
                        targetScrollX = target
                        stepCount = tries
                        stepIndex = 4
                        if (mk2.r(this.j).b(frame, this) == suspended) {
                            return suspended
                        }
                        tries++
                    }
                    phase = 3
                }
                else -> {
                    // Bounds are read again because they may have changed during the waits, and
                    // only this recomputed offset is passed on.
                    val key = keyName ?: return unit
                    val entry = itemMap[key] as ItemBounds? ?: return unit
                    if (entry.key != query) return unit

                    val range = entry.bounds
                    val end = range.end
                    val start = range.start
                    val top = viewportBounds.h() + paddingStart
                    val viewportOffset = viewportBounds.h()
                    val bottom = trackBounds.h() + viewportOffset - paddingEnd
                    val spanNow = end - start
                    val availableNow = bottom - top
                    val offset = scrollOffset(
                        offsets, start, end, top, bottom,
                        if (spanNow < 0) 0 else spanNow,
                        if (availableNow < 1) 1 else availableNow,
                    ) ?: return unit

                    val clamped = gk2.D(offset, 0, sizes.h())
                    // A difference of 2 or less from offsets.h() ends the job without calling
                    // layout.f.
                    if (Math.abs(clamped - offsets.h()) <= 2) return unit

                    // Errors thrown by layout.f are swallowed, so the job ends with unit either
                    // way.
                    try {
                        val animationSpec = zo3.J0(160, 2, l52.a)
                        pendingValue = null
                        startPaddingPx = paddingStart
                        endPaddingPx = paddingEnd
                        anchorStart = anchorBase
                        anchorEnd = viewEnd
                        overflowAmount = span
                        maxScrollRange = available
                        targetScrollX = target
                        stepCount = top
                        stepIndex = 5
                        if (layout.f(clamped, animationSpec, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                    }
                    return unit
                }
            }
        }
    }

    // Scroll value that brings [start, end] into [top, bottom], or null when it needs no scroll
    private fun scrollOffset(offsets: n06, start: Int, end: Int, top: Int, bottom: Int, span: Int, available: Int): Int? {
        // Example with offsets.h() 100, top 50 and bottom 450: the range 500..560 fits (span 60 <
        // 400) and ends past bottom, which gives 100 + 560 - 450 = 210. A range taller than the
        // window is aligned by its start instead, and the result is null when that start already
        // lies within top..bottom.
        return if (span >= available) {
            if (start < top) {
                offsets.h() + start - top
            } else if (start > bottom) {
                offsets.h() + start - top
            } else {
                null
            }
        } else if (start < top) {
            offsets.h() + start - top
        } else if (end > bottom) {
            offsets.h() + end - bottom
        } else {
            null
        }
    }
}
