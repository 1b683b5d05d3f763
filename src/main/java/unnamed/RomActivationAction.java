/*
 * Handles a menu activation event by looking up its id in one of two maps, chosen by whether a
 * category is already active. With no active category, the id selects a category: it is logged,
 * opened into the browser state, stored as the active category both in memory and in Preferences,
 * and a package row built from it is passed to onCategoryActivated. With an active category, the
 * id selects a ROM item. In selection mode that item is reported and toggled; otherwise it is
 * launched, or opened through the folder navigator when its URI scheme is "iisufolder". Ids
 * missing from the chosen map return the unit value with no effect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RomActivationAction implements UnitCallback {
    public final Map categoriesById;
    public final Map romsById;
    public final boolean selectionMode;
    public final UnitCallback onRomChosen;
    public final Invokable onSelectionToggled;
    /**
     * May be null, in which case activating a folder item does nothing.
     */
    public final AutoSkipper folderNavigator;
    public final RomLauncher romLauncher;
    /**
     * Holds the name of the open category, or null when none is open; invoke branches on it and
     * sets it when a category is activated.
     */
    public final MutableState activeCategory;
    public final UnitCallback onCategoryActivated;
    public final Map categoryContents;
    public final Map romContents;
    /**
     * These tracking values are passed unchanged to every logEvent call, together with the event
     * name.
     */
    public final boolean trackingEnabled;
    public final String trackingSource;
    public final String trackingScreen;
    public final String trackingSection;
    public final RetainedInfo retainedInfo;
    public final String trackingContext;
    public final LayoutController layoutController;
    public final ViewMode2 viewMode;
    public final BrowserState browserState;
    public final MutableState categoryState;
    public final MutableIntState selectedIndex;
    public final MutableState categoryShown;
    /**
     * Receives the menu event that most recently opened a folder.
     */
    public final MutableState lastFolderEvent;

    public RomActivationAction(Map categoriesById, Map romsById, boolean selectionMode, UnitCallback onRomChosen,
            Invokable onSelectionToggled, AutoSkipper folderNavigator, RomLauncher romLauncher,
            MutableState activeCategory, UnitCallback onCategoryActivated, Map categoryContents, Map romContents,
            boolean trackingEnabled, String trackingSource, String trackingScreen, String trackingSection,
            RetainedInfo retainedInfo, String trackingContext, LayoutController layoutController, ViewMode2 viewMode,
            BrowserState browserState, MutableState categoryState, MutableIntState selectedIndex,
            MutableState categoryShown, MutableState lastFolderEvent) {
        this.categoriesById = categoriesById;
        this.romsById = romsById;
        this.selectionMode = selectionMode;
        this.onRomChosen = onRomChosen;
        this.onSelectionToggled = onSelectionToggled;
        this.folderNavigator = folderNavigator;
        this.romLauncher = romLauncher;
        this.activeCategory = activeCategory;
        this.onCategoryActivated = onCategoryActivated;
        this.categoryContents = categoryContents;
        this.romContents = romContents;
        this.trackingEnabled = trackingEnabled;
        this.trackingSource = trackingSource;
        this.trackingScreen = trackingScreen;
        this.trackingSection = trackingSection;
        this.retainedInfo = retainedInfo;
        this.trackingContext = trackingContext;
        this.layoutController = layoutController;
        this.viewMode = viewMode;
        this.browserState = browserState;
        this.categoryState = categoryState;
        this.selectedIndex = selectedIndex;
        this.categoryShown = categoryShown;
        this.lastFolderEvent = lastFolderEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        MenuEvent menuEvent = (MenuEvent) obj;
        // Throws NullPointerException on a null event before any state is read.
        menuEvent.getClass();
        MutableState mutableState = this.activeCategory;
        String str = (String) mutableState.getValue();
        long id = menuEvent.id;
        boolean z = this.trackingEnabled;
        String str2 = this.trackingSource;
        String str3 = this.trackingScreen;
        String str4 = this.trackingSection;
        RetainedInfo retainedInfo = this.retainedInfo;
        String str5 = this.trackingContext;
        LayoutController layoutController = this.layoutController;
        ViewMode2 viewMode2 = this.viewMode;
        UnitValue unit = UnitValue.INSTANCE;
        if (str == null) {
            // The id is boxed to Long so it can be used as a key in the id maps.
            Long key = id;
            Category category = (Category) this.categoriesById.get(key);
            if (category != null) {
                String name = category.name;
                HomeLayoutKt.logEvent(z, str2, str3, str4, retainedInfo, str5, layoutController, viewMode2, "activate-category", 0L);
                Map contents = this.categoryContents;
                HomeLayoutKt.openCategory(contents, this.browserState, this.categoryState, this.selectedIndex, category);
                // The category is opened and marked as shown before its name becomes the active
                // category, so the folder branch only runs once a category is set.
                HomeLayoutKt.setBoolean(this.categoryShown, true);
                mutableState.setValue(name);
                // Persists the name under "roms-retained" in addition to the in-memory state.
                Preferences.INSTANCE.putString("roms-retained", name);
                PackageRow packageRow = HomeLayoutKt.buildPackageRow(category, contents, this.romContents);
                this.onCategoryActivated.invoke(packageRow);
                return unit;
            }
        } else {
            Long key2 = id;
            RomItem romItem = (RomItem) this.romsById.get(key2);
            if (romItem != null) {
                boolean selecting = this.selectionMode;
                UnitCallback unitCallback = this.onRomChosen;
                if (selecting) {
                    // The Hidden flag is inverted into the visibility passed to
                    // onSelectionToggled, so an event with Hidden set gives false; onRomChosen is
                    // always called first.
                    boolean hidden = menuEvent.flags.contains(MenuFlag.Hidden);
                    unitCallback.invoke(romItem);
                    Boolean visible = !hidden;
                    this.onSelectionToggled.invoke(romItem, visible);
                    return unit;
                }
                // Items whose URI scheme is anything other than "iisufolder" are logged as
                // "activate-rom" and launched directly.
                if (!RuntimeHelpers.equal(romItem.uri.getScheme(), "iisufolder")) {
                    HomeLayoutKt.logEvent(z, str2, str3, str4, retainedInfo, str5, layoutController, viewMode2, "activate-rom", 0L);
                    this.romLauncher.launch(romItem);
                    return unit;
                }
                AutoSkipper autoSkipper = this.folderNavigator;
                if (autoSkipper != null) {
                    // Folder items are looked up by the item's own id in the navigator's entries;
                    // without an entry nothing is logged or opened.
                    AutoSkipEntry autoSkipEntry = (AutoSkipEntry) ((Map) autoSkipper.entries).get(romItem.id);
                    if (autoSkipEntry != null) {
                        ArrayList segments = autoSkipEntry.segments;
                        List titles = autoSkipEntry.titles;
                        HomeLayoutKt.logEvent(z, str2, str3, str4, retainedInfo, str5, layoutController, viewMode2, "activate-folder", 0L);
                        this.lastFolderEvent.setValue(menuEvent);
                        // The folder title is the last of the entry's titles and the path is its
                        // segments joined with "/", e.g. segments [games, snes] give "games/snes";
                        // the same two values are then written to the navigator's title and path
                        // states.
                        HomeLayoutKt.openFolder(str, (String) CollectionsKt2.last(titles), CollectionsKt2.joinToString(segments, "/", null, null, 0, null, 62));
                        ((MutableState) autoSkipper.title).setValue(CollectionsKt2.last(titles));
                        ((MutableState) autoSkipper.path).setValue(CollectionsKt2.joinToString(segments, "/", null, null, 0, null, 62));
                        // The folder item is also reported to onRomChosen, after the navigator
                        // state is updated.
                        unitCallback.invoke(romItem);
                    }
                }
            }
        }
        // Reached when the id is not in the chosen map, or when a folder item has no navigator or
        // no entry.
        return unit;
    }
}
