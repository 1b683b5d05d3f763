/*
 * Callback that picks one of six behaviours from mode and casts context, state and the invoke
 * argument to the types that behaviour needs. The mode and the objects passed in must therefore
 * match. Modes 0 to 4 have their own cases, and any other value takes the default case. The public
 * constructor fixes mode 2; the other two set mode explicitly and differ only in parameter order.
 * Only modes 0 and 2 return something other than Unit.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.retroachivements.api.data.pojo.user.GetUserSummary;

public final class UserSummaryTask implements UnitCallback {
    /**
     * Selects the switch case, and every case reinterprets context and state.
     */
    public final int mode;
    public final int index;
    public final Object context;
    public final Object state;

    /**
     * The only constructor with typed parameters, tied to the mode 2 case.
     */
    public UserSummaryTask(int index, ServiceHolder context, Account state) {
        this.mode = 2;
        this.index = index;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        Unit unit = Unit.a;
        int i = this.index;
        Object state = this.state;
        Object context = this.context;
        switch (mode) {
            case 0: {
                DeckState deckState = (DeckState) context;
                List list = (List) state;
                int num = (Integer) value;
                // When SettingsIcons.J returns null, the input number is returned unchanged.
                ItemPosition cardInfo = SettingsIcons.J(num, deckState);
                if (cardInfo != null) {
                    num = cardInfo.a;
                    int num2 = cardInfo.c;
                    LayoutKey layout = deckState.p;
                    // Reads the per-line count from layout.s when horizontal and from layout.t
                    // otherwise, with a minimum of 1.
                    int num3 = layout.a == LayoutOrientation.Horizontal ? layout.s : layout.t;
                    if (num3 < 1) {
                        num3 = 1;
                    }
                    // A neighbour at i + 1 in the list returns num, and one at i - 1 returns num3
                    // - num. Otherwise distance is added: i = 3, num = 2, num2 = 6 and num3 = 4
                    // give 2 + 3 * 4 = 14.
                    if (num2 == i + 1 && list.contains(i + 1)) {
                        return num;
                    } else if (num2 == i - 1 && list.contains(i - 1)) {
                        return num3 - num;
                    } else {
                        return num + (Math.abs(num2 - i) * num3);
                    }
                }
                return num;
            }
            case 1: {
                ActionHandler actionHandler = (ActionHandler) context;
                ParseResult parseResult = (ParseResult) state;
                Cursor2 intSize = (Cursor2) value;
                intSize.getClass();
                // top is ArrayUtils2.g0 of the low-half float of intSize.P(0L). The range passed
                // on runs from top to top plus the low half of intSize.m().
                int top = ArrayUtils2.g0(Float.intBitsToFloat((int) (intSize.P(0L) & 0xFFFFFFFFL)));
                actionHandler.h(LayoutItemListKt.buildItemKey((ValueItem) parseResult, i), top, top + ((int) (intSize.m() & 0xFFFFFFFFL)));
                break;
            }
            case 2: {
                ServiceHolder serviceHolder = (ServiceHolder) context;
                Account account = (Account) state;
                GetUserSummary.Response response = (GetUserSummary.Response) value;
                HomeQuickAccessMenuRouting[] routings = CoroutineHelper.a;
                Iterable recentlyPlayed = response.getRecentlyPlayed();
                // The map capacity is derived from the recently played list but is never below 16.
                int capacity = MapUtilsKt.c0(AnyOf.d0(recentlyPlayed, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap consoles = new LinkedHashMap<>(initialCapacity);
                // A repeated game id overwrites the earlier console name while keeping the key's
                // first insertion position.
                for (GetUserSummary.RecentGame recentGame : (Iterable<GetUserSummary.RecentGame>) recentlyPlayed) {
                    consoles.put(recentGame.getGameId(), recentGame.getConsoleName());
                }
                IterableSequence achievementValues = CollectionUtils.q0((Iterable) response.getRecentAchievements().values());
                KeySelector flattenSelector = new KeySelector(10);
                // Flattens every recent-achievement collection into one sequence and maps each
                // item through the console lookup.
                TransformedSequence allGames = SequenceOps.v0(new FlatMapSequence(achievementValues, flattenSelector, SequenceIterators.p), new MapLookupFunction(consoles, 4));
                SortComparator comparator = new SortComparator(13);
                ArrayList result = new ArrayList<>();
                SequenceOps.C0(allGames, result);
                ListSorting.g0(result, comparator);
                Iterator iterator = result.iterator();
                List sortedAchievements;
                // An empty result becomes EmptyListHolder.i, a single item becomes ListUtils.P,
                // and two or more are copied into an ArrayList.
                if (!iterator.hasNext()) {
                    sortedAchievements = EmptyListHolder.i;
                } else {
                    Object first = iterator.next();
                    if (!iterator.hasNext()) {
                        sortedAchievements = ListUtils.P(first);
                    } else {
                        ArrayList collected = CommonUtils.p(first);
                        while (iterator.hasNext()) {
                            collected.add(iterator.next());
                        }
                        sortedAchievements = collected;
                    }
                }
                // The kept segment size comes from MathUtil.D(index, 1, 50). The segment is both
                // passed to serviceHolder.g and returned.
                List sortedAchievementsSegment = CollectionUtils.V0(sortedAchievements, MathUtil.D(i, 1, 50));
                String accountName = account.a;
                serviceHolder.g(new SummaryFileCallback(serviceHolder, accountName, 10), sortedAchievementsSegment);
                IterableSequence segmentSequence = new IterableSequence(1, sortedAchievementsSegment);
                KeySelector filterSelector = new KeySelector(8);
                FilterSequence filtered = new FilterSequence(segmentSequence, true, filterSelector);
                KeySelector keySelector = new KeySelector(9);
                for (Iterator entries = SequenceOps.B0(new KeyedSequence(filtered, keySelector, 0), 6).iterator(); entries.hasNext();) {
                    AchievementRecord zipped = (AchievementRecord) entries.next();
                    long id2 = zipped.i;
                    String path = zipped.f;
                    // Entries for which StringUtils2.T(path) is true are skipped without any file
                    // work.
                    if (StringUtils2.T(path)) {
                        continue;
                    }
                    ArrayList generatedFiles = Analytics.g(serviceHolder.a, id2);
                    // Passes CollectionUtils.C0 of the generated list, the path and the whole list
                    // to serviceHolder.i.
                    serviceHolder.i((File) CollectionUtils.C0(generatedFiles), path, generatedFiles);
                }
                return sortedAchievementsSegment;
            }
            case 3: {
                Continuation2 scope = (Continuation2) context;
                ScopeIntMap oldGroup = (ScopeIntMap) state;
                CompositionOwner composition = (CompositionOwner) value;
                // Scanning happens only when scope.e equals index, oldGroup matches scope.f, and
                // the composition is an ObservedComposition. In any other case it breaks out and
                // returns Unit.
                if (scope.e == i && ObjectEquality.p(oldGroup, scope.f) && composition instanceof ObservedComposition) {
                    long[] groups = oldGroup.a;
                    int lastGroup = groups.length - 2;
                    if (lastGroup >= 0) {
                        int groupIndex = 0;
                        // walk the map's metadata words, eight slots per word
                        while (true) {
                            long word = groups[groupIndex];
                            // Each long holds eight one-byte slot markers. A word is skipped when
                            // all eight bytes have the top bit set and the lowest bit clear.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // This gives 8 for every word before lastGroup and 7 for the word
                                // at lastGroup; after processing the shorter word, the method
                                // returns.
                                int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
                                for (int bit = 0; bit < slotCount; bit++) {
                                    // A marker byte below 128 means the slot holds an element.
                                    if ((0xFFL & word) < 128L) {
                                        int slot = (groupIndex << 3) + bit;
                                        Object element = oldGroup.b[slot];
                                        // A slot is stale when its recorded int differs from
                                        // index, and only stale slots are processed.
                                        boolean stale = oldGroup.c[slot] != i;

                                        if (stale) {
                                            ObservedComposition observed = (ObservedComposition) composition;
                                            MutableIntState observations = observed.o;
                                            Builders.H(observations, element, scope);
                                            if (element instanceof DerivedStateEntry) {
                                                DerivedStateEntry derived = (DerivedStateEntry) element;
                                                // For a derived entry, Builders.I runs only when
                                                // observations.c returns false; then scope.g, if
                                                // present, receives it through k.
                                                if (!observations.c(derived)) {
                                                    Builders.I(observed.r, derived);
                                                }
                                                MutableIntState tracked = scope.g;
                                                if (tracked != null) {
                                                    tracked.k(element);
                                                }
                                            }
                                        }

                                        if (stale) {
                                            // The slot is passed to oldGroup.f only after the
                                            // observation updates above have used its element.
                                            oldGroup.f(slot);
                                        }
                                    }

                                    // Moves the next slot's marker byte into the low eight bits.
                                    word >>= 8;
                                }

                                if (slotCount != 8) {
                                    return unit;
                                }
                            }

                            if (groupIndex == lastGroup) {
                                return unit;
                            }

                            groupIndex++;
                        }
                    }
                }
                break;
            }
            case 4: {
                LayoutParamsHolder holder = (LayoutParamsHolder) context;
                Placeable placeable = (Placeable) state;
                LayoutDirectionOffsetModifier placement = (LayoutDirectionOffsetModifier) value;
                // The deck index is clamped at zero and capped by index. With h() = 5 and index 3,
                // shift is -3.
                int safeDeckIndex = holder.w.a.h();
                if (safeDeckIndex < 0) {
                    safeDeckIndex = 0;
                }
                int shift = -(safeDeckIndex <= i ? safeDeckIndex : i);
                boolean animative = holder.x;
                // When x is false, the shift goes into the first offset argument and the second is
                // 0; when x is true, they swap.
                int posY = animative ? 0 : shift;
                int posX = !animative ? 0 : shift;
                // smoothed is true only for the duration of the placement call.
                placement.smoothed = true;
                LayoutDirectionOffsetModifier.l(placement, placeable, posY, posX);
                placement.smoothed = false;
                break;
            }
            default: {
                ViewportState viewportState = (ViewportState) context;
                Placeable placeable2 = (Placeable) state;
                LayoutDirectionOffsetModifier placement2 = (LayoutDirectionOffsetModifier) value;
                int position = viewportState.c;
                AxisScroller scroller = viewportState.b;
                LayoutInput input = viewportState.d;
                LayoutResultHolder layoutResult = (LayoutResultHolder) viewportState.e.a();
                // layoutResult.a is passed when the holder has a result, and null otherwise.
                Rect2 rect = ViewportRects.a(placement2, position, input, layoutResult != null ? layoutResult.a : null, false, placeable2.i);
                scroller.a(DisplayType.Vertical, rect, i, placeable2.j);
                // Places the child with 0 as the first offset and the rounded negation of
                // scroller.a.h() as the second.
                LayoutDirectionOffsetModifier.k(placement2, placeable2, 0, Math.round(-scroller.a.h()));
                break;
            }
        }

        return unit;
    }

    /**
     * Pairs with the next constructor; the two take the same kinds of values, with index and state
     * swapped in order.
     */
    public UserSummaryTask(Object context, int index, Object state, int mode) {
        this.mode = mode;
        this.context = context;
        this.index = index;
        this.state = state;
    }

    public UserSummaryTask(Object context, Object state, int index, int mode) {
        this.mode = mode;
        this.context = context;
        this.state = state;
        this.index = index;
    }
}
