/*
 * Grid variants, each fixing an optional ItemKind category and a focusable flag.
 */
package unnamed;

public enum GridType {
    SectionGrid(null, false),
    RomGrid(ItemKind.Rom, true),
    RomFolderReturn(ItemKind.Rom, true),
    AppGrid(ItemKind.App, true),
    ParentGrid(ItemKind.Platform, true),
    RetroAchievementsGrid(null, false),
    HomeGrid(null, false);

    /**
     * This is null for exactly SectionGrid, RetroAchievementsGrid and HomeGrid, the same three
     * whose focusable is false.
     */
    public final ItemKind category;
    public final boolean focusable;

    GridType(ItemKind itemKind, boolean z) {
        this.category = itemKind;
        this.focusable = z;
    }

    public final boolean getFocusable() {
        return this.focusable;
    }

    public final ItemKind getCategory() {
        return this.category;
    }
}
