/*
 * Implements a callback that takes an ItemListBuilder, appends the media-management rows of a
 * context menu to it, and returns UnitValue.INSTANCE. All inputs arrive through the constructor as
 * final fields. StateValue, Counter and Accumulator holders are read once per invoke to pick the
 * highlighted source, the gallery slot and the chip timestamps, and are also handed to the action
 * objects that change them later. In folder mode it lists scraper sources plus a local folder
 * entry, shows four folder chips and may add a nested scrape group. Otherwise it loads the ROM's
 * asset info and shows six media chips, then adds fill-missing and delete-all rows, a search title
 * row, an optional aspect toggle, a steamgriddb-only link and a pin link. Both branches choose the
 * selected source the same way: keep the stored key if it appears in the built list, else take the
 * first entry's key, else "folder".
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.calnovik.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Builds the "manage media" section of the context menu, either for a folder or for a single ROM.
 */
public final class MediaHubMenuBuilder implements UnitCallback {
    /**
     * Chooses the branch in invoke: true builds the folder hub from scraperSources and the folder
     * overrides, false builds the per-ROM hub from romEntry's asset info and mediaHub.
     */
    public final boolean folderMode;
    /**
     * Folder-mode source list. It is searched by key for the three known scrapers, used whole when
     * that search yields an empty list, and if it is empty the nested scrape group is suppressed.
     */
    public final List scraperSources;
    public final Context context;
    /**
     * Current folder icon; when null the icon chip gets no clear handler. The background, title
     * and soundbite overrides below follow the same rule for their chips.
     */
    public final ThemeMediaSelection folderIconOverride;
    public final ThemeMediaSelection folderBackgroundOverride;
    public final ThemeMediaSelection folderTitleOverride;
    public final ThemeMediaSelection folderSoundbiteOverride;
    /**
     * Handed to ScrapeGameMediaAction; an empty list hides the nested scrape group.
     */
    public final List scrapeTargets;
    public final String gameTitle;
    /**
     * Used for asset lookup and directory resolution in ROM mode, while context supplies string
     * resources in both modes.
     */
    public final Context appContext;
    public final Game romEntry;
    /**
     * ROM-mode source list; only entries keyed steamgriddb, screenscraper or thegamesdb become
     * rows, with no fallback to the whole list.
     */
    public final List mediaHub;
    /**
     * One condition for enabling the fill-missing row; the row also needs a selected, enabled,
     * non-folder source that has a source object.
     */
    public final boolean canFillMissing;
    /**
     * Supplies scraperEnabled, which decides enablement for every source except thegamesdb, and is
     * captured by every action object built in invoke.
     */
    public final PlatformContextMenuCallbacks scraperContext;
    /**
     * Holds the selected source key in both modes; read to choose the highlighted source and
     * passed to the list's selection updater so taps write back to it.
     */
    public final StateValue folderSelection;
    public final Accumulator soundbiteTimer;
    public final Accumulator backgroundTimer;
    public final Accumulator titleTimer;
    public final Accumulator screenshotTimer;
    /**
     * Gallery slot index used by both hubs; clamped to the chip count on read and written back
     * through an IntSink.
     */
    public final Counter slideCount;
    /**
     * Read in ROM mode without affecting the result; in folder mode it is handed to the scrape
     * action.
     */
    public final StateValue romSelection;
    public final Counter slideSelection;
    public final StateValue searchSelection;
    /**
     * Pinned source key for ROM mode; when non-null it narrows the source list, and the pin link's
     * actions are bound to it.
     */
    public final StateValue homeSelection;
    /**
     * Free-text search for ROM mode; its trimmed value replaces the game title in the sync and
     * fill-missing actions when not blank.
     */
    public final StateValue searchQuery;
    public final Accumulator homeIconTimer;
    public final Accumulator boxArtTimer;
    public final Accumulator heroTimer;
    /**
     * Position inside the background chip's hero map; read as the chip's start position and
     * written back through an IntSink.
     */
    public final Counter heroCount;
    public final Accumulator titleDelay;
    public final Accumulator screenshotDelay;
    /**
     * Position inside the screenshot chip's map; read as the chip's start position and written
     * back through an IntSink.
     */
    public final Counter slideDelay;
    public final Accumulator soundbiteDelay;
    /**
     * Passed, along with the ROM entry, to the sync and fill-missing actions.
     */
    public final HashableEntry pinnedIconCache;

