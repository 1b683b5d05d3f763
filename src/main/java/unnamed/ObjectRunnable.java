/*
 * Packs many unrelated deferred tasks into one Runnable. The kind chosen at construction selects a
 * branch of run, and that branch casts target to the type it expects before acting on it. A kind
 * that does not match its target's type fails with ClassCastException when run. Any kind outside 0
 * to 28 falls to the default branch, which requires a String target. Branches 14 and 15 work
 * together, because 14 registers a kind-15 runnable that cancels the delegate future; the message
 * constructor fixes kind 24.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.view.Window;

import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.discord.org.webrtc.EglBase;
import com.discord.org.webrtc.EglBase10Impl;
import com.discord.org.webrtc.EglBase14Impl;
import com.discord.org.webrtc.EglRenderer;
import com.discord.org.webrtc.VideoFrame;
import com.discord.socialsdk.NativeCalls;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.Objects;
import java.util.concurrent.Semaphore;

public final class ObjectRunnable implements Runnable {
    /**
     * Selects the branch of run; each case of the switch shows the target type that value needs.
     */
    public final int kind;
    public final Object target;

    /**
     * playerHandler is not stored. Only the message is kept, and kind is fixed at 24 so that run
     * calls deliverMessage.
     */
    public ObjectRunnable(PlayerHandler playerHandler, TargetMessage message) {
        this.kind = 24;
        this.target = message;
    }

    private final void deliverMessage() {
        TargetMessage message = (TargetMessage) this.target;
        try {
            // acts as a memory barrier for the message's state
            synchronized (message) {}
            try {
                // handleMessage runs on whichever thread executes this runnable.
                message.target.handleMessage(message.type, message.payload);
            } finally {
                // Because this is in finally, the message is marked processed even when the
                // handler throws.
                message.markProcessed(true);
            }
            return;
        } catch (PlayerException e) {
            MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    // Lays out the view, then checks for semantics changes; each step runs in its
                    // own trace section that is closed in finally.
                    SemanticsDelegate delegate = (SemanticsDelegate) this.target;
                    Trace.beginSection("measureAndLayout");
                    try {
                        delegate.view.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("checkForSemanticsChanges");
                    try {
                        delegate.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    // The flag is cleared only after both steps return; an exception from either
                    // one leaves it set.
                    delegate.checkingForSemanticsChanges = false;
                    return;
                }
            case 1:
                {
                    ContentCaptureTracker tracker = (ContentCaptureTracker) this.target;
                    // When there are no changes, nothing is laid out and captureScheduled keeps
                    // its current value.
                    boolean hasChanges = tracker.hasChanges();
                    ComposeHostView view = tracker.renderView;
                    if (hasChanges) {
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            view.measureAndLayout(true);
                            PackedIntSet trackedViews = tracker.trackedViews;
                            int[] elements = trackedViews.elements;
                            long[] metadata = trackedViews.metadata;
                            // lastGroup is the index of the last metadata word the walk reads.
                            // With fewer than two words, lastGroup is negative and the walk is
                            // skipped.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // walk the occupied slots of the set's hash table, eight per metadata word
                                while (true) {
                                    long word = metadata[group];
                                    // When this test fails, the whole word is passed over without
                                    // reading any of its eight slots.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Each word yields eight slots except the last. For group
                                        // below lastGroup the shifted sign bit is 0, giving 8; at
                                        // group equal to lastGroup it is 1, giving 7. With
                                        // lastGroup 2, groups 0 and 1 read 8 slots and group 2
                                        // reads 7.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // A slot is read only when its low metadata byte is
                                            // below 128. Shifting the word right by 8 then brings
                                            // the next slot's byte into the low position.
                                            if ((0xffL & word) < 128L) {
                                                int id = elements[(group << 3) + slot];
                                                // Each tracked id missing from sentViews queues one
                                                // VIEW_DISAPPEAR event and triggers one send on the
                                                // channel.
                                                if (!tracker.sentViews().contains(id)) {
                                                    tracker.pendingEvents.add(new ViewEvent(id, tracker.sessionId, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                    tracker.channel.send(Unit.INSTANCE);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        // A count below eight means the last word has just been
                                        // read, so the walk ends.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                // Appear events are sent only after all disappear events are
                                // queued, starting from the semantics root node with rootId.
                                tracker.sendAppearEvents(view.getSemanticsOwner().rootNode(), tracker.rootId);
                            } finally {
                                Trace.endSection();
                            }
                            tracker.setSentViews(tracker.sentViews());
                            tracker.checkSemantics();
                            // This is reset only after the whole check has completed, still inside
                            // the outer trace section.
                            tracker.captureScheduled = false;
                        } finally {
                            Trace.endSection();
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Nothing is finished when no action mode is held.
                    ActionMode actionMode = ((ActionModeHolder) this.target).actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    return;
                }
            case 3:
                {
                    // Every read and write of count, closed and failure happens while holding
                    // lock.
                    CountingLock countingLock = (CountingLock) this.target;
                    Object lock = countingLock.lock;
                    synchronized (lock) {
                        // Once closed, the lock ignores any further decrements.
                        if (!countingLock.closed) {
                            long count = countingLock.count -= 1L;
                            if (count <= 0L) {
                                // Reaching exactly zero calls countDown. Going below zero, for
                                // example from 0 to -1, instead records an IllegalStateException
                                // in failure. The inner synchronized block uses the same lock,
                                // which the holding thread simply re-enters.
                                if (count < 0L) {
                                    IllegalStateException failure = new IllegalStateException();
                                    synchronized (countingLock.lock) {
                                        countingLock.failure = failure;
                                    }
                                } else {
                                    countingLock.countDown();
                                }
                            }
                        }
                    }
                    return;
                }
            case 4:
                {
                    ((ScheduledCallback) this.target).fire();
                    return;
                }
            case 5:
                {
                    // renderView is cast to Action and invoked only when present.
                    Action action = (Action) ((ItemsHolder) this.target).renderView;
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
            case 6:
                {
                    CacheValue cacheValue = (CacheValue) this.target;
                    Animatable animatable = null;
                    // This is cleared first, so the pending stop counts as spent even when the
                    // checks below skip stopping.
                    cacheValue.stopRunnable = null;
                    // A released value, or one that still has callbacks, keeps its drawable
                    // running.
                    if (!cacheValue.released && !cacheValue.hasCallbacks()) {
                        Drawable drawable = cacheValue.drawable;
                        if (drawable != null) {
                            if (drawable instanceof Animatable) {
                                animatable = (Animatable) drawable;
                            }
                            if (animatable != null) {
                                animatable.stop();
                            }
                            // Handler callbacks and messages posted with the drawable as their
                            // token are removed before the frame cache is cleared.
                            CacheValue.mainHandler.removeCallbacksAndMessages(drawable);
                            cacheValue.clearFrameCache();
                        }
                    }
                    return;
                }
            case 7:
                {
                    Tracer tracer = (Tracer) this.target;
                    int level;
                    int mode;
                    // The pending trim level and mode are read and reset under the lock: level to
                    // 0, mode to 1 and trimPending to false. A request made while the trim runs
                    // therefore starts a fresh pending request.
                    synchronized (tracer) {
                        level = Tracer.trimLevel;
                        mode = Tracer.trimMode;
                        Tracer.trimLevel = 0;
                        Tracer.trimMode = 1;
                        Tracer.trimPending = false;
                    }
                    synchronized (tracer) {
                        CacheStats before;
                        // Stats are collected only when debug flags are on. Otherwise before stays
                        // null, and both the log step and the analytics step are skipped.
                        if (DebugFlags.isEnabled()) {
                            before = Tracer.assetCache.stats();
                        } else {
                            before = null;
                        }
                        AssetResidencyCache cache = Tracer.assetCache;
                        boolean trimmed = cache.trimTo(level, mode);
                        if (before != null) {
                            CacheStats after = cache.stats();
                            String message = "residency-cache-trim target=" + level + "/" + mode + " trimmed=" + trimmed
                                    + " bytesBefore=" + before.bytes + " bytesAfter=" + after.bytes
                                    + " iconBefore=" + before.icons + " iconAfter=" + after.icons
                                    + " mediaBefore=" + before.media + " mediaAfter=" + after.media
                                    + " retainedBefore=" + before.retained + " retainedAfter=" + after.retained
                                    + " " + TrimStrings.describe(trimmed);
                            // A trim that removed something is logged at warning level; a trim
                            // that removed nothing is logged at debug level.
                            if (trimmed) {
                                DiagnosticsLogger.instance.log("W", "Browser2Assets", message, null);
                            } else {
                                DiagnosticsLogger.instance.debug("Browser2Assets", message);
                            }
                        }
                        if (trimmed && before != null) {
                            CacheStats after = cache.stats();
                            // Analytics record the byte counts and the put count only for a trim
                            // that actually happened while debug flags were on.
                            Analytics2.track(0L, "residency-cache-trim", cache.sink,
                                    "bytesBefore=" + before.bytes + " bytesAfter=" + after.bytes + " puts=" + after.puts);
                        }
                    }
                    return;
                }
            case 8:
                ((CarouselLayoutManager) this.target).N();
                return;
            case 9:
                ((ClearTextIconDelegate) this.target).animateIconVisibility(true);
                return;
            case 10:
                {
                    Window window = (Window) this.target;
                    // A null window or a null decor view is ignored; otherwise the decor view is
                    // invalidated so that it redraws.
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            decorView.invalidate();
                        }
                    }
                    return;
                }
            case 11:
                {
                    RunnableHolder runnableHolder = (RunnableHolder) this.target;
                    // The runnable runs at most once. The field is cleared only after the runnable
                    // returns, so it stays set if the runnable throws.
                    Runnable runnable = runnableHolder.runnable;
                    if (runnable != null) {
                        runnable.run();
                        runnableHolder.runnable = null;
                    }
                    return;
                }
            case 12:
                TransitionHelper.flush((TransitionHelper) this.target);
                return;
            case 13:
                {
                    RenderResources renderResources = (RenderResources) this.target;
                    // Each run releases one reference. Going from 1 to 0 resets the shared
                    // timeline, which must be non-null. Going from 0 to -1 raises a failure with
                    // the message "-1". A count that stays positive does nothing.
                    int refCount = renderResources.refCount - 1;
                    renderResources.refCount = refCount;
                    if (refCount <= 0) {
                        if (refCount >= 0) {
                            SharedTimeline timeline = (SharedTimeline) renderResources.timeline;
                            FileHandler.checkNotNull(timeline);
                            timeline.reset();
                        } else {
                            Failures.raise(String.valueOf(refCount));
                        }
                    }
                    return;
                }
            case 14:
                {
                    ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                    // Nothing happens when p already holds a CancelledState.
                    if (!(worker.p.value instanceof CancelledState)) {
                        String delegateName = null;
                        // The delegate's class name comes from the input data; a missing or
                        // non-String value leaves delegateName null.
                        Object className = worker.j.inputData.values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                        if (className instanceof String) {
                            delegateName = (String) className;
                        }
                        WorkLogger workLogger = WorkLogger.get();
                        // A null or empty name logs a warning and completes p with a failure.
                        if (delegateName != null && delegateName.length() != 0) {
                            // The factory's result is stored in q, and a null result completes p
                            // with a failure.
                            if ((worker.q = worker.j.factory.createWorker(worker.i, delegateName, worker.m)) == null) {
                                workLogger.info(WorkTags.TAG, "No worker to delegate to.");
                                worker.p.complete(new FailureResult());
                            } else {
                                WorkManagerHolder workManager = WorkManagerHolder.getInstance(worker.i);
                                WorkSpecDao workSpecDao = workManager.workDatabase.workSpecDao();
                                String id = worker.j.id.toString();
                                WorkSpec workSpec = workSpecDao.getWorkSpec(id);
                                // If no WorkSpec is stored for this id, the constraints cannot be
                                // checked and p completes with a failure.
                                if (workSpec == null) {
                                    worker.p.complete(new FailureResult());
                                } else {
                                    ConstraintsTracker constraintsTracker = new ConstraintsTracker(Objects.requireNonNull(workManager.trackers));
                                    WorkDispatcher dispatcher = workManager.workTaskExecutor.dispatcher;
                                    DelegateFuture delegateFuture = WorkerDelegateFactory.create(constraintsTracker, workSpec, dispatcher, worker);
                                    // This listener is registered before the constraints check, so
                                    // whenever p completes, by any outcome, a kind-15 runnable
                                    // cancels the delegate future.
                                    worker.p.addListener(new ObjectRunnable(15, delegateFuture), new InlineExecutor());
                                    // Met constraints start the delegate; unmet constraints
                                    // complete p with a retry result instead.
                                    if (constraintsTracker.isMet(workSpec)) {
                                        workLogger.info(WorkTags.TAG, "Constraints met for delegate ".concat(delegateName));
                                        try {
                                            WorkerInstance delegate = worker.q;
                                            PendingResult startWork = delegate.startWork();
                                            // The delegate's pending result is handled by a kind-6
                                            // TaskRunnable on the executor held by j.
                                            startWork.addListener(new TaskRunnable(6, worker, startWork), worker.j.executor);
                                        } catch (Throwable e) {
                                            String tag = WorkTags.TAG;
                                            String message = TextHelpers.concat("Delegated worker ", delegateName, " threw exception in startWork.");
                                            // The exception is logged only when minLevel is 3 or
                                            // lower.
                                            if (workLogger.minLevel <= 3) {
                                                Log.d(tag, message, e);
                                            }
                                            // If startWork throws, o is read under the n lock:
                                            // true completes p with a retry result, false with a
                                            // failure.
                                            synchronized (worker.n) {
                                                if (worker.o) {
                                                    workLogger.info(tag, "Constraints were unmet, Retrying.");
                                                    worker.p.complete(new RetryResult());
                                                } else {
                                                    worker.p.complete(new FailureResult());
                                                }
                                            }
                                        }
                                    } else {
                                        workLogger.info(WorkTags.TAG, "Constraints not met for delegate " + delegateName + ". Requesting retry.");
                                        worker.p.complete(new RetryResult());
                                    }
                                }
                            }
                        } else {
                            workLogger.warning(WorkTags.TAG, "No worker to delegate to.");
                            worker.p.complete(new FailureResult());
                        }
                    }
                    return;
                }
            case 15:
                ((DelegateFuture) this.target).cancel(null);
                return;
            case 16:
                {
                    CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                    // m is cancelled only once n holds a CancelledState.
                    if (coroutineWorker.n.value instanceof CancelledState) {
                        coroutineWorker.m.cancel(null);
                    }
                    return;
                }
            case 17:
                {
                    EventRecorder eventRecorder = (EventRecorder) this.target;
                    // Logs a newly created event with code 1028 and an Event(0), then asks the
                    // recorder's flusher to flush right away.
                    eventRecorder.logEvent(eventRecorder.createEvent(), 1028, new Event(0));
                    eventRecorder.flusher.flush();
                    return;
                }
            case 18:
                {
                    Timer timer = (Timer) this.target;
                    // The threshold is 300000 ms, that is five minutes. At 300000 or more the
                    // config is marked for refresh and elapsedMs restarts at 0; at 299999 nothing
                    // changes.
                    if (timer.elapsedMs >= 300000L) {
                        ((SessionConfig) timer.owner.config).needsRefresh = true;
                        timer.elapsedMs = 0L;
                    }
                    return;
                }
            case 19:
                {
                    DropdownHelper dropdownHelper = (DropdownHelper) this.target;
                    // The popup's current state is read once, then applied and stored as
                    // lastPopupShowing, so both always come from the same reading.
                    boolean isPopupShowing = dropdownHelper.popupView.isPopupShowing();
                    dropdownHelper.setPopupVisible(isPopupShowing);
                    dropdownHelper.lastPopupShowing = isPopupShowing;
                    return;
                }
            case 20:
                EglBase10Impl.EglConnection.a((EglBase10Impl.EglConnection) this.target);
                return;
            case 21:
                EglBase14Impl.EglConnection.b((EglBase14Impl.EglConnection) this.target);
                return;
            case 22:
                EglRenderer.a((EglRenderer) this.target);
                return;
            case 23:
                ((EglBase.EglConnection) this.target).release();
                return;
            case 24:
                deliverMessage();
                return;
            case 25:
                {
                    // Posts a kind-5 Task for the holder onto its queue instead of doing the work
                    // on this thread.
                    TaskQueueHolder queueHolder = (TaskQueueHolder) this.target;
                    ((TaskQueue) queueHolder.queue).post(new Task(queueHolder, 5));
                    return;
                }
            case 26:
                Flusher.flush((Flusher) this.target);
                return;
            case 27:
                ((VideoFrame.I420Buffer) this.target).release();
                return;
            case 28:
                {
                    SessionHolder sessionHolder = (SessionHolder) this.target;
                    Semaphore semaphore = sessionHolder.semaphore;
                    StreamWriter streamWriter = sessionHolder.writer;
                    // With no writer, nothing is read from the source.
                    if (streamWriter != null) {
                        // An interrupt during acquire is caught below, and the write is skipped.
                        try {
                            // Serialises writes; the permit is released only once it was
                            // acquired.
                            semaphore.acquire();
                            try {
                                // The source is read while the permit is held, so each read and
                                // its write form one serialised step.
                                streamWriter.write(sessionHolder.source.read());
                            } finally {
                                semaphore.release();
                            }
                        } catch (InterruptedException e) {
                        }
                    }
                    return;
                }
            // Any kind not matched above ends up here and needs a String target.
            default:
                NativeCalls.f((String) this.target);
                return;
        }
    }

    /**
     * Nothing checks that kind matches the target's type until run performs its cast.
     */
    public ObjectRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
