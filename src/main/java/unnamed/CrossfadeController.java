/*
 * Decides, on each call with a time value, which cached holders to draw and how far along their
 * animations are. Two slots are kept: the outgoing slot, which holds the shown holder with its
 * start time, and the fading slot, which holds a replaced holder with its fade start. A source or
 * key change moves or drops the shown holder and sets a switch time. Until that time passes,
 * existing frames are reported. After it, the visibility callback and the holder lookup decide
 * what fills the outgoing slot. Every result is written into one reused FrameResult.
 */
package unnamed;

public final class CrossfadeController {
    public AssetKey currentSource;
    public AssetKey fadingOutSource;
    public AssetKey outgoingSource;
    public CacheValue fadingOutHolder;
    public CacheValue outgoingHolder;
    /**
     * Long.MIN_VALUE marks that no key has been seen yet, so the first call with any other key
     * counts as a change.
     */
    public long sourceKey = Long.MIN_VALUE;
    /**
     * Until this time, computeFrame reports the existing frames and does not look up the current
     * source.
     */
    public long switchTime;
    /**
     * Zero means the fading holder has not started to fade, and getIncomingFrame then reports it
     * fully visible.
     */
    public long fadeOutStart;
    public long outgoingStartTime;
    /**
     * Every computeFrame call returns this same object, so a caller must read it before the next
     * call overwrites it.
     */
    public final FrameResult resultFrame = new FrameResult();
    public final HandleBounds outgoingFrame = new HandleBounds();
    public final HandleBounds incomingFrame = new HandleBounds();

