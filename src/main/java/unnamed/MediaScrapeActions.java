/*
 * Callback with two jobs, chosen by which constructor built it. Built with an action and seven
 * states (kind 0), it runs the action passed to it and calls onChanged when a snapshot of those
 * states differs afterwards. Built with sources, context, host and states (kind 1), it fills the
 * passed ItemListBuilder with the game-media scrape menu: a hub of source chips and four media
 * categories, then, when a scraper can be found, a batch button row, an optional visual-aspect
 * toggle and a preview check row. The generic fields are shared slots whose types depend on kind.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MediaScrapeActions implements Function1 {
    /**
     * Set to 0 by the action-tracking constructor and to 1 by the menu constructor; invoke casts
     * the shared slots according to this value.
     */
    public final int kind;
    /**
     * In kind 0 this is the Action run on change; in kind 1 it is the list of ScraperSource
     * entries.
     */
    public final Object first;
    /**
     * In kind 0 this is a tracked MutableIntState; in kind 1 it is the Context used for strings
     * and aspect options.
     */
    public final Object second;
    /**
     * In kind 0 this is a tracked MutableIntState; in kind 1 it is the
     * PlatformContextMenuCallbacks host.
     */
    public final Object third;
    /**
     * Kind 1 reads this as the selected source id, a String.
     */
    public final MutableState firstState;
    /**
     * Kind 1 reads this as a Number revision that all four categories share.
     */
    public final MutableState secondState;
    /**
     * Kind 1 reads this as the selected category index, which is clamped before use.
     */
    public final MutableIntState intState;
    /**
     * In kind 0 this is a tracked MutableIntState; in kind 1 it is the games list passed to the
     * apply and batch actions.
     */
    public final Object fourth;
    /**
     * In kind 0 this is the last tracked int state; in kind 1 it is a Boolean preview flag.
     */
    public final MutableState lastState;

    /**
     * Action-tracking variant, where all seven states are compared before and after each run.
     */
    public MediaScrapeActions(Action onChanged, MutableState firstState, MutableState secondState, MutableIntState intState, MutableIntState secondValue, MutableIntState thirdValue, MutableIntState fourthValue, MutableIntState lastValue) {
        kind = 0;
        this.first = onChanged;
        this.firstState = firstState;
        this.secondState = secondState;
        this.intState = intState;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.lastState = lastValue;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Action onChanged = (Action) first;
                    MutableIntState secondValue = (MutableIntState) second;
                    MutableIntState thirdValue = (MutableIntState) third;
                    MutableIntState fourthValue = (MutableIntState) fourth;
                    MutableIntState lastValue = (MutableIntState) lastState;
                    Action action = (Action) obj;
                    // Fails with NullPointerException on a null action before anything is
                    // captured.
                    action.getClass();
                    // Only the states before and after the run are compared, so onChanged fires at
                    // most once per invocation, however many writes the action makes.
                    StateSnapshot before = StateSnapshots.capture(firstState, secondState, intState, secondValue, thirdValue, fourthValue, lastValue);
                    action.invoke();
                    // Notify only when running the action changed any of the tracked states.
                    if (!before.equals(StateSnapshots.capture(firstState, secondState, intState, secondValue, thirdValue, fourthValue, lastValue))) {
                        onChanged.invoke();
                    }
                    return unit;
                }
            default:
                {
                    Iterable sources = (List) first;
                    Context context = (Context) second;
                    PlatformContextMenuCallbacks host = (PlatformContextMenuCallbacks) third;
                    // Called for each source id below; its result is unboxed, so a null return
                    // fails.
                    Function1 sourceEnabled = host.sourceEnabled;
                    List games = (List) fourth;
                    ItemListBuilder builder = (ItemListBuilder) obj;
                    builder.getClass();
                    // The fixed slots give the chips a set order regardless of the input list
                    // order; the first entry with a matching id wins, and ids outside these three
                    // are never shown.
                    ScraperSource[] candidates = new ScraperSource[3];
                    ScraperSource steamGridDb = null;
                    for (Object source : sources) {
                        if (((ScraperSource) source).id.equals("steamgriddb")) {
                            steamGridDb = (ScraperSource) source;
                            break;
                        }
                    }
                    candidates[0] = steamGridDb;
                    ScraperSource screenScraper = null;
                    for (Object source : sources) {
                        if (((ScraperSource) source).id.equals("screenscraper")) {
                            screenScraper = (ScraperSource) source;
                            break;
                        }
                    }
                    candidates[1] = screenScraper;
                    ScraperSource theGamesDb = null;
                    for (Object source : sources) {
                        if (((ScraperSource) source).id.equals("thegamesdb")) {
                            theGamesDb = (ScraperSource) source;
                            break;
                        }
                    }
                    candidates[2] = theGamesDb;
                    // Sources that were not found stay null and are dropped here; for example,
                    // with only "thegamesdb" and "steamgriddb" in the input, the chips are
                    // steamgriddb and then thegamesdb.
                    ArrayList present = ArrayUtils.filterNotNull(candidates);
                    ArrayList checked = new ArrayList<>();
                    // Null-checks each source while copying it.
                    for (Object source : present) {
                        ((ScraperSource) source).getClass();
                        checked.add(source);
                    }
                    ArrayList sourceItems = new ArrayList<>(CollectionsUtil.collectionSizeOrDefault(checked, 10));
                    for (ScraperSource scraperSource : (ArrayList<ScraperSource>) checked) {
                        String id = scraperSource.id;
                        boolean enabled;
                        // The "thegamesdb" chip is always enabled, while every other id asks
                        // sourceEnabled.
                        switch (id) {
                            case "steamgriddb":
                                enabled = (Boolean) sourceEnabled.invoke(id);
                                break;
                            case "screenscraper":
                                enabled = (Boolean) sourceEnabled.invoke(id);
                                break;
                            case "thegamesdb":
                                enabled = true;
                                break;
                            default:
                                enabled = (Boolean) sourceEnabled.invoke(id);
                                break;
                        }
                        String sourceId = scraperSource.id;
                        String displayName = scraperSource.displayName;
                        int iconRes = ConsoleUtil.mapSourceToIconRes(scraperSource);
                        DispatchTask3 onToggle = new DispatchTask3(host, scraperSource, 2);
                        // Each chip carries its id, its display name, an icon mapped from the
                        // source, the source itself, the enabled flag and a toggle task built from
                        // the host and the source.
                        sourceItems.add(new CategoryItem(sourceId, displayName, iconRes, scraperSource, enabled, onToggle, 32));
                    }
                    State selectedIdState = firstState;
                    // The stored id is kept only if it names a chip; otherwise it is replaced
                    // below.
                    String selectedId = (String) selectedIdState.getValue();
                    boolean known = false;
                    for (Object item : sourceItems) {
                        if (((CategoryItem) item).id.equals(selectedId)) {
                            known = true;
                            break;
                        }
                    }
                    if (!known) {
                        selectedId = null;
                    }
                    // The fallback order is the stored id, then the first chip id, then "folder"
                    // when there are no chips; for example, a stored "screenscraper" with only a
                    // steamgriddb chip gives "steamgriddb".
                    if (selectedId == null) {
                        CategoryItem firstItem = (CategoryItem) CollectionUtils.firstOrNull(sourceItems);
                        if (firstItem != null) {
                            selectedId = firstItem.id;
                        } else {
                            selectedId = null;
                        }
                        if (selectedId == null) {
                            selectedId = "folder";
                        }
                    }
                    // Linear search for the chip position, giving -1 when the id is absent; that
                    // only happens with the "folder" fallback, since any other selectedId names a
                    // chip.
                    Iterator itemIterator = sourceItems.iterator();
                    int selectedIndex = 0;
                    while (true) {
                        if (!itemIterator.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        if (((CategoryItem) itemIterator.next()).id.equals(selectedId)) {
                            break;
                        }
                        selectedIndex++;
                    }
                    // Turns the missing case into 0, so an empty chip list still gets index 0.
                    if (selectedIndex < 0) {
                        selectedIndex = 0;
                    }
                    // Four fixed categories in the order box arts, backgrounds, titles,
                    // screenshots; each pairs an only-missing ScrapeMode with an overwrite one,
                    // and all read the same revision value.
                    CategoryDescriptor[] categories = new CategoryDescriptor[4];
                    String boxArtsTitle = context.getString(R.string.context_menu_media_game_box_arts);
                    IconSpec boxArtsIcon = MenuFactory.mediaIcon(MediaKind.Icon);
                    State revisionState = secondState;
                    // Read through Number so that any numeric type held by the state works.
                    long boxArtsRevision = ((Number) revisionState.getValue()).longValue();
                    Integer boxArtsImage = R.drawable.media_boxarts;
                    SwitchLambda boxArtsLambda = new SwitchLambda(23);
                    ScrapeMode boxArtsMissing = ScrapeMode.OnlyMissingIcon;
                    ScrapeMode boxArtsOverwrite = ScrapeMode.OverwriteIcon;
                    categories[0] = new CategoryDescriptor("all_consoles_game_box_arts", boxArtsTitle, null, boxArtsIcon, false, 192, 192, boxArtsRevision, boxArtsMissing, boxArtsOverwrite,
                            false, boxArtsImage, boxArtsLambda, null, null, 0, null, null, null, 4172800);
                    String backgroundsTitle = context.getString(R.string.context_menu_media_game_backgrounds);
                    IconSpec backgroundsIcon = MenuFactory.mediaIcon(MediaKind.Background);
                    long backgroundsRevision = ((Number) revisionState.getValue()).longValue();
                    Integer backgroundsImage = R.drawable.media_heros;
                    SwitchLambda backgroundsLambda = new SwitchLambda(23);
                    ScrapeMode backgroundsMissing = ScrapeMode.OnlyMissingBackgrounds;
                    ScrapeMode backgroundsOverwrite = ScrapeMode.OverwriteBackgrounds;
                    categories[1] = new CategoryDescriptor("all_consoles_game_backgrounds", backgroundsTitle, null, backgroundsIcon, false, 480, 160, backgroundsRevision,
                            backgroundsMissing, backgroundsOverwrite, false, backgroundsImage, backgroundsLambda, null, null, 0, null, null, null, 4164624);
                    String titlesTitle = context.getString(R.string.context_menu_media_game_title_images);
                    IconSpec titlesIcon = MenuFactory.mediaIcon(MediaKind.Title);
                    long titlesRevision = ((Number) revisionState.getValue()).longValue();
                    Integer titlesImage = R.drawable.media_titles;
                    SwitchLambda titlesLambda = new SwitchLambda(23);
                    ScrapeMode titlesMissing = ScrapeMode.OnlyMissingTitle;
                    ScrapeMode titlesOverwrite = ScrapeMode.OverwriteTitle;
                    categories[2] = new CategoryDescriptor("all_consoles_game_titles", titlesTitle, null, titlesIcon, false, 320, 160, titlesRevision, titlesMissing,
                            titlesOverwrite, false, titlesImage, titlesLambda, null, null, 0, null, null, null, 4164608);
                    String screenshotsTitle = context.getString(R.string.context_menu_media_game_screenshots);
                    IconSpec screenshotsIcon = MenuFactory.mediaIcon(MediaKind.GameplaySlide);
                    long screenshotsRevision = ((Number) revisionState.getValue()).longValue();
                    Integer screenshotsImage = R.drawable.media_screenshots;
                    SwitchLambda screenshotsLambda = new SwitchLambda(23);
                    ScrapeMode screenshotsMissing = ScrapeMode.OnlyMissingGameplays;
                    ScrapeMode screenshotsOverwrite = ScrapeMode.OverwriteGameplays;
                    categories[3] = new CategoryDescriptor("all_consoles_game_screenshots", screenshotsTitle, null, screenshotsIcon, false, 320, 180, screenshotsRevision,
                            screenshotsMissing, screenshotsOverwrite, false, screenshotsImage, screenshotsLambda, null, null, 0, null, null, null, 4164624);
                    List categoryList = ListUtils.listOf(categories);
                    MutableIntState indexState = intState;
                    // With four categories the stored index is clamped to 0..3; for example, 7
                    // becomes 3 and -2 becomes 0.
                    int categoryIndex = MathUtil.coerceIn(indexState.getIntValue(), 0, categoryList.size() - 1);
                    // The selection callbacks get the chip list with the selected-id state, and
                    // the category index state; onApply gets the host, the games and the preview
                    // state.
                    SelectionLambda onSourceSelected = new SelectionLambda(4, sourceItems, selectedIdState);
                    IntSink onCategorySelected = new IntSink(indexState, 19);
                    MutableState previewState = lastState;
                    UpdateLambda2 onApply = new UpdateLambda2(host, games, previewState);
                    // The hub is added to the builder's entries before any group below is added.
                    CategoryItemResult hub = MenuFactory.scrapeHub("all_consoles_scrape_game_media_hub", sourceItems, selectedIndex, categoryIndex, categoryList, HubLayout.GameMediaFour, false,
                            null, onSourceSelected, onCategorySelected, onApply, 192);
                    builder.entries.add(hub);
                    // Built for selectedId, which can be the "folder" fallback.
                    List aspectOptions = ConsoleUtil.buildAspectOptions(context, selectedId);
                    // Uses the selected chip's scraper, or else the first chip with a non-null
                    // scraper; when no chip has one, everything after the hub is skipped.
                    CategoryItem selected = (CategoryItem) CollectionUtils.getOrNull(selectedIndex, sourceItems);
                    ScraperSource scraper;
                    if (selected == null || (scraper = selected.scraper) == null) {
                        scraper = null;
                        for (Object item : sourceItems) {
                            scraper = ((CategoryItem) item).scraper;
                            if (scraper != null) {
                                break;
                            }
                        }
                    }
                    if (scraper != null) {
                        // One setting value, looked up from the scraper id with the current and
                        // fallback locales, is shared by both batch actions.
                        String scraperSetting = ConsoleUtil.getGameConsolePair(scraper.id, ILocales.getCurrent(), ILocales.getFallback());
                        String fillMissingTitle = context.getString(R.string.context_menu_media_fill_missing);
                        IconSpec fillMissingIcon = MenuIcons.createFillMissingIcon();
                        // The fill-missing and overwrite actions differ only in their last
                        // argument, 0 here and 1 below.
                        MediaCarouselActions fillMissingAction = new MediaCarouselActions(host, scraper, games, scraperSetting, previewState, 0);
                        MenuRowStyle rowStyle = MenuRowStyle.CompactTwoLine;
                        MenuEntry fillMissing = new MenuEntry("all_consoles_scrape_game_media_all_missing", fillMissingTitle, fillMissingIcon, null, null, null,
                                null, false, null, fillMissingAction, null, null, null, null, null, null, null, null, rowStyle, null, null,
                                false, 16252408);
                        String overwriteTitle = context.getString(R.string.context_menu_media_overwrite_all);
                        IconSpec overwriteIcon = ComposeHelpersKt.createOverwriteIcon();
                        MenuEntry[] batchEntries = new MenuEntry[2];
                        batchEntries[0] = fillMissing;
                        MediaCarouselActions overwriteAction = new MediaCarouselActions(host, scraper, games, scraperSetting, previewState, 1);
                        batchEntries[1] = new MenuEntry("all_consoles_scrape_game_media_overwrite_all", overwriteTitle, overwriteIcon, null, null, null,
                                null, false, null, overwriteAction, null, null, null, null, null, null, null, null, rowStyle, null, null,
                                false, 16252408);
                        List batchRow = ListUtils.listOf(batchEntries);
                        // Both batch entries share the compact two-line row style and sit together
                        // in one compact button row.
                        ItemListBuilder.addGroupSubtitled(builder, "all_consoles_scrape_game_media_batch", null, LauncherLayoutStyle.CompactButtonRow, batchRow, 6);
                        // The aspect toggle is added only when at least one option exists.
                        if (!aspectOptions.isEmpty()) {
                            ArrayList optionIds = new ArrayList<>(CollectionsUtil.collectionSizeOrDefault(aspectOptions, 10));
                            Iterator optionIterator = aspectOptions.iterator();
                            while (optionIterator.hasNext()) {
                                optionIds.add(((ChoiceOption) optionIterator.next()).id);
                            }
                            Set optionIdSet = CollectionUtils.toSet(optionIds);
                            // The stored aspect is keyed by selectedId, not by the scraper id, and
                            // is kept only if it is one of the offered option ids; otherwise, for
                            // example when the stored value is stale, "auto" is used.
                            String storedAspect = ConsoleUtil.getGameConsolePair(selectedId, ILocales.getCurrent(), ILocales.getFallback());
                            String aspect = null;
                            if (optionIdSet.contains(storedAspect)) {
                                aspect = storedAspect;
                            }
                            String currentAspect = aspect == null ? "auto" : aspect;
                            String aspectTitle = context.getString(R.string.context_menu_media_visual_aspect);
                            // Receives the options, a task holding the current aspect and a task
                            // holding selectedId.
                            ItemListBuilder.addToggleItem(builder, "all_consoles_scrape_game_media_visual_aspect", aspectTitle, Modifiers.defaultSpec(), aspectOptions,
                                    new TaskProvider(currentAspect, 0), new TraceableTask(selectedId, 1), 8);
                        }
                        String previewTitle = context.getString(R.string.context_menu_media_preview);
                        // The icon and check state read the preview flag once, so these entries
                        // show the value it had when the menu was built.
                        IconSpec previewIcon = ((Boolean) previewState.getValue()).booleanValue() ? NoDecoration.checkedSpec() : Modifiers.uncheckedSpec();
                        SpeakTextAction togglePreview = new SpeakTextAction(26, previewState);
                        CheckState previewCheck = ((Boolean) previewState.getValue()).booleanValue() ? CheckState.Checked : CheckState.Unfocused;
                        List previewRow = ListUtils.listOfOne(new MenuEntry("all_consoles_scrape_game_media_preview", previewTitle, previewIcon, null, null,
                                null, null, false, null, togglePreview, null, null, null, null, null, null, null, null, rowStyle, null,
                                previewCheck, false, 14155256));
                        // The preview entry is added whenever a scraper exists, whether or not
                        // there are aspect options.
                        ItemListBuilder.addGroupSubtitled(builder, "all_consoles_scrape_game_media_preview_row", null, LauncherLayoutStyle.CompactCheck, previewRow, 6);
                    }
                    return unit;
                }
        }
    }

    /**
     * Menu variant, where the slots hold the sources, context, host and games; the three states
     * carry the selection, revision and category index, and lastState carries the preview flag.
     */
    public MediaScrapeActions(List sources, Context context, PlatformContextMenuCallbacks host, MutableState firstState, MutableState secondState, MutableIntState intState, List games, MutableState lastState) {
        kind = 1;
        this.first = sources;
        this.second = context;
        this.third = host;
        this.firstState = firstState;
        this.secondState = secondState;
        this.intState = intState;
        this.fourth = games;
        this.lastState = lastState;
    }
}
