/*
 * Reacts to values delivered through invoke, with the behavior picked by `mode`, which each of the
 * three constructors fixes. Mode 0 takes frame events, ignores any that are not newer than the
 * last one seen, and evicts matching asset data from an AssetCache and a FrameScheduler; it bumps
 * an int counter state when anything changed. Mode 1 takes an (index, flag, phase) triple and,
 * when the index moves, can dismiss the progress dialog and then either reload or run a stored
 * action. Mode 2 falls to the default branch, where a rising boolean edge shows the keyboard. The
 * five Object fields hold different types in each mode, so each constructor and its branch must
 * agree on the casts.
 */
package unnamed;

import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EffectLambda implements ContinuationFunction {
    /**
     * Mode 0: MutableLongState holding the last handled event sequence. Mode 1: MutableState
     * holding the ActionCallback to run. Mode 2: the InputMethodManager passed to showKeyboard.
     */
    public final Object cacheHandle;
    /**
     * Mode 0: MutableIntState counter bumped after a change. Mode 1: MutableIntState holding the
     * last index seen. Mode 2: the Callback3 passed to showKeyboard.
     */
    public final Object scope;
    /**
     * Mode 0: the AssetCache evicted from. Mode 1: the UiStateHolder whose dialog states are read.
     * Mode 2: the View passed to showKeyboard.
     */
    public final Object owner;
    /**
     * Mode 0: the FrameScheduler whose queues are pruned. Mode 1: the DependencyHelper reloaded in
     * the swap case. Mode 2: the KeyboardHandle passed to showKeyboard.
     */
    public final Object callback;
    /**
     * Mode 0 stores the newest accepted FrameEvent here. Modes 1 and 2 read it as a Boolean: in
     * mode 1 a true value forces the action step, and in mode 2 a true value blocks showing the
     * keyboard.
     */
    public final MutableState mutableState;
    /**
     * Selects the invoke branch: 0 and 1 have their own cases, and 2 reaches the default branch.
     */
    public final int mode;

    /**
     * Mode 0 constructor: fields receive the asset cache, the scheduler, the last-sequence state,
     * the event holder and the counter.
     */
    public EffectLambda(final AssetCache owner, final FrameScheduler callback, final MutableLongState cacheHandle, final MutableState mutableState, final MutableIntState scope) {
        this.mode = 0;
        this.owner = owner;
        this.callback = callback;
        this.cacheHandle = cacheHandle;
        this.mutableState = mutableState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(final Object o, final Continuation2 continuation2) {
        // Every branch returns Unit.INSTANCE, and continuation2 is not read.
        switch (this.mode) {
            default: {
                final MutableState mutableState = this.mutableState;
                final Pair5 pair5 = (Pair5) o;
                final boolean booleanValue = (Boolean) pair5.first;
                final boolean booleanValue2 = (Boolean) pair5.second;
                // The keyboard is shown only when first is true, second is false and the blocking
                // state is false. For example (true, false) with the state false calls
                // showKeyboard, while (true, true) or a true state does nothing.
                if (booleanValue && !booleanValue2 && !(Boolean) mutableState.getValue()) {
                    ContentLoader.showKeyboard((Callback3) this.scope, mutableState, (KeyboardHandle) this.callback, (View) this.owner, (InputMethodManager) this.cacheHandle);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Pair3 pair3 = (Pair3) o;
                final Unit unit = Unit.INSTANCE;
                final UiStateHolder uiState = (UiStateHolder) this.owner;
                final int intValue = ((Number) pair3.first).intValue();
                final boolean booleanValue3 = (Boolean) pair3.second;
                final SwapPhase swapPhase = (SwapPhase) pair3.third;
                final MutableIntState lastIndex = (MutableIntState) this.scope;
                // The new index is stored before any other step, so a triple that repeats the
                // stored index is a no-op. For example, stored 3 and incoming 3 skips everything;
                // incoming 4 stores 4 and continues.
                if (intValue != lastIndex.getIntValue()) {
                    lastIndex.setIntValue(intValue);
                    // When the flag is set, the current progress dialog's onDismiss runs if both
                    // the dialog state and its callback are non-null.
                    if (booleanValue3) {
                        final ProgressDialogState3 progressDialogState3 = (ProgressDialogState3) uiState.getProgressDialogState().getValue();
                        if (progressDialogState3 != null) {
                            final ActionCallback onDismiss = progressDialogState3.onDismiss;
                            if (onDismiss != null) {
                                onDismiss.invoke();
                            }
                        }
                    }
                    // The dialog state is read again after the dismiss step. The action step runs
                    // if a progress dialog is present, if the home dialog menu is anything other
                    // than FallbackScope, or if mutableState holds true.
                    if (uiState.getProgressDialogState().getValue() != null || !ObjectEquality.areEqual(uiState.getHomeDialogMenuState().getValue(), FallbackScope.INSTANCE) || (Boolean) this.mutableState.getValue()) {
                        // Only the PreSwap phase combined with the SwapMenuState menu reloads.
                        // Every other combination reaching here invokes the ActionCallback held in
                        // cacheHandle.
                        if (swapPhase == SwapPhase.PreSwap && ObjectEquality.areEqual(uiState.getHomeDialogMenuState().getValue(), SwapMenuState.INSTANCE)) {
                            ((DependencyHelper) this.callback).reload();
                        } else {
                            ((ActionCallback) ((MutableState) this.cacheHandle).getValue()).invoke();
                        }
                    }
                }
                return unit;
            }
            case 0: {
                final Unit unit = Unit.INSTANCE;
                final FrameEvent frameEvent = (FrameEvent) o;
                final MutableLongState lastSequence = (MutableLongState) this.cacheHandle;
                // The comparison is strict, so an event with an equal or older sequence is dropped
                // entirely, without storing it or evicting anything. For example, with 5 stored,
                // sequence 5 is ignored and sequence 6 is handled.
                if (frameEvent.sequence > lastSequence.getLongValue()) {
                    lastSequence.setLongValue(frameEvent.sequence);
                    // The accepted event is published before any eviction work starts.
                    this.mutableState.setValue(frameEvent);
                    final AssetCache owner = (AssetCache) this.owner;
                    final FrameScheduler callback = (FrameScheduler) this.callback;
                    // The payload is flattened into a list of IndexProvider nodes, which feeds
                    // both the ready check and the per-node scopes below.
                    final List list = HomeLayoutKt.flattenNodes(frameEvent.payload);
                    boolean hasReadyEvent = false;
                    // A single FrameReadyEvent anywhere in the list selects the whole-cache path
                    // instead of scoped eviction.
                    for (final IndexProvider item : (List<IndexProvider>) list) {
                        if (item instanceof FrameReadyEvent) {
                            hasReadyEvent = true;
                            break;
                        }
                    }
                    boolean changed;
                    if (hasReadyEvent) {
                        final long sequence = frameEvent.sequence;
                        int evicted;
                        // The cache keeps its own last mutation sequence, so invalidateAll runs at
                        // most once per sequence. For example, with lastMutationSeq 7, an event
                        // with sequence 7 evicts nothing here.
                        if (sequence <= owner.lastMutationSeq) {
                            evicted = 0;
                        } else {
                            owner.lastMutationSeq = sequence;
                            owner.invalidateAll();
                            evicted = 1;
                        }
                        final LinkedHashMap cache = IconFileResolver.cache;
                        // A positive reset count from QuickAccessIcons also counts as a change on
                        // this path.
                        final int memoReset = QuickAccessIcons.resetMatching(new ScopeLambda(20));
                        changed = evicted != 0 || memoReset > 0;
                    } else {
                        changed = false;
                        // Collects one ResultHandler per (type, node) pair. These pairs become the
                        // predicate for all the removals below.
                        final ArrayList scopes = new ArrayList<>();
                        for (final IndexProvider indexProvider : (List<IndexProvider>) list) {
                            final int flags = indexProvider.flags();
                            Iterable types;
                            // A BulkItem with flag bit 16 set contributes no scopes at all.
                            if (indexProvider instanceof BulkItem && Comparisons.hasFlag(flags, 16)) {
                                types = EmptyList3.INSTANCE;
                            } else {
                                // Flag bits 1, 2, 4 and 8 map to Icon, Title, Hero and
                                // GameplaySlide. For example, flags 5 request Icon and Hero.
                                final ArrayList requested = new ArrayList<>(4);
                                if (Comparisons.hasFlag(flags, 1)) {
                                    requested.add(ItemType3.Icon);
                                }
                                if (Comparisons.hasFlag(flags, 2)) {
                                    requested.add(ItemType3.Title);
                                }
                                if (Comparisons.hasFlag(flags, 4)) {
                                    requested.add(ItemType3.Hero);
                                }
                                if (Comparisons.hasFlag(flags, 8)) {
                                    requested.add(ItemType3.GameplaySlide);
                                }
                                // a request covering every type becomes one unrestricted scope
                                if (requested.contains(ItemType3.Icon) && requested.contains(ItemType3.Title)
                                        && requested.contains(ItemType3.Hero) && requested.contains(ItemType3.GameplaySlide)) {
                                    types = SingletonLists.of(null);
                                } else {
                                    // Otherwise the requested types go through a set and back to a
                                    // list. A node with none of the four bits gets an empty list
                                    // and so adds no scopes.
                                    types = CollectionsKt2.toList(CollectionsKt2.toMutableSet(requested));
                                }
                            }
                            // The capacity comes from CollectionsUtil.sizeOrDefault, with 10 as
                            // the fallback.
                            final ArrayList scoped = new ArrayList<>(CollectionsUtil.sizeOrDefault(types, 10));
                            for (final ItemType3 type : (Iterable<ItemType3>) types) {
                                scoped.add(new ResultHandler(18, type, indexProvider));
                            }
                            CollectionUtils.addAll(scopes, scoped);
                        }
                        // With no scopes, nothing is evicted and changed stays false.
                        if (!scopes.isEmpty()) {
                            // ScopeFilter combines every collected scope into one predicate, which
                            // is applied to every key, entry and map key below.
                            final ScopeFilter filter = new ScopeFilter(1, scopes);
                            final LruCache primaryCache = owner.primaryCache;
                            final LruCache secondaryCache = owner.secondaryCache;
                            // Counts removals from the AssetCache. The same holder is passed to
                            // the ActionHandler used for the pending queue.
                            final IntHolder intHolder = new IntHolder(0);
                            final Set entries = owner.entries.entrySet();
                            // Removing any number of matching entries adds just 1 to the count.
                            if (CollectionUtils.removeMatching((Iterable) entries, new DispatchLambda(11, filter))) {
                                ++intHolder.value;
                            }
                            CollectionUtils.removeIf(owner.pending, new ActionHandler(filter, owner, intHolder, 8));
                            // The loop walks LruCache.snapshot, a copy, so removing keys inside it
                            // does not touch the map being iterated.
                            for (final AssetKey key : (Set<AssetKey>) secondaryCache.snapshot().keySet()) {
                                if ((Boolean) filter.invoke(key)) {
                                    secondaryCache.remove(key);
                                    ++intHolder.value;
                                }
                            }
                            for (final AssetKey key : (Set<AssetKey>) primaryCache.snapshot().keySet()) {
                                if ((Boolean) filter.invoke(key)) {
                                    primaryCache.remove(key);
                                    ++intHolder.value;
                                }
                            }
                            // A removal from loaded adds 1 and fires onLoadedChanged.
                            // notifyChanged follows only when the total is above zero.
                            if (CollectionUtils.removeIf(owner.loaded, filter)) {
                                ++intHolder.value;
                                owner.onLoadedChanged();
                            }
                            if (intHolder.value > 0) {
                                owner.notifyChanged();
                            }
                            // This is the AssetCache removal total, used later by the log line and
                            // by the changed result.
                            final int value2 = intHolder.value;
                            // A separate counter tracks FrameScheduler removals. The EvictLambda
                            // predicates receive it along with the filter.
                            final IntHolder intHolder2 = new IntHolder(0);
                            CollectionUtils.removeIf(callback.pendingRequests, new EvictLambda(filter, intHolder2, 0));
                            CollectionUtils.removeIf(callback.queuedRequests, new EvictLambda(filter, intHolder2, 1));
                            // The waiting, ready, memo, sizes, jobs and inFlight collections are
                            // all changed while holding the inFlight lock.
                            synchronized (callback.inFlight) {
                                CollectionUtils.removeIfFromList(callback.waiting, new EvictLambda(filter, intHolder2, 2));
                                CollectionUtils.removeIf(callback.ready, new EvictLambda(filter, intHolder2, 3));
                                CollectionUtils.removeIf(callback.memo.keySet(), filter);
                                CollectionUtils.removeIf(callback.sizes.keySet(), filter);
                                final Iterable jobKeys = callback.jobs.keySet();
                                // Matching job keys are gathered first and removed afterwards, so
                                // jobs is not modified while its key set is being iterated.
                                final ArrayList matched = new ArrayList<>();
                                for (final Object key : jobKeys) {
                                    if ((Boolean) filter.invoke(key)) {
                                        matched.add(key);
                                    }
                                }
                                for (final AssetKey key : (ArrayList<AssetKey>) matched) {
                                    final CancellableTask task = (CancellableTask) callback.jobs.remove(key);
                                    if (task != null) {
                                        // Each matched job's task is cancelled if present, its key
                                        // is dropped from inFlight, and the counter rises by 1
                                        // even when no task was stored.
                                        task.cancel(null);
                                    }
                                    callback.inFlight.remove(key);
                                    ++intHolder2.value;
                                }
                            }
                            CollectionUtils.removeIf(callback.prefetchKeys, filter);
                            final int value3 = intHolder2.value;
                            final LinkedHashMap resolved = callback.resolvedByKey;
                            // Gathers the string ids whose scoped key or resolved asset key
                            // matches the filter. An id found through both maps is counted once.
                            final HashSet hashSet = new HashSet<>();
                            final LinkedHashMap scopesByKey = callback.scopesByKey;
                            for (final Map.Entry entry : (Set<Map.Entry>) scopesByKey.entrySet()) {
                                final String s = (String) entry.getKey();
                                if ((Boolean) filter.invoke((AssetKey) entry.getValue())) {
                                    hashSet.add(s);
                                }
                            }
                            for (final Map.Entry entry2 : (Set<Map.Entry>) resolved.entrySet()) {
                                final String s2 = (String) entry2.getKey();
                                if ((Boolean) filter.invoke(((ResolvedAsset) entry2.getValue()).key)) {
                                    hashSet.add(s2);
                                }
                            }
                            int size;
                            if (hashSet.isEmpty()) {
                                size = 0;
                            } else {
                                // The generation rises once per event that removes ids, however
                                // many ids there are. Each id is then cleared from all five
                                // per-key maps.
                                ++callback.generation;
                                for (final String s3 : (HashSet<String>) hashSet) {
                                    callback.pathsByKey.remove(s3);
                                    scopesByKey.remove(s3);
                                    callback.urisByKey.remove(s3);
                                    resolved.remove(s3);
                                    callback.errorsByKey.remove(s3);
                                }
                                size = hashSet.size();
                            }
                            // Adds the number of cleared ids to the scheduler count. For example,
                            // 2 cancelled jobs plus 3 ids gives 5.
                            intHolder2.value = value3 + size;
                            CollectionUtils.removeIf(callback.recentKeys, filter);
                            // Any scheduler removal resets the primed set and the counters and
                            // calls refresh. schedule(true) follows only while the scheduler is
                            // active.
                            if (intHolder2.value > 0) {
                                callback.primed.clear();
                                callback.primedCount = 0;
                                callback.hitCount = 0;
                                callback.missCount = 0;
                                callback.refresh();
                                if (callback.active) {
                                    callback.schedule(true);
                                }
                            }
                            final int value4 = intHolder2.value;
                            final LinkedHashMap cache = IconFileResolver.cache;
                            final int memoReset = QuickAccessIcons.resetMatching(filter);
                            // The log line is written only with debug enabled and a non-zero cache
                            // or scheduler count. A memo reset on its own logs nothing.
                            if (DebugFlags.isEnabled() && (value2 > 0 || value4 > 0)) {
                                final long a2 = frameEvent.sequence;
                                final String s4 = CollectionsKt2.joinToString(list, null, null, null, 6, new ScopeLambda(21), 23);
                                final StringBuilder sb = new StringBuilder("asset-mutation-evict seq=");
                                sb.append(a2);
                                sb.append(" removed=");
                                sb.append(value2);
                                Functions.appendIntPair(value4, memoReset, " primerReset=", " memoReset=", sb);
                                Log.i("Browser2Assets", sb.append(" scopes=").append(s4).toString());
                            }
                            // On this path a change means any positive count from the cache, the
                            // scheduler or the memo reset.
                            changed = value2 > 0 || value4 > 0 || memoReset > 0;
                        }
                    }
                    // The counter rises by exactly 1 per handled event when something changed, or
                    // when HomeLayoutKt.containsAlwaysTrue returns true for the payload.
                    if (changed || HomeLayoutKt.containsAlwaysTrue(frameEvent.payload)) {
                        MiscHelpers.addToIntState((MutableIntState) this.scope, 1);
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Mode 1 constructor: fields receive the UI state, the reload helper, the last-index state,
     * the forcing flag and the stored action.
     */
    public EffectLambda(final UiStateHolder owner, final DependencyHelper callback, final MutableIntState scope, final MutableState mutableState, final MutableState cacheHandle) {
        this.mode = 1;
        this.owner = owner;
        this.callback = callback;
        this.scope = scope;
        this.mutableState = mutableState;
        this.cacheHandle = cacheHandle;
    }

    /**
     * Mode 2 constructor: its mode value has no case in invoke, so calls reach the default branch.
     */
    public EffectLambda(final Callback3 scope, final MutableState mutableState, final KeyboardHandle callback, final View owner, final InputMethodManager cacheHandle) {
        this.mode = 2;
        this.mutableState = mutableState;
        this.owner = owner;
        this.callback = callback;
        this.cacheHandle = cacheHandle;
        this.scope = scope;
    }
}