    /**
     * The delay argument is used as the current time throughout, both for comparison with
     * switchTime and as the start time stored in the slots.
     */
    public static FrameResult computeFrame(
            CrossfadeController controller,
            long sourceKey,
            AssetKey source,
            long delay,
            long fade,
            boolean keepVisible,
            boolean transition,
            boolean handleMissingSource,
            boolean delaySwap,
            boolean allowConcurrent,
            wr2 holderLookup,
            wr2 visibilityCallback,
            int mode
    ) {
        // Bit 64 of mode forces null sources to be handled. Bit 256 turns off concurrent
        // replacement.
        boolean handleMissing = (mode & 64) != 0 ? true : handleMissingSource;
        if ((mode & 256) != 0) {
            allowConcurrent = false;
        }
        FrameResult frame = controller.resultFrame;

        // An invalid outgoing holder is stopped if unused and its slot cleared before any frame is
        // computed from it.
        if (controller.outgoingHolder != null && !controller.outgoingHolder.isValid()) {
            if (controller.outgoingHolder != null) {
                controller.outgoingHolder.scheduleStopIfUnused();
            }
            controller.outgoingSource = null;
            controller.outgoingHolder = null;
            controller.outgoingStartTime = 0L;
        }

        CacheValue fadingHolderLocal = controller.fadingOutHolder;

        if (fadingHolderLocal != null && !fadingHolderLocal.isValid()) {
            clearFadingOut(controller);
        }

        // When a null source is not handled, state is left as it is and only the current frames
        // are reported.
        if (!handleMissing && source == null) {
            HandleBounds outgoingFrame = controller.getOutgoingFrame(delay);
            HandleBounds incomingFrame = controller.getIncomingFrame(delay);
            long fadeDelay = controller.getFadeDelay(incomingFrame);
            boolean pendingFade = controller.hasVisibleFade(delay, incomingFrame);
            FrameResult.update(frame, outgoingFrame, incomingFrame, false, fadeDelay, pendingFade, 36);
            return frame;
        }

        if (sourceKey != controller.sourceKey || !ObjectEquality.areEqual(source, controller.currentSource)) {
            AssetKey outgoingLocal = controller.outgoingSource;
            // When the previous holder is for a different source, concurrent mode drops both slots
            // at once. Otherwise the holder moves to the fading slot. If delaySwap is false, its
            // fade start stays 0, so it stays fully visible until a later call starts the fade.
            if (outgoingLocal != null && !outgoingLocal.equals(source)) {
                if (allowConcurrent) {
                    if (controller.outgoingHolder != null) {
                        controller.outgoingHolder.scheduleStopIfUnused();
                    }
                    controller.outgoingSource = null;
                    controller.outgoingHolder = null;
                    controller.outgoingStartTime = 0L;
                    clearFadingOut(controller);
                } else {
                    controller.startFadeOut(delay, delaySwap);
                }
            }
            controller.sourceKey = sourceKey;
            controller.currentSource = source;
            // For example, a fade of 150 at time 1000 gives a switchTime of 1150. A negative fade
            // counts as 0, so the switch is due at once.
            controller.switchTime = (fade < 0L ? 0L : fade) + delay;
        }

        if (keepVisible && !ObjectEquality.areEqual(controller.outgoingSource, controller.currentSource)) {
            // Math.max means keepVisible can push the switch later but never bring it earlier.
            controller.switchTime = Math.max(controller.switchTime, (fade < 0L ? 0L : fade) + delay);
        }

        if (!transition) {
            HandleBounds outgoingFrame = controller.getOutgoingFrame(delay);
            HandleBounds incomingFrame = controller.getIncomingFrame(delay);
            long fadeDelay = controller.getFadeDelay(incomingFrame);
            boolean pendingFade = controller.hasVisibleFade(delay, incomingFrame);
            FrameResult.update(frame, outgoingFrame, incomingFrame, false, fadeDelay, pendingFade, 36);
            return frame;
        }

        AssetKey current = controller.currentSource;
        // With no current source, a fading holder is still reported when delaySwap is set.
        // Otherwise both slots are cleared and a final frame with nothing to draw is reported.
        if (current == null) {
            if (delaySwap) {
                HandleBounds incomingFrame = controller.getIncomingFrame(delay);
                if (incomingFrame != null) {
                    long fadeDelay = controller.getFadeDelay(incomingFrame);
                    FrameResult.update(frame, null, incomingFrame, false, fadeDelay, true, 37);
                    return frame;
                }
            }

            if (controller.outgoingHolder != null) {
                controller.outgoingHolder.scheduleStopIfUnused();
            }
            controller.outgoingSource = null;
            controller.outgoingHolder = null;
            controller.outgoingStartTime = 0L;
            clearFadingOut(controller);
            FrameResult.update(frame, null, null, true, 0L, false, 59);
            return frame;
        }

        if (delay < controller.switchTime) {
            HandleBounds outgoingFrame = controller.getOutgoingFrame(delay);
            // A fading holder for the source that is about to show is not reported as a fading
            // frame.
            HandleBounds incomingFrame = ObjectEquality.areEqual(controller.fadingOutSource, current) ? null : controller.getIncomingFrame(delay);
            long fadeDelay = controller.getFadeDelay(incomingFrame);

            long delayMs;
            if (fadeDelay > 0L) {
                delayMs = fadeDelay;
            } else {
                // With no active fade, the caller is told to come back when the switch is due. For
                // example, a switchTime of 1150 at time 1100 gives 50.
                delayMs = controller.switchTime - delay;
            }

            boolean pendingFade = controller.hasVisibleFade(delay, incomingFrame);
            FrameResult.update(frame, outgoingFrame, incomingFrame, false, delayMs, pendingFade, 36);
            return frame;
        }

        boolean visible = (boolean) visibilityCallback.b(current);

        // When visible, the shown holder starts fading now, or, if none is shown, a fading holder
        // that is on hold starts fading now. isDone is true only when neither frame remains.
        if (visible) {
            if (ObjectEquality.areEqual(controller.outgoingSource, current)) {
                controller.startFadeOut(delay, true);
            } else if (controller.outgoingSource != null && !controller.outgoingSource.equals(current) && controller.fadingOutSource == null) {
                controller.startFadeOut(delay, true);
            }
            else if (controller.fadingOutHolder != null && controller.fadingOutHolder.isValid() && controller.fadeOutStart == 0L) {
                controller.fadeOutStart = delay;
            }

            HandleBounds outgoingFrame = controller.getOutgoingFrame(delay);
            HandleBounds incomingFrame = controller.getIncomingFrame(delay);
            boolean isDone = (outgoingFrame != null || incomingFrame != null) ? false : true;
            long fadeDelay = controller.getFadeDelay(incomingFrame);
            boolean pendingFade = controller.hasVisibleFade(delay, incomingFrame);
            FrameResult.update(frame, outgoingFrame, incomingFrame, isDone, fadeDelay, pendingFade, 32);
            return frame;
        }

        CacheValue cacheValue = (CacheValue) holderLookup.b(current);

        if (cacheValue != null) {
            AssetKey handleKey = cacheValue.key;
            // If the looked-up holder is the one in the fading slot, matched by source, by
            // identity or by key, the fade is cancelled and the slot stopped and cleared.
            if (ObjectEquality.areEqual(controller.fadingOutSource, current) || controller.fadingOutHolder == cacheValue || ObjectEquality.areEqual(controller.fadingOutHolder != null ? controller.fadingOutHolder.key : null, handleKey)) {
                clearFadingOut(controller);
            }

            // Only switch to the new holder when it is not already the valid one for this source.
            if (!ObjectEquality.areEqual(controller.outgoingSource, current) || controller.outgoingHolder == null || !controller.outgoingHolder.isValid() || !ObjectEquality.areEqual(controller.outgoingHolder != null ? controller.outgoingHolder.key : null, handleKey)) {
                // A valid holder for a different source is moved to the fading slot before the
                // slot is overwritten, rather than being dropped.
                if (controller.outgoingHolder != null && controller.outgoingHolder.isValid() && controller.outgoingSource != null && !controller.outgoingSource.equals(current)) {
                    controller.startFadeOut(delay, true);
                }

                controller.outgoingSource = current;
                controller.outgoingHolder = cacheValue;
                // Setting the start time here restarts the 220 ms and 260 ms entry curves in
                // getOutgoingFrame.
                controller.outgoingStartTime = delay;
                if (controller.fadingOutHolder != null && controller.fadingOutHolder.isValid() && controller.fadeOutStart == 0L) {
                    controller.fadeOutStart = delay;
                }
            }

            HandleBounds incomingFrame = controller.getIncomingFrame(delay);
            HandleBounds outgoingFrame = controller.getOutgoingFrame(delay);
            // The caller is asked to redraw in 16 while the entry animation is within its first
            // 260 ms or a fading frame exists, and 0 otherwise.
            boolean delayHasBound = controller.outgoingHolder != null && controller.outgoingHolder.isValid() && (delay - controller.outgoingStartTime) < 260L
                    || incomingFrame != null;

            boolean pendingFade = controller.hasVisibleFade(delay, incomingFrame);
            FrameResult.update(frame, outgoingFrame, incomingFrame, false, delayHasBound ? 16L : 0L, pendingFade, 36);
            return frame;
        }

        HandleBounds incomingFrame = controller.getIncomingFrame(delay);
        HandleBounds outgoingFrame = controller.getOutgoingFrame(delay);
        long fadeDelay = controller.getFadeDelay(incomingFrame);
        boolean pendingFade = controller.hasVisibleFade(delay, incomingFrame);
        // No holder is available yet, so the caller is asked to try again in 16 unless a fade
        // delay applies.
        FrameResult.update(frame, outgoingFrame, incomingFrame, false, fadeDelay > 0L ? fadeDelay : 16L, pendingFade, 4);
        return frame;
    }