    /**
     * Stores every argument unchanged with no validation; a null list or state that invoke later
     * iterates or reads throws a NullPointerException at that point.
     */
    public MediaHubMenuBuilder(boolean folderMode, List scraperSources, Context context, ThemeMediaSelection folderIconOverride, ThemeMediaSelection folderBackgroundOverride, ThemeMediaSelection folderTitleOverride, ThemeMediaSelection folderSoundbiteOverride, List scrapeTargets, String gameTitle, Context appContext, Game romEntry, List mediaHub, boolean canFillMissing, PlatformContextMenuCallbacks scraperContext, StateValue folderSelection, Accumulator soundbiteTimer, Accumulator backgroundTimer, Accumulator titleTimer, Accumulator screenshotTimer, Counter slideCount, StateValue romSelection, Counter slideSelection, StateValue searchSelection, StateValue homeSelection, StateValue searchQuery, Accumulator homeIconTimer, Accumulator boxArtTimer, Accumulator heroTimer, Counter heroCount, Accumulator titleDelay, Accumulator screenshotDelay, Counter slideDelay, Accumulator soundbiteDelay, HashableEntry pinnedIconCache) {
        this.folderMode = folderMode;
        this.scraperSources = scraperSources;
        this.context = context;
        this.folderIconOverride = folderIconOverride;
        this.folderBackgroundOverride = folderBackgroundOverride;
        this.folderTitleOverride = folderTitleOverride;
        this.folderSoundbiteOverride = folderSoundbiteOverride;
        this.scrapeTargets = scrapeTargets;
        this.gameTitle = gameTitle;
        this.appContext = appContext;
        this.romEntry = romEntry;
        this.mediaHub = mediaHub;
        this.canFillMissing = canFillMissing;
        this.scraperContext = scraperContext;
        this.folderSelection = folderSelection;
        this.soundbiteTimer = soundbiteTimer;
        this.backgroundTimer = backgroundTimer;
        this.titleTimer = titleTimer;
        this.screenshotTimer = screenshotTimer;
        this.slideCount = slideCount;
        this.romSelection = romSelection;
        this.slideSelection = slideSelection;
        this.searchSelection = searchSelection;
        this.homeSelection = homeSelection;
        this.searchQuery = searchQuery;
        this.homeIconTimer = homeIconTimer;
        this.boxArtTimer = boxArtTimer;
        this.heroTimer = heroTimer;
        this.heroCount = heroCount;
        this.titleDelay = titleDelay;
        this.screenshotDelay = screenshotDelay;
        this.slideDelay = slideDelay;
        this.soundbiteDelay = soundbiteDelay;
        this.pinnedIconCache = pinnedIconCache;
    }

