/*
 * Fills an item list builder with the game-media section of a console context menu. First comes a
 * hub of four media categories (box arts, backgrounds, titles, screenshots), and the hub's
 * selected tab is clamped to the category count. A source-choice toggle follows when the platform
 * offers choices. When some item has a scraper source, batch fill/overwrite entries and a preview
 * checkbox are added. A divider and six delete entries always close the section. Rows are read
 * from current state values at build time, and the action objects receive the shared callbacks and
 * states.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * The ItemListBuilder is the only argument and the result is always VoidResult; the work is done
 * by appending rows to the builder's items.
 */
public final class MediaMenuBuilder implements UnaryFunction {
    public final Context context;
    public final ItemList items;
    public final int position;
    public final String platformId;
    public final String consoleName;
    public final MutableValue sourceIdState;
    public final MutableIntValue hubProvider;
    public final MutableValue scrapeState;
    public final PlatformContextMenuCallbacks gameMediaSettings;
    public final Category mediaSettings;
    public final MediaCallbacks mediaCallbacks;
    public final MutableValue previewState;

    public MediaMenuBuilder(Context context,
                            ItemList items,
                            int position,
                            String platformId,
                            String consoleName,
                            MutableValue sourceIdState,
                            MutableIntValue hubProvider,
                            MutableValue scrapeState,
                            PlatformContextMenuCallbacks gameMediaSettings,
                            Category mediaSettings,
                            MediaCallbacks mediaCallbacks,
                            MutableValue previewState) {
        this.context = context;
        this.items = items;
        this.position = position;
        this.platformId = platformId;
        this.consoleName = consoleName;
        this.sourceIdState = sourceIdState;
        this.hubProvider = hubProvider;
        this.scrapeState = scrapeState;
        this.gameMediaSettings = gameMediaSettings;
        this.mediaSettings = mediaSettings;
        this.mediaCallbacks = mediaCallbacks;
        this.previewState = previewState;
    }

