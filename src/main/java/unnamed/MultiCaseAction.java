/*
 * Implements a one-argument callback whose behaviour is chosen by caseId from cases 0 to 28, with
 * any other id falling to the default handler. Each case casts the two captured slots arg1 and
 * arg2 and the call argument o to its own types. It then either updates state and returns gq8.a,
 * or returns a computed value such as a copied entry, a Boolean predicate result or a cleanup
 * object. The handlers range from state setters and layout placement to starting a frame loop,
 * registering a settings observer and exporting a home layout as JSON through a content resolver.
 * Case 26 creates a case 27 instance, so one draw is split across two invocations.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import com.calnovik.R;
import com.calnovik.launcher.StartupSafeModeActivity;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

public final class MultiCaseAction implements wr2 {
    /**
     * Chooses the handler in b; arg1 and arg2 must hold the types that case casts to, or b throws
     * ClassCastException.
     */
    public final int caseId;
    public final Object arg1;
    public final Object arg2;

    /**
     * Fixes caseId at 28, with the state holder in arg2 and the action in arg1, matching the casts
     * in case 28.
     */
    public MultiCaseAction(lh5 arg2, ActionRef arg1) {
        this.caseId = 28;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    @Override
    public final Object b(Object o) {
        Object result;
        switch (this.caseId) {
            case 0:
                DetectedRomFolder folder = (DetectedRomFolder) this.arg1;
                lh5 visible = (lh5) this.arg2;
                boolean visibleFlag = ((Boolean) o).booleanValue();
                // True stores the folder's tabId, and false clears the holder to null.
                visible.setValue(visibleFlag ? folder.tabId : null);
                result = gq8.a;
                break;
            case 1:
                IconSource scaleXSource = (IconSource) this.arg1;
                IconSource scaleYSource = (IconSource) this.arg2;
                nx6 layer = (nx6) o;
                layer.getClass();
                // The X scale is taken directly from its source, while the Y scale is multiplied
                // by layer.y.a() before it is set.
                layer.c(((Number) scaleXSource.currentValue()).floatValue());
                float scaleY = ((Number) scaleYSource.currentValue()).floatValue();
                layer.v(layer.y.a() * scaleY);
                result = gq8.a;
                break;
            case 2:
                BorderSpec spec = (BorderSpec) this.arg1;
                v36 placeable = (v36) this.arg2;
                LayoutDirectionOffsetModifier scope = (LayoutDirectionOffsetModifier) o;
                // Offsets are converted to pixels first; rtlAware placement goes through
                // placeMirrored, otherwise the placeable is placed at the converted offsets.
                if (spec.rtlAware) {
                    LayoutDirectionOffsetModifier.placeMirrored(scope, placeable, scope.toPx(spec.offsetX), scope.toPx(spec.offsetY));
                } else {
                    scope.placeWithAlpha(placeable, scope.toPx(spec.offsetX), scope.toPx(spec.offsetY), 0.0f);
                }
                result = gq8.a;
                break;
            case 3:
                FrameLoop loop = (FrameLoop) this.arg1;
                lh5 frameState = (lh5) this.arg2;
                ScopeValue effectScope = (ScopeValue) o;
                FrameCallbackState callback = new FrameCallbackState(10, frameState);
                loop.getClass();
                // Only an idle loop is started: it takes the new callback, has its three timing
                // counters reset to zero and posts itself to the choreographer, while a running
                // loop keeps its existing callback.
                if (!loop.running) {
                    loop.callback = callback;
                    loop.running = true;
                    loop.startNanos = 0L;
                    loop.lastNanos = 0L;
                    loop.elapsedNanos = 0L;
                    loop.choreographer.postFrameCallback(loop);
                }
                // Returned whether or not the loop was started by this call.
                result = new w5(19, loop);
                break;
            case 4:
                ArrayList items = (ArrayList) this.arg1;
                lh5 selected = (lh5) this.arg2;
                Integer index = (Integer) o;
                // When getOrNull yields null for the index, the selection is left unchanged.
                CategoryItem item = (CategoryItem) CollectionsKt2.getOrNull(index, items);
                if (item != null) {
                    selected.setValue(item.id);
                }
                result = gq8.a;
                break;
            case 5:
                List items5 = (List) this.arg1;
                lh5 selected5 = (lh5) this.arg2;
                Integer index5 = (Integer) o;
                // Same as case 4 but accepting any List.
                CategoryItem item5 = (CategoryItem) CollectionsKt2.getOrNull(index5, items5);
                if (item5 != null) {
                    selected5.setValue(item5.id);
                }
                result = gq8.a;
                break;
            case 6:
                PlatformContextMenuCallbacks callbacks = (PlatformContextMenuCallbacks) this.arg1;
                ArrayList categories = (ArrayList) this.arg2;
                String eventId = (String) o;
                eventId.getClass();
                Invokable selection = callbacks.onSelect;
                // Collects every category id in list order and passes whether the event id equals
                // "custom", so "custom" gives true and any other id gives false.
                ArrayList list = new ArrayList<>(CollectionsUtil.sizeOrDefault(categories, 10));
                for (Category category : (ArrayList<Category>) categories) {
                    list.add(category.id);
                }
                selection.invoke(list, eventId.equals("custom"));
                result = gq8.a;
                break;
            case 7:
                Set existingCategories = (Set) this.arg1;
                Map categoryMappings = (Map) this.arg2;
                CategoryEntry entry = (CategoryEntry) o;
                entry.getClass();
                String entryTitleStr = entry.title;
                String resolvedTitle = ConfigStore.lookup(entryTitleStr, categoryMappings);
                // The entry is kept under its resolved title unless the mapping renames it to a
                // title already in existingCategories; e.g. "A" mapped to "B" with "B" present
                // yields null, while "A" mapped to itself is kept.
                if (resolvedTitle.equals(entryTitleStr) || !existingCategories.contains(resolvedTitle)) {
                    result = CategoryEntry.copy(entry, resolvedTitle, 0, 0, 6);
                } else {
                    result = null;
                }
                break;
            case 8:
                String newName = (String) this.arg1;
                RemovalMap forceRemoveMap = (RemovalMap) this.arg2;
                ActionsState update = (ActionsState) o;
                update.getClass();
                // Returns a copy of the state carrying newName and forceRemoveMap; the other
                // arguments are null or false, and the last is the copy mask.
                result = ActionsState.copy(update, null, false, newName, forceRemoveMap, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, 2097139);
                break;
            case 9:
                AppTile tile = (AppTile) this.arg1;
                NineArgFunction cacheUpdater = (NineArgFunction) this.arg2;
                float widthFraction = ((Float) o).floatValue();
                // Snaps to a multiple of ten before coercing: 47.0 gives 4.7, which rounds to 5,
                // and 50 then goes to coerceWidth.
                int snappedWidth = PreferenceKeys.coerceWidth(ArrayUtils2.roundToInt(widthFraction / 10.0f) * 10);
                // The cache update and invalidation run only when the snapped width differs from
                // the tile's stored width, so repeated values within one step do nothing.
                if (snappedWidth != tile.widthPercent) {
                    cacheUpdater.invoke(tile.id, tile.group, tile.label, null, null, null, snappedWidth, null, null);
                    CacheLogger.INSTANCE.invalidate(tile.id);
                }
                result = gq8.a;
                break;
            case 10:
                Invokable onRename = (Invokable) this.arg1;
                AppTile tile2 = (AppTile) this.arg2;
                String newTitle = (String) o;
                newTitle.getClass();
                onRename.invoke(tile2, newTitle);
                result = gq8.a;
                break;
            case 11:
                Context context = (Context) this.arg1;
                PairValue layout = (PairValue) this.arg2;
                Uri exportUri = (Uri) o;
                boolean exportSuccess = false;
                // A null Uri skips the export and leaves exportSuccess false, but the result
                // notification at the end is still shown.
                if (exportUri != null) {
                    RegexSplitter REGEX_ANY = HomeLayoutIO.pattern;
                    context.getClass();
                    List layoutItems = layout.items;
                    List placements = layout.placements;
                    String exportTitle = layout.name;
                    // Labelled blocks route control: a successful export sets TRUE and breaks out
                    // of l1, while any Throwable from opening, writing, closing or logging reaches
                    // the line after l2 and is wrapped in hr6.
                    l1: {
                        Throwable e;
                        l2: {
                            try {
                                JSONObject root = new JSONObject();
                                // The payload wraps the layout JSON with schemaVersion 3 and
                                // minCompatibleVersion 1.
                                root.put("schemaVersion", 3);
                                root.put("minCompatibleVersion", 1);
                                root.put("layout", HomeLayoutIO.toJson(layout));
                                // "wt" opens the destination for writing with truncation, so
                                // existing content is replaced rather than partly overwritten.
                                OutputStream output = context.getContentResolver().openOutputStream(exportUri, "wt");
                                if (output == null) {
                                    throw new IllegalStateException("Unable to open destination");
                                }
                                try {
                                    // Pretty-printed with an indent of two spaces, then encoded
                                    // with ip0.a.
                                    String json = root.toString(2);
                                    json.getClass();
                                    byte[] bytes = json.getBytes(ip0.a);
                                    bytes.getClass();
                                    output.write(bytes);
                                } catch (Throwable e1) {
                                    try {
                                        throw e1;
                                    } catch (Throwable e2) {
                                        try {
                                            // On a write failure, the stream is passed to xe4.P
                                            // together with the original error, and that error is
                                            // rethrown into the outer handler.
                                            xe4.P(output, e1);
                                            throw e2;
                                        } catch (Throwable e3) {
                                            e = e3;
                                            break l2;
                                        }
                                    }
                                }
                                // Close follows only a successful write; a failure in close or in
                                // the logging below is caught by the outer handler and counts as a
                                // failed export.
                                output.close();
                                int placementCount = placements.size();
                                int itemCount = layoutItems.size();
                                HomeLayoutIO.log("export name=" + exportTitle + " uri=" + exportUri + " placements=" + placementCount + " items=" + itemCount);
                                TraceStage stage = TraceStage.Layout;
                                String placementName = Diagnostics.summarize(8, placements);
                                int itemCount2 = layoutItems.size();
                                Diagnostics.record(stage, "layout.export", "event=export name=" + exportTitle + " uri=" + exportUri + " placements=" + placementName + " items=" + itemCount2);
                                result = Boolean.TRUE;
                                break l1;
                            } catch (Throwable e1) {
                                e = e1;
                            }
                        }
                        result = new hr6(e);
                    }
                    // Failures are logged with the export name and Uri; the success flag is FALSE
                    // for a wrapped failure and the stored Boolean otherwise.
                    Throwable cause = ResultWrapper.exceptionOf(result);
                    if (cause != null) {
                        Log.w("HomeLayout", "export failed name=" + exportTitle + " uri=" + exportUri, cause);
                    }
                    Boolean b = Boolean.FALSE;
                    if (!(result instanceof hr6)) {
                        b = (Boolean) result;
                    }
                    exportSuccess = b.booleanValue();
                }
                // Called on every path, including a null Uri, with exportSuccess as the outcome.
                HomeLayoutIO.notifyResult(context, exportSuccess, R.string.quick_access_home_layout_exported);
                result = gq8.a;
                break;
            case 12:
                Invokable onSerialSpeedSet = (Invokable) this.arg1;
                EntryRef entryRef = (EntryRef) this.arg2;
                String speedText = (String) o;
                speedText.getClass();
                String title = entryRef.title;
                Number speedValue = IntParser.parse(10, speedText);
                if (speedValue != null) {
                    int val = speedValue.intValue();
                    // Only 1 to 5 are accepted: "3" passes 3, while "7" or "0" becomes null, and a
                    // null parse result also reaches the callback as null.
                    if (!(1 <= val && val < 6)) {
                        speedValue = null;
                    }
                }
                onSerialSpeedSet.invoke(title, speedValue);
                result = gq8.a;
                break;
            case 13:
                HomeScreenStore store = (HomeScreenStore) this.arg1;
                gh5 snapshotCollector = (gh5) this.arg2;
                // The value always reaches the store; the collector is optional and skipped when
                // null.
                store.observe(o);
                if (snapshotCollector != null) {
                    snapshotCollector.a(o);
                }
                result = gq8.a;
                break;
            case 14:
                LauncherLock lock = (LauncherLock) this.arg1;
                Throwable prev = (Throwable) this.arg2;
                Throwable err = (Throwable) o;
                // closeCause and the ShutDown state are set together under stateLock.
                synchronized (lock.stateLock) {
                    // With a previous cause, a non-cancellation error is added to it as
                    // suppressed, e.g. prev IOException and err IllegalStateException leave the
                    // latter in the IOException's suppressed list. With no previous cause,
                    // closeCause becomes null even when err is set.
                    if (prev != null) {
                        if (err != null) {
                            // cancellation is not kept as a suppressed cause
                            if (err instanceof CancellationException) {
                                err = null;
                            }
                            if (err != null) {
                                ArrayUtils2.addSuppressed(prev, err);
                            }
                        }
                    } else {
                        prev = null;
                    }
                    lock.closeCause = prev;
                    hz7 stateFlow = lock.state;
                    ShutdownState shutDown = ShutdownState.ShutDown;
                    stateFlow.getClass();
                    // The state moves to ShutDown after closeCause is set, on every path through
                    // this case.
                    stateFlow.m(null, shutDown);
                }
                result = gq8.a;
                break;
            case 15:
                Map summaries = (Map) this.arg1;
                Context ctx = (Context) this.arg2;
                MenuEvent event = (MenuEvent) o;
                event.getClass();
                // An id with no summary in the map launches nothing.
                GameSummary summary = (GameSummary) summaries.get(event.id);
                if (summary != null) {
                    ContextLauncher.launch(ctx, summary.target);
                }
                result = gq8.a;
                break;
            case 16:
                Set selected16 = (Set) this.arg1;
                lh5 chosen16 = (lh5) this.arg2;
                String title16 = (String) o;
                title16.getClass();
                // Titles outside selected16 are ignored; for the others, chosen16 is replaced with
                // ql7.D0 of its current set and the title.
                if (selected16.contains(title16)) {
                    chosen16.setValue(ql7.D0((Set) chosen16.getValue(), title16));
                }
                result = gq8.a;
                break;
            case 17:
                Set validCandidates = (Set) this.arg1;
                HashSet excluded = (HashSet) this.arg2;
                RomItem rom = (RomItem) o;
                rom.getClass();
                String romId = rom.id;
                // Returns a Boolean that is true only for ids in validCandidates that are not in
                // excluded.
                result = validCandidates.contains(romId) && !excluded.contains(romId);
                break;
            case 18:
                ActionHandler actionHandler = (ActionHandler) this.arg1;
                String argsStr = (String) this.arg2;
                Cursor2 cursor = (Cursor2) o;
                cursor.getClass();
                // The low 32 bits of the position at 0 are read as float bits and rounded. Bits of
                // 12.6f give x 13, and a size whose low 32 bits are 40 gives w 53, so onBounds
                // receives a start and an end, not a width.
                int x = ArrayUtils2.roundToInt(Float.intBitsToFloat((int) (cursor.positionOf(0L) & 0xFFFFFFFFL)));
                int w = x + ((int) (cursor.size() & 0xFFFFFFFFL));
                actionHandler.onBounds(argsStr, x, w);
                result = gq8.a;
                break;
            case 19:
                InsetsHolder adMob = (InsetsHolder) this.arg1;
                InsetsValue localState = (InsetsValue) this.arg2;
                InsetsValue globalState = (InsetsValue) o;
                // Stores the difference between the captured local insets and the incoming global
                // ones.
                IntrinsicDifference diff = new IntrinsicDifference(localState, globalState);
                adMob.state.setValue(diff);
                result = gq8.a;
                break;
            case 20:
                File targetFile = (File) this.arg1;
                RegexSplitter spaceRegex = (RegexSplitter) this.arg2;
                File candidate = (File) o;
                // When ye4.p on the two absolute paths is true, the result is false; otherwise it
                // is whether the candidate's name matches spaceRegex.
                if (!ye4.p(candidate.getAbsolutePath(), targetFile.getAbsolutePath())) {
                    String lowerName = candidate.getName();
                    lowerName.getClass();
                    if (spaceRegex.matches(lowerName)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                break;
            case 21:
                EmulatorRepository repository = (EmulatorRepository) this.arg1;
                String stringId = (String) this.arg2;
                ScraperProgress progress = (ScraperProgress) o;
                // stringId fills both id arguments, so only progress.value varies between calls.
                repository.update(0, 1, progress.value, stringId, stringId, true);
                result = gq8.a;
                break;
            case 22:
                fh7 coroutineScope = (fh7) this.arg1;
                SeekController seekController = (SeekController) this.arg2;
                ScrollEvent event22 = (ScrollEvent) o;
                // Reverse events flip the sign of the scaled delay request; the branches differ
                // only in the second copyWith argument, 1 for Horizontal and 2 otherwise.
                float distance = event22.reverse ? -1.0f : 1.0f;
                long velocity = event22.delta;
                if (seekController.orientation == PlacementInfo.Horizontal) {
                    coroutineScope.a(DelayRequest.scale(distance, DelayRequest.copyWith(0.0f, 1, velocity)), 1);
                } else {
                    coroutineScope.a(DelayRequest.scale(distance, DelayRequest.copyWith(0.0f, 2, velocity)), 1);
                }
                result = gq8.a;
                break;
            case 23:
                StartupSafeModeActivity activity = (StartupSafeModeActivity) this.arg1;
                Action launchStartup = (Action) this.arg2;
                View view = (View) o;
                int __ = StartupSafeModeActivity.MODE;
                view.getClass();
                // The startup action runs only when the activity allows proceeding; otherwise the
                // click does nothing.
                if (activity.canProceed()) {
                    launchStartup.invoke();
                }
                result = gq8.a;
                break;
            case 24:
                Context context24 = (Context) this.arg1;
                lh5 use24h = (lh5) this.arg2;
                ScopeValue scope24 = (ScopeValue) o;
                ContentResolver resolver = context24.getContentResolver();
                Handler handler = new Handler(Looper.getMainLooper());
                TimeFormatObserver observer = new TimeFormatObserver(context24, use24h, handler);
                // The time_12_24 setting is observed before is24HourFormat is read, so a change
                // made between the two still reaches the observer; callbacks arrive on the main
                // looper.
                resolver.registerContentObserver(Settings.System.getUriFor("time_12_24"), false, observer);
                use24h.setValue(DateFormat.is24HourFormat(context24));
                // The returned object is built from the resolver and the observer registered
                // above.
                result = new CleanupAction(21, resolver, observer);
                break;
            case 25:
                AnimatedState slided = (AnimatedState) this.arg1;
                lh5 maxSlide = (lh5) this.arg2;
                LongPackedAlt transitionSizes = (LongPackedAlt) o;
                float ratio = ((Number) slided.getValue()).floatValue();
                // the high 32 bits hold the first float, the low 32 bits the second
                float fraction1 = Float.intBitsToFloat((int) (transitionSizes.packed >> 32));
                // Both halves are scaled by the current slide ratio: sizes (100, 40) at ratio 0.5
                // give (50, 20).
                float sum1 = fraction1 * ratio;
                float sum2 = Float.intBitsToFloat((int) (transitionSizes.packed & 0xFFFFFFFFL)) * ratio;
                LongPackedAlt maxSlideVal = (LongPackedAlt) maxSlide.getValue();
                boolean akin = Float.intBitsToFloat((int) (maxSlideVal.packed >> 32)) == sum1;
                boolean akin2 = akin && Float.intBitsToFloat((int) (((LongPackedAlt) maxSlide.getValue()).packed & 0xFFFFFFFFL)) == sum2;
                // A new value is written only when either half differs, so an unchanged size
                // causes no state write.
                if (!akin2) {
                    // Repacks sum1 into the high 32 bits and sum2 into the low 32 bits, masking
                    // the low half so a negative int does not fill the high bits.
                    long sum = (long) Float.floatToRawIntBits(sum1) << 32 | Float.floatToRawIntBits(sum2) & 0xFFFFFFFFL;
                    maxSlide.setValue(new LongPackedAlt(sum));
                }
                result = gq8.a;
                break;
            case 26:
                ShapeSource drawableEntry = (ShapeSource) this.arg1;
                LazyLongValueKey longKeyHolder = (LazyLongValueKey) this.arg2;
                DrawScope2 scope26 = (DrawScope2) o;
                // The outline is rebuilt on each draw from drawContext.d() and the layout
                // direction, then drawn by a nested case 27 instance.
                ScreenUtils screenUtils = drawableEntry.createOutline(scope26.drawContext.d(), scope26.drawContext.getLayoutDirection(), scope26);
                result = scope26.onDraw(new MultiCaseAction(27, screenUtils, longKeyHolder));
                break;
            case 27:
                ScreenUtils screenUtilsResult = (ScreenUtils) this.arg1;
                LazyLongValueKey key27 = (LazyLongValueKey) this.arg2;
                a02 scope27 = (a02) o;
                // The key is read at draw time, so each draw uses its current value.
                Diagnostics.draw(scope27, screenUtilsResult, key27.get());
                result = gq8.a;
                break;
            case 28:
                lh5 menuMenuVisible28 = (lh5) this.arg2;
                ActionRef clickedAction28 = (ActionRef) this.arg1;
                ScopeValue scope28 = (ScopeValue) o;
                // Builds a cleanup object from the visibility state and the clicked action.
                result = new CleanupAction(22, menuMenuVisible28, clickedAction28);
                break;
            default:
                Action onDismiss = (Action) this.arg1;
                Action checkDelayedError = (Action) this.arg2;
                CloseableResource scope29 = (CloseableResource) o;
                // onDismiss runs first; the resource is then closed when checkDelayedError is null
                // or returns true, and left open when it returns false.
                onDismiss.invoke();
                if (checkDelayedError != null ? ((Boolean) checkDelayedError.invoke()).booleanValue() : true) {
                    scope29.close();
                }
                result = gq8.a;
                break;
        }
        return result;
    }

    /**
     * caseId must match the types stored in arg1 and arg2 for that case.
     */
    public MultiCaseAction(int caseId, Object arg1, Object arg2) {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Fixes caseId at 25, with the animated ratio in arg1 and the packed size holder in arg2.
     */
    public MultiCaseAction(TransitionHost host, AnimatedFloatState arg1, lh5 arg2) {
        this.caseId = 25;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
