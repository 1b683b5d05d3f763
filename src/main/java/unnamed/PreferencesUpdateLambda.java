/*
 * Runs one of six preference updates over items, picked by label: a mapped and filtered list,
 * converted items, app values with "app-" tags, launcher tabs with a selected tab, values minus
 * excluded ones, and ROM values with "rom-" tags and a bulk change record. q asks w for a fresh
 * copy holding the receiver as prefs, then runs z on it with gq8.a.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PreferencesUpdateLambda extends m58 implements ks2 {
    // selects which of the merged preference updates this instance performs
    public final int label;
    /**
     * Set only by w on the copies it returns. The constructor leaves it null, and every arm of z
     * casts it to bh5.
     */
    public Object prefs;
    /**
     * Shared by reference with each copy w makes. Arm 3 reads its elements as LauncherTabConfig,
     * and arms 1, 2, 4 and the default read them as String.
     */
    public final List items;

    public PreferencesUpdateLambda(List list, p91 completion, int i) {
        super(2, completion);
        this.label = i;
        this.items = list;
    }

    /**
     * All six arms are alike: the work always runs on the copy from w, so this instance's own
     * prefs is neither read nor set.
     */
    @Override
    public final Object q(Object receiver, Object continuation) {
        switch (this.label) {
            case 0:
                ((PreferencesUpdateLambda) w((p91) continuation, (bh5) receiver)).z(gq8.a);
                return gq8.a;
            case 1:
                ((PreferencesUpdateLambda) w((p91) continuation, (bh5) receiver)).z(gq8.a);
                return gq8.a;
            case 2:
                ((PreferencesUpdateLambda) w((p91) continuation, (bh5) receiver)).z(gq8.a);
                return gq8.a;
            case 3:
                ((PreferencesUpdateLambda) w((p91) continuation, (bh5) receiver)).z(gq8.a);
                return gq8.a;
            case 4:
                ((PreferencesUpdateLambda) w((p91) continuation, (bh5) receiver)).z(gq8.a);
                return gq8.a;
            default:
                ((PreferencesUpdateLambda) w((p91) continuation, (bh5) receiver)).z(gq8.a);
                return gq8.a;
        }
    }

    /**
     * Copies items and label and stores receiver as prefs. A label outside 0 to 4 yields label 5,
     * which z sends to its default arm.
     */
    @Override
    public final p91 w(p91 completion, Object receiver) {
        switch (this.label) {
            case 0: {
                PreferencesUpdateLambda lambda = new PreferencesUpdateLambda(this.items, completion, 0);
                lambda.prefs = receiver;
                return lambda;
            }
            case 1: {
                PreferencesUpdateLambda lambda = new PreferencesUpdateLambda(this.items, completion, 1);
                lambda.prefs = receiver;
                return lambda;
            }
            case 2: {
                PreferencesUpdateLambda lambda = new PreferencesUpdateLambda(this.items, completion, 2);
                lambda.prefs = receiver;
                return lambda;
            }
            case 3: {
                PreferencesUpdateLambda lambda = new PreferencesUpdateLambda(this.items, completion, 3);
                lambda.prefs = receiver;
                return lambda;
            }
            case 4: {
                PreferencesUpdateLambda lambda = new PreferencesUpdateLambda(this.items, completion, 4);
                lambda.prefs = receiver;
                return lambda;
            }
            default: {
                PreferencesUpdateLambda lambda = new PreferencesUpdateLambda(this.items, completion, 5);
                lambda.prefs = receiver;
                return lambda;
            }
        }
    }

    /**
     * Each arm first passes result to kl2.R. Outside arm 3, an empty list calls d with the key
     * alone instead of e with the joined values.
     */
    @Override
    public final Object z(Object result) {
        switch (this.label) {
            case 0:
                kl2.R(result);
                // Arm 0 passes items through ys0.q0 and maps them with IndexedFunction(11). It
                // then wraps them in ne2 with true and IndexedFunction(12) before wk7.k0 and
                // wk7.E0.
                jm8 mapped = wk7.v0(ys0.q0(this.items), new IndexedFunction(11));
                IndexedFunction predicate = new IndexedFunction(12);
                List list = wk7.E0(wk7.k0(new ne2(mapped, true, predicate)));
                if (list.isEmpty()) {
                    ((bh5) this.prefs).d(PreferenceKeys.MAPPED_VALUES);
                } else {
                    ((bh5) this.prefs).e(PreferenceKeys.MAPPED_VALUES, PreferenceKeys.joinValues(list));
                }
                return gq8.a;
            case 1:
                kl2.R(result);
                ArrayList arrayList = new ArrayList();
                // Arm 1 checks u28.T on the text u28.v0 produces, not on the raw item. Kept values
                // stay in order, duplicates included.
                for (String str : (Iterable<String>) this.items) {
                    String str2 = u28.v0(str).toString();
                    if (u28.T(str2)) {
                        str2 = null;
                    }
                    if (str2 != null) {
                        arrayList.add(str2);
                    }
                }
                if (arrayList.isEmpty()) {
                    ((bh5) this.prefs).d(PreferenceKeys.TRIMMED_VALUES);
                } else {
                    ((bh5) this.prefs).e(PreferenceKeys.TRIMMED_VALUES, PreferenceKeys.joinValues(arrayList));
                }
                return gq8.a;
            case 2:
                kl2.R(result);
                // Arm 2 checks u28.T on each raw item, with no conversion first.
                ArrayList arrayList2 = new ArrayList();
                for (String str3 : (Iterable<String>) this.items) {
                    if (u28.T(str3)) {
                        str3 = null;
                    }
                    if (str3 != null) {
                        arrayList2.add(str3);
                    }
                }
                List<String> appValues = ys0.a1(ys0.d1(arrayList2));
                if (appValues.isEmpty()) {
                    ((bh5) this.prefs).d(PreferenceKeys.APP_VALUES);
                } else {
                    ((bh5) this.prefs).e(PreferenceKeys.APP_VALUES, PreferenceKeys.joinValues(appValues));
                }
                // Runs after the APP_VALUES call, even when appValues is empty, with a set built
                // from appValues.
                PreferenceKeys.syncTags((bh5) this.prefs, "app-", ys0.e1(appValues));
                return gq8.a;
            case 3:
                kl2.R(result);
                // Arm 3 keeps a tab only when u28.T is false for both its id and its label.
                Collection validTabs = new ArrayList();
                for (Object tab : this.items) {
                    LauncherTabConfig config = (LauncherTabConfig) tab;
                    if (!u28.T(config.id) && !u28.T(config.label)) {
                        validTabs.add(tab);
                    }
                }
                // If no tab survives, EmptyList2.defaults() replaces the list, so TABS always goes
                // to e and never to d.
                List tabs = ys0.U0(validTabs, new MultiKeyComparator(13));
                if (tabs.isEmpty()) {
                    tabs = EmptyList2.defaults();
                }
                ((bh5) this.prefs).e(PreferenceKeys.TABS, PreferenceKeys.encodeTabs(tabs));
                // Read before SELECTED_TAB is written below, so it holds the selection from before
                // this update. The null check allows for none.
                String selected = (String) ((bh5) this.prefs).c(PreferenceKeys.SELECTED_TAB);
                ArrayList visibleTabs = new ArrayList();
                for (Object tab : tabs) {
                    if (((LauncherTabConfig) tab).isVisible) {
                        visibleTabs.add(tab);
                    }
                }
                // Fallback order: the id of the tab ys0.C0 gives for visibleTabs. If that tab or
                // its id is null, the id from the full list is used. If that tab is null too,
                // "apps" is used.
                LauncherTabConfig launcherTabConfig = (LauncherTabConfig) ys0.C0(visibleTabs);
                String fallbackId;
                if (launcherTabConfig == null || (fallbackId = launcherTabConfig.id) == null) {
                    LauncherTabConfig launcherTabConfig2 = (LauncherTabConfig) ys0.C0(tabs);
                    if (launcherTabConfig2 != null) {
                        fallbackId = launcherTabConfig2.id;
                    } else {
                        fallbackId = "apps";
                    }
                }

                // keep the current selection while it still names a visible tab
                if (selected != null && !visibleTabs.isEmpty()) {
                    // ye4.p compares each visible id with the stored value. The first match writes
                    // that value back and returns without touching fallbackId.
                    Iterator it = visibleTabs.iterator();
                    while (it.hasNext()) {
                        if (ye4.p(((LauncherTabConfig) it.next()).id, selected)) {
                            ((bh5) this.prefs).e(PreferenceKeys.SELECTED_TAB, selected);
                            return gq8.a;
                        }
                    }
                }
                // Reached when there is no stored selection, no visible tab, or no match. An empty
                // fallback id becomes "apps".
                if (fallbackId.length() <= 0) {
                    fallbackId = "apps";
                }
                ((bh5) this.prefs).e(PreferenceKeys.SELECTED_TAB, fallbackId);
                return gq8.a;
            case 4:
                kl2.R(result);
                // Arm 4 drops u28.T items first and ListUtils2.isExcluded ones in a second pass.
                ArrayList arrayList4 = new ArrayList();
                for (String str7 : (Iterable<String>) this.items) {
                    if (u28.T(str7)) {
                        str7 = null;
                    }
                    if (str7 != null) {
                        arrayList4.add(str7);
                    }
                }
                ArrayList arrayList5 = new ArrayList();
                for (Object value : arrayList4) {
                    if (!ListUtils2.isExcluded((String) value)) {
                        arrayList5.add(value);
                    }
                }
                List<String> filteredValues = ys0.a1(ys0.d1(arrayList5));
                if (filteredValues.isEmpty()) {
                    ((bh5) this.prefs).d(PreferenceKeys.FILTERED_VALUES);
                } else {
                    ((bh5) this.prefs).e(PreferenceKeys.FILTERED_VALUES, PreferenceKeys.joinValues(filteredValues));
                }
                return gq8.a;
            default:
                kl2.R(result);
                // These reads come before ROM_VALUES is written below, so previousRoms keeps the
                // pre-update list. Moving them after the write would yield the new list.
                Set<String> previousRoms = ys0.e1(PreferenceKeys.splitValues((String) ((bh5) this.prefs).c(PreferenceKeys.ROM_VALUES)));
                Iterable entries = PreferenceKeys.parseEntries((String) ((bh5) this.prefs).c(PreferenceKeys.ENTRIES));
                HashSet<String> entryKeys = new HashSet();
                for (EntryRef entry : (Iterable<EntryRef>) entries) {
                    entryKeys.add(entry.key);
                }
                ArrayList arrayList6 = new ArrayList();
                for (String str9 : (Iterable<String>) this.items) {
                    if (u28.T(str9)) {
                        str9 = null;
                    }
                    if (str9 != null) {
                        arrayList6.add(str9);
                    }
                }
                List<String> roms = ys0.a1(ys0.d1(arrayList6));
                Set<String> romSet = ys0.e1(roms);
                if (roms.isEmpty()) {
                    ((bh5) this.prefs).d(PreferenceKeys.ROM_VALUES);
                } else {
                    ((bh5) this.prefs).e(PreferenceKeys.ROM_VALUES, PreferenceKeys.joinValues(roms));
                }
                PreferenceKeys.syncTags((bh5) this.prefs, "rom-", romSet);
                // The kind is "bulk_update" when romSet has any value and "bulk_reset" when it is
                // empty. The third argument is ql7.B0 applied to ql7.C0(previousRoms, entryKeys)
                // and romSet.
                PreferenceKeys.recordBulkChange((bh5) this.prefs, !romSet.isEmpty() ? "bulk_update" : "bulk_reset", ql7.B0(ql7.C0(previousRoms, entryKeys), (Iterable) romSet));
                return gq8.a;
        }
    }
}
