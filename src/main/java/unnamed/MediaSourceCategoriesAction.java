/*
 * Fills an ItemListBuilder with the media management section of a category menu. It picks the
 * scraper sources in a fixed preferred order and turns each into a selectable item with its
 * enabled flag, then appends a folder entry. It finds which item matches the selected-source state
 * and builds descriptors for the icon, background and title image slots. These are combined into
 * one hub item that is added to the builder, followed by a nested group of bulk delete actions.
 * All callbacks and states passed to the constructor are only wired into the built items here;
 * none is called while building, except isSourceEnabled.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class MediaSourceCategoriesAction implements Function1 {

    /**
     * All available sources. They are searched by id for the three preferred ones and are listed
     * whole only when none of those three is present.
     */
    public final List scraperSources;

    public final Context context;

    /**
     * Current icon choice; when null, the icon slot gets no remove callback.
     */
    public final ThemeMediaSelection categoryIcon;

    /**
     * Current background choice; when null, the background slot gets no remove callback.
     */
    public final ThemeMediaSelection categoryBackground;

    /**
     * Current title image choice; when null, the title image slot gets no remove callback.
     */
    public final ThemeMediaSelection categoryTitleImage;

    public final ItemDataProvider itemDataProvider;

    /**
     * Maps a source id to a Boolean enabled flag. It is asked for every source except thegamesdb
     * and must not return null, or unboxing throws.
     */
    public final Function1 isSourceEnabled;

    public final Function1 sourceCallback;

    /**
     * Holds the id of the selected item, which is a source id or "folder". It is matched against
     * item ids to find the starting index and is given, with the item list, to the
     * IndexedStateUpdater.
     */
    public final MutableState selectedSourceState;

    /**
     * Numeric limit, read as a long separately for each of the three image descriptors.
     */
    public final MutableState maxSizeState;

    public final Invokable iconAction;

    /**
     * Shared by every CategoryAction, the ItemFactory and the delete ActionHandler.
     */
    public final Category menuBuilder;

    public final Invokable backgroundAction;

    public final ComposableFunction3 itemSelection;

    public final Invokable deleteAction;

    public MediaSourceCategoriesAction(List scraperSources, Context appContext, ThemeMediaSelection icon, ThemeMediaSelection background, ThemeMediaSelection titleImage, ItemDataProvider itemDataProvider, Function1 isSourceEnabled, Function1 sourceCallback, MutableState selectedSourceState, MutableState maxSizeState, Invokable iconAction, Category menuBuilder, Invokable backgroundAction, ComposableFunction3 itemSelection, Invokable deleteAction) {
        this.scraperSources = scraperSources;
        this.context = appContext;
        this.categoryIcon = icon;
        this.categoryBackground = background;
        this.categoryTitleImage = titleImage;
        this.itemDataProvider = itemDataProvider;
        this.isSourceEnabled = isSourceEnabled;
        this.sourceCallback = sourceCallback;
        this.selectedSourceState = selectedSourceState;
        this.maxSizeState = maxSizeState;
        this.iconAction = iconAction;
        this.menuBuilder = menuBuilder;
        this.backgroundAction = backgroundAction;
        this.itemSelection = itemSelection;
        this.deleteAction = deleteAction;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListBuilder t = (ItemListBuilder) obj;
        // Fails fast with a NullPointerException if the builder is null.
        t.getClass();

        // preferred scrapers in display order; missing ones are dropped below
        ScraperSource[] preferredSources = new ScraperSource[3];
        List allSources = this.scraperSources;

        // Each of the three scans walks the whole list and stops at the first source with the
        // wanted id; if none matches, it leaves null.
        Iterator steamGridIterator = allSources.iterator();
        Object steamGridSource;
        do {
            if (!steamGridIterator.hasNext()) {
                steamGridSource = null;
                break;
            }
            steamGridSource = steamGridIterator.next();
        } while (!((ScraperSource) steamGridSource).id.equals("steamgriddb"));
        preferredSources[0] = (ScraperSource) steamGridSource;

        Iterator screenScraperIterator = allSources.iterator();
        Object screenScraperSource;
        do {
            if (!screenScraperIterator.hasNext()) {
                screenScraperSource = null;
                break;
            }
            screenScraperSource = screenScraperIterator.next();
        } while (!((ScraperSource) screenScraperSource).id.equals("screenscraper"));
        preferredSources[1] = (ScraperSource) screenScraperSource;

        Iterator gamesDbIterator = allSources.iterator();
        Object gamesDbSource;
        do {
            if (!gamesDbIterator.hasNext()) {
                gamesDbSource = null;
                break;
            }
            gamesDbSource = gamesDbIterator.next();
        } while (!((ScraperSource) gamesDbSource).id.equals("thegamesdb"));
        preferredSources[2] = (ScraperSource) gamesDbSource;

        // Dropping the nulls keeps the order steamgriddb, screenscraper, thegamesdb. For example,
        // sources [custom, thegamesdb] yield just [thegamesdb], and the custom source is not
        // shown.
        List preferredSourceIdsList = ArrayOps.filterNotNull(preferredSources);

        // Only when none of the three preferred ids is present does every source appear, in its
        // original order.
        if (preferredSourceIdsList.isEmpty()) {
            ArrayList source = new ArrayList();

            for (Object item : allSources) {
                source.add((ScraperSource) item);
            }
            preferredSourceIdsList = source;
        }

        ImmutableList itemsList = ListUtils.createListBuilder();
        Iterator preferredSourceIdsListIterator = preferredSourceIdsList.iterator();

        while (preferredSourceIdsListIterator.hasNext()) {
            ScraperSource scraperSource = (ScraperSource) preferredSourceIdsListIterator.next();
            String id = scraperSource.id;
            Function1 isSourceEnabled = this.isSourceEnabled;
            boolean booleanValue;

            // thegamesdb is always shown as enabled; every other id takes its flag from
            // isSourceEnabled.
            switch (id) {
                case "steamgriddb" -> {
                    booleanValue = (Boolean) isSourceEnabled.invoke(id);
                }
                case "thegamesdb" -> {
                    booleanValue = true;
                }
                case "screenscraper" -> {
                    booleanValue = (Boolean) isSourceEnabled.invoke(id);
                }
                default -> {
                    booleanValue = ((Boolean) isSourceEnabled.invoke(id)).booleanValue();
                }
            }

            int iconRes = EmptyList2.iconFor(scraperSource);

            // The item's action is a DecodeBlock bound to sourceCallback and this source.
            itemsList.add(new CategoryItem(scraperSource.id, scraperSource.name, iconRes, scraperSource, booleanValue, new DecodeBlock(12, this.sourceCallback, scraperSource), 32));
        }

        Context context = this.context;
        String string = Objects.requireNonNull(context.getString(R.string.context_menu_media_source_folder));

        // The folder entry is always appended last, with id "folder", no source and an enabled
        // flag.
        itemsList.add(new CategoryItem("folder", string, R.drawable.scraper_folder, null, true, null, 72));

        ImmutableList scraperList = ListUtils.build(itemsList);
        ListIterator listIterator = scraperList.listIterator(0);
        int foundIndex = 0;
        MutableState selectedSourceState;

        // Linear search for the first item whose id equals the selected state's value; foundIndex
        // ends as -1 when none matches. For example, items [steamgriddb, thegamesdb, folder] with
        // the state "folder" give 2.
        while (true) {
            ListIteratorImpl iterator = (ListIteratorImpl) listIterator;
            boolean hasNext = iterator.hasNext();
            selectedSourceState = this.selectedSourceState;
            if (!hasNext) {
                foundIndex = -1;
                break;
            }
            if (((CategoryItem) iterator.next()).id.equals((String) selectedSourceState.getValue())) {
                break;
            }
            foundIndex++;
        }

        Integer selectedIndex;
        if (foundIndex >= 0) {
            selectedIndex = Integer.valueOf(foundIndex);
        } else {
            selectedIndex = null;
        }
        int selectedScraperIndex;

        // An unmatched or unset selection falls back to index 0, the first item.
        if (selectedIndex != null) {
            selectedScraperIndex = selectedIndex.intValue();
        } else {
            selectedScraperIndex = 0;
        }

        String iconTitle = context.getString(R.string.context_menu_media_icon);
        iconTitle.getClass();
        ConfigSpec2 iconScraperType = ImageFactory.specFor(ImageType.Icon);
        MutableState maxSizeState = this.maxSizeState;
        // Each descriptor reads maxSizeState again, so all three get the value current at build
        // time.
        long iconMaxSize = ((Number) maxSizeState.getValue()).longValue();

        // All three selection callbacks wrap iconAction with menuBuilder and differ only by the
        // indexes 0, 2 and 4. The remove callbacks wrap backgroundAction with the indexes 1, 3 and
        // 5.
        CategoryAction selectionCallback = new CategoryAction(this.iconAction, this.menuBuilder, 0);
        ThemeMediaSelection iconSelection = this.categoryIcon;
        Invokable removeItem = this.backgroundAction;
        CategoryAction removeCallback;

        // A slot offers removal only when something is currently chosen for it.
        if (iconSelection != null) {
            removeCallback = new CategoryAction(removeItem, this.menuBuilder, 1);
        } else {
            removeCallback = null;
        }

        // The icon descriptor pairs the Icon spec with OverwriteIcon. The background and title
        // image descriptors below have the same shape, with their own spec, overwrite mode and
        // fixed numeric arguments.
        CategoryDescriptor iconScraper = new CategoryDescriptor("category_icon", iconTitle, iconSelection, iconScraperType, true, 192, 192, iconMaxSize, ScrapeOverwriteMode.OverwriteIcon, null, false, null, selectionCallback, removeCallback, null, 0, null, null, null, 4144640);

        String backgroundTitle = context.getString(R.string.context_menu_media_background);
        backgroundTitle.getClass();
        ConfigSpec2 backgroundScraperType = ImageFactory.specFor(ImageType.Background);
        long backgroundMaxSize = ((Number) maxSizeState.getValue()).longValue();
        CategoryAction backgroundSelectionCallback = new CategoryAction(this.iconAction, this.menuBuilder, 2);
        ThemeMediaSelection backgroundSelection = this.categoryBackground;

        CategoryAction backgroundRemoveCallback;

        if (backgroundSelection != null) {
            backgroundRemoveCallback = new CategoryAction(removeItem, this.menuBuilder, 3);
        } else {
            backgroundRemoveCallback = null;
        }

        CategoryDescriptor backgroundScraper = new CategoryDescriptor("category_background", backgroundTitle, backgroundSelection, backgroundScraperType, false, 480, 160, backgroundMaxSize, ScrapeOverwriteMode.OverwriteBackgrounds, null, false, null, backgroundSelectionCallback, backgroundRemoveCallback, null, 0, null, null, null, 4144656);

        String titleImageTitle = context.getString(R.string.context_menu_media_title_image);
        titleImageTitle.getClass();
        ConfigSpec2 titleImageScraperType = ImageFactory.specFor(ImageType.Title);
        long titleImageMaxSize = ((Number) maxSizeState.getValue()).longValue();

        CategoryAction titleImageSelectionCallback = new CategoryAction(this.iconAction, this.menuBuilder, 4);
        ThemeMediaSelection titleImageSelection = this.categoryTitleImage;
        CategoryAction titleImageRemoveCallback;

        if (titleImageSelection != null) {
            titleImageRemoveCallback = new CategoryAction(removeItem, this.menuBuilder, 5);
        } else {
            titleImageRemoveCallback = null;
        }

        CategoryDescriptor activeScraper = new CategoryDescriptor("category_title", titleImageTitle, titleImageSelection, titleImageScraperType, true, 320, 160, titleImageMaxSize, ScrapeOverwriteMode.OverwriteTitle, null, false, null, titleImageSelectionCallback, titleImageRemoveCallback, null, 0, null, null, null, 4144640);

        // Descriptor order is icon, background, title image.
        List categoryList = ListUtils.listOf(new CategoryDescriptor[]{iconScraper, backgroundScraper, activeScraper});

        // The hub item receives the built item list, the starting index, the three descriptors and
        // the ConsoleFour layout. The updater gets the same list and selectedSourceState, so the
        // selection can be written back by index.
        CategoryItemResult categoryItem = ImageFactory.createHubItem("category_manage_media_hub", scraperList, selectedScraperIndex, 0, categoryList, LayoutType.ConsoleFour, false, this.itemDataProvider, new IndexedStateUpdater(scraperList, selectedSourceState, 0), new ValueSelector(27), new ItemFactory(2, this.itemSelection, this.menuBuilder), 64);

        ItemListBuilder builder = t;
        // Added to the builder's items before the delete group is added, so the hub comes first.
        builder.items.add(categoryItem);

        String deleteMediaTitle = context.getString(R.string.app_context_menu_delete_category_media);
        deleteMediaTitle.getClass();

        List deleteActions = ContentLoader.deleteActions();
        Invokable deleteAction = this.deleteAction;
        Category builderCallback = this.menuBuilder;
        // The delete handler gets the context, deleteAction and the shared menuBuilder.
        ActionHandler actionHandler = new ActionHandler(context, deleteAction, builderCallback, 4);

        // Adds the ContentLoader delete actions as a nested group under the bulk delete title,
        // handled by actionHandler.
        builder.addNestedGroup("category_bulk_delete_media", deleteMediaTitle, deleteActions, false, actionHandler);
        // Returns Unit, as Function1 requires a result.
        return Unit.INSTANCE;
    }

}
