/*
 * Implements one callback type whose invoke behaviour is chosen by caseIndex, with each case
 * casting the two captured objects and the argument to the types it expects. The largest case
 * resolves a typeface for a font request. It narrows a font list by weight, picks the nearest
 * available weight, reads a lock-guarded two-tier cache, loads the font on a miss, and falls back
 * to the default or platform typeface. Other cases build friend list rows, filter search entries,
 * turn playtime records into display payloads, cycle home sections, route collection-creation
 * results, and launch background coroutines when a Uri arrives. No case reassigns the fields;
 * effects go to the captured objects, shared registries or launched coroutines.
 */
package unnamed;

import android.graphics.Typeface;
import android.net.Uri;

import com.calnovik.R;
import com.calnovik.launcher.playtime.PlaytimeEntry;
import com.calnovik.launcher.playtime.PlaytimeEntryType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wraps a case number and two captured values. The constructor does no checks, so a caseIndex
 * outside 0 to 28 reaches the default case, and a value of the wrong type fails only when invoke
 * casts it, with ClassCastException.
 */
public final class FriendSearchFilter implements UnitCallback {
    /**
     * caseIndex selects the branch in invoke, and first and second hold whatever that branch casts
     * them to. A null second is meaningful in case 6, where it means no threshold applies.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public FriendSearchFilter(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        // Each call runs exactly one case, and the argument's type depends on that case. Most
        // cases return Unit.INSTANCE. Others return a Boolean, an empty string, a new callback, a
        // payload, a typeface result, null, or whatever the cell placer returns in the default
        // case.
        switch (this.caseIndex) {
            case 0: {
                // Case 0: first is the resolver, second is the font request, and the argument is a
                // completion callback that is only handed to an asynchronous load task.
                FontResolver resolver = (FontResolver) this.first;
                FontRequestSpec request = (FontRequestSpec) this.second;
                UnitCallback onAsyncCompletion = (UnitCallback) value;
                FontListAdapter listAdapter = resolver.listAdapter;
                FontLoader fontLoader = resolver.fontLoader;
                DefaultTypefaceProvider defaultTypeface = resolver.defaultTypeface;
                // getClass() on a value here and in later cases only forces a NullPointerException
                // when the value is null; its result is ignored.
                listAdapter.getClass();
                FontFamilySpec family = request.fontFamily;
                Object result;
                // Only list-based families are resolved from a font list. Any other family leaves
                // result null and falls through to the platform path further down.
                if (!(family instanceof FontListFamily)) {
                    result = null;
                } else {
                    List fonts = ((FontListFamily) family).fonts;
                    FontWeightSpec weight = request.fontWeight;
                    int style = request.fontStyle;
                    // The first pass keeps fonts whose weight equals the requested weight, and it
                    // does so only when the requested style is 0.
                    ArrayList matched = new ArrayList<>(fonts.size());
                    for (int index = 0; index < fonts.size(); index++) {
                        Object font = fonts.get(index);
                        if (ObjectEquality.areEqual(((FontEntry) font).weight, weight) && style == 0) {
                            matched.add(font);
                        }
                    }
                    if (matched.isEmpty()) {
                        // Style pass: with style 0 every font is kept, otherwise none is. An empty
                        // result leaves the full list in place, so the weight search below still
                        // sees every font of the family.
                        ArrayList styleMatched = new ArrayList<>(fonts.size());
                        for (int index = 0; index < fonts.size(); index++) {
                            Object font = fonts.get(index);
                            ((FontEntry) font).getClass();
                            if (style == 0) {
                                styleMatched.add(font);
                            }
                        }
                        if (!styleMatched.isEmpty()) {
                            fonts = styleMatched;
                        }
                        // No exact weight match: pick the closest available weight
                        int target = weight.weight;
                        // Below normal, the loop tracks the heaviest weight under the target as
                        // lighter and the lightest weight at or above it as heavier, and lighter
                        // is preferred. Example: a below-normal target of 300 with fonts at 200
                        // and 400 picks 200; with fonts at 400 and 500 there is no lighter, so 400
                        // is used.
                        if (weight.compareTo(FontWeightSpec.NORMAL) < 0) {
                            // Lighter than normal: prefer the closest lighter weight
                            FontWeightSpec lighter = null;
                            FontWeightSpec heavier = null;
                            for (int index = 0; index < fonts.size(); index++) {
                                FontWeightSpec candidate = ((FontEntry) fonts.get(index)).weight;
                                int candidateWeight = candidate.weight;
                                if (ObjectEquality.compare(candidateWeight, target) < 0) {
                                    if (lighter == null || ObjectEquality.compare(candidateWeight, lighter.weight) > 0) {
                                        lighter = candidate;
                                    }
                                } else {
                                    // This branch is reached only for candidates not below the
                                    // target, so <= 0 here means an exact weight match, which wins
                                    // outright and ends the loop.
                                    if (ObjectEquality.compare(candidateWeight, target) <= 0) {
                                        lighter = candidate;
                                        heavier = lighter;
                                        break;
                                    }
                                    if (heavier == null || ObjectEquality.compare(candidateWeight, heavier.weight) < 0) {
                                        heavier = candidate;
                                    }
                                }
                            }
                            // With nothing lighter, the nearest heavier weight is used; with an
                            // empty font list both stay null.
                            if (lighter == null) {
                                lighter = heavier;
                            }
                            // Every font sharing the chosen weight is collected, but only the
                            // first one is loaded later.
                            matched = new ArrayList<>(fonts.size());
                            for (int index = 0; index < fonts.size(); index++) {
                                Object font = fonts.get(index);
                                if (ObjectEquality.areEqual(((FontEntry) font).weight, lighter)) {
                                    matched.add(font);
                                }
                            }
                        } else {
                            FontWeightSpec medium = FontWeightSpec.MEDIUM;
                            // Above medium the same search runs, but heavier is preferred and
                            // lighter is the fallback. Example: target 700 with fonts at 500 and
                            // 900 picks 900; with fonts at 400 and 600 it picks 600.
                            if (weight.compareTo(medium) > 0) {
                                // Heavier than medium: prefer the closest heavier weight
                                FontWeightSpec lighter = null;
                                FontWeightSpec heavier = null;
                                for (int index = 0; index < fonts.size(); index++) {
                                    FontWeightSpec candidate = ((FontEntry) fonts.get(index)).weight;
                                    int candidateWeight = candidate.weight;
                                    if (ObjectEquality.compare(candidateWeight, target) < 0) {
                                        if (lighter == null || ObjectEquality.compare(candidateWeight, lighter.weight) > 0) {
                                            lighter = candidate;
                                        }
                                    } else {
                                        if (ObjectEquality.compare(candidateWeight, target) <= 0) {
                                            lighter = candidate;
                                            heavier = lighter;
                                            break;
                                        }
                                        if (heavier == null || ObjectEquality.compare(candidateWeight, heavier.weight) < 0) {
                                            heavier = candidate;
                                        }
                                    }
                                }
                                // A found heavier weight replaces lighter, because lighter is the
                                // variable the collection step below reads.
                                if (heavier != null) {
                                    lighter = heavier;
                                }
                                matched = new ArrayList<>(fonts.size());
                                for (int index = 0; index < fonts.size(); index++) {
                                    Object font = fonts.get(index);
                                    if (ObjectEquality.areEqual(((FontEntry) font).weight, lighter)) {
                                        matched.add(font);
                                    }
                                }
                            } else {
                                // Between normal and medium: look at weights up to medium first
                                FontWeightSpec lighter = null;
                                FontWeightSpec heavier = null;
                                for (int index = 0; index < fonts.size(); index++) {
                                    FontWeightSpec candidate = ((FontEntry) fonts.get(index)).weight;
                                    // Between normal and medium, only candidates no heavier than
                                    // medium are scanned. The nearest weight at or above the
                                    // target is preferred, otherwise the nearest one below it.
                                    if (ObjectEquality.compare(candidate.weight, medium.weight) <= 0) {
                                        int candidateWeight = candidate.weight;
                                        if (ObjectEquality.compare(candidateWeight, target) < 0) {
                                            if (lighter == null || ObjectEquality.compare(candidateWeight, lighter.weight) > 0) {
                                                lighter = candidate;
                                            }
                                        } else {
                                            if (ObjectEquality.compare(candidateWeight, target) <= 0) {
                                                lighter = candidate;
                                                heavier = lighter;
                                                break;
                                            }
                                            if (heavier == null || ObjectEquality.compare(candidateWeight, heavier.weight) < 0) {
                                                heavier = candidate;
                                            }
                                        }
                                    }
                                }
                                // Same preference as above: a heavier weight inside the capped
                                // range overrides the lighter one.
                                if (heavier != null) {
                                    lighter = heavier;
                                }
                                matched = new ArrayList<>(fonts.size());
                                for (int index = 0; index < fonts.size(); index++) {
                                    Object font = fonts.get(index);
                                    if (ObjectEquality.areEqual(((FontEntry) font).weight, lighter)) {
                                        matched.add(font);
                                    }
                                }
                                // When the pass capped at medium found no font, the search repeats
                                // over candidates at or above medium, again preferring the nearest
                                // heavier weight. Example: a target between normal and medium,
                                // with fonts only heavier than medium, takes the lightest of those
                                // fonts.
                                if (matched.isEmpty()) {
                                    FontWeightSpec lowerBound = FontWeightSpec.MEDIUM;
                                    FontWeightSpec lighter2 = null;
                                    FontWeightSpec heavier2 = null;
                                    for (int index = 0; index < fonts.size(); index++) {
                                        FontWeightSpec candidate = ((FontEntry) fonts.get(index)).weight;
                                        if (lowerBound == null || ObjectEquality.compare(candidate.weight, lowerBound.weight) >= 0) {
                                            int candidateWeight = candidate.weight;
                                            if (ObjectEquality.compare(candidateWeight, target) < 0) {
                                                if (lighter2 == null || ObjectEquality.compare(candidateWeight, lighter2.weight) > 0) {
                                                    lighter2 = candidate;
                                                }
                                            } else {
                                                if (ObjectEquality.compare(candidateWeight, target) <= 0) {
                                                    lighter2 = candidate;
                                                    heavier2 = lighter2;
                                                    break;
                                                }
                                                if (heavier2 == null || ObjectEquality.compare(candidateWeight, heavier2.weight) < 0) {
                                                    heavier2 = candidate;
                                                }
                                            }
                                        }
                                    }
                                    if (heavier2 != null) {
                                        lighter2 = heavier2;
                                    }
                                    matched = new ArrayList<>(fonts.size());
                                    for (int index = 0; index < fonts.size(); index++) {
                                        Object font = fonts.get(index);
                                        if (ObjectEquality.areEqual(((FontEntry) font).weight, lighter2)) {
                                            matched.add(font);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    TypefaceCache asyncCache = listAdapter.asyncCache;
                    ResultPair loadResult;
                    // Only the first matched font is loaded. With no match, the default typeface
                    // is created for the whole request.
                    if (matched.size() > 0) {
                        FontEntry font = (FontEntry) matched.get(0);
                        font.getClass();
                        TypefaceSupport lock = (TypefaceSupport) asyncCache.lock;
                        Object typeface;
                        cached: {
                            // Both cache tiers are read under the shared lock. The first tier
                            // holds loaded typefaces, and the second holds keys whose load
                            // produced null.
                            synchronized (lock) {
                                fontLoader.getClass();
                                CacheKey key = new CacheKey(font);
                                // The key is built from the font alone, so the request's weight,
                                // style and synthesis setting do not affect cache hits; synthesis
                                // is applied after the cache.
                                CachedResult cachedResult = (CachedResult) ((LruResultCache) asyncCache.resultCache).get(key);
                                if (cachedResult == null) {
                                    cachedResult = (CachedResult) ((ResultMap) asyncCache.permanentCache).get(key);
                                }
                                // A hit leaves the labelled block with the stored value, which is
                                // null for a key recorded as failed. That null becomes the default
                                // typeface below.
                                if (cachedResult != null) {
                                    typeface = cachedResult.value;
                                    break cached;
                                }
                            }
                            // The blocking load runs after the lock is released, so the lock is
                            // not held during the load, and two callers missing the same key may
                            // both load it.
                            try {
                                typeface = fontLoader.loadBlocking(font);
                            } catch (Exception e) {
                                // Any exception is replaced by the default typeface for the
                                // request, which then goes through the same caching step as a
                                // loaded typeface.
                                typeface = defaultTypeface.create(request);
                            }
                            asyncCache.getClass();
                            fontLoader.getClass();
                            CacheKey key = new CacheKey(font);
                            synchronized ((TypefaceSupport) asyncCache.lock) {
                                // A null typeface is recorded in the second tier, so later lookups
                                // find it there without loading again. Non-null typefaces go to
                                // the first tier.
                                if (typeface == null) {
                                    ((ResultMap) asyncCache.permanentCache).put(key, new CachedResult(null));
                                } else {
                                    ((LruResultCache) asyncCache.resultCache).put(key, new CachedResult(typeface));
                                }
                            }
                        }
                        Object loaded = typeface == null ? defaultTypeface.create(request) : typeface;
                        // The chosen font may differ from the requested weight or style, so
                        // synthesis receives the font along with the requested weight, style and
                        // synthesis setting.
                        Object synthesized = FontSynthesizer.synthesize(request.fontSynthesis, loaded, font, request.fontWeight, request.fontStyle);
                        loadResult = new ResultPair(null, synthesized);
                    } else {
                        Object fallback = defaultTypeface.create(request);
                        loadResult = new ResultPair(null, fallback);
                    }
                    List pendingFonts = (List) loadResult.first;
                    Object resolved = loadResult.second;
                    if (pendingFonts == null) {
                        result = new ImmediateTypefaceResult(resolved, true);
                    } else {
                        TypefaceCache cache = listAdapter.asyncCache;
                        FontListLoadTask loadTask = new FontListLoadTask(pendingFonts, resolved, request, cache, onAsyncCompletion, fontLoader);
                        Assertions.launch(listAdapter.loadScope, null, LaunchMode.UNDISPATCHED, new LoadFontsCoroutine(loadTask, null, 6), 1);
                        result = new AsyncTypefaceResult(loadTask);
                    }
                }
                // Platform fallback for families that are not font lists. A null or default family
                // asks the platform for the default typeface with the requested weight and style,
                // and a named family asks by name. Any other family kind reports an error and
                // leaves the case returning null.
                if (result == null) {
                    Object platformState = resolver.platformAdapter.state;
                    FontFamilySpec fallbackFamily = request.fontFamily;
                    int fallbackStyle = request.fontStyle;
                    FontWeightSpec fallbackWeight = request.fontWeight;
                    ImmediateTypefaceResult immediate;
                    platform: {
                        Typeface typeface;
                        if (fallbackFamily != null && !(fallbackFamily instanceof DefaultFamily)) {
                            if (!(fallbackFamily instanceof NamedFontFamily)) {
                                immediate = null;
                                break platform;
                            }
                            typeface = TypefaceSupport.create(((NamedFontFamily) fallbackFamily).name, fallbackWeight, fallbackStyle);
                        } else {
                            typeface = TypefaceSupport.create(null, fallbackWeight, fallbackStyle);
                        }
                        immediate = new ImmediateTypefaceResult(typeface, true);
                    }
                    if (immediate != null) {
                        result = immediate;
                    } else {
                        CoroutineLog.reportError("Could not load font");
                    }
                }
                return result;
            }
            case 1:
                // Case 1 forwards the entered text to the action handler, together with the
                // captured filter and a TRUE flag.
                ActionHandler actionHandler = (ActionHandler) this.first;
                FriendFilter object = (FriendFilter) this.second;
                String text = (String) value;
                text.getClass();
                actionHandler.handle(text, object, Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                FriendsListState friendsListState = (FriendsListState) this.first;
                FriendsCallbacks friendsCallbacks = (FriendsCallbacks) this.second;
                ListContentBuilder listContentBuilder = (ListContentBuilder) value;
                listContentBuilder.getClass();
                // Case 2 fills a lazy list in a fixed order: an optional loading row, then a
                // favourites cluster, the visible best-friend rows and a divider when there are
                // best friends, and then one row per friend.
                if (friendsListState.isLoadingFriends) ListContentBuilder.item(listContentBuilder, "friends_loading", FeatherIcons.friendsLoadingItem, 2);
                if (!friendsListState.bestFriends.isEmpty()) {
                    ListContentBuilder.item(listContentBuilder, "favorites_cluster", new ComposableLambda(new FavoritesClusterContent(7, friendsListState, friendsCallbacks), true, -1732299357), 2);
                    final List list = friendsListState.visibleBestFriends;
                    // Rows come from visibleBestFriends, while the emptiness check uses
                    // bestFriends, so the cluster and divider can show with zero visible rows.
                    listContentBuilder.items(list.size(), new ItemLambda(8, new KeyLambda(22), list), new ContentTypeLambda(4, list), new ComposableLambda(new FriendRowContent2(0, friendsListState, friendsCallbacks, list), true, 2039820996));
                    ListContentBuilder.item(listContentBuilder, "favorites_divider", FeatherIcons.favoritesDividerItem, 2);
                }
                final List list2 = friendsListState.friends;
                // Each items call pairs a key function, a content-type function and a row
                // composable, and all three read the same list by index.
                listContentBuilder.items(list2.size(), new ItemLambda(9, new KeyLambda(23), list2), new ContentTypeLambda(5, list2), new ComposableLambda(new FriendRowContent2(1, friendsListState, friendsCallbacks, list2), true, 2039820996));
                return Unit.INSTANCE;
            case 3:
                FriendsSearchState friendsSearchState = (FriendsSearchState) this.first;
                FriendsActions friendsActions = (FriendsActions) this.second;
                ListContentBuilder listContentBuilder2 = (ListContentBuilder) value;
                listContentBuilder2.getClass();
                final List list3 = friendsSearchState.results;
                // Case 3 renders one row per search result, using the same row builder as the
                // friends list under its own case number.
                listContentBuilder2.items(list3.size(), new ItemLambda(10, new KeyLambda(21), list3), new ContentTypeLambda(6, list3), new ComposableLambda(new FriendRowContent2(2, friendsSearchState, friendsActions, list3), true, 2039820996));
                return Unit.INSTANCE;
            case 4:
                // Case 4 runs on completion. The throwable is ignored, and the posted provider
                // task is removed from the handler whether the work finished or failed.
                Throwable th = (Throwable) value;
                ((CoroutineDispatcher2) this.first).handler.removeCallbacks((ProviderTask) this.second);
                return Unit.INSTANCE;
            case 5:
                RegexMatch regexMatch = (RegexMatch) value;
                // Case 5 handles each regex match. The value -1 marks the first holder as unset,
                // so only the first match sets the start. Every match overwrites the second holder
                // with its range's last plus one, so after all matches the two holders span from
                // the first match to the last.
                if (((IntRef) this.first).value == -1) {
                    ((IntRef) this.first).value = MathUtils.range(regexMatch.matcher.start(), regexMatch.matcher.end()).first;
                }
                ((IntRef) this.second).value = MathUtils.range(regexMatch.matcher.start(), regexMatch.matcher.end()).last + 1;
                return "";
            case 6:
                FriendSearchEntry friendSearchEntry = (FriendSearchEntry) value;
                friendSearchEntry.getClass();
                UnitCallback unitCallback = ((SearchFilterState) this.first).predicate;
                // Case 6: when the filter state has a predicate, it decides alone. Otherwise every
                // entry passes when there is no config, and with a config an entry passes only
                // below the threshold. Example: threshold 3 keeps a count of 2 and drops a count
                // of 3.
                return unitCallback != null ? ((Boolean) unitCallback.invoke(friendSearchEntry)).booleanValue() : this.second == null || friendSearchEntry.stats.count() < ((SearchFilterConfig) this.second).threshold;
            case 7:
                Uri uri = (Uri) value;
                Unit unit = Unit.INSTANCE;
                // Case 7: a null Uri does nothing and returns Unit. Otherwise the captured entry
                // and the Uri go to a coroutine launched in the loader's scope.
                if (uri != null) Assertions.launch(((BackgroundTaskLoader) this.first).scope, null, null, new BackgroundTaskCoroutine(((BackgroundTaskLoader) this.first), (ListEntry) this.second, uri, null, 8), 3);
                return unit;
            case 8:
                // Case 8 passes the context panel target to the captured callback first, then
                // clears focus through the setter.
                ListEntry contextPanelTarget = (ListEntry) value;
                contextPanelTarget.getClass();
                ((Border) this.first).invoke(contextPanelTarget);
                ((FocusSetter) this.second).set(false);
                return Unit.INSTANCE;
            case 9:
                // Case 9 records the row as the focused category, and its package name as both the
                // focused and the last selected category id, before forwarding the row to the
                // captured callback.
                PackageRow packageRow = (PackageRow) value;
                packageRow.getClass();
                ((HomeRuntimeState) this.first).getFocusedRomCategoryState().setValue(packageRow);
                ((HomeRuntimeState) this.first).getFocusedAppCategoryIdState().setValue(packageRow.packageName);
                ((HomeRuntimeState) this.first).getLastSelectedAppCategoryIdState().setValue(packageRow.packageName);
                ((UnitCallback) this.second).invoke(packageRow);
                return Unit.INSTANCE;
            case 10:
                ScraperVisualAssetCandidate scraperVisualAssetCandidate = (ScraperVisualAssetCandidate) value;
                scraperVisualAssetCandidate.getClass();
                // Case 10 marks every registry key for the captured slot as Loading before the
                // callback receives the slot and the candidate.
                for (final String slot : (List<String>) AssetLoadRegistry.keysFor((PaddingSpec) this.first)) {
                    slot.getClass();
                    AssetLoadRegistry.states.put(slot, LoadState.Loading);
                }
                final PaddingSpec slot2 = (PaddingSpec) this.first;
                ((PairCallback) this.second).invoke(slot2, scraperVisualAssetCandidate);
                return Unit.INSTANCE;
            case 11:
                FriendSearchEntry friendSearchEntry2 = (FriendSearchEntry) value;
                friendSearchEntry2.getClass();
                // Case 11 keeps an entry whose id is in the first collection and not in the
                // second.
                return CollectionUtils.contains((Iterable) this.first, friendSearchEntry2.id) && !CollectionUtils.contains((Iterable) this.second, friendSearchEntry2.id);
            case 12:
                HomeDashboardGridArgs gridArgs = (HomeDashboardGridArgs) this.second;
                ((ViewEvent) value).getClass();
                // Cases 12 and 13 use the event only for a null check, and return a fresh callback
                // binding the captured model and grid arguments.
                return new CallbackLambda(10, ((PickerModel) this.first), gridArgs);
            case 13:
                HomeDashboardGridArgs gridArgs2 = (HomeDashboardGridArgs) this.second;
                ((ViewEvent) value).getClass();
                return new CallbackLambda(11, ((PageLoader2) this.first), gridArgs2);
            case 14:
                MenuEvent menuEvent = (MenuEvent) value;
                menuEvent.getClass();
                // Case 14 finds the menu entry by event id, and an unknown id does nothing. For
                // been-a-while and jump-back sources, the secondary action runs only when their
                // padding is a ContentInsets carrying the ROM. Shortcut widget sources always pass
                // their ROM.
                final ItemEntry itemEntry = (ItemEntry) ((ItemRegistry) this.first).entries.get(menuEvent.id);
                if (itemEntry != null) {
                    DashboardEntry source = itemEntry.source;
                    HomeDashboardGridArgs mutableState = (HomeDashboardGridArgs) ((MutableState) this.second).getValue();
                    if (source instanceof BeenAWhileEntry) {
                        BeenAWhileEntry beenAWhileEntry = (BeenAWhileEntry) source;
                        ContentInsets contentInsets = beenAWhileEntry.padding instanceof ContentInsets ? (ContentInsets) beenAWhileEntry.padding : null;
                        if (contentInsets != null) mutableState.onRomSecondaryAction.invoke(contentInsets.rom);
                    } else if (source instanceof JumpBackEntry) {
                        JumpBackEntry jumpBackEntry = (JumpBackEntry) source;
                        ContentInsets contentInsets2 = jumpBackEntry.padding instanceof ContentInsets ? (ContentInsets) jumpBackEntry.padding : null;
                        if (contentInsets2 != null) mutableState.onRomSecondaryAction.invoke(contentInsets2.rom);
                    } else if (source instanceof ShortcutWidgetEntry) {
                        mutableState.onRomSecondaryAction.invoke(((ShortcutWidgetEntry) source).insets.rom);
                    }
                }
                return Unit.INSTANCE;
            case 15: {
                // Case 15 turns one playtime record into a display payload, or returns null when
                // no key can be derived for it.
                EntryType iconType = EntryType.Icon;
                EntryType heroType = EntryType.Hero;
                ShortcutTileEntry tileEntry = (ShortcutTileEntry) this.first;
                Map titleIndex = (Map) this.second;
                PlaytimeEntry playtimeEntry = (PlaytimeEntry) value;
                playtimeEntry.getClass();
                Map map = tileEntry.roms;
                // The entry id is clipped with a limit of 256, and the same clipped value is
                // recomputed below as the first choice for the payload key.
                String clip = Alignment3.clip(256, playtimeEntry.getEntryId());
                Game game;
                lookup: {
                    // Game lookup order: first the id with the rom: prefix, when that form is not
                    // blank and differs from the clipped id. Then the raw id, for ROM-type
                    // entries. Then the title index, keyed by the slug of the clipped title.
                    if (clip != null) {
                        String withPrefix = StringUtils2.withPrefix("rom:", clip);
                        if (StringUtils2.isBlank(withPrefix) || withPrefix.equals(clip)) withPrefix = null;
                        if (withPrefix != null) {
                            game = (Game) map.get(withPrefix);
                            if (game != null) {
                                break lookup;
                            }
                        }
                    }
                    if (playtimeEntry.getType() != PlaytimeEntryType.ROM || clip == null || (game = (Game) map.get(clip)) == null) {
                        game = (Game) titleIndex.get(Alignment3.slugify(Alignment3.clip(160, playtimeEntry.getTitle())));
                    }
                }
                String appPackage = Alignment3.appPackageOf(playtimeEntry);
                // An override for the configured playtime unit wins. Otherwise the stored total is
                // used with negatives clamped, so -5 becomes 0.
                Long playtimeOverride = Alignment3.playtimeOverride(playtimeEntry, tileEntry.config.playtimeUnit);
                long totalPlaytimeMs;
                if (playtimeOverride != null) {
                    totalPlaytimeMs = playtimeOverride;
                } else {
                    totalPlaytimeMs = playtimeEntry.getTotalPlaytimeMs();
                    if (totalPlaytimeMs < 0L) {
                        totalPlaytimeMs = 0L;
                    }
                }
                IconRef iconRef;
                // Icon ref order: the game's own icon asset, else a browser asset ref for the
                // game, else an app: ref built from the package, else null.
                if (game == null || (iconRef = ContentBuilder.findAssetRef(game, iconType)) == null) {
                    if (game == null) {
                        if (appPackage != null) {
                            iconRef = new IconRef("app:".concat(appPackage), iconType, null, null, 12);
                        } else {
                            iconRef = null;
                        }
                    } else {
                        iconRef = Alignment3.browserAssetRef(game, iconType);
                    }
                }
                IconRef heroRef;
                // The hero ref follows the same order as the icon ref, using the hero type.
                if (game == null || (heroRef = ContentBuilder.findAssetRef(game, heroType)) == null) {
                    if (game != null) {
                        heroRef = Alignment3.browserAssetRef(game, heroType);
                    } else if (appPackage != null) {
                        heroRef = new IconRef("app:".concat(appPackage), heroType, null, null, 12);
                    } else {
                        heroRef = null;
                    }
                }
                String artworkKey;
                if (game != null) {
                    artworkKey = ContentBuilder.artworkKey(game);
                } else {
                    artworkKey = null;
                }
                EntryIdentity identity;
                if (game != null) {
                    identity = new RomIdentity(game.id);
                } else {
                    // Without a game, an app identity is created only when the package is among
                    // the visible apps; otherwise identity stays null.
                    identity = appPackage != null && tileEntry.visibleApps.containsKey(appPackage) ? new AppIdentity(appPackage) : null;
                }
                Iterable assetRefs;
                // Scraper asset refs come from the artwork key, else from a single hero browser
                // ref for the game, else from refs for the package. With none of these, the list
                // ends up empty.
                if (artworkKey != null) {
                    assetRefs = Alignment3.assetRefsFor(artworkKey);
                } else if (game != null) {
                    assetRefs = ListUtils.singletonList(Alignment3.browserAssetRef(game, heroType));
                } else if (appPackage != null) {
                    assetRefs = Alignment3.assetRefsFor(appPackage);
                } else {
                    assetRefs = null;
                }
                List scraperAssets;
                if (assetRefs != null) {
                    ArrayList mapped = new ArrayList<>();
                    scraperAssets = mapped;
                    for (IconRef ref : (Iterable<IconRef>) assetRefs) {
                        // Icon refs are shown as hero art in the scraper asset list
                        EntryType kind = ref.kind;
                        // Icon refs and untyped refs are both mapped as hero, and refs that yield
                        // no asset key are dropped.
                        if (kind == iconType) {
                            kind = null;
                        }
                        if (kind == null) {
                            kind = heroType;
                        }
                        AssetKey assetKey = FeatherIcons.toAssetKey(ref, kind);
                        if (assetKey != null) {
                            mapped.add(assetKey);
                        }
                    }
                } else {
                    scraperAssets = null;
                }
                List assets = scraperAssets == null ? EmptyLists.INSTANCE : scraperAssets;
                String key = Alignment3.clip(256, playtimeEntry.getEntryId());
                // Key fallback chain: the clipped entry id, then rom:<tab>:<id> for a matched
                // game, then app:<package>, then playtime: plus the title slug. When all four are
                // absent, the record produces no payload.
                if (key == null) {
                    if (game != null) {
                        key = StringConcat.concat("rom:", game.tabId, ":", game.id);
                    } else {
                        key = null;
                    }
                    if (key == null) {
                        if (appPackage != null) {
                            key = "app:".concat(appPackage);
                        } else {
                            key = null;
                        }
                        if (key == null) {
                            String title = Alignment3.clip(160, playtimeEntry.getTitle());
                            if (title != null) {
                                key = "playtime:".concat(Alignment3.slugify(title));
                            } else {
                                key = null;
                            }
                            if (key == null) {
                                return null;
                            }
                        }
                    }
                }
                // The display title falls back from the clipped title to the game's display name,
                // then to the package name, then to the key, which is non-null by this point.
                String displayTitle = Alignment3.clip(160, playtimeEntry.getTitle());
                if (displayTitle == null) {
                    if (game != null) {
                        displayTitle = game.displayName;
                    } else {
                        displayTitle = null;
                    }
                    if (displayTitle == null) {
                        if (appPackage == null) {
                            displayTitle = key;
                        } else {
                            displayTitle = appPackage;
                        }
                    }
                }
                String formatDuration = Alignment3.formatDuration(totalPlaytimeMs);
                long lastPlayedAtMs = playtimeEntry.getLastPlayedAtMs();
                boolean isRom = playtimeEntry.getType() == PlaytimeEntryType.ROM;
                AssetKey iconAsset = FeatherIcons.toAssetKey(iconRef, iconType);
                AssetKey heroAsset = FeatherIcons.toAssetKey(heroRef, heroType);
                WidgetColor backgroundColor;
                // When there is no game, or the game has no stored colour, a fixed fallback colour
                // is used.
                if (game == null || (backgroundColor = (WidgetColor) tileEntry.colors.get(game.id)) == null) {
                    backgroundColor = new WidgetColor(0.0F, 0.0F, 0.0F, 127);
                }
                // The payload carries the refs and their asset keys, the formatted and raw
                // playtime, the last-played time, and whether the record is a ROM.
                return new PlaytimeActivityEntryPayload(key, displayTitle, formatDuration, totalPlaytimeMs, lastPlayedAtMs, isRom, iconRef, heroRef, iconAsset, heroAsset, assets, backgroundColor, appPackage, identity);
            }
            case 16: {
                AnimationSpec animationSpec = (AnimationSpec) this.first;
                HomeRuntimeState runtimeState = (HomeRuntimeState) this.second;
                int step = (Integer) value;
                ArrayList list = new ArrayList<>();
                // Case 16 steps through the home sections except Friends, keeping their declared
                // order.
                for (Object section : HomeSection.entries) {
                    if ((HomeSection) section != HomeSection.Friends) {
                        list.add(section);
                    }
                }
                HomeSection[] sections = (HomeSection[]) list.toArray(new HomeSection[0]);
                // An empty section list skips selection but still shows the nav bar below. The
                // step starts from the current section's index, or from 0 when that section is not
                // in the list. Adding the length keeps the sum non-negative for steps down to
                // minus the section count. Example: with 4 sections, index 0 and step -1, (0 - 1 +
                // 4) % 4 = 3.
                if (sections.length != 0) {
                    int index = ArrayUtils.indexOf(sections, animationSpec.getState().getSection().getValue());
                    Integer current = index;
                    if (index < 0) {
                        current = null;
                    }
                    // Wraps around in both directions
                    animationSpec.select(sections[((current != null ? current.intValue() : 0) + step + sections.length) % sections.length]);
                }
                MutableState durationState = runtimeState.xmbNavBarVisibleDurationMsState;
                if (durationState == null) {
                    // These state holders are initialised later; reading one before it is set
                    // throws.
                    ObjectEquality.throwUninitialized("xmbNavBarVisibleDurationMsState");
                    throw null;
                }
                // Every step resets the nav bar visibility duration to 1200 ms, so the bar's
                // display time restarts on each press.
                durationState.setValue(1200L);
                MutableState signalState = runtimeState.xmbNavBarShowSignalState;
                if (signalState == null) {
                    ObjectEquality.throwUninitialized("xmbNavBarShowSignalState");
                    throw null;
                }
                // The signal's current number is incremented by 1 and written back to the same
                // state, so it changes on every call even when the duration value does not.
                StateUtils.increment((Number) signalState.getValue(), 1, signalState);
                return Unit.INSTANCE;
            }
            case 17:
                ContextKind kind2 = (ContextKind) value;
                kind2.getClass();
                // Case 17 routes a Shortcut kind to the shortcut callback and every other kind to
                // the plain action.
                if (kind2 == ContextKind.Shortcut) {
                    ((Callbacks) this.first).onShortcut.invoke(kind2);
                } else {
                    ((ActionCallback) this.second).invoke();
                }
                return Unit.INSTANCE;
            case 18:
                ColumnStats columnStats = (ColumnStats) value;
                columnStats.getClass();
                String columnKey = columnStats.key;
                // Case 18 keeps a column whose key differs from the captured key and whose stats
                // differ from those stored under that key. A key missing from the map is compared
                // against null.
                return !ObjectEquality.areEqual(columnKey, this.first) && !ObjectEquality.areEqual(((LinkedHashMap) this.second).get(columnKey), columnStats);
            case 19:
                Uri uri2 = (Uri) value;
                Unit unit2 = Unit.INSTANCE;
                // Cases 19 and 20 launch the import continuation for a picked Uri, with the
                // captured entry or game; a null Uri does nothing.
                if (uri2 != null) Assertions.launch(((ImportHost) this.first).scope, null, null, new MultiActionContinuation(((ImportHost) this.first), false, (HashableEntry) this.second, uri2, null, 21), 3);
                return unit2;
            case 20:
                Uri uri3 = (Uri) value;
                Unit unit3 = Unit.INSTANCE;
                if (uri3 != null) Assertions.launch(((ImportHost) this.first).scope, null, null, new MultiActionContinuation(((ImportHost) this.first), false, (Game) this.second, uri3, null, 22), 3);
                return unit3;
            case 21:
                ListEntry packageName = (ListEntry) value;
                packageName.getClass();
                // Case 21 keeps an entry that the library classifies as a game, given the captured
                // set and that entry's stored app preferences, which may be absent.
                return IconLibrary.classify(packageName, ((Set) this.first), ((AppPreferences) ((BrowserState) this.second).appPreferences.get(packageName.id))) == RunEnvironment.Game;
            case 22:
                PackageRow packageRow2 = (PackageRow) value;
                // Case 22 stores the package name in the captured state before forwarding the row.
                packageRow2.getClass();
                ((MutableState) this.second).setValue(packageRow2.packageName);
                ((Padding) this.first).invoke(packageRow2);
                return Unit.INSTANCE;
            case 23:
                final String sourceId = (String) value;
                sourceId.getClass();
                // Case 23 treats the selected ROM as the source only when it is a real ROM and the
                // source id equals rom- followed by its id.
                Game selectedRom = ((HomeSelectionHost) this.first).stateHolder.selectedRom;
                String scheme;
                // Folder and tab entries are not ROMs
                if (selectedRom == null || ObjectEquality.areEqual(scheme = selectedRom.romUri.getScheme(), "iisufolder") || ObjectEquality.areEqual(scheme, "iisutab")) {
                    selectedRom = null;
                }
                // The match is an exact string comparison against rom- plus the ROM's id.
                if (selectedRom == null || !sourceId.equals("rom-" + selectedRom.id)) {
                    selectedRom = null;
                }
                // A matching ROM clears the selection and is handed to the dialog helper. Any
                // other source id is stored as the quick-access retained text.
                if (selectedRom != null) {
                    SelectionState.select(null);
                    DialogHelper.setServiceState(selectedRom);
                } else {
                    ((HomeQuickAccessContextItemsDeps) ((DialogOwner) this.second).owner).runtimeState.getHomeQuickAccessRetainedState().text = sourceId;
                }
                return Unit.INSTANCE;
            case 24:
                Uri uri4 = (Uri) value;
                Unit unit4 = Unit.INSTANCE;
                // Cases 24 and 25 bump the pending signal on every call, including a null Uri, and
                // launch the background task only for a non-null Uri.
                MutableState pendingSignal = ((BackgroundHost) this.first).context.runtime.getPendingSignalState();
                StateUtils.increment((Number) pendingSignal.getValue(), 1, pendingSignal);
                if (uri4 != null) Assertions.launch(((BackgroundHost) this.first).context.scope, null, null, new BackgroundTaskCoroutine(((BackgroundHost) this.first), (Game) this.second, uri4, null, 15), 3);
                return unit4;
            case 25:
                Uri uri5 = (Uri) value;
                Unit unit5 = Unit.INSTANCE;
                MutableState pendingSignal2 = ((BackgroundHost) this.first).context.runtime.getPendingSignalState();
                StateUtils.increment((Number) pendingSignal2.getValue(), 1, pendingSignal2);
                if (uri5 != null) Assertions.launch(((BackgroundHost) this.first).context.scope, null, null, new BackgroundTaskCoroutine(((BackgroundHost) this.first), (ListEntry) this.second, uri5, null, 14), 3);
                return unit5;
            case 26:
                DialogOwner dialogOwner = (DialogOwner) this.first;
                String collectionName = (String) this.second;
                CollectionNameResult nameResult = (CollectionNameResult) value;
                nameResult.getClass();
                // Case 26 maps the name result by ordinal: 0 creates the collection, 1 reports an
                // empty name, 2 a duplicate and 3 an invalid name. Any other ordinal is logged,
                // and the case returns null.
                int ordinal = nameResult.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                CoroutineLog.logUnexpected();
                                return null;
                            }
                            dialogOwner.showMessage(R.string.home_collection_create_invalid_name);
                        } else {
                            dialogOwner.showMessage(R.string.home_collection_create_duplicate_name);
                        }
                    } else {
                        dialogOwner.showMessage(R.string.home_collection_create_empty_name);
                    }
                } else {
                    HomeQuickAccessMenuRoutingDeps routingDeps = (HomeQuickAccessMenuRoutingDeps) dialogOwner.owner;
                    // The owner is read and null-checked again before each use.
                    if (routingDeps == null) {
                        ObjectEquality.throwUninitialized("deps");
                        throw null;
                    }
                    MutableState nameDraftState = routingDeps.runtimeState.collectionNameDraftState;
                    if (nameDraftState == null) {
                        ObjectEquality.throwUninitialized("collectionNameDraftState");
                        throw null;
                    }
                    // On success the draft is cleared, the name is normalised, and the new
                    // collection is selected, focused and signalled before the context menu is
                    // dismissed.
                    nameDraftState.setValue("");
                    String normalizeName = PopupConfigFactory.normalizeName(collectionName);
                    HomeQuickAccessMenuRoutingDeps routingDeps2 = (HomeQuickAccessMenuRoutingDeps) dialogOwner.owner;
                    if (routingDeps2 == null) {
                        ObjectEquality.throwUninitialized("deps");
                        throw null;
                    }
                    routingDeps2.quickAccessWidgetState.selectCollection(normalizeName);
                    HomeQuickAccessMenuRoutingDeps routingDeps3 = (HomeQuickAccessMenuRoutingDeps) dialogOwner.owner;
                    if (routingDeps3 == null) {
                        ObjectEquality.throwUninitialized("deps");
                        throw null;
                    }
                    routingDeps3.quickAccessWidgetState.focusCollection(normalizeName);
                    HomeQuickAccessMenuRoutingDeps routingDeps4 = (HomeQuickAccessMenuRoutingDeps) dialogOwner.owner;
                    if (routingDeps4 == null) {
                        ObjectEquality.throwUninitialized("deps");
                        throw null;
                    }
                    routingDeps4.bumpQuickAccessFocusSignal.bump();
                    HomeQuickAccessMenuRoutingDeps routingDeps5 = (HomeQuickAccessMenuRoutingDeps) dialogOwner.owner;
                    if (routingDeps5 == null) {
                        ObjectEquality.throwUninitialized("deps");
                        throw null;
                    }
                    ((ActionCallback) routingDeps5.runtimeState.getDismissContextMenuState().getValue()).invoke();
                    // The created message is shown after the menu is dismissed, and the selection
                    // listener runs last.
                    dialogOwner.showMessage(R.string.home_collection_created);
                    HomeQuickAccessMenuRoutingDeps routingDeps6 = (HomeQuickAccessMenuRoutingDeps) dialogOwner.owner;
                    if (routingDeps6 == null) {
                        ObjectEquality.throwUninitialized("deps");
                        throw null;
                    }
                    // The listener receives both the name as entered and its normalised form.
                    routingDeps6.onSelectCollection.invoke(new CollectionCreatedEvent(collectionName, normalizeName));
                }
                return Unit.INSTANCE;
            case 27:
                AppTile appTile = (AppTile) this.second;
                Uri uri6 = (Uri) value;
                Unit unit6 = Unit.INSTANCE;
                WidgetDependencies widgetDeps = ((QuickAccessWidgetActions) this.first).deps;
                if (widgetDeps == null) {
                    ObjectEquality.throwUninitialized("deps");
                    throw null;
                }
                // Cases 27 and 28 count each call in the pending signal before checking the Uri,
                // then launch the task for the captured tile or string when a Uri is present.
                MutableState pendingSignal3 = widgetDeps.runtime.getPendingSignalState();
                StateUtils.increment((Number) pendingSignal3.getValue(), 1, pendingSignal3);
                if (uri6 != null) {
                    WidgetDependencies widgetDeps2 = ((QuickAccessWidgetActions) this.first).deps;
                    if (widgetDeps2 == null) {
                        ObjectEquality.throwUninitialized("deps");
                        throw null;
                    }
                    Assertions.launch(widgetDeps2.scope, null, null, new BackgroundTaskCoroutine(((QuickAccessWidgetActions) this.first), appTile, uri6, null, 18), 3);
                }
                return unit6;
            case 28:
                Uri uri7 = (Uri) value;
                Unit unit7 = Unit.INSTANCE;
                WidgetDependencies widgetDeps3 = ((QuickAccessWidgetActions) this.first).deps;
                if (widgetDeps3 == null) {
                    ObjectEquality.throwUninitialized("deps");
                    throw null;
                }
                MutableState pendingSignal4 = widgetDeps3.runtime.getPendingSignalState();
                StateUtils.increment((Number) pendingSignal4.getValue(), 1, pendingSignal4);
                if (uri7 != null) {
                    WidgetDependencies widgetDeps4 = ((QuickAccessWidgetActions) this.first).deps;
                    if (widgetDeps4 == null) {
                        ObjectEquality.throwUninitialized("deps");
                        throw null;
                    }
                    Assertions.launch(widgetDeps4.scope, null, null, new BackgroundTaskCoroutine(((QuickAccessWidgetActions) this.first), (String) this.second, uri7, null, 17), 3);
                }
                return unit7;
            default: {
                ColumnStats stats = (ColumnStats) value;
                stats.getClass();
                // Default case: looks up the span for the column key, using a 1 by 1 span when
                // none is stored, and returns what the cell placer returns for the resulting
                // placement.
                GridSpan span = (GridSpan) ((LinkedHashMap) this.first).get(stats.key);
                return ((CellPlacer) this.second).invoke(PlacementKeys.toPlacement(stats, span == null ? new GridSpan(1, 1) : span));
            }
        }
    }
}
