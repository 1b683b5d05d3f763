/*
 * Forwards detail-screen events to callbacks held in a HomeRetroAchievementsDetailsDeps, which
 * must be assigned to deps before either method runs; every access rechecks it and throws through
 * Intrinsics.throwUninitialized if it is null.
 */
package unnamed;

import java.util.Iterator;

public final class DependencyHelper {
    public HomeRetroAchievementsDetailsDeps deps;

    /**
     * Dismisses the game details first and then closes new dialogs; a null deps throws before
     * either callback runs.
     */
    public final void reload() {
        HomeRetroAchievementsDetailsDeps homeRetroAchievementsDetailsDeps = this.deps;
        if (homeRetroAchievementsDetailsDeps == null) {
            Intrinsics.throwUninitialized("deps");
            throw null;
        }
        homeRetroAchievementsDetailsDeps.onDismissGameDetails.invoke();
        HomeRetroAchievementsDetailsDeps homeRetroAchievementsDetailsDeps2 = this.deps;
        if (homeRetroAchievementsDetailsDeps2 != null) {
            homeRetroAchievementsDetailsDeps2.closeNewDialogs.invoke();
        } else {
            Intrinsics.throwUninitialized("deps");
            throw null;
        }
    }

    /**
     * Resolves the ROM's tab into a console id and a tab label, either of which may be null, and
     * passes both with the ROM to onRomFocused.
     */
    public final void updateItem(RomItem romItem) {
        romItem.getClass();
        final String str = romItem.tabId;
        HomeRetroAchievementsDetailsDeps homeRetroAchievementsDetailsDeps = this.deps;
        if (homeRetroAchievementsDetailsDeps == null) {
            Intrinsics.throwUninitialized("deps");
            throw null;
        }
        final Integer num = (Integer) homeRetroAchievementsDetailsDeps.retroConsoleIdByTab.get(str);
        HomeRetroAchievementsDetailsDeps homeRetroAchievementsDetailsDeps2 = this.deps;
        if (homeRetroAchievementsDetailsDeps2 == null) {
            Intrinsics.throwUninitialized("deps");
            throw null;
        }
        // Linear search for the first tab whose key equals tabId; with no match the loop ends with
        // null, so the label is null, for example for a tabId that no tab has.
        Iterator it = homeRetroAchievementsDetailsDeps2.browserState.tabs.iterator();
        Object next = null;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((Category) next).key, str)) {
                break;
            }
        }
        final Category category = (Category) next;
        final String str2 = category != null ? category.label : null;
        HomeRetroAchievementsDetailsDeps homeRetroAchievementsDetailsDeps3 = this.deps;
        if (homeRetroAchievementsDetailsDeps3 != null) {
            homeRetroAchievementsDetailsDeps3.onRomFocused.invoke(romItem, num, str2);
        } else {
            Intrinsics.throwUninitialized("deps");
            throw null;
        }
    }
}