    /**
     * Stops the fading holder if it is unused and empties its slot, including the fade start.
     */
    public static void clearFadingOut(CrossfadeController self) {
        if (self.fadingOutHolder != null) {
            self.fadingOutHolder.scheduleStopIfUnused();
        }

        self.fadingOutSource = null;
        self.fadingOutHolder = null;
        self.fadeOutStart = 0L;
    }

    /**
     * Only a valid outgoing holder that has a source is moved to the fading slot. A different
     * holder already fading is stopped first. The outgoing slot is cleared in every case, even
     * when nothing was moved.
     */
    public void startFadeOut(long currentTime, boolean usePreviousOutgoingFadeStart) {
        if(outgoingHolder != null && outgoingHolder.isValid() && outgoingSource != null) {
            if(fadingOutHolder != null && fadingOutHolder != outgoingHolder) {
                fadingOutHolder.scheduleStopIfUnused();
            }
            fadingOutSource = outgoingSource;
            fadingOutHolder = outgoingHolder;
            fadeOutStart = usePreviousOutgoingFadeStart ? currentTime : 0L;
        }

        outgoingSource = null;
        outgoingHolder = null;
        outgoingStartTime = 0L;
    }

    /**
     * Width rises linearly from 0 to 1 over 220 ms, and height is (1 − t)^4 with t going from 0 to
     * 1 over 260 ms. At 130 ms, width is about 0.59 and height is 0.0625. The same HandleBounds is
     * reused on every call.
     */
    public HandleBounds getOutgoingFrame(long now) {
        if(outgoingHolder != null && outgoingHolder.isValid()) {
            final long timeSinceFadeOut = now - outgoingStartTime;

            final float bounding = MathUtils.clamp(timeSinceFadeOut / 220.0f, 0.0f, 1.0f);

            final float bounding2 = MathUtils.clamp(timeSinceFadeOut / 260.0f, 0.0f, 1.0f);
            final float fadeOutGrow = 1.0f - (1.0f - (1.0f - bounding2) * (1.0f - bounding2) * (1.0f - bounding2) * (1.0f - bounding2));

            outgoingFrame.handle = outgoingHolder;
            outgoingFrame.width = bounding;
            outgoingFrame.height = fadeOutGrow;

            return outgoingFrame;
        }

        return null;
    }

