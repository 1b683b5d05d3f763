/*
 * A single callback type whose invoke runs one of thirty behaviours, chosen by the getAndSetV tag
 * fixed at construction. next and thread carry two captured inputs that each case casts to its own
 * types, and the invoke argument is the third input. Tags 0 to 28 each have a case, and every
 * other tag releases an animation target from a registry. Several cases register an observer or
 * listener and return an object built around it. Others draw into a paint scope, match files or
 * items, or convert results, and return the shared UnitValue when they produce nothing else.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress;

// Shared callback whose behaviour is selected by the tag given at construction.
public final class ResultHandler implements UnitCallback {
    public final int getAndSetV;
    public final Object next;
    public final Object thread;

    /**
     * i picks the case in invoke, obj becomes the first input and obj2 the second. Their runtime
     * types must fit that case's casts, or invoke throws ClassCastException.
     */
    public ResultHandler(int i, Object obj, Object obj2) {
        this.getAndSetV = i;
        this.next = obj;
        this.thread = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int tag = this.getAndSetV;
        Object result = null;
        // matched starts as true and only the file-name check of case 23 clears it. Cases 7 and 18
        // use it simply as the value true.
        boolean matched = true;
        UnitValue unit = UnitValue.INSTANCE;
        Object second = this.thread;
        Object first = this.next;
        switch (tag) {
            case 0: {
                RegisteredItems registry = (RegisteredItems) first;
                DeferredItem item = (DeferredItem) second;
                Throwable cause = (Throwable) obj;
                // The throwable is never read, so the item is released from the registry whether
                // the work completed or failed.
                registry.release(item);
                return unit;
            }
            case 1: {
                AccessibilityStateTracker tracker = (AccessibilityStateTracker) first;
                AccessibilityManager manager = (AccessibilityManager) second;
                // Only ON_RESUME does anything. The tracker's state is read from the manager
                // before its listener is added, so the value is current even if no change event
                // arrives. Touch exploration, and on API 33 and later the reader and braille
                // flags, follow the same read-then-listen order when their holders exist.
                if ((LifecycleEvent) obj == LifecycleEvent.ON_RESUME) {
                    tracker.getClass();
                    boolean isEnabled = manager.isEnabled();
                    tracker.enabledState.setValue(isEnabled);
                    manager.addAccessibilityStateChangeListener(tracker);
                    TouchExplorationTracker touchTracker = tracker.touchTracker;
                    if (touchTracker != null) {
                        boolean isTouchExplorationEnabled = manager.isTouchExplorationEnabled();
                        touchTracker.enabledState.setValue(isTouchExplorationEnabled);
                        manager.addTouchExplorationStateChangeListener(touchTracker);
                    }
                    if (Build.VERSION.SDK_INT >= 33) {
                        AccessibilityFlags flags = tracker.flags;
                        if (flags != null) {
                            boolean readerEnabled = AccessibilityStateTracker.readerEnabled(manager);
                            flags.readerFlag.setValue(readerEnabled);
                            boolean brailleEnabled = AccessibilityStateTracker.brailleEnabled(manager);
                            flags.brailleFlag.setValue(brailleEnabled);
                            CompatUtils.addAccessibilityStateListener(manager, ListenerFactory.create(flags));
                        }
                    }
                }
                return unit;
            }
            case 2: {
                AddConsoleDialogSnapshot snapshot = (AddConsoleDialogSnapshot) first;
                AddConsoleDialogCallbacks callbacks = (AddConsoleDialogCallbacks) second;
                String packageName = (String) obj;
                packageName.getClass();
                // The first emulator whose matching names contain the package is chosen. With no
                // match, neither callback runs. With a match, the emulator name is reported before
                // the package name.
                Iterator iterator = snapshot.availableEmulators.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (EmulatorMatcher.matchingNames((EmulatorDefinition) candidate).contains(packageName)) {
                        result = candidate;
                        break;
                    }
                }
                EmulatorDefinition emulatorDefinition = (EmulatorDefinition) result;
                if (emulatorDefinition != null) {
                    callbacks.onSelectEmulator.invoke(emulatorDefinition.name);
                    callbacks.onSelectEmulatorPackage.invoke(packageName);
                }
                return unit;
            }
            case 3: {
                ItemSet items = (ItemSet) first;
                Callback callback = (Callback) second;
                // When itemAt gives null for the index, the callback is not invoked.
                CategoryItem categoryItem = (CategoryItem) CollectionUtils.itemAt((Integer) obj, items);
                if (categoryItem != null) {
                    callback.invoke(categoryItem.value);
                }
                return unit;
            }
            case 4: {
                EventPayload owner = (EventPayload) first;
                AppsPopupView popupView = (AppsPopupView) second;
                ((ObserverSource) obj).getClass();
                // The argument is only null-checked. The observer wraps the popup view and is
                // added to the owner's lifecycle, and the returned Disposer with mode 2 holds the
                // owner and that observer.
                BrowserSystemBarInset observer = new BrowserSystemBarInset(1, popupView);
                owner.lifecycle().addObserver(observer);
                return new Disposer(2, owner, observer);
            }
            case 5: {
                TransitionHost host = (TransitionHost) first;
                ViewTransitionBuilder viewTransitionBuilder = (ViewTransitionBuilder) second;
                TransitionEvent event = (TransitionEvent) obj;
                Disposable disposable = host.activeHandle;
                // The active handle is disposed and cleared, then the builder's pending job is
                // completed with the unit value and cleared. A later event therefore finds neither
                // to act on again.
                if (disposable != null) {
                    disposable.dispose();
                }
                host.activeHandle = null;
                AsyncJob asyncJob = viewTransitionBuilder.asyncJob;
                if (asyncJob != null) {
                    asyncJob.complete(unit);
                }
                viewTransitionBuilder.asyncJob = null;
                return unit;
            }
            case 6: {
                AttachPoint attachPoint = (AttachPoint) first;
                ChildBinding binding = (ChildBinding) second;
                ObserverSource source = (ObserverSource) obj;
                TreeNode parentNode = attachPoint.parentNode;
                // A known parent node takes the child directly. Otherwise the child's tree is
                // wrapped in a TreeObserver, added to the tree's children and attached under the
                // group's root. With neither a parent nor a group, an error is logged and null is
                // returned instead of a Disposer.
                if (parentNode != null) {
                    TreeNode.attach(parentNode, binding.node);
                } else {
                    NodeGroup group = attachPoint.group;
                    if (group == null) {
                        CoroutineLog.logError("Unreachable");
                        return result;
                    }
                    TreeGroup treeGroup = binding.tree;
                    treeGroup.getClass();
                    TreeLink link = new TreeLink(treeGroup, null);
                    TreeObserver treeObserver = new TreeObserver(treeGroup, link);
                    treeGroup.children.add(treeObserver);
                    TreeNode.attach(group.root, treeObserver);
                }
                result = new Disposer(3, attachPoint, binding);
                return result;
            }
            case 7: {
                Profile profile = (Profile) first;
                EventPayload owner = (EventPayload) second;
                ((ObserverSource) obj).getClass();
                // resumed is true only when the lifecycle state is RESUMED or later. The profile
                // syncs and notifies before its observer is registered, so it starts from the
                // current state.
                profile.resumed = owner.lifecycle().currentState.compareTo(LifecycleState.RESUMED) < 0 ? false : matched;
                profile.syncState();
                profile.notifyChanged();
                BrowserSystemBarInset observer = new BrowserSystemBarInset(2, profile);
                owner.lifecycle().addObserver(observer);
                return new LifecycleBinding(owner, observer, profile, 2);
            }
            case 8: {
                FieldValue previous = (FieldValue) first;
                UnitCallback onValueChanged = (UnitCallback) second;
                FieldValue value = (FieldValue) obj;
                // onValueChanged fires only when the new value differs from the captured one under
                // ObjectEquality.areEqual, so an equal value is dropped.
                if (!ObjectEquality.areEqual(previous, value)) {
                    onValueChanged.invoke(value);
                }
                return unit;
            }
            case 9: {
                StyleHolder style = (StyleHolder) first;
                FillHolder shadowFill = (FillHolder) second;
                PaintScope scope = (PaintScope) obj;
                scope.getClass();
                // The background is drawn first with the style's blend mode, and the shadow fill
                // is drawn after it with blend code 6.
                PaintScope.drawRectDefaults(scope, style.background, 0L, 0L, 0.0F, null, null, style.blendMode, 62);
                PaintScope.drawRectDefaults(scope, shadowFill, 0L, 0L, 0.0F, null, null, 6, 62);
                return unit;
            }
            case 10: {
                CompositeLambda odbList = (CompositeLambda) first;
                Listener borderColorProvider = (Listener) second;
                PaintScope scope = (PaintScope) obj;
                scope.getClass();
                odbList.invoke(scope, borderColorProvider);
                return unit;
            }
            case 11: {
                ContentHolder holder = (ContentHolder) first;
                FillHolder fill = (FillHolder) second;
                ContentPaintScope drawWithContent = (ContentPaintScope) obj;
                // The existing content is drawn first and the path after it, so the fill is
                // painted over the content.
                drawWithContent.drawContent();
                PaintScope.drawPathDefaults(drawWithContent, holder, fill, 0.0F, null, 60);
                return unit;
            }
            case 12: {
                DelegatingStateSource holder = (DelegatingStateSource) first;
                FillHolder fill = (FillHolder) second;
                ContentPaintScope drawWithContent = (ContentPaintScope) obj;
                drawWithContent.drawContent();
                // Same as case 11, except the path comes from the holder's source.
                PaintScope.drawPathDefaults(drawWithContent, holder.source, fill, 0.0F, null, 60);
                return unit;
            }
            case 13: {
                File guessedFile2 = (File) first;
                String uri = (String) second;
                String ext = (String) obj;
                ext.getClass();
                FileNamer fileNamer = FileNamer.INSTANCE;
                // The name is the uri, a dot and the extension, so "cover" and "png" give
                // "cover.png". FileNamer.resolveFile resolves that name against the guessed file.
                return FileNamer.resolveFile(guessedFile2, uri + "." + ext);
            }
            case 14: {
                RequestHolder holder = (RequestHolder) first;
                BoundsRequest request = (BoundsRequest) second;
                Throwable exception = (Throwable) obj;
                // The request is removed whether it finished or failed, and the throwable is not
                // read.
                holder.requests.remove(request);
                return unit;
            }
            case 15: {
                FrameScheduler manager = (FrameScheduler) first;
                StepperItem entry = (StepperItem) second;
                ((ObserverSource) obj).getClass();
                // The scheduler's frame callback is replaced by one built around the entry, and a
                // FrameStopAction with mode 0 for that scheduler is returned.
                manager.frameCallback = new EntryCallback(entry, 3);
                return new FrameStopAction(manager, 0);
            }
            case 16: {
                AssetCacheOwner pool = (AssetCacheOwner) first;
                StepperItem entry = (StepperItem) second;
                ((ObserverSource) obj).getClass();
                ResultSupplier supplier = new ResultSupplier(entry, 0);
                // The supplier is added to the pool's callback list. The returned BoundsProducer
                // wraps a ListRemover that holds the same pool and supplier. Case 20 repeats this
                // with a SwitchingAction.
                pool.callbacks.add(supplier);
                ListRemover listRemover = new ListRemover(pool, supplier, 0);
                return new BoundsProducer(listRemover, 0);
            }
            case 17: {
                FrameScheduler manager = (FrameScheduler) first;
                String globalObjectsTakenSnapshot = (String) second;
                ((ObserverSource) obj).getClass();
                return new Disposer(4, manager, globalObjectsTakenSnapshot);
            }
            case 18: {
                ItemType resolvedItemType = (ItemType) first;
                IndexProvider itemIdentity = (IndexProvider) second;
                BrowserAssetKey queuedItem = (BrowserAssetKey) obj;
                queuedItem.getClass();
                // An item passes when either no type is resolved or its kind equals the resolved
                // type, and in both cases matchesItem must also accept its source for the
                // identity. For example, a null type with an accepted source yields true.
                return resolvedItemType != null && queuedItem.kind != resolvedItemType
                        || !HomeLayoutKt.matchesItem(itemIdentity, queuedItem.source) ? false : matched;
            }
            case 19: {
                DeckState deck = (DeckState) first;
                IntRangeSpec range = (ClosedIntRange) second;
                ItemPosition itemPosition = SettingsIcons.findItemPosition((Integer) obj, deck);
                if (itemPosition != null) {
                    int start = range.start;
                    int end = range.end;
                    int flatIndex = itemPosition.flatIndex;
                    // Returns 0 when the item's flat index lies in the inclusive range, for
                    // example 5 in 3..7. Returns 1 when the index is outside the range or no
                    // position is found.
                    if (start <= flatIndex && flatIndex <= end) {
                        return 0;
                    }
                }
                return 1;
            }
            case 20: {
                AssetCacheOwner pool = (AssetCacheOwner) first;
                FrameScheduler manager = (FrameScheduler) second;
                ((ObserverSource) obj).getClass();
                SwitchingAction switchingAction = new SwitchingAction(14, manager);
                pool.callbacks.add(switchingAction);
                ListRemover listRemover = new ListRemover(pool, switchingAction, 0);
                return new BoundsProducer(listRemover, 1);
            }
            case 21: {
                ScopeOwner registration = (ScopeOwner) first;
                ScopeListener listener = (ScopeListener) second;
                ((ObserverSource) obj).getClass();
                registration.getClass();
                listener.getClass();
                // The listener joins the registration's list before it is attached with the
                // registration key. Disposer mode 5 keeps both objects.
                registration.listeners.add(listener);
                listener.attach(registration.key);
                return new Disposer(5, registration, listener);
            }
            case 22: {
                ScopeOwner owner = (ScopeOwner) first;
                RaOverviewTracker service = (RaOverviewTracker) second;
                ((ObserverSource) obj).getClass();
                return new Disposer(6, owner, service);
            }
            case 23: {
                Integer expectedKey = (Integer) first;
                String prefix = (String) second;
                File file = (File) obj;
                // A null expected key accepts every file without looking at its name.
                if (expectedKey != null) {
                    file.getClass();
                    String nameWithoutExtension = FileUtils.getNameWithoutExtension(file);
                    Locale locale = Locale.US;
                    String normalized = CaseUtils.normalize(locale, nameWithoutExtension, locale);
                    // The prefix and an underscore are removed from the start of the US-locale
                    // normalized base name, and the rest is parsed in radix 10. A file whose text
                    // fails to parse is rejected.
                    Integer parsedKey = StringUtils.parseIntOrNull(10, normalized.startsWith(prefix.concat("_")) ? normalized.substring(prefix.length() + 1) : normalized);
                    // For example, if the normalized base name is rom_12 and the prefix is rom, 12
                    // is parsed and matches an expected key of 12, while rom_x fails to parse and
                    // is rejected.
                    int expected = expectedKey;
                    if (parsedKey == null || parsedKey.intValue() != expected) {
                        matched = false;
                    }
                }
                return matched;
            }
            case 24: {
                EventPayload owner = (EventPayload) first;
                ScreenObserver screenObserver = (ScreenObserver) second;
                ((ObserverSource) obj).getClass();
                BrowserSystemBarInset observer = new BrowserSystemBarInset(3, screenObserver);
                owner.lifecycle().addObserver(observer);
                return new Disposer(7, owner, observer);
            }
            case 25: {
                LayoutAccess holder = (LayoutAccess) first;
                FillHolder fill = (FillHolder) second;
                ContentPaintScope scope = (ContentPaintScope) obj;
                scope.drawContent();
                // The fill rectangle is drawn over the content only while the pending or the
                // active state holds true.
                if ((Boolean) holder.pendingState.getValue() || (Boolean) holder.activeState.getValue()) {
                    PaintScope.drawRectDefaults(scope, fill, 0L, 0L, 0.0F, null, null, 0, 126);
                }
                return unit;
            }
            case 26: {
                List seenRaItems = (List) first;
                String path = (String) second;
                String query = (String) obj;
                query.getClass();
                // The list is wrapped as an indexed iterable and filtered by a predicate that
                // holds the path and query. The result is that filtered sequence, not a new list.
                return SequenceOps.filterSequence(new IndexedIterable(1, seenRaItems), new IndexedPredicate(0, path, query));
            }
            case 27: {
                ServiceHolder service = (ServiceHolder) first;
                UserAccount account = (UserAccount) second;
                GetUserCompletionProgress.Response completion = (GetUserCompletionProgress.Response) obj;
                String userId = account.id;
                // The response is written to the cache under the account id before it is
                // converted. Each progress entry becomes one item, in the original order.
                service.writeCache(new CacheWriter(service, userId, 9), completion);
                Iterable results = completion.getResults();
                ArrayList completionItems = new ArrayList<>(BasePlayerComponent.withCapacity(results, 10));
                for (GetUserCompletionProgress.Progress progress : (Iterable<GetUserCompletionProgress.Progress>) results) {
                    completionItems.add(CoroutineHelper.toItem(progress));
                }
                return completionItems;
            }
            case 28: {
                DeltaTarget target = (DeltaTarget) first;
                ScrollNode scrollNode = (ScrollNode) second;
                long quad = ((PackedLong) obj).bits;
                // When reverseDirection is set, the packed offset is scaled by -1, so both
                // components flip sign before one is taken.
                long scaled = OffsetMath.scale(scrollNode.reverseDirection ? -1.0F : 1.0F, quad);
                ScrollAxis axis = scrollNode.orientation;
                ScrollConfig defaults = ScrollDefaults.DEFAULT;
                // Picks the component of the packed pair that lies along the scroll axis.
                float delta = Float.intBitsToFloat((int) (axis == ScrollAxis.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                // Kind 0 sends the delta to the position holder's consumer, and any other kind
                // applies it to the style spec.
                switch (target.kind) {
                    case 0:
                        ((PositionHolder) target.payload).consumer.apply(delta);
                        break;
                    default:
                        ((StyleSpec) target.payload).apply(delta);
                        break;
                }
                return unit;
            }
            default: {
                RegisteredItems registry = (RegisteredItems) first;
                AnimationTarget animationTarget = (AnimationTarget) second;
                Throwable cause = (Throwable) obj;
                // Same as case 0, but the registry releases an animation target.
                registry.release(animationTarget);
                return unit;
            }
        }
    }
}