    @Override
    public Object invoke(Object obj) {
        ItemListBuilder itemListBuilder = (ItemListBuilder) obj;
        itemListBuilder.getClass();
        Context context = this.context;
        // Each category descriptor reads sourceIdState again, so all four get the same current
        // source id. They differ in key, label, image type, pixel size (here 192×192), the
        // overwrite modes for missing or all images, and the placeholder drawable.
        CategoryDescriptor categoryDescriptor = new CategoryDescriptor("console_game_box_arts", context.getString(R.string.context_menu_media_game_box_arts), null, ImageFactory.colorFor(ImageType.Icon), false, 192, 192, ((Number) this.sourceIdState.getValue()).longValue(), ScrapeOverwriteMode.OnlyMissingIcon, ScrapeOverwriteMode.OverwriteIcon, false, Integer.valueOf(R.drawable.media_boxarts), new Factory3(23), null, null, 0, null, null, null, 4172800);
        CategoryDescriptor categoryDescriptor2 = new CategoryDescriptor("console_game_backgrounds", context.getString(R.string.context_menu_media_game_backgrounds), null, ImageFactory.colorFor(ImageType.Background), false, 480, 160, ((Number) this.sourceIdState.getValue()).longValue(), ScrapeOverwriteMode.OnlyMissingBackgrounds, ScrapeOverwriteMode.OverwriteBackgrounds, false, Integer.valueOf(R.drawable.media_heros), new Factory3(23), null, null, 0, null, null, null, 4164624);
        CategoryDescriptor categoryDescriptor3 = new CategoryDescriptor("console_game_titles", context.getString(R.string.context_menu_media_game_title_images), null, ImageFactory.colorFor(ImageType.Title), false, 320, 160, ((Number) this.sourceIdState.getValue()).longValue(), ScrapeOverwriteMode.OnlyMissingTitle, ScrapeOverwriteMode.OverwriteTitle, false, Integer.valueOf(R.drawable.media_titles), new Factory3(23), null, null, 0, null, null, null, 4164608);
        CategoryDescriptor categoryDescriptor4 = new CategoryDescriptor("console_game_screenshots", context.getString(R.string.context_menu_media_game_screenshots), null, ImageFactory.colorFor(ImageType.GameplaySlide), false, 320, 180, ((Number) this.sourceIdState.getValue()).longValue(), ScrapeOverwriteMode.OnlyMissingGameplays, ScrapeOverwriteMode.OverwriteGameplays, false, Integer.valueOf(R.drawable.media_screenshots), new Factory3(23), null, null, 0, null, null, null, 4164624);
        MutableValue mutableState = this.scrapeState;
        ItemList immutableList = this.items;
        // Updater and sink route hub interactions back into scrapeState and hubProvider, the same
        // states that feed the hub's list and index.
        IndexedStateUpdater indexedStateUpdater = new IndexedStateUpdater(immutableList, mutableState, 3);
        IntSink intSink = new IntSink(this.hubProvider, 25);
        PlatformContextMenuCallbacks platformContextMenuCallbacks = this.gameMediaSettings;
        Category category = this.mediaSettings;
        HubCallbackAction hubCallbackAction = new HubCallbackAction(platformContextMenuCallbacks, category, this.mediaCallbacks, this.previewState, 28);
        List listOf = ListUtils.listOf(categoryDescriptor, categoryDescriptor2, categoryDescriptor3, categoryDescriptor4);
        MutableIntValue mutableIntState = this.hubProvider;
        // The stored tab index is clamped to 0..size-1, which is 0..3 for four categories. For
        // example, a stored 7 selects 3 and a stored -1 selects 0, so a stale index never goes out
        // of range.
        CategoryItemResult createHubItem = ImageFactory.createHubItem("console_scrape_game_media_hub", immutableList, this.position, MathUtil.clamp(mutableIntState.getValue(), 0, listOf.size() - 1), listOf, LayoutType.GameMediaFour, false, null, indexedStateUpdater, intSink, hubCallbackAction, 128);
        ArrayList arrayList = itemListBuilder.items;
        arrayList.add(createHubItem);
        String str = this.platformId;
        List choicesFor = EmptyList2.choicesFor(context, str);
        // Platforms with no choices get no toggle row at all.
        if (!choicesFor.isEmpty()) {
            ArrayList keys = new ArrayList<>(CollectionsUtil.collectionSizeOrDefault(choicesFor, 10));
            Iterator iterator = choicesFor.iterator();
            while (iterator.hasNext()) {
                keys.add(((ChoiceOption) iterator.next()).key);
            }
            // Keys are collected into a set so the stored id can be checked against the offered
            // choices.
            Set set = CollectionsKt2.toSet(keys);
            String resolveSourceId = EmptyList2.resolveSourceId(str, ScraperDefaults.defaultSourceKey(), ScraperDefaults.defaultSourceValue());
            // A stored id that is not among the current choices, or a null one, is replaced by
            // "auto". For example, with choices {a, b} and stored c, the toggle starts on "auto".
            if (!set.contains(resolveSourceId)) {
                resolveSourceId = null;
            }
            if (resolveSourceId == null) {
                resolveSourceId = "auto";
            }
            ItemListBuilder.addToggleItem(itemListBuilder, "console_scrape_game_media_visual_aspect", context.getString(R.string.context_menu_media_visual_aspect), Modifiers.neutralColor(), choicesFor, new TaskProvider(resolveSourceId, 0), new FileNameComparator(str, 3), 8);
        }
        // itemAt may yield null, and so may the item's source; either case falls through to the
        // search below.
        CategoryItem categoryItem = (CategoryItem) CollectionsKt2.itemAt(this.position, immutableList);
        ScraperSource scraperSource = categoryItem != null ? categoryItem.source : null;
        if (scraperSource == null) {
            // Fall back to the first item that has a scraper source.
            ListIterator listIterator = immutableList.listIterator(0);
            // Stops at the first item with a non-null source; if the list runs out, scraperSource
            // stays null and the scrape rows are left out.
            while (true) {
                ListIteratorImpl listIteratorImpl = (ListIteratorImpl) listIterator;
                if (!listIteratorImpl.hasNext()) {
                    scraperSource = null;
                    break;
                }
                ScraperSource itemSource = ((CategoryItem) listIteratorImpl.next()).source;
                if (itemSource != null) {
                    scraperSource = itemSource;
                    break;
                }
            }
        }
        MenuRowStyle menuRowStyle = MenuRowStyle.CompactTwoLine;
        LauncherLayoutStyle launcherLayoutStyle = LauncherLayoutStyle.CompactButtonRow;
        // Batch scrape and preview rows need a concrete source to act on, so they appear only when
        // one was found.
        if (scraperSource != null) {
            // The source id is resolved from the chosen item's own source id, not from the
            // platform toggle above.
            String resolveSourceId2 = EmptyList2.resolveSourceId(scraperSource.id, ScraperDefaults.defaultSourceKey(), ScraperDefaults.defaultSourceValue());
            MenuEntry[] menuEntryArr = new MenuEntry[2];
            // Both batch entries share the same source, category, callbacks and preview state;
            // only the final mode argument differs (1 for fill-missing, 0 for overwrite-all).
            menuEntryArr[0] = new MenuEntry("console_scrape_game_media_all_missing", context.getString(R.string.context_menu_media_fill_missing), SharedHelpers.fillTint(), null, null, null, null, false, null, new BulkWriteAction(this.gameMediaSettings, scraperSource, category, resolveSourceId2, this.mediaCallbacks, this.previewState, 1), null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252408);
            menuEntryArr[1] = new MenuEntry("console_scrape_game_media_overwrite_all", context.getString(R.string.context_menu_media_overwrite_all), ComposeHelpersKt.overwriteTint(), null, null, null, null, false, null, new BulkWriteAction(this.gameMediaSettings, scraperSource, category, resolveSourceId2, this.mediaCallbacks, this.previewState, 0), null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252408);
            ItemListBuilder.addGroupSubtitled(itemListBuilder, "console_scrape_game_media_batch", null, launcherLayoutStyle, ListUtils.listOf(menuEntryArr), 6);
            MutableValue mutableState2 = this.previewState;
            // The tint and check state are read from previewState when the menu is built, so they
            // reflect the value at that moment. PreviewToggleAction receives that same state.
            List previewEntries = ListUtils.singleton(new MenuEntry("console_scrape_game_media_preview", context.getString(R.string.context_menu_media_preview), ((Boolean) mutableState2.getValue()).booleanValue() ? ComposeStateKt.activeColor() : Modifiers.inactiveColor(), null, null, null, null, false, null, new PreviewToggleAction(27, mutableState2), null, null, null, null, null, null, null, null, menuRowStyle, null, ((Boolean) mutableState2.getValue()).booleanValue() ? CheckState.Checked : CheckState.Unfocused, false, 14155256));
            ItemListBuilder.addGroupSubtitled(itemListBuilder, "console_scrape_game_media_preview_row", null, LauncherLayoutStyle.CompactCheck, previewEntries, 6);
        }
        // Everything from here on is added whether or not a scraper source exists.
        itemListBuilder.addDivider();
        // The header string is formatted with the console name.
        ItemListBuilder.addTextField(itemListBuilder, "console_delete_game_media_header", context.getString(R.string.context_menu_media_delete_console_game_media, this.consoleName), null, ContentLoader.deleteTint(), 4);
        // The six delete entries differ only in key, label and the code given to DeleteMediaAction
        // (11 through 16), and all of them act on the same category.
        MenuEntry[] menuEntryArr3 = new MenuEntry[6];
        menuEntryArr3[0] = new MenuEntry("console_delete_game_home_icons", context.getString(R.string.context_menu_media_game_home_icons), ContentLoader.deleteTint(), null, null, null, null, false, null, new DeleteMediaAction(this.gameMediaSettings, category, 11), null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252408);
        menuEntryArr3[1] = new MenuEntry("console_delete_game_box_arts", context.getString(R.string.context_menu_media_game_box_arts), ContentLoader.deleteTint(), null, null, null, null, false, null, new DeleteMediaAction(this.gameMediaSettings, category, 12), null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252408);
        menuEntryArr3[2] = new MenuEntry("console_delete_game_backgrounds", context.getString(R.string.context_menu_media_game_backgrounds), ContentLoader.deleteTint(), null, null, null, null, false, null, new DeleteMediaAction(this.gameMediaSettings, category, 13), null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252408);
        menuEntryArr3[3] = new MenuEntry("console_delete_game_titles", context.getString(R.string.context_menu_media_game_title_images), ContentLoader.deleteTint(), null, null, null, null, false, null, new DeleteMediaAction(this.gameMediaSettings, category, 14), null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252408);
        menuEntryArr3[4] = new MenuEntry("console_delete_game_screenshots", context.getString(R.string.context_menu_media_game_screenshots), ContentLoader.deleteTint(), null, null, null, null, false, null, new DeleteMediaAction(this.gameMediaSettings, category, 15), null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252408);
        menuEntryArr3[5] = new MenuEntry("console_delete_game_soundbites", context.getString(R.string.context_menu_media_game_soundbites), ContentLoader.deleteTint(), null, null, null, null, false, null, new DeleteMediaAction(this.gameMediaSettings, category, 16), null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252408);
        ItemListBuilder.addGroupSubtitled(itemListBuilder, "console_delete_game_media_actions", null, launcherLayoutStyle, ListUtils.listOf(menuEntryArr3), 6);
        return VoidResult.INSTANCE;
    }
}