    /**
     * Casts obj to ItemListBuilder, so any other argument throws ClassCastException. Rows are
     * appended in a fixed order that defines menu order: hubs go straight into the builder's items
     * list, the other rows through its add helpers.
     */
    @Override
    public final Object invoke(Object obj) {
        final PlatformContextMenuCallbacks callbacks = this.scraperContext;
        // Asked once per non-thegamesdb source key; its result is unboxed as a Boolean, so it must
        // return a non-null Boolean for each key or the unboxing throws.
        UnitCallback unitCallback = callbacks.scraperEnabled;
        ItemListBuilder itemListBuilder = (ItemListBuilder) obj;
        ArrayList items = itemListBuilder.items;
        ImageType imageType = ImageType.Soundbite;
        ImageType imageType2 = ImageType.Title;
        ImageType imageType3 = ImageType.Background;
        ImageType imageType4 = ImageType.Icon;
        Context context = this.context;
        String gameTitle = this.gameTitle;
        Game romEntry = this.romEntry;
        StateValue folderSel = this.folderSelection;
        // Both branches resolve this and floor a missing match to 0 before it is used.
        int selectedIndex = -1;
        // Set in ROM mode only when the resolved aspect is among the offered choices; otherwise
        // the toggle shows "auto".
        String selectedAspect = null;
        if (this.folderMode) {
            // Known scrapers first, in a fixed order; fall back to all sources when none of them is present.
            ScrapeItem[] preferredSources = new ScrapeItem[3];
            for (Object source : this.scraperSources) {
                if (((ScrapeItem) source).key.equals("steamgriddb")) {
                    preferredSources[0] = (ScrapeItem) source;
                    break;
                }
            }
            for (Object source : this.scraperSources) {
                if (((ScrapeItem) source).key.equals("screenscraper")) {
                    preferredSources[1] = (ScrapeItem) source;
                    break;
                }
            }
            for (Object source : this.scraperSources) {
                if (((ScrapeItem) source).key.equals("thegamesdb")) {
                    preferredSources[2] = (ScrapeItem) source;
                    break;
                }
            }
            // The fallback to the full list happens only when the list built from the three slots
            // comes back empty.
            List sources = ArrayUtils.toList(preferredSources);
            if (sources.isEmpty()) {
                sources = this.scraperSources;
            }
            ItemSet newItemSet = ListUtils.newItemSet();
            for (ScrapeItem scrapeItem : (List<ScrapeItem>) sources) {
                String key = scrapeItem.key;
                boolean enabled;
                // thegamesdb is always enabled; the other scrapers ask the callback.
                if (key.equals("thegamesdb")) {
                    enabled = true;
                } else {
                    enabled = (Boolean) unitCallback.invoke(key);
                }
                // Each source row carries a DispatchTask3 bound to the callbacks and that specific
                // source.
                newItemSet.add(new CategoryItem(scrapeItem.key, scrapeItem.title, MediaUtils.firstOrNull(scrapeItem), scrapeItem, enabled, new DispatchTask3(callbacks, scrapeItem, 5), 32));
            }
            String string = context.getString(R.string.context_menu_media_source_folder);
            // The local folder entry is appended after the scrapers, carries no source object and
            // is always enabled.
            newItemSet.add(new CategoryItem("folder", string, R.drawable.scraper_folder, null, true, null, 72));
            ItemSet snapshot = ListUtils.snapshot(newItemSet);
            // A stored key absent from the list is discarded, then the first entry's key is tried,
            // then "folder". Example: keys [steamgriddb, thegamesdb, folder] with stored
            // screenscraper resolve to steamgriddb at index 0; stored thegamesdb resolves to index
            // 1.
            String selectedKey = (String) folderSel.getValue();
            boolean selectedFound = false;
            ListIterator listIterator = snapshot.listIterator(0);
            while (listIterator.hasNext()) {
                if (((CategoryItem) listIterator.next()).key.equals(selectedKey)) {
                    selectedFound = true;
                    break;
                }
            }
            if (!selectedFound) {
                selectedKey = null;
            }
            if (selectedKey == null) {
                CategoryItem firstItem = (CategoryItem) CollectionUtils.firstOrNull(snapshot);
                selectedKey = firstItem != null ? firstItem.key : null;
                if (selectedKey == null) {
                    selectedKey = "folder";
                }
            }
            // Linear search for the chosen key's position. If the key is not found, selectedIndex
            // stays -1 and the next step floors it to 0.
            ListIterator listIterator2 = snapshot.listIterator(0);
            int i = 0;
            while (listIterator2.hasNext()) {
                if (((CategoryItem) listIterator2.next()).key.equals(selectedKey)) {
                    selectedIndex = i;
                    break;
                }
                i++;
            }
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            // Four folder chips: icon, background, title image and soundbite. Each gets a set
            // handler with its own MediaActionHandler2 argument, and a clear handler only when the
            // matching override is non-null.
            String string2 = context.getString(R.string.context_menu_media_icon);
            VectorIcon imageIcon = ImageFactory.imageIcon(imageType4);
            // Timestamps are read once, so each chip reflects the accumulator value at build time.
            long jCurrent = this.soundbiteTimer.current();
            MediaActionHandler2 mediaActionHandler2 = new MediaActionHandler2(callbacks, romEntry, 5);
            ThemeMediaSelection themeMediaSelection = this.folderIconOverride;
            ChipState chipState = new ChipState("folder_icon", string2, themeMediaSelection, imageIcon, true, 192, 192, jCurrent, EntryKind.OverwriteIcon, null, false, null, mediaActionHandler2, themeMediaSelection != null ? new MediaActionHandler2(callbacks, romEntry, 11) : null, null, 0, null, null, null, 4144640);
            String string3 = context.getString(R.string.context_menu_media_background);
            ChipState chipState2 = new ChipState("folder_background", string3, this.folderBackgroundOverride, ImageFactory.imageIcon(imageType3), false, 480, 160, this.backgroundTimer.current(), EntryKind.OverwriteBackgrounds, null, false, null, new MediaActionHandler2(callbacks, romEntry, 12), this.folderBackgroundOverride != null ? new MediaActionHandler2(callbacks, romEntry, 13) : null, null, 0, null, null, null, 4144656);
            String string4 = context.getString(R.string.context_menu_media_title_image);
            VectorIcon imageIcon2 = ImageFactory.imageIcon(imageType2);
            long jCurrent2 = this.titleTimer.current();
            MediaActionHandler2 mediaActionHandler22 = new MediaActionHandler2(callbacks, romEntry, 14);
            ThemeMediaSelection themeMediaSelection2 = this.folderTitleOverride;
            ChipState chipState3 = new ChipState("folder_title_image", string4, themeMediaSelection2, imageIcon2, true, 320, 160, jCurrent2, EntryKind.OverwriteTitle, null, false, null, mediaActionHandler22, themeMediaSelection2 != null ? new MediaActionHandler2(callbacks, romEntry, 15) : null, null, 0, null, null, null, 4144640);
            String string5 = context.getString(R.string.context_menu_media_soundbite);
            // The soundbite chip has no EntryKind and takes its timestamp from screenshotTimer.
            List folderChips = ListUtils.listOf(new ChipState[]{chipState, chipState2, chipState3, new ChipState("folder_soundbite", string5, this.folderSoundbiteOverride, ImageFactory.imageIcon(imageType), true, 128, 128, this.screenshotTimer.current(), null, null, false, null, new MediaActionHandler2(callbacks, romEntry, 16), this.folderSoundbiteOverride != null ? new MediaActionHandler2(callbacks, romEntry, 17) : null, null, 0, null, null, null, 4143616)});
            // Keeps the stored slot within the four chips: a stored 6 becomes 3 and a stored -1
            // becomes 0.
            int galleryIndex = MathUtils.clamp(this.slideCount.current(), 0, folderChips.size() - 1);
            // The hub receives the source snapshot and both indices. Source taps go through
            // IndexedStateUpdater into folderSelection, and slot changes go through an IntSink
            // into slideCount.
            items.add(ImageFactory.galleryHub("folder_manage_media_hub", snapshot, selectedIndex, galleryIndex, folderChips, LayoutType.ConsoleFour, true, null, new IndexedStateUpdater(snapshot, folderSel, 1), new IntSink(this.slideCount, 20), new CallbackClosure(5, callbacks, romEntry), 128));
            // Shown only when both sources and targets exist. The group receives the same snapshot
            // and the resolved selectedIndex, so scraping starts from the highlighted source.
            if (!this.scraperSources.isEmpty() && !this.scrapeTargets.isEmpty()) {
                itemListBuilder.addDivider();
                String string6 = context.getString(R.string.context_menu_media_scrape_game_media, gameTitle);
                itemListBuilder.addNestedGroup("folder_scrape_game_media", string6, ObjectEquality.neutralColor(), true, new ScrapeGameMediaAction(context, snapshot, selectedIndex, this.romSelection, this.slideSelection, this.folderSelection, callbacks, this.scrapeTargets, this.gameTitle, this.romEntry, this.searchSelection));
            }
        } else {
            // The value is read but not used.
            ((Number) this.romSelection.getValue()).longValue();
            RomAssetUtils romAssetUtils = RomAssetUtils.INSTANCE;
            Context context2 = this.appContext;
            // All ROM chip paths and the fromEsDe lock flags come from this single lookup; every
            // later check uses these local copies.
            RomAssetInfo assetInfo = RomAssetUtils.getAssetInfo(context2, romEntry);
            String romId = romEntry.id;
            String tabId = romEntry.tabId;
            boolean iconFromEsDe = assetInfo.iconFromEsDe;
            boolean slideFromEsDe = assetInfo.slideFromEsDe;
            boolean heroFromEsDe = assetInfo.heroFromEsDe;
            StateValue selectionState = folderSel;
            boolean titleFromEsDe = assetInfo.titleFromEsDe;
            String soundbitePath = assetInfo.soundbitePath;
            List slidePaths = assetInfo.slidePaths;
            List heroPaths = assetInfo.heroPaths;
            String titlePath = assetInfo.titlePath;
            String iconPath = assetInfo.iconPath;
            // The diagnostic line is built only when the RomAssetHotpath tag is loggable at level
            // 3, which is Log.DEBUG. It records presence flags and counts, and the ROM id only as
            // its hash.
            if (Log.isLoggable("RomAssetHotpath", 3)) {
                StringBuilder sbM = CommonUtils.buildStringWithInt(romId.hashCode(), "phase=ui-peek surface=rom-manage-media-hub tab=", tabId, " romHash=", " indexLoaded=");
                HashUtil.appendFlags(" entryKnown=", " icon=", sbM, assetInfo.indexLoaded, assetInfo.entryKnown);
                HashUtil.appendFlags(" title=", " heroes=", sbM, iconPath != null, titlePath != null);
                CommonUtils.appendIntsStrings(heroPaths.size(), slidePaths.size(), " slides=", " soundbite=", sbM);
                HashUtil.appendFlags(" fromEsDe=", " esdeSlots=icon:", sbM, soundbitePath != null, assetInfo.fromEsDe);
                HashUtil.appendFlags(",title:", ",hero:", sbM, iconFromEsDe, titleFromEsDe);
                HashUtil.appendFlags(",slide:", ",portrait:", sbM, heroFromEsDe, slideFromEsDe);
                RomAssetUtils.log(sbM.append(assetInfo.portraitFromEsDe).append(" repairScheduled=false").toString());
            }
            // When the asset info has no home icon path, the ROM's resolved directory path is used
            // instead. It stays null if resolution returns null, which removes the home icon clear
            // handler and drops that slot from the delete-all check.
            String homeIconPath = assetInfo.homeIconPath;
            if (homeIconPath == null) {
                File file = RomAssetUtils.resolveDirectory(context2, tabId, romId, false);
                if (file != null) {
                    homeIconPath = file.getAbsolutePath();
                } else {
                    homeIconPath = null;
                }
            }
            // Known scrapers only, in a fixed order.
            ScrapeItem[] preferredSources = new ScrapeItem[3];
            for (Object source : this.mediaHub) {
                if (((ScrapeItem) source).key.equals("steamgriddb")) {
                    preferredSources[0] = (ScrapeItem) source;
                    break;
                }
            }
            for (Object source : this.mediaHub) {
                if (((ScrapeItem) source).key.equals("screenscraper")) {
                    preferredSources[1] = (ScrapeItem) source;
                    break;
                }
            }
            for (Object source : this.mediaHub) {
                if (((ScrapeItem) source).key.equals("thegamesdb")) {
                    preferredSources[2] = (ScrapeItem) source;
                    break;
                }
            }
            // There is no fallback here, so when none of the three keys is present the list ends
            // up holding only the folder entry.
            ArrayList sources = ArrayUtils.toList(preferredSources);
            ItemSet newItemSet2 = ListUtils.newItemSet();
            for (ScrapeItem scrapeItem2 : (ArrayList<ScrapeItem>) sources) {
                String key = scrapeItem2.key;
                boolean enabled;
                // thegamesdb is always enabled; the other scrapers ask the callback.
                if (key.equals("thegamesdb")) {
                    enabled = true;
                } else {
                    enabled = (Boolean) unitCallback.invoke(key);
                }
                // Rows here pass 6 to DispatchTask3, where folder mode passes 5.
                newItemSet2.add(new CategoryItem(scrapeItem2.key, scrapeItem2.title, MediaUtils.firstOrNull(scrapeItem2), scrapeItem2, enabled, new DispatchTask3(callbacks, scrapeItem2, 6), 32));
            }
            String string7 = context.getString(R.string.context_menu_media_source_folder);
            newItemSet2.add(new CategoryItem("folder", string7, R.drawable.scraper_folder, null, true, null, 72));
            List snapshot2 = ListUtils.snapshot(newItemSet2);
            StateValue mutableState = this.homeSelection;
            String pinnedKey = (String) mutableState.getValue();
            // The pinned key narrows the list before selection is resolved, so selection can only
            // land on an entry that survives the filter.
            if (pinnedKey != null) {
                snapshot2 = CollectionUtils.filter(snapshot2, new ValueFilter(pinnedKey, 2));
            }
            // Same selection rule as folder mode, reading folderSelection. If the filter left no
            // entries, the key becomes "folder" and the index 0.
            String selectedKey = (String) selectionState.getValue();
            boolean selectedFound = false;
            Iterator it = snapshot2.iterator();
            while (it.hasNext()) {
                if (((CategoryItem) it.next()).key.equals(selectedKey)) {
                    selectedFound = true;
                    break;
                }
            }
            if (!selectedFound) {
                selectedKey = null;
            }
            if (selectedKey == null) {
                CategoryItem firstItem = (CategoryItem) CollectionUtils.firstOrNull(snapshot2);
                selectedKey = firstItem != null ? firstItem.key : null;
                if (selectedKey == null) {
                    selectedKey = "folder";
                }
            }
            int i3 = 0;
            for (CategoryItem item : (List<CategoryItem>) snapshot2) {
                if (item.key.equals(selectedKey)) {
                    selectedIndex = i3;
                    break;
                }
                i3++;
            }
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            StateValue searchQuery = this.searchQuery;
            // Example: a query of "  Zelda " yields "Zelda", and a blank query falls back to
            // gameTitle. This value feeds the sync and fill-missing actions.
            String strTrim = StringUtils2.trim((String) searchQuery.getValue()).toString();
            String str13 = StringUtils2.isBlank(strTrim) ? gameTitle : strTrim;
            String string8 = context.getString(R.string.context_menu_media_home_icon);
            // Home icon chip; its clear handler exists only when homeIconPath resolved to a
            // non-null value.
            ChipState chipState4 = new ChipState("home_icon", string8, MediaUtils.mediaSelectionOf(homeIconPath), ImageFactory.imageIcon(imageType4), true, 192, 192, this.homeIconTimer.current(), EntryKind.OverwriteIcon, null, false, null, new MediaActionHandler2(callbacks, romEntry, 0), homeIconPath != null ? new MediaActionHandler2(callbacks, romEntry, 1) : null, null, 0, null, null, null, 4144640);
            String string9 = context.getString(R.string.context_menu_media_box_art);
            ThemeMediaSelection themeMediaSelectionMediaSelectionOf = MediaUtils.mediaSelectionOf(iconPath);
            VectorIcon imageIcon3 = ImageFactory.imageIcon(imageType4);
            long jCurrent3 = this.boxArtTimer.current();
            boolean z7 = assetInfo.iconFromEsDe;
            // Box art shows iconFromEsDe as its lock flag and gets a delete handler only for a
            // non-blank iconPath that is not locked.
            ChipState chipState5 = new ChipState("box_art", string9, themeMediaSelectionMediaSelectionOf, imageIcon3, true, 192, 192, jCurrent3, EntryKind.OverwriteIcon, null, z7, null, new MediaActionHandler2(callbacks, romEntry, 2), (!z7 && iconPath != null && !StringUtils2.isBlank(iconPath)) ? new MediaActionHandler2(callbacks, romEntry, 3) : null, null, 0, null, null, null, 4142592);
            String string10 = context.getString(R.string.context_menu_media_background);
            // The background chip previews the first hero path and carries a map of all hero paths
            // plus a position from heroCount. Its last action is omitted when heroFromEsDe is set.
            ThemeMediaSelection heroSelection = MediaUtils.mediaSelectionOf((String) CollectionUtils.firstOrNull(heroPaths));
            VectorIcon heroIcon = ImageFactory.imageIcon(imageType3);
            long heroTime = this.heroTimer.current();
            boolean heroLocked = assetInfo.heroFromEsDe;
            MediaActionHandler2 heroHandler = new MediaActionHandler2(callbacks, romEntry, 4);
            Map heroMap = MediaUtils.mediaMapOf("hero", heroPaths);
            Counter heroCount = this.heroCount;
            int heroPosition = heroCount.current();
            IntSink heroSink = new IntSink(heroCount, 21);
            MediaSelectionAction heroAction = new MediaSelectionAction(callbacks, romEntry, 0);
            MediaSelectionAction heroResetAction = heroFromEsDe ? null : new MediaSelectionAction(callbacks, romEntry, 1);
            ChipState chipState6 = new ChipState("background", string10, heroSelection, heroIcon, false, 480, 160, heroTime, EntryKind.OverwriteBackgrounds, null, heroLocked, null, heroHandler, null, heroMap, heroPosition, heroSink, heroAction, heroResetAction, 46608);
            String string11 = context.getString(R.string.context_menu_media_title);
            ThemeMediaSelection themeMediaSelectionMediaSelectionOf2 = MediaUtils.mediaSelectionOf(titlePath);
            VectorIcon imageIcon4 = ImageFactory.imageIcon(imageType2);
            long jCurrent4 = this.titleDelay.current();
            boolean z8 = assetInfo.titleFromEsDe;
            // The delete condition uses the local titleFromEsDe copy, which holds the same value
            // as z8.
            ChipState chipState7 = new ChipState("title", string11, themeMediaSelectionMediaSelectionOf2, imageIcon4, true, 320, 160, jCurrent4, EntryKind.OverwriteTitle, null, z8, null, new MediaActionHandler2(callbacks, romEntry, 6), (!titleFromEsDe && titlePath != null && !StringUtils2.isBlank(titlePath)) ? new MediaActionHandler2(callbacks, romEntry, 7) : null, null, 0, null, null, null, 4142592);
            String string12 = context.getString(R.string.context_menu_media_screenshot);
            // The screenshot chip mirrors the background chip: first slide as preview, a map of
            // all slides, a position from slideDelay, and no last action when slideFromEsDe is
            // set.
            ThemeMediaSelection slideSelection = MediaUtils.mediaSelectionOf((String) CollectionUtils.firstOrNull(slidePaths));
            VectorIcon slideIcon = ImageFactory.imageIcon(ImageType.GameplaySlide);
            long slideTime = this.screenshotDelay.current();
            boolean slideLocked = assetInfo.slideFromEsDe;
            MediaActionHandler2 slideHandler = new MediaActionHandler2(callbacks, romEntry, 8);
            Map slideMap = MediaUtils.mediaMapOf("slide", slidePaths);
            Counter slideDelay = this.slideDelay;
            int slidePosition = slideDelay.current();
            IntSink slideSink = new IntSink(slideDelay, 22);
            MediaSelectionAction slideAction = new MediaSelectionAction(callbacks, romEntry, 2);
            MediaSelectionAction slideResetAction = slideFromEsDe ? null : new MediaSelectionAction(callbacks, romEntry, 3);
            ChipState chipState8 = new ChipState("screenshot", string12, slideSelection, slideIcon, false, 320, 180, slideTime, EntryKind.OverwriteGameplays, null, slideLocked, null, slideHandler, null, slideMap, slidePosition, slideSink, slideAction, slideResetAction, 46608);
            String string13 = context.getString(R.string.context_menu_media_soundbite);
            // The soundbite chip always gets both handlers, whether or not soundbitePath exists.
            ChipState chipState9 = new ChipState("soundbite", string13, MediaUtils.mediaSelectionOf(soundbitePath), ImageFactory.imageIcon(imageType), true, 128, 128, this.soundbiteDelay.current(), null, null, false, null, new MediaActionHandler2(callbacks, romEntry, 9), new MediaActionHandler2(callbacks, romEntry, 10), null, 0, null, null, null, 4143616);
            List romChips = ListUtils.listOf(new ChipState[]{chipState4, chipState5, chipState6, chipState7, chipState8, chipState9});
            // Uses the same slideCount as folder mode, clamped to the six ROM chips, so the range
            // is 0 to 5.
            int galleryIndex = MathUtils.clamp(this.slideCount.current(), 0, romChips.size() - 1);
            HashableEntry pinnedIconCache = this.pinnedIconCache;
            // Source taps go through MultiCaseAction into folderSelection. The sync action
            // receives the effective query, the builder itself and the pinned icon cache.
            items.add(ImageFactory.galleryHub("rom_manage_media_hub", snapshot2, selectedIndex, galleryIndex, romChips, null, false, null, new MultiCaseAction(5, snapshot2, selectionState), new IntSink(this.slideCount, 23), new RomMediaSyncAction(callbacks, romEntry, str13, itemListBuilder, pinnedIconCache, gameTitle), 224));
            CategoryItem selectedItem = (CategoryItem) CollectionUtils.elementAt(selectedIndex, snapshot2);
            // Example: a highlighted enabled scraper row that has a source object, with
            // canFillMissing true, enables fill. A null item, a row flagged isFolder or a disabled
            // scraper keeps it off.
            boolean canFill = this.canFillMissing && selectedItem != null && !selectedItem.isFolder && selectedItem.enabled && selectedItem.source != null;
            // True if any slot holds media that delete-all could remove. Home icon and soundbite
            // count whenever non-blank; box art and title count only when not locked; hero and
            // screenshot lists count only when non-empty and not locked.
            boolean hasDeletableMedia = homeIconPath != null && !StringUtils2.isBlank(homeIconPath)
                    || iconPath != null && !StringUtils2.isBlank(iconPath) && !iconFromEsDe
                    || titlePath != null && !StringUtils2.isBlank(titlePath) && !titleFromEsDe
                    || !heroPaths.isEmpty() && !heroFromEsDe
                    || !slidePaths.isEmpty() && !slideFromEsDe
                    || soundbitePath != null && !StringUtils2.isBlank(soundbitePath);
            MediaItem[] bulkActions = new MediaItem[2];
            MenuRowStyle rowStyle = MenuRowStyle.CompactTwoLine;
            String fillMissingLabel = context.getString(R.string.context_menu_media_fill_missing);
            // canFill becomes the row's enabled flag; the action receives the possibly null
            // selected item and the effective query.
            bulkActions[0] = new MediaItem("rom_manage_media_fill_missing", fillMissingLabel, GameplayIcons.fillIcon(), null, null, null, null, canFill, null, new FillMissingAction(selectedItem, callbacks, romEntry, pinnedIconCache, str13, gameTitle), null, null, null, null, null, null, null, null, rowStyle, null, null, false, 7863672);
            String deleteAllLabel = context.getString(R.string.context_menu_media_delete_all);
            // hasDeletableMedia becomes the row's enabled flag; the action receives homeIconPath
            // and assetInfo exactly as resolved above.
            bulkActions[1] = new MediaItem("rom_manage_media_delete_all", deleteAllLabel, FilterMatcher.deleteIcon(), null, null, null, null, hasDeletableMedia, null, new ActionDisposable(homeIconPath, callbacks, romEntry, assetInfo, 12), null, null, null, null, null, null, null, null, rowStyle, null, null, false, 16252280);
            ItemListBuilder.addGroupSubtitled(itemListBuilder, "rom_manage_media_bulk_actions", null, LayoutStyle.CompactGlass, ListUtils.listOf(bulkActions), 6);
            String str14 = (String) searchQuery.getValue();
            // Shows the raw, untrimmed query unless it is blank, in which case it shows gameTitle.
            ItemListBuilder.addTappable(itemListBuilder, "rom_manage_media_search_title", StringUtils2.isBlank(str14) ? gameTitle : str14, ColorFactory.searchColor(), new ValueAction(searchQuery, gameTitle), new ClearAction(11, searchQuery), gameTitle);
            // The aspect toggle appears only when the selected source offers choices. Its value is
            // the resolved aspect if that is one of the offered keys, else "auto"; for example,
            // offered keys {a, b} with a resolved c give "auto".
            List aspectChoices = MediaUtils.aspectChoices(context, selectedKey);
            if (!aspectChoices.isEmpty()) {
                ArrayList arrayList = new ArrayList(BasePlayerComponent.capacityFor(aspectChoices, 10));
                Iterator it4 = aspectChoices.iterator();
                while (it4.hasNext()) {
                    arrayList.add(((DropdownItem) it4.next()).key);
                }
                Set set = CollectionUtils.toSet(arrayList);
                String strResolveAspect = MediaUtils.resolveAspect(selectedKey, AspectDefaults.primary(), AspectDefaults.fallback());
                if (set.contains(strResolveAspect)) {
                    selectedAspect = strResolveAspect;
                }
                String currentAspect = selectedAspect == null ? "auto" : selectedAspect;
                String aspectLabel = context.getString(R.string.context_menu_media_visual_aspect);
                ItemListBuilder.addToggleItem(itemListBuilder, "rom_manage_media_visual_aspect", aspectLabel, BatteryFullIconHolder.aspectIcon(), aspectChoices, new SelectedAspectAction(currentAspect, 0), new FileNameComparator(selectedKey, 2), 8);
            }
            // selectedKey cannot be null here because the selection rule ends with "folder", so
            // this equals call never throws.
            if (selectedKey.equals("steamgriddb")) {
                String string14 = context.getString(R.string.context_menu_media_search_home_icons_for_box_art);
                ItemListBuilder.addLink(itemListBuilder, "rom_manage_media_use_home_icons_for_box_art", string14, ConnectedFriendsIcons.homeIcon(), null, false, new ReleaseOptimizationProvider(20), new ReleaseOptimizationProvider(21), 24);
            }
            String string15 = context.getString(R.string.context_menu_media_pin_scraper);
            // Lazily builds and caches the push-pin icon.
            VectorIcon pinIcon = MediaUtils.pushPinIcon;
            // Built on first use and stored in the static MediaUtils.pushPinIcon, so later menus
            // reuse the same icon object. Path coordinates lie within the 24 by 24 size passed to
            // IconBuilder.
            if (pinIcon == null) {
                IconBuilder iconBuilder = new IconBuilder("Filled.PushPin", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                long fillColor = ColorPalette.black;
                SolidBrush brush = new SolidBrush(fillColor);
                IconPathBuilder path = new IconPathBuilder(7);
                path.moveTo(16.0F, 9.0F);
                path.verticalLineTo(4.0F);
                path.lineToRelative(1.0F, 0.0F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.verticalLineToRelative(0.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.horizontalLineTo(7.0F);
                path.curveTo(6.45F, 2.0F, 6.0F, 2.45F, 6.0F, 3.0F);
                path.verticalLineToRelative(0.0F);
                path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.lineToRelative(1.0F, 0.0F);
                path.verticalLineToRelative(5.0F);
                path.curveToRelative(0.0F, 1.66F, -1.34F, 3.0F, -3.0F, 3.0F);
                path.horizontalLineToRelative(0.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(5.97F);
                path.verticalLineToRelative(7.0F);
                path.lineToRelative(1.0F, 1.0F);
                path.lineToRelative(1.0F, -1.0F);
                path.verticalLineToRelative(-7.0F);
                path.horizontalLineTo(19.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(0.0F);
                path.curveTo(17.34F, 12.0F, 16.0F, 10.66F, 16.0F, 9.0F);
                path.close();
                IconBuilder.addPath(iconBuilder, path.nodes, 1, brush);
                pinIcon = iconBuilder.build();
                MediaUtils.pushPinIcon = pinIcon;
            }
            // Both link actions are bound to homeSelection and the current selectedKey, so pinning
            // acts on the source highlighted when the menu was built.
            ItemListBuilder.addLink(itemListBuilder, "rom_manage_media_pin_scraper", string15, pinIcon, null, false, new ValueAction(4, mutableState, selectedKey), new ValueAction(5, mutableState, selectedKey), 24);
        }
        // Both branches reach this return; the builder passed in carries the result.
        return UnitValue.INSTANCE;
    }
}
