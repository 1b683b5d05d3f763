/*
 * Fills an ItemListBuilder with the rows and items of a console's context menu when invoke is
 * called. It adds, in this order: a tappable title header, a media hero card, lifted rows of
 * cards, and then switches, links and integer pickers chosen by the boolean flags. Every value
 * comes from final fields captured at construction. invoke reads them and hands them, together
 * with the shared callbacks, to small action objects, so the class keeps no mutable state of its
 * own. The order of the builder calls is the order the menu shows, so moving a call moves its row.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.List;

public final class ConsoleContextMenu implements UnaryCallback {
    public final String title;
    public final Category category;
    public final String consoleName;
    public final Context context;
    public final ThemeMediaSelection media;
    public final boolean generatePsVitaFiles;
    public final boolean hideDiscFiles;
    /**
     * Used in three places: it picks the RetroAchievements card or the border card for the
     * shortcut row, it decides whether the border card moves to the following row, and it gates
     * the RetroAchievements picker. It is also forwarded to RomsOptionsAction.
     */
    public final boolean hasRetroAchievements;
    public final ConsoleHost hubSettings;
    /**
     * Gates the RomM download-all and delete-all switches and is forwarded to
     * RetroAchievementsAction.
     */
    public final boolean hasRommDownloads;
    /**
     * Must not be null, because invoke calls isEmpty on it. An empty list hides the scraper
     * options picker even when game settings exist.
     */
    public final List gameList;
    /**
     * Gates the game-settings card, the ROM options picker and, together with a non-empty
     * gameList, the scraper options picker.
     */
    public final boolean hasGameSettings;
    public final PlatformContextMenuCallbacks callbacks;
    public final String shortcutLabel;
    public final String shortcutId;
    public final boolean shortcutEnabled;
    /**
     * Current state of the disc-file hiding. It is shown through FlagSupplier and handed to the
     * toggle action, and it is only read when hideDiscFiles is true.
     */
    public final boolean discFilesHidden;
    public final String consoleKey;
    public final HubConfig retroAchievementsConfig;
    public final HubConfig rommConfig;
    public final ThemeMediaSelection iconMedia;
    public final ThemeMediaSelection backgroundMedia;
    public final ThemeMediaSelection soundbiteMedia;
    public final StateHolder selectedSourceState;
    public final ClickAction iconClock;
    public final ClickAction backgroundClock;
    public final ClickAction titleClock;
    public final ClickAction soundbiteClock;
    public final IntStateHolder hubTimeout;
    public final String hubId;
    public final StateHolder scrapeTitleState;
    public final IntStateHolder scrapeTimeout;
    public final StateHolder scrapeSourceState;
    public final RomIconSizeOptions iconSizeOptions;
    public final List romDirectories;
    public final List romFileFilters;
    public final List romSearchPaths;
    public final ScraperSettings scraperSettings;
    public final Corner iconCorner;
    public final float iconScale;
    public final boolean preferZoomedArtwork;
    public final IconSettings iconSettings;

    /**
     * Stores every argument by reference without checks or copies, so the lists and state holders
     * here are the same objects the caller holds.
     */
    public ConsoleContextMenu(String title, Category category, String consoleName, Context context, ThemeMediaSelection media, boolean generatePsVitaFiles, boolean hideDiscFiles, boolean hasRetroAchievements, ConsoleHost hubSettings, boolean hasRommDownloads, List gameList, boolean hasGameSettings, PlatformContextMenuCallbacks callbacks, String shortcutLabel, String shortcutId, boolean shortcutEnabled, boolean discFilesHidden, String consoleKey, HubConfig retroAchievementsConfig, HubConfig rommConfig, ThemeMediaSelection iconMedia, ThemeMediaSelection backgroundMedia, ThemeMediaSelection soundbiteMedia, StateHolder selectedSourceState, ClickAction iconClock, ClickAction backgroundClock, ClickAction titleClock, ClickAction soundbiteClock, IntStateHolder hubTimeout, String hubId, StateHolder scrapeTitleState, IntStateHolder scrapeTimeout, StateHolder scrapeSourceState, RomIconSizeOptions iconSizeOptions, List romDirectories, List romFileFilters, List romSearchPaths, ScraperSettings scraperSettings, Corner iconCorner, float iconScale, boolean preferZoomedArtwork, IconSettings iconSettings) {
        this.title = title;
        this.category = category;
        this.consoleName = consoleName;
        this.context = context;
        this.media = media;
        this.generatePsVitaFiles = generatePsVitaFiles;
        this.hideDiscFiles = hideDiscFiles;
        this.hasRetroAchievements = hasRetroAchievements;
        this.hubSettings = hubSettings;
        this.hasRommDownloads = hasRommDownloads;
        this.gameList = gameList;
        this.hasGameSettings = hasGameSettings;
        this.callbacks = callbacks;
        this.shortcutLabel = shortcutLabel;
        this.shortcutId = shortcutId;
        this.shortcutEnabled = shortcutEnabled;
        this.discFilesHidden = discFilesHidden;
        this.consoleKey = consoleKey;
        this.retroAchievementsConfig = retroAchievementsConfig;
        this.rommConfig = rommConfig;
        this.iconMedia = iconMedia;
        this.backgroundMedia = backgroundMedia;
        this.soundbiteMedia = soundbiteMedia;
        this.selectedSourceState = selectedSourceState;
        this.iconClock = iconClock;
        this.backgroundClock = backgroundClock;
        this.titleClock = titleClock;
        this.soundbiteClock = soundbiteClock;
        this.hubTimeout = hubTimeout;
        this.hubId = hubId;
        this.scrapeTitleState = scrapeTitleState;
        this.scrapeTimeout = scrapeTimeout;
        this.scrapeSourceState = scrapeSourceState;
        this.iconSizeOptions = iconSizeOptions;
        this.romDirectories = romDirectories;
        this.romFileFilters = romFileFilters;
        this.romSearchPaths = romSearchPaths;
        this.scraperSettings = scraperSettings;
        this.iconCorner = iconCorner;
        this.iconScale = iconScale;
        this.preferZoomedArtwork = preferZoomedArtwork;
        this.iconSettings = iconSettings;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListBuilder add = (ItemListBuilder) obj;
        // getClass acts as a null check: a null builder throws NullPointerException here, before
        // anything is added.
        add.getClass();
        String headerTitle = this.title;
        // A blank title counts as missing. For example, with a title of "  ", an empty category
        // name and the console name "SNES", the header shows "SNES".
        if (StringChecks.isBlank(headerTitle)) {
            headerTitle = null;
        }
        Category category = this.category;
        String consoleName = this.consoleName;
        // Fall back to the category name, then to the console name.
        if (headerTitle == null) {
            headerTitle = category.name;
            if (StringChecks.isBlank(headerTitle)) {
                headerTitle = consoleName;
            }
        }
        IconGraphic headerIcon = Modifiers.defaultColor();
        LabelProvider titleLabel = new LabelProvider(headerTitle, 4);
        PlatformContextMenuCallbacks callbacks = this.callbacks;
        ActionRunner headerAction = new ActionRunner(category, callbacks, consoleName, 0);
        String categoryName = category.name;
        // The last argument ignores this.title and uses the category name unless it is blank. With
        // title "My SNES" and category name "SNES", the header shows "My SNES" while this argument
        // is "SNES".
        ItemListBuilder.addTappable(add, "console_title_header", consoleName, headerIcon, titleLabel, headerAction, StringChecks.isBlank(categoryName) ? consoleName : categoryName);
        Context context = this.context;
        String manageMediaLabel = context.getString(R.string.context_menu_card_manage_media);
        manageMediaLabel.getClass();
        ThemeMediaSelection media = this.media;
        // The placeholder icon is used only when there is no media. When media exists, the icon
        // stays null and the one-element MediaGrid shows the selection instead.
        IconGraphic mediaIcon = media == null ? DispatcherHelper.noIcon() : null;
        String mediaDescription = context.getString(R.string.context_menu_card_console_description, consoleName);
        ItemAction mediaAction = new ItemAction(23);
        MediaGrid mediaGrid;
        if (media != null) {
            List mediaList = ListUtils.listOf(media);
            mediaGrid = new MediaGrid(4, mediaList);
        } else {
            mediaGrid = null;
        }
        // The key "console_manage_media" given to this card is the same id as the manage-media
        // integer picker added at the end of invoke.
        List mediaRow = ListUtils.listOf(new MenuEntry("console_option_hub_media", manageMediaLabel, mediaIcon, null, null, null, mediaDescription, false, "console_manage_media", mediaAction, null, null, null, null, null, null, null, null, null, mediaGrid, null, false, 15727800));
        add.addRow("console_option_media_row", null, LauncherLayoutStyle.ConsoleMediaHero, mediaRow);
        ItemListBuffer primaryItems = ListUtils.newBuffer();
        // The edit card is added only for categories that isUserDefined reports as not
        // user-defined.
        boolean isUserDefined = ComposeHelpersKt.isUserDefined(category);
        MenuRowStyle menuRowStyle = MenuRowStyle.CompactTwoLine;
        // The edit card and the game-settings card share the CompactTwoLine style; every later
        // card also reuses menuRowStyle.
        if (!isUserDefined) {
            String editLabel = context.getString(R.string.context_menu_edit_console);
            editLabel.getClass();
            IconGraphic editIcon = Modifiers.defaultColor();
            String editDescription = context.getString(R.string.context_menu_card_console_description, consoleName);
            ConsoleAction editAction = new ConsoleAction(callbacks, category, 0);
            primaryItems.add(new MenuEntry("console_option_hub_edit_settings", editLabel, editIcon, null, null, null, editDescription, false, null, editAction, null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252344));
        }
        boolean hasGameSettings = this.hasGameSettings;
        if (hasGameSettings) {
            String gameSettingsLabel = context.getString(R.string.context_menu_card_game_settings);
            gameSettingsLabel.getClass();
            IconGraphic gameSettingsIcon = ScrimOpacityIcons.getIcon();
            String libraryDescription = context.getString(R.string.context_menu_card_console_library_description, consoleName);
            ItemAction gameSettingsAction = new ItemAction(23);
            // The key "roms_options" given to this card is the same id as the ROM options picker
            // added last.
            primaryItems.add(new MenuEntry("console_option_hub_game_settings", gameSettingsLabel, gameSettingsIcon, null, null, null, libraryDescription, false, "roms_options", gameSettingsAction, null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252088));
        }
        ItemListBuffer primaryRow = ListUtils.build(primaryItems);
        // The row is skipped when empty. For example, a user-defined category without game
        // settings contributes no primary row at all.
        boolean primaryRowEmpty = primaryRow.isEmpty();
        LauncherLayoutStyle liftedRows = LauncherLayoutStyle.LiftedRows;
        if (!primaryRowEmpty) {
            add.addRow("console_option_primary_row", null, liftedRows, primaryRow);
        }
        String borderLabel = context.getString(R.string.context_menu_dynamic_border);
        borderLabel.getClass();
        IconGraphic borderIcon = BorderIcons.dynamicBorder();
        ItemAction borderAction = new ItemAction(23);
        // borderEntry is built once and then placed in exactly one row. It goes into the shortcut
        // row when RetroAchievements are absent, and into the row that follows when they are
        // present.
        MenuEntry borderEntry = new MenuEntry("console_dynamic_border_card", borderLabel, borderIcon, null, null, null, null, false, "console_dynamic_border", borderAction, null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252152);
        ItemListBuffer shortcutItems = ListUtils.newBuffer();
        IconGraphic shortcutIcon = ConnectedFriendsIcons.getIcon();
        // The home-shortcut toggle is always the first card of the shortcut row. It receives the
        // shortcut id and its current enabled state.
        ConsoleToggleAction shortcutAction = new ConsoleToggleAction(callbacks, this.shortcutId, this.shortcutEnabled, 0);
        shortcutItems.add(new MenuEntry("toggle_home_shortcut", this.shortcutLabel, shortcutIcon, null, null, null, null, false, null, shortcutAction, null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252408));
        boolean hasRetroAchievements = this.hasRetroAchievements;
        if (hasRetroAchievements) {
            String retroLabel = context.getString(R.string.context_menu_retroachievements_options);
            retroLabel.getClass();
            IconGraphic retroIcon = RetroAchievementsIcons.getIcon();
            ItemAction retroAction = new ItemAction(23);
            // The key "retroachievements_options" given to this card is the same id as the
            // RetroAchievements picker added further down, which uses the same label.
            shortcutItems.add(new MenuEntry("console_option_hub_retroachievements", retroLabel, retroIcon, null, null, null, null, false, "retroachievements_options", retroAction, null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252152));
        } else {
            shortcutItems.add(borderEntry);
        }
        add.addRow("console_option_shortcut_row", null, liftedRows, ListUtils.build(shortcutItems));
        ItemListBuffer borderItems = ListUtils.newBuffer();
        // With RetroAchievements, this row holds the border card followed by the rescan card.
        // Without them, it holds only the rescan card.
        if (hasRetroAchievements) {
            borderItems.add(borderEntry);
        }
        // The rescan label is formatted with category.id, not with the console name.
        String rescanLabel = context.getString(R.string.context_menu_rescan_console, category.id);
        rescanLabel.getClass();
        IconGraphic refreshIcon = MetadataIcons.getRefresh();
        // The same ConsoleAction class appears with 0, 1 and 2 at the edit, rescan and PS Vita
        // sites. Only that trailing int tells these three calls apart.
        ConsoleAction rescanAction = new ConsoleAction(callbacks, category, 1);
        borderItems.add(new MenuEntry("refresh_metadata", rescanLabel, refreshIcon, null, null, null, null, false, null, rescanAction, null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252408));
        add.addRow("console_option_dynamic_border_row", null, liftedRows, ListUtils.build(borderItems));
        if (this.generatePsVitaFiles) {
            String psVitaLabel = context.getString(R.string.context_menu_generate_psvita_files);
            psVitaLabel.getClass();
            ItemListBuilder.addSwitchItem$default(add, "generate_psvita_files", psVitaLabel, PopupConfigFactory.create(), null, null, false, false, false, null, new ConsoleAction(callbacks, category, 2), 4088);
        }
        boolean hideDiscFiles = this.hideDiscFiles;
        String consoleKey = this.consoleKey;
        if (hideDiscFiles) {
            String hideDiscLabel = context.getString(R.string.platform_context_hide_disc_files);
            hideDiscLabel.getClass();
            IconGraphic discIcon = ConsoleLogoIcons.getIcon();
            boolean discFilesHidden = this.discFilesHidden;
            // FlagSupplier presents discFilesHidden as the link's current state. The toggle action
            // gets consoleKey and that same state, so both must be read from this one field.
            ItemListBuilder.addLink$default(add, "console_hide_disc_files", hideDiscLabel, discIcon, null, false, new FlagSupplier(1, discFilesHidden), new ConsoleToggleAction(callbacks, consoleKey, discFilesHidden, 2), 88);
        }
        boolean hasRommDownloads = this.hasRommDownloads;
        HubConfig retroAchievementsConfig = this.retroAchievementsConfig;
        // This picker is added in addition to the shortcut-row card when RetroAchievements are
        // present. It receives both configs plus the game-settings and RomM flags.
        if (hasRetroAchievements) {
            String retroOptionsLabel = context.getString(R.string.context_menu_retroachievements_options);
            retroOptionsLabel.getClass();
            IconGraphic retroOptionsIcon = RetroAchievementsIcons.getIcon();
            HubConfig rommConfig = this.rommConfig;
            ItemListBuilder.addIntegerPicker$default(add, "retroachievements_options", retroOptionsLabel, null, null, retroOptionsIcon, null, new RetroAchievementsAction(context, hasGameSettings, hasRommDownloads, callbacks, category, retroAchievementsConfig, rommConfig), 236);
        }
        // The theme section is always added, between the RetroAchievements picker and the RomM
        // switches. It is keyed by themeKeyOf(category) and uses hubSettings.
        DrawableUtilsKt.addThemeSection(add, context, "console", DrawableUtilsKt.themeKeyOf(category), this.hubSettings);
        if (hasRommDownloads) {
            String downloadAllLabel = context.getString(R.string.context_menu_romm_download_all_roms);
            downloadAllLabel.getClass();
            // The two RomM switches differ only in the RommAction mode, 0 for download-all and 1
            // for delete-all. Both pass retroAchievementsConfig as the config.
            ItemListBuilder.addSwitchItem$default(add, "romm_download_all_roms", downloadAllLabel, DownloadIcons.getIcon(), null, null, false, false, false, null, new RommAction(callbacks, category, retroAchievementsConfig, 0), 3576);
            String deleteAllLabel = context.getString(R.string.context_menu_romm_delete_all_roms);
            deleteAllLabel.getClass();
            ItemListBuilder.addSwitchItem$default(add, "romm_delete_all_roms", deleteAllLabel, ContentLoader.defaultLoader(), null, null, false, false, false, null, new RommAction(callbacks, category, retroAchievementsConfig, 1), 3576);
        }
        IconGraphic manageMediaIcon = DispatcherHelper.noIcon();
        List gameList = this.gameList;
        // This picker is always added, with an empty label. It bundles the media selections, the
        // click actions, the scrape state holders and hubTimeout into MediaHubSetup.
        ItemListBuilder.addIntegerPicker$default(add, "console_manage_media", "", null, null, manageMediaIcon, null, new MediaHubSetup(gameList, context, media, this.iconMedia, this.backgroundMedia, this.soundbiteMedia, category, callbacks, this.selectedSourceState, this.iconClock, this.backgroundClock, this.titleClock, this.soundbiteClock, this.hubTimeout, this.hubId, consoleName, this.scrapeTitleState, this.scrapeTimeout, retroAchievementsConfig, this.scrapeSourceState), 236);
        // Both conditions are required: a console with game settings but no games gets no scraper
        // options.
        if (!gameList.isEmpty() && hasGameSettings) {
            String scraperLabel = context.getString(R.string.platform_context_scraper_options_with_label, consoleName);
            scraperLabel.getClass();
            ItemListBuilder.addIntegerPicker$default(add, "scraper_options", scraperLabel, context.getString(R.string.app_context_menu_scraper_options), consoleName, DownloadIcons.getIcon(), null, new ScraperActionContinuation(gameList, context, callbacks, category, retroAchievementsConfig, 19), 224);
        }
        if (hasGameSettings) {
            String romsLabel = context.getString(R.string.platform_context_game_settings_with_label, consoleName);
            romsLabel.getClass();
            String romsSubtitle = context.getString(R.string.context_menu_card_game_settings);
            IconGraphic romsIcon = Modifiers.getRomsIcon();
            // This is the last item added. It gathers every ROM display and scraping setting, with
            // consoleKey identifying the console.
            ItemListBuilder.addIntegerPicker$default(add, "roms_options", romsLabel, romsSubtitle, consoleName, romsIcon, null, new RomsOptionsAction(context, this.iconSizeOptions, this.romDirectories, this.romFileFilters, hasRetroAchievements, this.romSearchPaths, callbacks, consoleKey, this.scraperSettings, this.iconCorner, this.iconScale, this.preferZoomedArtwork, this.iconSettings), 224);
        }
        return VoidResult.VALUE;
    }
}
