/*
 * Builds the media-management section of a game's context menu when invoked with an
 * ItemListBuilder. Available scraper sources become selectable items followed by a local folder
 * item, and the selected item is resolved from stored state. Four media slots (icon, background,
 * title image, soundbite) are then described as chip states. These feed one category-item result
 * added to the builder, followed by a divider and a nested group for scraping the game's media
 * that receives the same items and selection. invoke only reads the captured states and passes
 * them on to the objects it creates.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class MediaHubSetup implements Function1 {
    /**
     * Sources to offer; only entries keyed steamgriddb, screenscraper or thegamesdb are used, and
     * only the first match for each key.
     */
    public final List $availableSources;
    public final ClickAction $backgroundClock;
    public final ThemeMediaSelection $backgroundStore;
    public final Context $context;
    public final Category $game;
    /**
     * Its int value is clamped into a chip index, and the same state is handed to the IntSink
     * built for the result.
     */
    public final MutableIntState $hubTimeout;
    public final ClickAction $iconClock;
    public final ThemeMediaSelection $iconStore;
    public final MutableState $scrapeFlag;
    public final ScrapeConfig $scrapeOptions;
    public final MutableIntState $scrapeTimeout;
    /**
     * Key of the chosen source item; it is read to resolve the initial selection and is passed on
     * to the updater and the nested group.
     */
    public final MutableState $selectedSource;
    public final ClickAction $soundbiteClock;
    public final ThemeMediaSelection $soundbiteStore;
    public final ClickAction $titleClock;
    public final ThemeMediaSelection $titleStore;
    public final PlatformContextMenuCallbacks $app;
    public final String $hubId;
    public final String $scrapeTitle;
    public final MutableState $scrapeSource;

    public MediaHubSetup(final List list, final Context context, final ThemeMediaSelection themeMediaSelection, final ThemeMediaSelection themeMediaSelection2, final ThemeMediaSelection themeMediaSelection3, final ThemeMediaSelection themeMediaSelection4, final Category category, final PlatformContextMenuCallbacks gameLongPressMenuCallbacks, final MutableState mutableState, final ClickAction clickAction, final ClickAction clickAction2, final ClickAction clickAction3, final ClickAction clickAction4, final MutableIntState mutableIntState, final String hubId, final String scrapeTitle, final MutableState scrapeSource, final MutableIntState scrapeTimeout, final ScrapeConfig scrapeConfig, final MutableState scrapeFlag) {
        this.$availableSources = list;
        this.$context = context;
        this.$iconStore = themeMediaSelection;
        this.$backgroundStore = themeMediaSelection2;
        this.$titleStore = themeMediaSelection3;
        this.$soundbiteStore = themeMediaSelection4;
        this.$game = category;
        this.$app = gameLongPressMenuCallbacks;
        this.$selectedSource = mutableState;
        this.$iconClock = clickAction;
        this.$backgroundClock = clickAction2;
        this.$titleClock = clickAction3;
        this.$soundbiteClock = clickAction4;
        this.$hubTimeout = mutableIntState;
        this.$hubId = hubId;
        this.$scrapeTitle = scrapeTitle;
        this.$scrapeSource = scrapeSource;
        this.$scrapeTimeout = scrapeTimeout;
        this.$scrapeOptions = scrapeConfig;
        this.$scrapeFlag = scrapeFlag;
    }

    @Override
    public final Object invoke(final Object o) {
        // Fetched once per invoke and called for each source except thegamesdb.
        final Function1 isScraperSourceConfigured = this.$app.isScraperSourceConfigured;
        final ItemListBuilder homeItemBuilder = (ItemListBuilder)o;
        homeItemBuilder.getClass();
        final Iterable iterable = this.$availableSources;
        // Sources are offered in a fixed order; missing ones are skipped
        ScraperSource steamGridDb = null;
        for (final Object candidate : iterable) {
            if (((ScraperSource)candidate).key.equals("steamgriddb")) {
                steamGridDb = (ScraperSource)candidate;
                break;
            }
        }
        ScraperSource screenScraper = null;
        for (final Object candidate : iterable) {
            if (((ScraperSource)candidate).key.equals("screenscraper")) {
                screenScraper = (ScraperSource)candidate;
                break;
            }
        }
        ScraperSource theGamesDb = null;
        for (final Object candidate : iterable) {
            if (((ScraperSource)candidate).key.equals("thegamesdb")) {
                theGamesDb = (ScraperSource)candidate;
                break;
            }
        }
        // filterNotNull drops keys that were not found and keeps the steamgriddb, screenscraper,
        // thegamesdb order; with only thegamesdb available, one entry remains.
        final ArrayList list = ArrayHelpers.filterNotNull(new ScraperSource[] { steamGridDb, screenScraper, theGamesDb });
        final ArrayList destination = new ArrayList();
        for (final Object element : list) {
            final ScraperSource scraperSource = (ScraperSource)element;
            scraperSource.getClass();
            destination.add(scraperSource);
        }
        final ImmutableList items = ListUtils.newList();
        for (final Object element : destination) {
            final ScraperSource scraperSource = (ScraperSource)element;
            final String key = scraperSource.key;
            final boolean configured;
            if (key.equals("thegamesdb")) {
                // TheGamesDB is always treated as configured
                configured = true;
            }
            else {
                configured = (Boolean)isScraperSourceConfigured.invoke(key);
            }
            // Each item's key is the source key, one item per key, so it can match the stored
            // selection; its action carries the app callbacks and the source.
            items.add(new CategoryItem(key, scraperSource.label, EmptyList2.iconFor(scraperSource), scraperSource, configured, new DispatchTask3(this.$app, scraperSource, 11), 32));
        }
        final String text = this.$context.getString(R.string.context_menu_media_source_folder);
        text.getClass();
        // Appended last, always enabled, with no source and no action, so the item list is never
        // empty.
        items.add(new CategoryItem("folder", text, R.drawable.scraper_folder, null, true, null, 72));
        final ImmutableList list2 = ListUtils.copyOf(items);
        // The stored key survives only if some item carries it; otherwise it becomes null and
        // falls back to the first item's key. A stored screenscraper with only thegamesdb
        // available yields thegamesdb; with no sources at all it yields folder.
        String selectedKey = (String)this.$selectedSource.getValue();
        findSelected: {
            if (!list2.isEmpty()) {
                final ListIterator iterator2 = list2.listIterator(0);
                while (iterator2.hasNext()) {
                    if (((CategoryItem)iterator2.next()).key.equals(selectedKey)) {
                        break findSelected;
                    }
                }
            }
            selectedKey = null;
        }
        if (selectedKey == null) {
            final CategoryItem categoryItem = (CategoryItem)CollectionHelpers.firstOrNull(list2);
            if (categoryItem != null) {
                selectedKey = categoryItem.key;
            }
            else {
                selectedKey = null;
            }
            if (selectedKey == null) {
                selectedKey = "folder";
            }
        }
        final ListIterator list3 = list2.listIterator(0);
        // Position of the selected key, e.g. 1 for thegamesdb when the items are screenscraper,
        // thegamesdb and folder; a miss gives -1, which is then raised to 0.
        int selectedIndex = 0;
        while (true) {
            if (!list3.hasNext()) {
                selectedIndex = -1;
                break;
            }
            if (((CategoryItem)list3.next()).key.equals(selectedKey)) {
                break;
            }
            ++selectedIndex;
        }
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        // Four slots in fixed order, each with a key, a localized label, its store, a default
        // image for its ImageType, a size (192x192, 480x160, 320x160, 128x128), the timestamp of
        // its ClickAction, a matching ScrapeOverwriteMode (none for the soundbite) and a pair of
        // ScrapeCallback objects with kinds 3 to 10.
        final List asList = ListUtils.asList(new ChipState[] {
                new ChipState("console_icon", this.$context.getString(R.string.context_menu_media_icon), this.$iconStore, ImageFactory.forType(ImageType.Icon), true, 192, 192, this.$iconClock.getTimestamp(), ScrapeOverwriteMode.OverwriteIcon, null, false, null, new ScrapeCallback(this.$app, this.$game, 3), new ScrapeCallback(this.$app, this.$game, 4), null, 0, null, null, null, 4144640),
                new ChipState("console_background", this.$context.getString(R.string.context_menu_media_background), this.$backgroundStore, ImageFactory.forType(ImageType.Background), false, 480, 160, this.$backgroundClock.getTimestamp(), ScrapeOverwriteMode.OverwriteBackgrounds, null, false, null, new ScrapeCallback(this.$app, this.$game, 5), new ScrapeCallback(this.$app, this.$game, 6), null, 0, null, null, null, 4144656),
                new ChipState("console_title_image", this.$context.getString(R.string.context_menu_media_title_image), this.$titleStore, ImageFactory.forType(ImageType.Title), true, 320, 160, this.$titleClock.getTimestamp(), ScrapeOverwriteMode.OverwriteTitle, null, false, null, new ScrapeCallback(this.$app, this.$game, 7), new ScrapeCallback(this.$app, this.$game, 8), null, 0, null, null, null, 4144640),
                new ChipState("console_soundbite", this.$context.getString(R.string.context_menu_media_soundbite), this.$soundbiteStore, ImageFactory.forType(ImageType.Soundbite), true, 128, 128, this.$soundbiteClock.getTimestamp(), null, null, false, null, new ScrapeCallback(this.$app, this.$game, 9), new ScrapeCallback(this.$app, this.$game, 10), null, 0, null, null, null, 4143616) });
        // Clamps the stored int to a valid chip index 0..3 for the four chips, so a stored 7
        // becomes 3 and -2 becomes 0.
        final int coerceIn = MathUtil.clamp(this.$hubTimeout.getIntValue(), 0, asList.size() - 1);
        final IndexedStateUpdater indexedStateUpdater = new IndexedStateUpdater(list2, this.$selectedSource, 2);
        final IntSink intSink = new IntSink(this.$hubTimeout, 24);
        final String hubId = this.$hubId;
        final PlatformContextMenuCallbacks app = this.$app;
        final Category game = this.$game;
        final Context context = this.$context;
        final String scrapeTitle = this.$scrapeTitle;
        final MutableState scrapeSource = this.$scrapeSource;
        final MutableIntState scrapeTimeout = this.$scrapeTimeout;
        final ScrapeConfig scrapeOptions = this.$scrapeOptions;
        final MutableState selectedSource2 = this.$selectedSource;
        final MutableState scrapeFlag = this.$scrapeFlag;
        // Combines items, selected index, clamped chip index and chips into one ConsoleFour
        // result; the CallbackClosure carries the app, game and hub id.
        final CategoryItemResult categoryItemResult = ImageFactory.createCategoryItemResult("console_manage_media_hub", list2, selectedIndex, coerceIn, asList, LayoutType.ConsoleFour, false, null, indexedStateUpdater, intSink, new CallbackClosure(app, game, hubId), 192);
        // Added straight to the builder's items, then the divider, then the nested scrape group,
        // which fixes their order in the list.
        homeItemBuilder.items.add(categoryItemResult);
        homeItemBuilder.addDivider();
        // The label is formatted with the game's display name.
        final String string2 = context.getString(R.string.context_menu_media_scrape_game_media, game.displayName);
        string2.getClass();
        // Receives the same items, index and key computed above, so both sections start from one
        // selected source.
        homeItemBuilder.addNestedGroup("console_scrape_game_media", string2, CoreUtils.defaultConfig(), true, new MediaMenuBuilder(context, list2, selectedIndex, selectedKey, scrapeTitle, scrapeSource, scrapeTimeout, selectedSource2, app, game, scrapeOptions, scrapeFlag));
        return Unit.INSTANCE;
    }
}
