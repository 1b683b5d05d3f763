/*
 * Comparator whose kind field picks one of many orderings: tree position of focus nodes, bound
 * coordinates, labels, brand and key ranks, name timestamps, priorities and plain string order.
 * Only kinds 0 to 4 have shared constants; every other kind is built with the constructor. compare
 * switches on kind and casts both arguments to the type that branch expects, so a mismatched
 * element type throws ClassCastException. Several branches hand the second argument to zh4.p
 * first, swapping operands against the other branches, and any kind above 28 or below 0 falls to
 * the character comparison at the end.
 */
package unnamed;

import com.calnovik.launcher.playtime.PlaytimeEntry;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class SortOrder implements Comparator {
    /**
     * These five constants hold kinds 0 to 4 in the order they are declared here.
     */
    public static final SortOrder FOCUS_TARGETS;
    public static final SortOrder BOUNDS_LEFT_TO_RIGHT;
    public static final SortOrder NODE_DEPTH;
    public static final SortOrder BOUNDS_RIGHT_TO_LEFT;
    public static final SortOrder BOUNDS_TOP_TO_BOTTOM;
    public final int kind;

    static {
        int i = 0;
        FOCUS_TARGETS = new SortOrder(i);
        int i2 = 1;
        BOUNDS_LEFT_TO_RIGHT = new SortOrder(i2);
        int i3 = 2;
        NODE_DEPTH = new SortOrder(i3);
        int i4 = 3;
        BOUNDS_RIGHT_TO_LEFT = new SortOrder(i4);
        int i5 = 4;
        BOUNDS_TOP_TO_BOTTOM = new SortOrder(i5);
    }

    public SortOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                gj2 a = (gj2) obj;
                gj2 b = (gj2) obj2;
                // Only operands for which kj2.Y holds are ordered by tree position; one that
                // passes sorts before one that fails, and two failing ones compare as 0.
                if (kj2.Y(a) && kj2.Y(b)) {
                    nq4 p = p65.d0(a);
                    nq4 q = p65.d0(b);
                    // When ye4.p holds for the two nq4 values no paths are built and the branch
                    // returns 0.
                    if (!ye4.p(p, q)) {
                        // Collect each node's ancestor chain, root first
                        int depth1 = 0;
                        Object[] path1 = new nq4[16];
                        // Each node reached through v() goes to index 0 after the earlier ones
                        // shift right by one, ending with the starting node at depth1 - 1. A full
                        // array is replaced by one twice as large: with 16 entries filled, the
                        // 17th needs a new array of 32.
                        while (p != null) {
                            int needed = depth1 + 1;
                            if (path1.length < needed) {
                                int length = path1.length;
                                Object[] grown = new Object[Math.max(needed, length * 2)];
                                System.arraycopy(path1, 0, grown, 0, length);
                                path1 = grown;
                            }
                            if (depth1 != 0) {
                                System.arraycopy(path1, 0, path1, 1, depth1);
                            }
                            path1[0] = p;
                            p = p.v();
                            depth1++;
                        }
                        int depth2 = 0;
                        Object[] path2 = new nq4[16];
                        // Same walk for the second node; depth2 counts its chain including the
                        // node itself.
                        while (q != null) {
                            int needed2 = depth2 + 1;
                            if (path2.length < needed2) {
                                int length2 = path2.length;
                                Object[] grown2 = new Object[Math.max(needed2, length2 * 2)];
                                System.arraycopy(path2, 0, grown2, 0, length2);
                                path2 = grown2;
                            }
                            if (depth2 != 0) {
                                System.arraycopy(path2, 0, path2, 1, depth2);
                            }
                            path2[0] = q;
                            q = q.v();
                            depth2++;
                        }
                        // min is the last index both chains have. For chains root, x, a and root,
                        // y, level 0 matches, level 1 does not, and the result is ye4.B of x.w()
                        // and y.w().
                        int min = Math.min(depth1 - 1, depth2 - 1);
                        if (min >= 0) {
                            int level = 0;
                            while (true) {
                                if (ye4.p(path1[level], path2[level])) {
                                    // Reaching min with every level accepted by ye4.p leaves
                                    // nothing to order, so the loop exits to ff1.n and, if that
                                    // returns, to the 0 below.
                                    if (level == min) {
                                        break;
                                    }
                                    level++;
                                } else {
                                    return ye4.B(((nq4) path1[level]).w(), ((nq4) path2[level]).w());
                                }
                            }
                        }
                        ff1.n("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    if (kj2.Y(a)) {
                        return -1;
                    }
                    if (kj2.Y(b)) {
                        return 1;
                    }
                }
                return 0;
            case 1:
                // Orders by bounds field a, then b, then d, then c, all ascending, and the first
                // non-zero Float.compare decides: bounds with a equal and b of 4 against 2 put the
                // second first. Float.compare places NaN after every number and -0.0 before 0.0.
                yj7 c1 = (yj7) obj;
                yj7 c2 = (yj7) obj2;
                sl6 bounds1 = c1.h();
                sl6 bounds2 = c2.h();
                int compare = Float.compare(bounds1.a, bounds2.a);
                if (compare == 0 && (compare = Float.compare(bounds1.b, bounds2.b)) == 0 && (compare = Float.compare(bounds1.d, bounds2.d)) == 0) {
                    return Float.compare(bounds1.c, bounds2.c);
                }
                return compare;
            case 2:
                nq4 bc1 = (nq4) obj;
                nq4 bc2 = (nq4) obj2;
                // Larger y sorts first since bc2.y is passed first; on a tie the two hashCode()
                // values go to ye4.B in normal order.
                int depthOrder = ye4.B(bc2.y, bc1.y);
                if (depthOrder == 0) {
                    return ye4.B(bc1.hashCode(), bc2.hashCode());
                }
                return depthOrder;
            case 3:
                yj7 c12 = (yj7) obj;
                yj7 c22 = (yj7) obj2;
                sl6 bounds3 = c12.h();
                sl6 bounds4 = c22.h();
                // Reverse of kind 1 on the outer fields: c descending first, then b and d
                // ascending, then a descending.
                int compare2 = Float.compare(bounds4.c, bounds3.c);
                if (compare2 == 0 && (compare2 = Float.compare(bounds3.b, bounds4.b)) == 0 && (compare2 = Float.compare(bounds3.d, bounds4.d)) == 0) {
                    return Float.compare(bounds4.a, bounds3.a);
                }
                return compare2;
            case 4:
                rz5 rect1 = (rz5) obj;
                rz5 rect2 = (rz5) obj2;
                // Reads sl6 bounds from each rz5's field i and orders by b, then d, both
                // ascending; rects differing only in a or c tie.
                int compare3 = Float.compare(((sl6) rect1.i).b, ((sl6) rect2.i).b);
                return compare3 == 0 ? Float.compare(((sl6) rect1.i).d, ((sl6) rect2.i).d) : compare3;
            case 5:
                SuspendState suspendState = (SuspendState) obj;
                SuspendState suspendState2 = (SuspendState) obj2;
                // The label is primary unless u28.T holds for it, in which case fallback is used;
                // kinds 6, 8, 9 and 10 repeat this exact comparison.
                String label1 = suspendState.primary;
                if (u28.T(label1)) {
                    label1 = suspendState.fallback;
                }
                String label2 = suspendState2.primary;
                if (u28.T(label2)) {
                    label2 = suspendState2.fallback;
                }
                return zh4.p(label1, label2);
            case 6:
                SuspendState suspendState3 = (SuspendState) obj;
                SuspendState suspendState4 = (SuspendState) obj2;
                String label3 = suspendState3.primary;
                if (u28.T(label3)) {
                    label3 = suspendState3.fallback;
                }
                String label4 = suspendState4.primary;
                if (u28.T(label4)) {
                    label4 = suspendState4.fallback;
                }
                return zh4.p(label3, label4);
            case 7:
                // Known makers come first in a fixed order, all others after them
                String brand = ((String) obj).toLowerCase(Locale.ROOT);
                int brandOrder;
                // Lowering with Locale.ROOT makes the match ignore case and the device locale, so
                // Sony and SONY both rank 1. Ranks are nintendo 0, sony 1, sega 2, microsoft 3,
                // atari 4, nec 5, snk 6, anything else 99; Sega against Atari reaches zh4.p as 2
                // and 4. A null name throws NullPointerException at toLowerCase.
                switch (brand) {
                    case "microsoft":
                        brandOrder = 3;
                        break;
                    case "nec":
                        brandOrder = 5;
                        break;
                    case "snk":
                        brandOrder = 6;
                        break;
                    case "sega":
                        brandOrder = 2;
                        break;
                    case "sony":
                        brandOrder = 1;
                        break;
                    case "atari":
                        brandOrder = 4;
                        break;
                    case "nintendo":
                        brandOrder = 0;
                        break;
                    default:
                        brandOrder = 99;
                        break;
                }
                String otherBrand = ((String) obj2).toLowerCase(Locale.ROOT);
                int otherBrandOrder;
                switch (otherBrand) {
                    case "microsoft":
                        otherBrandOrder = 3;
                        break;
                    case "nec":
                        otherBrandOrder = 5;
                        break;
                    case "snk":
                        otherBrandOrder = 6;
                        break;
                    case "sega":
                        otherBrandOrder = 2;
                        break;
                    case "sony":
                        otherBrandOrder = 1;
                        break;
                    case "atari":
                        otherBrandOrder = 4;
                        break;
                    case "nintendo":
                        otherBrandOrder = 0;
                        break;
                    default:
                        otherBrandOrder = 99;
                        break;
                }
                // Unlisted names all map to 99, so any two of them reach zh4.p with the same
                // value.
                return zh4.p(Integer.valueOf(brandOrder), Integer.valueOf(otherBrandOrder));
            case 8:
                SuspendState suspendState5 = (SuspendState) obj;
                SuspendState suspendState6 = (SuspendState) obj2;
                String label5 = suspendState5.primary;
                if (u28.T(label5)) {
                    label5 = suspendState5.fallback;
                }
                String label6 = suspendState6.primary;
                if (u28.T(label6)) {
                    label6 = suspendState6.fallback;
                }
                return zh4.p(label5, label6);
            case 9:
                SuspendState suspendState7 = (SuspendState) obj;
                SuspendState suspendState8 = (SuspendState) obj2;
                String label7 = suspendState7.primary;
                if (u28.T(label7)) {
                    label7 = suspendState7.fallback;
                }
                String label8 = suspendState8.primary;
                if (u28.T(label8)) {
                    label8 = suspendState8.fallback;
                }
                return zh4.p(label7, label8);
            case 10:
                SuspendState suspendState9 = (SuspendState) obj;
                SuspendState suspendState10 = (SuspendState) obj2;
                String label9 = suspendState9.primary;
                if (u28.T(label9)) {
                    label9 = suspendState9.fallback;
                }
                String label10 = suspendState10.primary;
                if (u28.T(label10)) {
                    label10 = suspendState10.fallback;
                }
                return zh4.p(label9, label10);
            case 11:
                ListEntry listEntry = (ListEntry) obj;
                ListEntry listEntry2 = (ListEntry) obj2;
                Locale locale = Locale.ROOT;
                // The first title goes through StringUtils.lowerCase with Locale.ROOT and the
                // second through String.toLowerCase(Locale.ROOT) before zh4.p.
                return zh4.p(StringUtils.lowerCase(locale, listEntry.title, locale), listEntry2.title.toLowerCase(Locale.ROOT));
            case 12:
                RomItem romItem = (RomItem) obj;
                RomItem romItem2 = (RomItem) obj2;
                Locale locale2 = Locale.ROOT;
                // Same scheme as kind 11, applied to each RomItem's displayName.
                return zh4.p(StringUtils.lowerCase(locale2, romItem.displayName, locale2), romItem2.displayName.toLowerCase(Locale.ROOT));
            case 13:
                // Kinds 13 and 14 are identical, both handing the two SortableItem keys to zh4.p.
                return zh4.p(((SortableItem) obj).key, ((SortableItem) obj2).key);
            case 14:
                return zh4.p(((SortableItem) obj).key, ((SortableItem) obj2).key);
            case 15:
                // Ranks settings keys: customize_apps and general_layout_options share 0,
                // active_tasks gets 1, app_browser_root_action_grid 2, any other key 3. A null key
                // throws NullPointerException in the string switch.
                String key1 = ((KeyedItem) obj).key;
                int rank1;
                switch (key1) {
                    case "customize_apps":
                        rank1 = 0;
                        break;
                    case "app_browser_root_action_grid":
                        rank1 = 2;
                        break;
                    case "general_layout_options":
                        rank1 = 0;
                        break;
                    case "active_tasks":
                        rank1 = 1;
                        break;
                    default:
                        rank1 = 3;
                        break;
                }
                Integer valueOf = Integer.valueOf(rank1);
                String key2 = ((KeyedItem) obj2).key;
                int rank2;
                switch (key2) {
                    case "customize_apps":
                        rank2 = 0;
                        break;
                    case "app_browser_root_action_grid":
                        rank2 = 2;
                        break;
                    case "general_layout_options":
                        rank2 = 0;
                        break;
                    case "active_tasks":
                        rank2 = 1;
                        break;
                    default:
                        rank2 = 3;
                        break;
                }
                return zh4.p(valueOf, Integer.valueOf(rank2));
            case 16:
                // Same scheme as kind 15, except app_category_root_action_grid takes rank 2 and
                // app_browser_root_action_grid falls to 3.
                String key3 = ((KeyedItem) obj).key;
                int rank3;
                switch (key3) {
                    case "app_category_root_action_grid":
                        rank3 = 2;
                        break;
                    case "customize_apps":
                        rank3 = 0;
                        break;
                    case "general_layout_options":
                        rank3 = 0;
                        break;
                    case "active_tasks":
                        rank3 = 1;
                        break;
                    default:
                        rank3 = 3;
                        break;
                }
                Integer valueOf2 = Integer.valueOf(rank3);
                String key4 = ((KeyedItem) obj2).key;
                int rank4;
                switch (key4) {
                    case "app_category_root_action_grid":
                        rank4 = 2;
                        break;
                    case "customize_apps":
                        rank4 = 0;
                        break;
                    case "general_layout_options":
                        rank4 = 0;
                        break;
                    case "active_tasks":
                        rank4 = 1;
                        break;
                    default:
                        rank4 = 3;
                        break;
                }
                return zh4.p(valueOf2, Integer.valueOf(rank4));
            case 17:
                // Compares absolute paths, so a relative File is first resolved against the
                // working directory.
                return zh4.p(((File) obj).getAbsolutePath(), ((File) obj2).getAbsolutePath());
            case 18:
                // Newest first: by the number in the name, else by modification time
                on8 entry = (on8) obj2;
                RegexSplitter regexSplitter = TimestampNames.splitter;
                String entryName = entry.f();
                Long parsed = fj7.f(entryName == null ? "" : entryName);
                Long l = parsed == null ? Long.valueOf(entry.j()) : parsed;
                on8 otherEntry = (on8) obj;
                String otherEntryName = otherEntry.f();
                Long otherParsed = fj7.f(otherEntryName != null ? otherEntryName : "");
                Long l2 = otherParsed == null ? Long.valueOf(otherEntry.j()) : otherParsed;
                return zh4.p(l, l2);
            case 19:
                // Same swapped order as kind 18 for files: the number fj7.f reads from the name,
                // else lastModified(), which is 0 for a missing or unreadable file.
                File file = (File) obj2;
                RegexSplitter regexSplitter2 = TimestampNames.splitter;
                String name = file.getName();
                Long parsedName = fj7.f(name);
                Long l3 = parsedName == null ? Long.valueOf(file.lastModified()) : parsedName;
                File otherFile = (File) obj;
                String name2 = otherFile.getName();
                Long parsedName2 = fj7.f(name2);
                Long l4 = parsedName2 == null ? Long.valueOf(otherFile.lastModified()) : parsedName2;
                return zh4.p(l3, l4);
            case 20:
                // Second operand first for the entries' Integer values; kinds 21, 22 and 23 swap
                // the same way for totalMs, getRoutedKeyPriority() and getLastPlayedAtMs().
                return zh4.p((Integer) ((Map.Entry) obj2).getValue(), (Integer) ((Map.Entry) obj).getValue());
            case 21:
                return zh4.p(((ProfileRow) obj2).totalMs, ((ProfileRow) obj).totalMs);
            case 22:
                return zh4.p(Integer.valueOf(((RoutedKeyHandler) obj2).getRoutedKeyPriority()), Integer.valueOf(((RoutedKeyHandler) obj).getRoutedKeyPriority()));
            case 23:
                return zh4.p(Long.valueOf(((PlaytimeEntry) obj2).getLastPlayedAtMs()), Long.valueOf(((PlaytimeEntry) obj).getLastPlayedAtMs()));
            case 24:
                // Ascending LauncherTabConfig order; kinds 27 and 28 repeat it.
                return zh4.p(Integer.valueOf(((LauncherTabConfig) obj).order), Integer.valueOf(((LauncherTabConfig) obj2).order));
            case 25:
                // Both titles are lowered with Locale.ROOT through String.toLowerCase, unlike kind
                // 11.
                return zh4.p(((ListEntry) obj).title.toLowerCase(Locale.ROOT), ((ListEntry) obj2).title.toLowerCase(Locale.ROOT));
            case 26:
                SuspendStateHolder holder = (SuspendStateHolder) obj;
                SuspendStateHolder holder2 = (SuspendStateHolder) obj2;
                // Same label choice as kind 5, taken from each holder's state, then lowered under
                // Locale.ROOT before zh4.p.
                String label11 = holder.state.primary;
                if (u28.T(label11)) {
                    label11 = holder.state.fallback;
                }
                Locale locale3 = Locale.ROOT;
                String lowerLabel = StringUtils.lowerCase(locale3, label11, locale3);
                String label12 = holder2.state.primary;
                if (u28.T(label12)) {
                    label12 = holder2.state.fallback;
                }
                String lowerLabel2 = label12.toLowerCase(Locale.ROOT);
                return zh4.p(lowerLabel, lowerLabel2);
            case 27:
                return zh4.p(Integer.valueOf(((LauncherTabConfig) obj).order), Integer.valueOf(((LauncherTabConfig) obj2).order));
            case 28:
                return zh4.p(Integer.valueOf(((LauncherTabConfig) obj).order), Integer.valueOf(((LauncherTabConfig) obj2).order));
            default:
                // Compares two strings one UTF-16 char at a time, with no locale rules. The first
                // differing pair decides: -1 when ye4.B of the two chars is negative, else 1. With
                // no difference the shorter string sorts first, so "ab" against "abc" returns -1,
                // and equal strings return 0.
                String key = (String) obj;
                String other = (String) obj2;
                int min2 = Math.min(key.length(), other.length());
                for (int index = 0; index < min2; index++) {
                    char charAt = key.charAt(index);
                    char charAt2 = other.charAt(index);
                    if (charAt != charAt2) {
                        return ye4.B(charAt, charAt2) < 0 ? -1 : 1;
                    }
                }
                int length3 = key.length();
                int length4 = other.length();
                if (length3 == length4) {
                    return 0;
                }
                return length3 < length4 ? -1 : 1;
        }
    }
}