    /**
     * Despite its name, this describes the fading slot. A fade start of 0 gives width 1. Otherwise
     * width falls linearly from 1 to 0 over 120 ms, so 30 ms gives 0.75. At 120 ms or later the
     * slot is cleared as a side effect and null is returned.
     */
    public HandleBounds getIncomingFrame(long now) {
        if(fadingOutHolder != null && fadingOutHolder.isValid()) {
            final long longFadeOutStartTime = fadeOutStart;

            if(longFadeOutStartTime == 0L) {
                incomingFrame.handle = fadingOutHolder;
                incomingFrame.width = 1.0f;
                incomingFrame.height = 0.0f;

                return incomingFrame;
            } else {
                final long timeSinceFadeOut = now - longFadeOutStartTime;

                if(timeSinceFadeOut >= 120L) {
                    clearFadingOut(this);

                    return null;
                } else {
                    final float alpha = 1.0f - MathUtils.clamp((float)timeSinceFadeOut / 120.0f, 0.0f, 1.0f);

                    incomingFrame.handle = fadingOutHolder;
                    incomingFrame.width = alpha;
                    incomingFrame.height = 0.0f;

                    return incomingFrame;
                }
            }
        }

        return null;
    }

    /**
     * Stops and clears both slots and the result frame. Because sourceKey returns to
     * Long.MIN_VALUE, the next computeFrame treats its key as a change.
     */
    public void reset() {
        sourceKey = Long.MIN_VALUE;
        currentSource = null;
        switchTime = 0L;

        if(outgoingHolder != null) {
            outgoingHolder.scheduleStopIfUnused();
        }

        outgoingSource = null;
        outgoingHolder = null;
        outgoingStartTime = 0L;

        clearFadingOut(this);

        resultFrame.outgoing = null;
        resultFrame.incoming = null;
        resultFrame.showing = false;
        resultFrame.delay = 0L;
        resultFrame.fadingOut = false;
        resultFrame.pending = false;
    }

    /**
     * Unlike reset, schedules the stops but keeps both holders in their slots.
     */
    public void stopHolders() {
        if(outgoingHolder != null) {
            outgoingHolder.scheduleStopIfUnused();
        }

        if(fadingOutHolder != null) {
            fadingOutHolder.scheduleStopIfUnused();
        }
    }

    /**
     * Calls restartAnimation on each holder that is present and leaves the slots and their times
     * unchanged.
     */
    public void pauseHolders() {
        if(outgoingHolder != null) {
            outgoingHolder.restartAnimation();
        }

        if(fadingOutHolder != null) {
            fadingOutHolder.restartAnimation();
        }
    }

    /**
     * True during the first 260 ms of a valid outgoing holder, or when a fade has started and a
     * fading frame was passed in.
     */
    public boolean hasVisibleFade(long now, HandleBounds incoming) {
        if(outgoingHolder != null && outgoingHolder.isValid() && (now - outgoingStartTime) < 260L) {
            return true;
        }

        return fadeOutStart != 0L && incoming != null;
    }

    /**
     * Returns 16 only while a started fade still has a frame to draw.
     */
    public long getFadeDelay(HandleBounds incoming) {
        if(incoming != null && fadeOutStart != 0L) {
            return 16L;
        }

        return 0L;
    }
}
