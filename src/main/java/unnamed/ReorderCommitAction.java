/*
 * Reacts to a reorder by taking what excludeAll yields from the held entries and the incoming
 * list. It checks that result as a full grid layout of the non-excluded dashboard items and
 * commits it if it differs from the stored layout. The check clamps the viewport's rows and
 * columns, then rejects duplicate keys, negative positions, spans past the grid edge and
 * overlapping cells. A passing layout is clamped again and padded with filler entries for free
 * cells up to the last occupied one. Every non-empty diff is logged, and a changed candidate goes
 * to stateHolder and then to callback. The orientation's ordinal, 0 or 1, decides which axis each
 * bound applies to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ReorderCommitAction implements ks2 {
    public final List<KeyedItem2> entries;
    public final boolean useSpacing;
    public final Orientation2 orientation;
    public final ColorScheme2 viewport;
    public final List<DashboardEntry> rawItems;
    public final HomeDashboardModeState state;
    /**
     * Appears only in the log report; it plays no part in validation or in the commit decision.
     */
    public final int draft;
    /**
     * The layout the candidate is compared against: a candidate with the same keys at the same
     * positions is not committed again.
     */
    public final List<KeyedItem2> stored;
    public final wr2 callback;
    public final lh5 stateHolder;

    public ReorderCommitAction(List entries,
                               boolean useSpacing,
                               Orientation2 orientation,
                               ColorScheme2 viewport,
                               List rawItems,
                               HomeDashboardModeState state,
                               int draft,
                               List stored,
                               wr2 callback,
                               lh5 stateHolder) {
        this.entries      = entries;
        this.useSpacing   = useSpacing;
        this.orientation  = orientation;
        this.viewport     = viewport;
        this.rawItems     = rawItems;
        this.state        = state;
        this.draft        = draft;
        this.stored       = stored;
        this.callback     = callback;
        this.stateHolder  = stateHolder;
    }

    @Override
    public final Object q(Object incoming, Object movedKey) {
        List _incoming = (List) incoming;
        String _movedKey = (String) movedKey;

        // Only a non-empty result leads to validation, logging or commit; an empty one makes q
        // return gq8.a straight away.
        List diff = HomeLayoutKt.excludeAll(this.entries, _incoming);

        if (!diff.isEmpty()) {
            Orientation2 _orientation = this.orientation;

            ColorScheme2 viewport = this.viewport;
            int b = viewport.rows;
            int a = viewport.columns;

            Iterable iterable = this.rawItems;

            boolean empty = diff.isEmpty();
            boolean condition = this.useSpacing;
            // Stays this empty list unless every check below passes, and an empty candidate is
            // never committed.
            List candidate = EmptyLists.EMPTY;

            if (!empty) {
                // Filter: keep only entries that are not excluded from the grid
                ArrayList<DashboardEntry> kept = new ArrayList<>();
                for (Object item : iterable) {
                    DashboardEntry di = (DashboardEntry) item;
                    if (!(di instanceof ExcludedDashboardEntry)) {
                        kept.add(di);
                    }
                }

                // keys set from kept
                HashSet keysSet = new HashSet();
                // Duplicate keys among the kept entries collapse here, which lowers the count used
                // in the size test below.
                for (DashboardEntry di : kept) {
                    keysSet.add(di.getKey());
                }

                // Intersection
                ArrayList<KeyedItem2> intersection = new ArrayList<>();
                // Keeps diff order and any repeated keys, so a repeat can still pass the size test
                // and is rejected later by the duplicate check.
                Iterator it = diff.iterator();
                while (it.hasNext()) {
                    KeyedItem2 o = (KeyedItem2) it.next();
                    if (keysSet.contains(o.key)) {
                        intersection.add(o);
                    }
                }

                // The layout must hold exactly as many items as there are distinct kept keys. For
                // example, with kept keys A, B and C and a diff holding only A and B, 2 differs
                // from 3 and nothing is committed.
                if (!intersection.isEmpty() && intersection.size() == keysSet.size()) {
                    // Columns are held to 1..6. Rows have a floor of 2, and a ceiling of 8 only
                    // when the orientation is not Horizontal, so 10 rows stay 10 when horizontal
                    // and become 8 otherwise.
                    int clampedA = MathUtil.clamp(a, 1, 6);
                    Orientation2 horiz = Orientation2.Horizontal;

                    int clampedB;
                    if (_orientation == horiz) {
                        clampedB = b < 2 ? 2 : b;
                    } else {
                        clampedB = MathUtil.clamp(b, 2, 8);
                    }

                    // Non-null only when useSpacing is on and the orientation is Horizontal; it is
                    // consulted only in the ordinal 1 branch below.
                    Integer maxColumns = (condition && _orientation == horiz) ? clampedB : null;

                    // size lookup map
                    int size = CollectionsCapacity.mapCapacity(CollectionsUtil.collectionSizeOrDefault(kept, 10));
                    int desired = size < 16 ? 16 : size;
                    LinkedHashMap sizeByKey = new LinkedHashMap(desired);
                    for (DashboardEntry di : kept) {
                        // A later entry with the same key replaces the span of an earlier one.
                        GridSpan span = SpanResolver.resolveSpan(di);
                        sizeByKey.put(di.getKey(), span);
                    }

                    boolean invalid = false;
                    HashSet seenOccupied = new HashSet();
                    HashSet seenKeys = new HashSet();
                    Iterator<KeyedItem2> it2 = intersection.iterator();
                    while (it2.hasNext()) {
                        KeyedItem2 ki = it2.next();
                        // A second occurrence of any key ends validation as invalid.
                        if (!seenKeys.add(ki.key)) {
                            invalid = true; break;
                        }

                        GridSpan span = (GridSpan) sizeByKey.get(ki.key);
                        // A key whose resolved span is null skips every bound and occupies no
                        // cells.
                        if (span == null) {
                            continue;
                        }

                        int w = ki.row;
                        int h = ki.column;
                        if (w < 0) w = 0;
                        if (h < 0) h = 0;

                        // This tests the raw fields, so any negative row or column rejects the
                        // whole layout.
                        if (ki.row < 0 || ki.column < 0) {
                            invalid = true; break;
                        }

                        // Ordinal 0 bounds the row field plus the span's columns by clampedB: with
                        // clampedB 4, row 3 and 2 span columns give 5 > 4, which is invalid.
                        // Ordinal 1 bounds the column field plus the span's rows by clampedA. When
                        // maxColumns is set, it also bounds the row field taken modulo that width:
                        // with limit 4, row 6 gives 2, so 3 span columns reach 5 and fail.
                        switch (_orientation.ordinal()) {
                            case 0:
                                if (span.getColumns() + w > (clampedB < 1 ? 1 : clampedB)) {
                                    invalid = true;
                                }
                                break;
                            case 1:
                                int sum = span.getRows() + h;
                                int limitA = clampedA < 1 ? 1 : clampedA;
                                if (sum > limitA) {
                                    invalid = true; break;
                                }
                                if (maxColumns != null) {
                                    int limit = maxColumns;
                                    if (limit < 1) limit = 1;
                                    // floor modulo of w by limit
                                    int rem = w % limit;
                                    // A branch-free floor modulo. Since w is not negative here, it
                                    // equals rem.
                                    int adjusted = rem + (limit & ((rem ^ limit) & (rem | -rem)) >> 31);
                                    if (span.getColumns() + adjusted > limit) {
                                        invalid = true;
                                    }
                                }
                                break;
                            default:
                                // Any other ordinal makes q return null instead of gq8.a; the same
                                // holds for every switch below.
                                CoroutineErrors.noWhenBranchMatched();
                                return null;
                        }

                        if (invalid) break;

                        // every covered cell may be taken only once
                        int endC2 = span.getColumns() + w;
                        // m runs from the row field over the span's columns and n from the column
                        // field over its rows, and each pair is stored as one long. The inner
                        // break leaves only its own loop, which is why the outer condition also
                        // tests invalid. Example: an item at row 0, column 0 spanning 2 columns
                        // takes (0,0) and (1,0), so a second item at row 1, column 0 repeats (1,0)
                        // and fails.
                        for (int m = w; m < endC2 && !invalid; m++) {
                            int endRow3 = span.getRows() + h;
                            for (int n = h; n < endRow3; n++) {
                                boolean added = seenOccupied.add((long) m << 32 ^ n);
                                if (!added) {
                                    invalid = true;
                                    break;
                                }
                            }
                        }

                        if (invalid) break;
                    }

                    if (!invalid) {
                        // reconstruct candidate list
                        ArrayList<KeyedItem2> candidateList = new ArrayList<>(CollectionsUtil.collectionSizeOrDefault(intersection, 10));
                        for (KeyedItem2 ki : intersection) {
                            String key = ki.key;
                            int row = ki.row;
                            int col = ki.column;

                            // c1 equals clampedA here, but c2 caps clampedB at 8. So with a
                            // horizontal clampedB of 10 under ordinal 0, a row of 9 that passed
                            // validation is cut to 7.
                            int c1 = MathUtil.clamp(clampedA, 1, 6);
                            int c2 = MathUtil.clamp(clampedB, 2, 8);

                            int w = row;
                            int h = col;

                            int maxC2 = --c2;
                            if (maxC2 < 0) maxC2 = 0;

                            switch (_orientation.ordinal()) {
                                case 0:
                                    w = MathUtil.clamp(row, 0, maxC2);
                                    break;
                                case 1:
                                    if (w < 0) w = 0;
                                    break;
                                default:
                                    CoroutineErrors.noWhenBranchMatched();
                                    return null;
                            }

                            switch (_orientation.ordinal()) {
                                case 0:
                                    if (h < 0) h = 0;
                                    break;
                                case 1:
                                    // Ordinal 1 holds the column field to 0..clampedA-1, for
                                    // example 0..2 when clampedA is 3.
                                    int maxC1 = c1 - 1;
                                    if (maxC1 < 0) maxC1 = 0;
                                    h = MathUtil.clamp(col, 0, maxC1);
                                    break;
                                default:
                                    CoroutineErrors.noWhenBranchMatched();
                                    return null;
                            }

                            KeyedItem2 clonedKi = new KeyedItem2(key, w, h);
                            candidateList.add(clonedKi);
                        }

                        // fill the free cells up to the last occupied one with placeholder entries
                        if (!candidateList.isEmpty()) {
                            // Both values are at least 1 after this, so the divisions in the
                            // filler loop cannot divide by zero.
                            if (clampedA < 1) clampedA = 1;
                            if (clampedB < 1) clampedB = 1;

                            int size2 = CollectionsCapacity.mapCapacity(CollectionsUtil.collectionSizeOrDefault(kept, 10));
                            int desired2 = size2 < 16 ? 16 : size2;
                            LinkedHashMap spanByKey = new LinkedHashMap(desired2);
                            for (DashboardEntry di : kept) {
                                spanByKey.put(di.getKey(), SpanResolver.resolveSpan(di));
                            }

                            HashSet occupied = new HashSet();
                            int lastCell = -1;
                            for (KeyedItem2 ki : candidateList) {
                                GridSpan span = (GridSpan) spanByKey.get(ki.key);
                                // An item whose key has no span counts as a single cell.
                                int spanColumns = span != null ? span.getColumns() : 1;
                                int spanRows = span != null ? span.getRows() : 1;
                                int m = ki.row;
                                if (m < 0) m = 0;
                                int start = ki.column;
                                if (start < 0) start = 0;
                                int endM = spanColumns + m;
                                for (; m < endM; m++) {
                                    int endN = start + spanRows;
                                    for (int n = start; n < endN; n++) {
                                        occupied.add((long) m << 32 ^ n & 0xffffffffL);
                                        int cell;
                                        switch (_orientation.ordinal()) {
                                            case 0:
                                                // Cells are numbered along the bounded axis. In
                                                // ordinal 0, cell = column*clampedB + row, so
                                                // clampedB 4 with an item at row 1, column 2 gives
                                                // 9; ordinal 1 uses row*clampedA + column.
                                                cell = n * clampedB + m;
                                                break;
                                            case 1:
                                                cell = m * clampedA + n;
                                                break;
                                            default:
                                                CoroutineErrors.noWhenBranchMatched();
                                                return null;
                                        }
                                        lastCell = Math.max(lastCell, cell);
                                    }
                                }
                            }

                            // lastCell stays -1 only if no cell was visited, and then no fillers
                            // are made.
                            if (lastCell >= 0) {
                                ArrayList<KeyedItem2> fillers = new ArrayList<>();
                                candidate = fillers;
                                int index = 0;
                                int fillerCount = 0;
                                // Walks each index from 0 to lastCell and decodes it with the
                                // inverse of the numbering above, adding a filler for each free
                                // cell. With a single item at cell 9, indexes 0 to 8 yield nine
                                // fillers keyed fillerKey(0) to fillerKey(8). The loop stops after
                                // 256 fillers even if lastCell lies further on.
                                while (true) {
                                    int fillerRow;
                                    int fillerColumn;
                                    switch (_orientation.ordinal()) {
                                        case 0:
                                            fillerColumn = index / clampedB;
                                            fillerRow = index % clampedB;
                                            break;
                                        case 1:
                                            fillerRow = index / clampedA;
                                            fillerColumn = index % clampedA;
                                            break;
                                        default:
                                            CoroutineErrors.noWhenBranchMatched();
                                            return null;
                                    }
                                    if (!occupied.contains((long) fillerRow << 32 ^ fillerColumn & 0xffffffffL)) {
                                        fillers.add(new KeyedItem2(SpanResolver.fillerKey(fillerCount), fillerRow, fillerColumn));
                                        if (++fillerCount >= 256) {
                                            break;
                                        }
                                    }
                                    if (index == lastCell) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }

                        // Real items come first, then fillers. Each entry is copied with negative
                        // positions raised to 0, and this copy becomes the candidate.
                        List combined = ListConcat.plus(candidateList, candidate);
                        List jobs = new ArrayList(CollectionsUtil.collectionSizeOrDefault(combined, 10));
                        candidate = jobs;
                        for (KeyedItem2 item : (List<KeyedItem2>) combined) {
                            int rawColumn = item.row;
                            int rawRow = item.column;
                            if (rawColumn < 0) rawColumn = 0;
                            if (rawRow < 0) rawRow = 0;
                            KeyedItem2 fixed = new KeyedItem2(item.key, rawColumn, rawRow);
                            jobs.add(fixed);
                        }
                    }
                }
            }

            // The moved key, if any, is shortened with truncate(24) and used only in the log text.
            String movedPrint = _movedKey != null ? StringUtils2.truncate(24, _movedKey) : null;
            ColorScheme2 resolvedViewport = this.state.resolvedQuickAccessViewport;
            int viewportB = resolvedViewport.rows;
            int viewportA = resolvedViewport.columns;

            String draftChain = HomeLayoutKt.joinBracketed(diff);
            List commitStored = this.stored;
            String storedChain = HomeLayoutKt.joinBracketed(commitStored);
            String candidateChain = HomeLayoutKt.joinBracketed(candidate);

            StringBuilder reportBuilder = InlineHelpers.newBuilder("reorder_commit_resolved movedKey=", movedPrint,
                    " wiiSu=", " viewport=", condition);
            SizeText.appendSize(b, a, "x", " rawViewport=", reportBuilder);
            SizeText.appendSize(viewportB, viewportA, "x", " rows=", reportBuilder);
            LogText.appendField(this.draft, " draft=", draftChain, " stored=", reportBuilder);

            String report = reportBuilder.append(storedChain).append(" committed=").append(candidateChain).toString();
            // The report is logged for every non-empty diff, whether or not the candidate passed
            // validation or is later committed.
            HomeLayoutKt.logCommit(report);

            // A commit happens when the sizes differ, when a key repeats in the candidate, or when
            // any stored key is missing or sits at another position. Identical keys and positions
            // return early without touching stateHolder or callback.
            if (!candidate.isEmpty()) {
                boolean difference = false;

                int candidateSize = candidate.size();
                int storedSize = commitStored.size();

                if (candidateSize == storedSize) {
                    List candidateList2 = candidate;
                    if (!candidateList2.isEmpty()) {
                        // pack row and column of every key into one long
                        HashMap mapStored = new HashMap(candidateList2.size() * 2);
                        for (KeyedItem2 item : (List<KeyedItem2>) candidateList2) {
                            // Row goes in the high 32 bits and column in the low bits, so row 1,
                            // column 2 gives 4294967298. Candidate columns are never negative, so
                            // sign extension cannot reach the high bits.
                            long packed = ((long) item.row << 32) ^ (long) item.column;
                            mapStored.put(item.key, packed);
                        }

                        // A map smaller than the list means a key repeats in the candidate, which
                        // counts as a difference.
                        if (mapStored.size() == candidateList2.size()) {
                            if (!commitStored.isEmpty()) {
                                boolean anyDiff = false;
                                Iterator it4 = commitStored.iterator();
                                while (it4.hasNext()) {
                                    KeyedItem2 k = (KeyedItem2) it4.next();
                                    Long value = (Long) mapStored.get(k.key);
                                    long target = ((long) k.row << 32) ^ (long) k.column;
                                    // target is a primitive long, so value is unboxed and the
                                    // comparison is by number, not by reference.
                                    if (value == null || value != target) {
                                        anyDiff = true;
                                        break;
                                    }
                                }
                                if (!anyDiff) {
                                    return gq8.a;
                                }
                                difference = true;
                            }
                        } else {
                            difference = true;
                        }
                    }
                } else {
                    difference = true;
                }

                if (difference) {
                    // The state holder is updated before the callback runs, and both receive the
                    // same list.
                    this.stateHolder.setValue(candidate);
                    this.callback.b(candidate);
                }
            }
        }

        return gq8.a;
    }
}
