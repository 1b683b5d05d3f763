/*
 * A single suspend-lambda class that holds up to six captured values and a stage number, which
 * selects one of ten bodies. invoke makes a fresh copy through create and runs invokeSuspend on
 * it. create rebuilds the instance from the same captures, cast to the types that stage expects.
 * The bodies handle the following: queueing two browser assets, restoring a folder path,
 * downloading a scraper asset over HTTP, registering quick-access slices in shared maps, syncing
 * the home section, picking a default scraper, rebuilding submenu history (two variants), and
 * choosing a root directory.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class GameMetadataSyncLambda extends CountedNode implements Invokable {
    /**
     * Fixed at construction. invoke, create and invokeSuspend all switch on it, and any value
     * outside 0 to 8 takes the default (stage 9) branch.
     */
    public final int stage;
    /**
     * Not final because stages 2 and 5 get the coroutine scope assigned here after construction
     * inside create. The other stages capture a value here through a constructor.
     */
    public Object input;
    /**
     * The meaning and type of first to fifth depend on the stage. Each body casts them, so a
     * mismatched capture fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Stage 4 constructor. primaryIndex is stored in fourth and secondaryState in third. create
     * and the stage 4 body read them back from those same slots.
     */
    public GameMetadataSyncLambda(UiStateHolder holder, lh5 sectionState, lh5 primaryState, n06 primaryIndex, lh5 secondaryState, n06 secondaryIndex, Continuation2 completion) {

        super(2, completion);
        this.stage = 4;
        this.input = holder;
        this.first = sectionState;
        this.second = primaryState;
        this.fourth = primaryIndex;
        this.third = secondaryState;
        this.fifth = secondaryIndex;
    }

    /**
     * Stage 7 constructor. state goes into fifth and index into fourth, and create passes them
     * back in that crossed order so the round trip keeps each in its slot.
     */
    public GameMetadataSyncLambda(HistoryConfig history, List ids, List items, PendingStateStore pendingStore, lh5 state, n06 index, Continuation2 completion) {

        super(2, completion);
        this.stage = 7;
        this.input = history;
        this.first = ids;
        this.second = items;
        this.third = pendingStore;
        this.fifth = state;
        this.fourth = index;
    }

    /**
     * Leaves input null. Stages 2 and 5 use this form, and create fills input with the scope right
     * afterwards.
     */
    public GameMetadataSyncLambda(Object first, Object second, Object third, Object fourth, Object fifth, Continuation2 completion, int stage) {

        super(2, completion);
        this.stage = stage;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public GameMetadataSyncLambda(Object input, Object first, Object second, Object third, Object fourth, Object fifth, Continuation2 completion, int stage) {

        super(2, completion);
        this.stage = stage;
        this.input = input;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Each stage first builds a fresh copy through create, passing the scope as the value, then
     * runs invokeSuspend on that copy. Stages 0 and 2 return the body's result: stage 2's result
     * is the saved asset or null, and stage 0's is unit. Every other stage discards the result and
     * returns unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {

        final int stage = this.stage;
        gq8 unit = gq8.a;
        final nb1 coroutineScope = (nb1) scope;
        final Continuation2 continuation = (Continuation2) completion;
        switch (stage) {
            case 0: {
                final GameMetadataSyncLambda create = (GameMetadataSyncLambda) this.create(continuation, coroutineScope);
                return create.invokeSuspend(unit);
            }
            case 1: {
                final GameMetadataSyncLambda create = (GameMetadataSyncLambda) this.create(continuation, coroutineScope);
                create.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                final GameMetadataSyncLambda create = (GameMetadataSyncLambda) this.create(continuation, coroutineScope);
                return create.invokeSuspend(unit);
            }
            case 3: {
                final GameMetadataSyncLambda create = (GameMetadataSyncLambda) this.create(continuation, coroutineScope);
                create.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                final GameMetadataSyncLambda create = (GameMetadataSyncLambda) this.create(continuation, coroutineScope);
                create.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                final GameMetadataSyncLambda create = (GameMetadataSyncLambda) this.create(continuation, coroutineScope);
                create.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                final GameMetadataSyncLambda create = (GameMetadataSyncLambda) this.create(continuation, coroutineScope);
                create.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                final GameMetadataSyncLambda create = (GameMetadataSyncLambda) this.create(continuation, coroutineScope);
                create.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                final GameMetadataSyncLambda create = (GameMetadataSyncLambda) this.create(continuation, coroutineScope);
                create.invokeSuspend(unit);
                return unit;
            }
            default: {
                final GameMetadataSyncLambda create = (GameMetadataSyncLambda) this.create(continuation, coroutineScope);
                create.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Copies the captured values into a new instance for the same stage, so the instance that
     * invoke calls this on is not itself run. The value argument is used only by stages 2 and 5,
     * which store it in input; the other stages keep this.input.
     */
    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {

        final int stage = this.stage;
        final Object fifth = this.fifth;
        final Object fourth = this.fourth;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (stage) {
            case 0: {
                return new GameMetadataSyncLambda((AssetCache) this.input, (BrowserAssetKey) first, (BrowserAssetKey) second, (FrameScheduler) third, (n06) fourth, (n06) fifth, completion, 0);
            }
            case 1: {
                return new GameMetadataSyncLambda((FolderNavigationRequest) this.input, (Settings2) first, (Settings2) second, (AutoSkipper) third, (Action) fourth, (lh5) fifth, completion, 1);
            }
            case 2: {
                final GameMetadataSyncLambda lambda = new GameMetadataSyncLambda((String) first, (ScraperSyncRunner) second, (ItemsHolder) third, (String) fourth, (List) fifth, completion, 2);
                // The scope handed to invoke becomes this copy's input.
                lambda.input = value;
                return lambda;
            }
            case 3: {
                return new GameMetadataSyncLambda((ViewState) this.input, (HomeDashboardGridArgs) first, (String) second, (String) third, (ItemHandle) fourth, (ColorScheme2) fifth, completion, 3);
            }
            case 4: {
                return new GameMetadataSyncLambda((UiStateHolder) this.input, (lh5) first, (lh5) second, (n06) fourth, (lh5) third, (n06) fifth, completion);
            }
            case 5: {
                final GameMetadataSyncLambda lambda = new GameMetadataSyncLambda((DisplayType) first, (Context) second, (SuspendOwner) third, (lh5) fourth, (lh5) fifth, completion, 5);
                lambda.input = value;
                return lambda;
            }
            case 6: {
                return new GameMetadataSyncLambda((LoginViewModel) this.input, (ScraperState) first, (wr2) second, (lh5) third, (n06) fourth, (n06) fifth, completion, 6);
            }
            case 7: {
                return new GameMetadataSyncLambda((HistoryConfig) this.input, (List) first, (List) second, (PendingStateStore) third, (lh5) fifth, (n06) fourth, completion);
            }
            case 8: {
                return new GameMetadataSyncLambda((List) this.input, (String) first, (lh5) second, (lh5) third, (lh5) fourth, (lh5) fifth, completion, 8);
            }
            default: {
                // Any stage number not listed above is rebuilt as stage 9.
                return new GameMetadataSyncLambda((List) this.input, (HistoryConfig) first, (List) second, (wr2) third, (n06) fourth, (lh5) fifth, completion, 9);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {

        // Stays true in stages 3 and 6, where it only completes a conjunction. Stage 8 clears it
        // when there is no pending value and then stores it as the "present" flag.
        boolean flag = true;
        final int stage = this.stage;
        // Holds the saved asset in stage 2 and the matched scraper id in stage 6. It stays null
        // when neither is found.
        Object outcome = null;
        final Object third = this.third;
        final Object fifth = this.fifth;
        final Object second = this.second;
        final Object fourth = this.fourth;
        final Object first = this.first;
        gq8 unit = gq8.a;
        switch (stage) {
            case 0: {
                final BrowserAssetKey assetB = (BrowserAssetKey) second;
                final BrowserAssetKey assetA = (BrowserAssetKey) first;
                final AssetCache appContainer = (AssetCache) this.input;
                kl2.R(result);
                // Nothing happens while the value read from the fourth capture is 0.
                if (((n06) fourth).h() != 0) {
                    final boolean missingA = !appContainer.isCached(assetA) && !appContainer.isQueued(assetA);
                    final boolean missingB = !appContainer.isCached(assetB) && !appContainer.isQueued(assetB);
                    // Both keys are scheduled together, second asset first, even if only one is
                    // missing. For example, with A cached and B neither cached nor queued, [B, A]
                    // is scheduled.
                    if (missingA || missingB) {
                        ((FrameScheduler) third).schedule(u39.Q(new BrowserAssetKey[]{assetB, assetA}));
                    }
                    // The counter in fifth goes up by 1 whenever the gate passes, whether or not
                    // anything was scheduled.
                    CommonUtils.increment((n06) fifth, 1);
                }
                return unit;
            }
            case 1: {
                final lh5 tabState = (lh5) fifth;
                kl2.R(result);
                final FolderNavigationRequest request = (FolderNavigationRequest) this.input;
                // A null request leaves every state untouched.
                if (request != null) {
                    final List segments = request.pathSegments;
                    final String folderName = request.folderName;
                    final String tabId = request.tabId;
                    // Taken together with the inner check, the states are updated only when the
                    // request's tab matches the current tab and the two captured settings differ
                    // by the same comparison.
                    if (!ye4.p(tabId, (String) tabState.getValue()) || !ye4.p(first, second)) {
                        final AutoSkipper autoSkipper = (AutoSkipper) third;
                        if (autoSkipper != null && ye4.p(tabId, (String) tabState.getValue())) {
                            ((lh5) autoSkipper.folderNameState).setValue(folderName);
                            ((lh5) autoSkipper.pathState).setValue(CollectionsKt2.joinToString(segments, "/", null, null, 0, null, 62));
                            // The path is stored with its segments joined by "/", so ["a", "b"] is
                            // stored as "a/b". The key is "roms-retained:tab:" followed by the tab
                            // id. The action in fourth runs only after both states and the log
                            // entry are written.
                            AppLog.instance.save(CommonUtils.concat("roms-retained:tab:", tabId), folderName, CollectionsKt2.joinToString(segments, "/", null, null, 0, null, 62));
                            ((Action) fourth).run();
                        }
                    }
                }
                return unit;
            }
            case 2: {
                final nb1 coroutineScope = (nb1) this.input;
                kl2.R(result);
                // The request is built from the URL captured in first.
                final UrlBuilder urlBuilder = new UrlBuilder(7);
                urlBuilder.setUrl((String) first);
                urlBuilder.normalize();
                final BuiltRequest request = urlBuilder.build();
                final ScraperSyncRunner runner = (ScraperSyncRunner) second;
                Object callResult;
                // A throw during the call itself is turned into an hr6 value instead of
                // propagating.
                try {
                    final gr5 client = runner.client;
                    callResult = new wj6(client, request).g();
                } catch (final Throwable t) {
                    callResult = new hr6(t);
                }
                // An hr6 result counts as no response, so the body skips to returning null.
                final br6 httpResponse = (br6) ((callResult instanceof hr6) ? null : callResult);
                if (httpResponse != null) {
                    final ItemsHolder itemsHolder = (ItemsHolder) third;
                    final String assetName = (String) fourth;
                    final List list = (List) fifth;
                    try {
                        try {
                            // When d() is false, the response's l value is stored in
                            // itemsHolder.status and no file is written.
                            if (!httpResponse.d()) {
                                final int l = httpResponse.l;
                                itemsHolder.status = new Integer(l);
                            } else {
                                // The extension comes first from the URL, then from the
                                // Content-Type header, and "jpg" is the last resort. For example,
                                // a URL with no extension and an unrecognised header gives "jpg".
                                // The header lookup runs even when the URL already supplied an
                                // extension.
                                String extension = ScraperSyncRunner.extensionFromUrl((String) first);
                                final String contentExtension = ScraperSyncRunner.extensionFromContentType(runner, br6.a(httpResponse, "Content-Type"));
                                if (extension == null) {
                                    extension = (contentExtension == null) ? "jpg" : contentExtension;
                                }
                                final dr6 body = httpResponse.o;
                                // With no body, outcome stays null, but the response is still
                                // closed below.
                                if (body != null) {
                                    final InputStream byteStream = body.a();
                                    try {
                                        outcome = FocusUtils.saveAsset(runner.context, assetName, extension, byteStream, list, body.e(), "ScreenScraperRepo", "screenscraper-asset-");
                                    } catch (final Throwable t) {
                                        // On failure the stream is closed alongside the original
                                        // throwable, which is then rethrown. On success it is
                                        // closed right after the save.
                                        CoroutineLauncher.closeFinally(byteStream, t);
                                        throw t;
                                    }
                                    byteStream.close();
                                }
                            }
                        } catch (final Throwable t) {
                            // The response is closed on both paths, after the stream.
                            CoroutineLauncher.closeFinally(httpResponse, t);
                            throw t;
                        }
                        httpResponse.close();
                    } catch (final Throwable t) {
                        // Any failure while reading or saving leaves invokeSuspend unchecked. Only
                        // a failure of the HTTP call itself is turned into a null result.
                        throw sneakyThrow(t);
                    }
                }
                return outcome;
            }
            case 3: {
                kl2.R(result);
                final ViewState viewState = (ViewState) this.input;
                // Slices are registered only when the view state has at least one item.
                if (EmptyList2.sizeOf(viewState.items) > 0) {
                    final WeakHashMap retainedMaps = SharedMaps.slicesByState;
                    final HomeDashboardGridArgs args = (HomeDashboardGridArgs) first;
                    final String primaryKey = (String) second;
                    final String secondaryKey = (String) third;
                    // The last argument is true only when args.dispatcher is non-null.
                    final QuickAccessSlice slice = new QuickAccessSlice(viewState, (ItemHandle) fourth, (ColorScheme2) fifth, args.dispatcher != null && flag);
                    if (EmptyList2.sizeOf(viewState.items) > 0) {
                        final WeakHashMap slicesByState = SharedMaps.slicesByState;
                        final QuickAccessRetainedState quickAccessRetainedState = args.retainedState;
                        Object value;
                        // One inner map per retained state is created on first use. Being a
                        // WeakHashMap, an entry can be dropped once its retained-state key is no
                        // longer strongly reachable.
                        if ((value = slicesByState.get(quickAccessRetainedState)) == null) {
                            value = new HashMap();
                            slicesByState.put(quickAccessRetainedState, value);
                        }
                        final Map<String, QuickAccessSlice> map = (Map<String, QuickAccessSlice>) value;
                        // The same slice is stored under both keys, both in the per-state map and
                        // in the two global lookups. A later run with the same keys replaces
                        // earlier entries.
                        map.put(primaryKey, slice);
                        map.put(secondaryKey, slice);
                        SharedMaps.slicesByPrimaryKey.put(primaryKey, slice);
                        SharedMaps.slicesBySecondaryKey.put(secondaryKey, slice);
                    }
                }
                return unit;
            }
            case 4: {
                kl2.R(result);
                final lh5 sectionState = (lh5) first;
                final HomeSection homeSection = (HomeSection) sectionState.getValue();
                final UiStateHolder holder = (UiStateHolder) this.input;
                // The two sections are compared by reference, and sync runs only when they differ.
                if (homeSection != holder.currentSection().getValue()) {
                    HomeSectionSync.sync(holder, (lh5) second, (n06) fourth, sectionState, (lh5) third, (n06) fifth, (HomeSection) sectionState.getValue(), (HomeSection) holder.currentSection().getValue());
                }
                return unit;
            }
            case 5: {
                final nb1 coroutineScope = (nb1) this.input;
                kl2.R(result);
                return unit;
            }
            case 6: {
                final ScraperState scraperState = (ScraperState) first;
                kl2.R(result);
                ((lh5) third).setValue(null);
                ((n06) fourth).k(0);
                // The counter in fifth goes up by 1 every time, before any scraper choice is made.
                CommonUtils.increment((n06) fifth, 1);
                final LoginViewModel viewModel = (LoginViewModel) this.input;
                // A default scraper is chosen only when no preferred scraper is set and at least
                // one source exists.
                if (StringUtils2.isNullOrBlank(viewModel.preferredScraper)) {
                    final Collection allSources = scraperState.sources;
                    final List sources = scraperState.sources;
                    if (!allSources.isEmpty()) {
                        final ArrayList sourceIds = new ArrayList(CollectionsUtil.sizeOrDefault(sources, 10));
                        final Iterator sourceIterator = sources.iterator();
                        while (sourceIterator.hasNext()) {
                            sourceIds.add(((ScraperSource) sourceIterator.next()).id);
                        }
                        final Set availableIds = CollectionsKt2.toSet((Iterable) sourceIds);
                        final boolean hasSteamGridDb = !StringUtils2.isNullOrBlank(viewModel.steamGridDbApiKey);
                        final CopyResult steamGridDb = new CopyResult("steamgriddb", hasSteamGridDb);
                        final boolean hasScreenScraper = !StringUtils2.isNullOrBlank(viewModel.screenScraperUsername) && !StringUtils2.isNullOrBlank(viewModel.screenScraperPassword) && flag;
                        final CopyResult screenScraper = new CopyResult("screenscraper", hasScreenScraper);
                        final boolean hasTheGamesDb = !StringUtils2.isNullOrBlank(viewModel.theGamesDbApiKey);
                        final CopyResult theGamesDb = new CopyResult("thegamesdb", hasTheGamesDb);
                        // Candidates are tried in fixed order: steamgriddb (needs an API key),
                        // screenscraper (needs both username and password), then thegamesdb (needs
                        // an API key). The first one that is configured and also present among the
                        // source ids wins.
                        final Iterator candidates = u39.Q(new CopyResult[]{steamGridDb, screenScraper, theGamesDb}).iterator();
                        // first enabled scraper that is also offered by the current sources
                        Object match = null;
                        while (candidates.hasNext()) {
                            final CopyResult candidate = (CopyResult) candidates.next();
                            final String id = (String) candidate.first;
                            if (((Boolean) candidate.second).booleanValue() && availableIds.contains(id)) {
                                match = candidate;
                                break;
                            }
                        }
                        // With no match, the first source's id is used. For example, if only a
                        // thegamesdb key is set and the sources are [screenscraper, thegamesdb],
                        // the result is "thegamesdb". With no credentials at all, the result is
                        // "screenscraper".
                        final CopyResult found = (CopyResult) match;
                        if (found != null) {
                            outcome = (String) found.first;
                        }
                        ((wr2) second).b(outcome == null ? ((ScraperSource) CollectionsKt2.first(sources)).id : outcome);
                        return unit;
                    }
                }
                return unit;
            }
            case 7: {
                final List targetIds = (List) first;
                kl2.R(result);
                final HistoryConfig history = (HistoryConfig) this.input;
                // Collects the ids currently in history, in order, so they can be compared with
                // the target ids.
                final ArrayList<Object> currentIds = new ArrayList<Object>(CollectionsUtil.sizeOrDefault(history, 10));
                final ListIterator historyIterator = history.listIterator();
                while (true) {
                    final ListIteratorImpl iterator = (ListIteratorImpl) historyIterator;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    currentIds.add(((SubmenuState2) iterator.next()).id);
                }
                // History is rebuilt only when the id lists differ.
                if (!ye4.p(targetIds, currentIds)) {
                    history.clear();
                    // Each target id is resolved among the children of the section matched before
                    // it, starting from the top-level items in second.
                    if (!targetIds.isEmpty()) {
                        List items = (List) second;
                        List sections = new ArrayList();
                        final Iterator<Object> idIterator = targetIds.iterator();
                        while (idIterator.hasNext()) {
                            final ParseResult parsed = ComposeHelpersKt.resolve((String) idIterator.next(), items);
                            final SectionItem section;
                            if (parsed instanceof SectionItem) {
                                section = (SectionItem) parsed;
                            } else {
                                section = null;
                            }
                            // Stops at the first id that does not resolve to a section, so history
                            // keeps the longest resolvable prefix. For example, with targets [a,
                            // b, c] where b is not found, history becomes [a].
                            if (section == null) {
                                break;
                            }
                            items = section.children();
                            sections.add(new SubmenuState2(0, section.key, ComposeHelpersKt.describe(items)));
                        }
                        history.addAll((Collection) sections);
                    }
                    // The state and index holders are refreshed only after a rebuild.
                    HomeComposeUtils.syncState(history, (lh5) fifth);
                    HomeComposeUtils.syncIndex(history, (n06) fourth);
                }
                final PendingStateStore pendingStateStore = (PendingStateStore) third;
                // The five pending collections are cleared on every run of this stage, whether or
                // not history changed.
                pendingStateStore.pendingAdds.clear();
                pendingStateStore.pendingRemovals.clear();
                pendingStateStore.pendingUpdates.clear();
                pendingStateStore.pendingMoves.clear();
                pendingStateStore.pendingSelections.clear();
                return unit;
            }
            case 8: {
                final lh5 valueState = (lh5) third;
                final lh5 presentState = (lh5) second;
                final lh5 textState = (lh5) fifth;
                final lh5 selectedRootState = (lh5) fourth;
                final String pendingValue = (String) first;
                kl2.R(result);
                final List roots = (List) this.input;
                // Location strings are collected so the current selection can be checked by string
                // equality.
                final ArrayList rootLocations = new ArrayList<String>(CollectionsUtil.sizeOrDefault(roots, 10));
                final Iterator<Object> rootIterator = roots.iterator();
                while (true) {
                    while (rootIterator.hasNext()) {
                        rootLocations.add(((RootDirectoryInfo) rootIterator.next()).location.toString());
                    }
                    // The last root is the fallback selection, and it is null when there are no
                    // roots.
                    final RootDirectoryInfo rootDirectoryInfo = (RootDirectoryInfo) CollectionsKt2.lastOrNull(roots);
                    final String lastLocation = (String) ((rootDirectoryInfo != null) ? rootDirectoryInfo.location.toString() : null);
                    // A selection that no longer matches any root is replaced by the last root,
                    // and the pending value is applied.
                    if ((String) selectedRootState.getValue() != null && !CollectionsKt2.contains((Iterable) rootLocations, (String) selectedRootState.getValue())) {
                        selectedRootState.setValue(lastLocation);
                        Object text;
                        // Applying the pending value sets the text to the value or "", sets the
                        // present flag to whether the value is non-null, and stores the raw value.
                        // For example, a null pending value gives "", false and null.
                        if ((text = pendingValue) == null) {
                            text = "";
                        }
                        textState.setValue(text);
                        if (pendingValue == null) {
                            flag = false;
                        }
                        presentState.setValue(flag);
                        valueState.setValue(pendingValue);
                    } else if ((String) selectedRootState.getValue() == null && lastLocation != null) {
                        // Reached when nothing is selected yet and at least one root exists.
                        selectedRootState.setValue(lastLocation);
                        Object text;
                        if ((text = pendingValue) == null) {
                            text = "";
                        }
                        textState.setValue(text);
                        if (pendingValue == null) {
                            flag = false;
                        }
                        presentState.setValue(flag);
                        valueState.setValue(pendingValue);
                    } else {
                        // With no roots at all, the selection, text, flag and value are all reset.
                        if (roots.isEmpty()) {
                            selectedRootState.setValue(null);
                            textState.setValue("");
                            presentState.setValue(Boolean.FALSE);
                            valueState.setValue(null);
                            return unit;
                        }
                        if ((String) selectedRootState.getValue() == null) {
                            Object text;
                            if ((text = pendingValue) == null) {
                                text = "";
                            }
                            textState.setValue(text);
                            if (pendingValue == null) {
                                flag = false;
                            }
                            presentState.setValue(flag);
                            valueState.setValue(pendingValue);
                        }
                    }
                    return unit;
                }
            }
            default: {
                final HistoryConfig history = (HistoryConfig) first;
                kl2.R(result);
                final List ids = (List) this.input;
                // An empty id list leaves history and every holder untouched.
                if (!ids.isEmpty()) {
                    final ArrayList currentIds = new ArrayList<Object>(CollectionsUtil.sizeOrDefault(history, 10));
                    final ListIterator historyIterator = history.listIterator();
                    while (true) {
                        final ListIteratorImpl listIteratorImpl = (ListIteratorImpl) historyIterator;
                        if (!listIteratorImpl.hasNext()) {
                            break;
                        }
                        currentIds.add(((SubmenuState) listIteratorImpl.next()).id);
                    }
                    // Matching ids stop the body here, before the index reset.
                    if (ids.equals(currentIds)) {
                        return unit;
                    }
                    // The index holder is reset before history is cleared and rebuilt.
                    ComposeRenderer.reset((n06) fourth);
                    history.clear();
                    if (!ids.isEmpty()) {
                        List items = (List) second;
                        List sections = new ArrayList();
                        final Iterator<Object> idIterator = ids.iterator();
                        while (idIterator.hasNext()) {
                            final ParseResult parsed = ComposeHelpersKt.resolve((String) idIterator.next(), items);
                            final SectionItem section;
                            if (parsed instanceof SectionItem) {
                                section = (SectionItem) parsed;
                            } else {
                                section = null;
                            }
                            // Unlike stage 7, an unresolved id is skipped, and the next id is
                            // looked up in the same item list. For example, [a, x, b] with x not
                            // found gives [a, b], where b is resolved among a's children.
                            if (section == null) {
                                continue;
                            } else {
                                items = section.children();
                                sections.add(new SubmenuState(0, section.key, ComposeHelpersKt.describe(items)));
                            }
                        }
                        history.addAll((Collection) sections);
                    }
                    // After a rebuild, the fifth state is synced from history and 0 is passed to
                    // the callback in third.
                    ComposeRenderer.sync(history, (lh5) fifth);
                    CommonUtils.invokeWithInt(0, (wr2) third);
                    return unit;
                }
                return unit;
            }
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged,
        // checked or not. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(t)"; the method never returns.
        throw (T) thrown;
    }
}
