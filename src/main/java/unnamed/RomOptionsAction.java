/*
 * Builds the option menu for one ROM or folder entry into an ItemListBuilder. The constructor only
 * captures browser state, the ROM, two contexts, callbacks and many state holders and timers. When
 * invoke runs, it reads the per-ROM overrides, home shortcut keys, collections and hidden lists
 * from BrowserUiState. It then adds entries in a fixed order: title header, media hero, settings
 * and shortcut rows, collection picker, download and delete actions, media manager and hide
 * toggle, and folder scraper options. When showScraper is set, it resolves launch settings and
 * adds the scraper, game settings, game info and RetroAchievements pages. Picker contents receive
 * the captured holders, which this class only forwards.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class RomOptionsAction implements ValueFunction {
    public final BrowserUiState appState;
    public final RomItem romItem;
    public final Context context;
    public final String platformName;
    public final boolean hasMediaSupport;
    public final boolean isMediaManaged;
    public final ThemeMediaSelection folderIconOverride;
    public final Context appContext;
    public final boolean isFolder;
    public final boolean showRomActions;
    public final PlatformContextMenuCallbacks callbacks;
    /**
     * Entries inside the folder. Together with collectionRoms, this list must be non-empty for the
     * folder scraper options picker, and both lists go to ManageMediaContent.
     */
    public final List folderRoms;
    public final List collectionRoms;
    /**
     * Gates the final block of invoke: scraper options, game settings, game info and
     * RetroAchievements pages.
     */
    public final boolean showScraper;
    /**
     * Searched for the entry whose platformId matches the ROM's, ignoring case, to get the list of
     * emulators offered in game settings.
     */
    public final List scraperCandidates;
    public final List scraperOptions;
    /**
     * Adds the RetroAchievements hub entry and the RetroAchievements options picker, and is also
     * passed to GameSettingsContent.
     */
    public final boolean showGameSettings;
    public final ThemeMediaSelection mediaSource;
    public final ThemeMediaSelection secondaryMediaSource;
    public final ThemeMediaSelection tertiaryMediaSource;
    /**
     * From here through searchQuery the fields are not read by invoke itself; they are only
     * forwarded to ManageMediaContent.
     */
    public final StateHolder mediaState;
    public final ClickAction soundbiteTimer;
    public final ClickAction backgroundTimer;
    public final ClickAction titleTimer;
    public final ClickAction screenshotTimer;
    public final IntStateHolder slideCount;
    public final StateHolder slideState;
    public final IntStateHolder heroCount;
    public final StateHolder boxArtState;
    public final StateHolder homeIconState;
    public final StateHolder heroState;
    public final ClickAction homeIconTimer;
    public final ClickAction boxArtTimer;
    public final ClickAction heroTimer;
    public final IntStateHolder titleDelay;
    public final ClickAction screenshotDelay;
    public final ClickAction slideDelay;
    public final IntStateHolder soundbiteDelay;
    public final ClickAction searchQuery;
    public final Category category;
    /**
     * From consoleHost through extraMetadata, each value is passed untouched to
     * GameSettingsContent or GameInfoContent.
     */
    public final ConsoleHost consoleHost;
    public final boolean allowBrowserEdits;
    public final List customCollections;
    public final boolean showAdvanced;
    public final List emulatorCommandList;
    public final EmulatorMode defaultEmulatorMode;
    public final EmulatorMode tabEmulatorMode;
    public final RetroAchievementsState gameInfoSource;
    public final Map extraMetadata;

    /**
     * Only stores its arguments, with no checks and no copies, so the lists and maps stay shared
     * with the caller and are read only when invoke runs.
     */
    public RomOptionsAction(
            BrowserUiState appState,
            RomItem romItem,
            Context context,
            String platformName,
            boolean hasMediaSupport,
            boolean isMediaManaged,
            ThemeMediaSelection folderIconOverride,
            Context appContext,
            boolean isFolder,
            boolean showRomActions,
            PlatformContextMenuCallbacks callbacks,
            List folderRoms,
            List collectionRoms,
            boolean showScraper,
            List scraperCandidates,
            List scraperOptions,
            boolean showGameSettings,
            ThemeMediaSelection mediaSource,
            ThemeMediaSelection secondaryMediaSource,
            ThemeMediaSelection tertiaryMediaSource,
            StateHolder mediaState,
            ClickAction soundbiteTimer,
            ClickAction backgroundTimer,
            ClickAction titleTimer,
            ClickAction screenshotTimer,
            IntStateHolder slideCount,
            StateHolder slideState,
            IntStateHolder heroCount,
            StateHolder boxArtState,
            StateHolder homeIconState,
            StateHolder heroState,
            ClickAction homeIconTimer,
            ClickAction boxArtTimer,
            ClickAction heroTimer,
            IntStateHolder titleDelay,
            ClickAction screenshotDelay,
            ClickAction slideDelay,
            IntStateHolder soundbiteDelay,
            ClickAction searchQuery,
            Category category,
            ConsoleHost consoleHost,
            boolean allowBrowserEdits,
            List customCollections,
            boolean showAdvanced,
            List emulatorCommandList,
            EmulatorMode defaultEmulatorMode,
            EmulatorMode tabEmulatorMode,
            RetroAchievementsState gameInfoSource,
            Map extraMetadata) {
        this.appState = appState;
        this.romItem = romItem;
        this.context = context;
        this.platformName = platformName;
        this.hasMediaSupport = hasMediaSupport;
        this.isMediaManaged = isMediaManaged;
        this.folderIconOverride = folderIconOverride;
        this.appContext = appContext;
        this.isFolder = isFolder;
        this.showRomActions = showRomActions;
        this.callbacks = callbacks;
        this.folderRoms = folderRoms;
        this.collectionRoms = collectionRoms;
        this.showScraper = showScraper;
        this.scraperCandidates = scraperCandidates;
        this.scraperOptions = scraperOptions;
        this.showGameSettings = showGameSettings;
        this.mediaSource = mediaSource;
        this.secondaryMediaSource = secondaryMediaSource;
        this.tertiaryMediaSource = tertiaryMediaSource;
        this.mediaState = mediaState;
        this.soundbiteTimer = soundbiteTimer;
        this.backgroundTimer = backgroundTimer;
        this.titleTimer = titleTimer;
        this.screenshotTimer = screenshotTimer;
        this.slideCount = slideCount;
        this.slideState = slideState;
        this.heroCount = heroCount;
        this.boxArtState = boxArtState;
        this.homeIconState = homeIconState;
        this.heroState = heroState;
        this.homeIconTimer = homeIconTimer;
        this.boxArtTimer = boxArtTimer;
        this.heroTimer = heroTimer;
        this.titleDelay = titleDelay;
        this.screenshotDelay = screenshotDelay;
        this.slideDelay = slideDelay;
        this.soundbiteDelay = soundbiteDelay;
        this.searchQuery = searchQuery;
        this.category = category;
        this.consoleHost = consoleHost;
        this.allowBrowserEdits = allowBrowserEdits;
        this.customCollections = customCollections;
        this.showAdvanced = showAdvanced;
        this.emulatorCommandList = emulatorCommandList;
        this.defaultEmulatorMode = defaultEmulatorMode;
        this.tabEmulatorMode = tabEmulatorMode;
        this.gameInfoSource = gameInfoSource;
        this.extraMetadata = extraMetadata;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an ItemListBuilder. A wrong type fails the cast, and null fails
        // getClass, both before any entry is added.
        ItemListBuilder itemListBuilder = (ItemListBuilder) obj;
        itemListBuilder.getClass();
        BrowserUiState browserUiState = this.appState;

        Map romPreferences = browserUiState.romPreferences;
        Collection userCollections = browserUiState.customCollections;
        RomItem romItem = this.romItem;
        String romId = romItem.id;
        String tabId = romItem.tabId;
        List packages = romItem.packages;
        Uri romUri = romItem.romUri;
        // Null when no preference is saved for this id; each later read of the override checks for
        // that and falls back to ROM or tab values.
        RomOverride romOverride = (RomOverride) romPreferences.get(romId);
        List shortcutKeys = browserUiState.quickAccessShortcutOrderKeys;
        String romKey = romItem.id;
        // Decides whether the home entry offers adding or removing, and is passed to
        // FriendSearchHandler so the handler knows the current state.
        boolean contains = shortcutKeys.contains(romKey);
        Context context = this.context;

        String removeFromHome;
        if (contains) {
            removeFromHome = context.getString(com.calnovik.R.string.context_menu_remove_from_home);
        } else {
            removeFromHome = context.getString(com.calnovik.R.string.context_menu_add_to_home);
        }
        removeFromHome.getClass();
        // A non-blank custom name wins over the ROM's display name
        String romName;
        if (romOverride != null) {
            romName = romOverride.customName;
            if (romName != null) {
                // A custom name of only spaces counts as absent, so the display name is shown
                // instead.
                if (StringUtils2.isBlank(romName)) {
                    romName = null;
                }
                if (romName == null) {
                    romName = romItem.displayName;
                }
            } else {
                romName = romItem.displayName;
            }
        } else {
            romName = romItem.displayName;
        }
        // The title header shows the resolved name through the TaskProvider, with the platform
        // name and the ROM's own display name passed alongside.
        ConfigSpec2 configSpecDefaults = Modifiers.defaultConfig();
        TaskProvider provider = new TaskProvider(romName, 4);
        PlatformContextMenuCallbacks callbacks = this.callbacks;
        TitleClickAction titleClickAction = new TitleClickAction(callbacks, romItem, 7);
        String displayName = romItem.displayName;
        String platformName = this.platformName;

        ItemListBuilder.addTappable(itemListBuilder, "rom_title_header", platformName, configSpecDefaults, provider, titleClickAction, displayName);
        boolean hasMediaSupport = this.hasMediaSupport;
        boolean isMediaManaged = this.isMediaManaged;
        ThemeMediaSelection folderIconOverride = this.folderIconOverride;
        Context appContext = this.appContext;
        // The media hero appears only with media support. The managed path uses the folder icon
        // override, and the other path uses the ROM's first media file.
        if (hasMediaSupport) {
            if (isMediaManaged) {
                String manageMedia = context.getString(com.calnovik.R.string.context_menu_card_manage_media);
                manageMedia.getClass();
                // The empty config is used only when there is no override, so exactly one of the
                // icon config and the MediaListProvider is non-null.
                ConfigSpec2 configSpecEmptyConfig = folderIconOverride == null ? MediaConfigs.emptyConfig() : null;
                Factory3 factry3 = new Factory3(23);
                MediaListProvider mediaListProvider;
                if (folderIconOverride != null) {
                    List selections = ListUtils.listOf(folderIconOverride);
                    mediaListProvider = new MediaListProvider(4, selections);
                } else {
                    mediaListProvider = null;
                }
                // The "rom_manage_media" string in this entry equals the key of the media manager
                // picker added further down in invoke.
                List menuEntries = ListUtils.listOf(new MenuEntry("rom_option_hub_media", manageMedia, configSpecEmptyConfig, null, null, null, platformName, false, "rom_manage_media", factry3, null, null, null, null, null, null, null, null, null, mediaListProvider, null, false, 15727800));
                itemListBuilder.addGroup("rom_option_media_hero", null, LauncherLayoutStyle.ConsoleMediaHero, menuEntries);
            } else {
                RomAssetUtils utils = RomAssetUtils.INSTANCE;
                appContext.getClass();
                // Takes the first media file found among the ROM's assets, or null when there are
                // none, and turns it into a single selection.
                ThemeMediaSelection themeMediaSelectionOf = SelectionUtils.selectionOf((String) CollectionsKt2.firstOrNull(RomAssetUtils.getRomAssets(appContext, romItem).mediaFiles));
                String manageMedia = context.getString(com.calnovik.R.string.context_menu_card_manage_media);
                manageMedia.getClass();
                Integer drawable = com.calnovik.R.drawable.manage_media;
                Factory3 factry3 = new Factory3(23);

                List listOfOne = ListUtils.listOfOne(themeMediaSelectionOf);
                MediaListProvider mediaListProvider = new MediaListProvider(6, listOfOne);
                List menuEntries = ListUtils.listOf(new MenuEntry("rom_option_hub_media", manageMedia, null, drawable, null, null, platformName, false, "rom_manage_media", factry3, null, null, null, null, null, null, null, null, null, mediaListProvider, null, false, 15727796));
                itemListBuilder.addGroup("rom_option_media_hero", null, LauncherLayoutStyle.RomMediaHero, menuEntries);
            }
        }
        // Set to 1 only for an entry that is neither media-managed nor a folder. For example, a
        // plain ROM gives 1, and a folder gives 0, which hides both collection entries below.
        int folderScraperVisible = !isMediaManaged && !this.isFolder ? 1 : 0;
        MenuRowStyle rowStyle = MenuRowStyle.CompactTwoLine;
        LauncherLayoutStyle romMediaStyle = LauncherLayoutStyle.LiftedRows;
        boolean showGameSettings = this.showGameSettings;
        // The settings row is skipped for media-managed entries. Its RetroAchievements entry is
        // added only when showGameSettings is set. The settings entry names "rom_settings", the
        // key of the game settings picker added later.
        if (!isMediaManaged) {
            ListBuffer list = ListUtils.mutableList();
            String settingsTitle = context.getString(com.calnovik.R.string.context_menu_card_settings);
            settingsTitle.getClass();
            ConfigSpec2 configSpec = ScrimOpacityIcons.icon();
            String localizedString = context.getString(com.calnovik.R.string.context_menu_card_rom_description, platformName);
            Factory3 factry3 = new Factory3(23);
            list.add(new MenuEntry("rom_option_hub_settings", settingsTitle, configSpec, null, null, null, localizedString, false, "rom_settings", factry3, null, null, null, null, null, null, null, null, rowStyle, null, null, false, 16252088));
            if (showGameSettings) {
                String retroTitle = context.getString(com.calnovik.R.string.platform_context_retroachievements);
                retroTitle.getClass();
                ConfigSpec2 retroIcon = RetroIcons.icon();
                String retroDescription = context.getString(com.calnovik.R.string.context_menu_card_rom_description, platformName);
                MediaActionHandler2 action = new MediaActionHandler2(callbacks, romItem, 22);
                list.add(new MenuEntry("rom_option_hub_retro", retroTitle, retroIcon, null, null, null, retroDescription, false, null, action, null, null, null, null, null, null, null, null, rowStyle, null, null, false, 16252344));
            }
            itemListBuilder.addGroup("rom_option_settings_row", null, romMediaStyle, ListUtils.toImmutable(list));
        }
        // The shortcut row is always added and always holds the home toggle. The add-to-collection
        // entry joins it only under the same condition as the picker below.
        ListBuffer list = ListUtils.mutableList();
        ConfigSpec2 connectedFriends = ConnectedFriendsIcons.icon();
        String gameDescription = context.getString(com.calnovik.R.string.context_menu_card_rom_description, platformName);
        FriendSearchHandler handler = new FriendSearchHandler(callbacks, romItem, contains, 3);
        list.add(new MenuEntry("rom_option_hub_home", removeFromHome, connectedFriends, null, null, null, gameDescription, false, null, handler, null, null, null, null, null, null, null, null, rowStyle, null, null, false, 16252344));
        // Needs a plain ROM and at least one user collection. The entry's
        // "rom_options_add_to_collection" string matches the picker key added just after this row.
        if (folderScraperVisible != 0 && !userCollections.isEmpty()) {
            String addToCollection = context.getString(com.calnovik.R.string.quick_access_add_to_collection);
            addToCollection.getClass();
            ConfigSpec2 collectionIcon = CollectionIcons.icon();
            String collectionDescription = context.getString(com.calnovik.R.string.context_menu_card_rom_description, platformName);
            Factory3 factry3Entry = new Factory3(23);
            list.add(new MenuEntry("rom_option_hub_collection", addToCollection, collectionIcon, null, null, null, collectionDescription, false, "rom_options_add_to_collection", factry3Entry, null, null, null, null, null, null, null, null, rowStyle, null, null, false, 16252088));
        }
        itemListBuilder.addGroup("rom_option_shortcut_row", null, romMediaStyle, ListUtils.toImmutable(list));

        // Uses the same test as the hub entry above, so the entry and the picker it names appear
        // together or not at all.
        if (folderScraperVisible != 0 && !userCollections.isEmpty()) {
            String addToCollection = context.getString(com.calnovik.R.string.quick_access_add_to_collection);
            addToCollection.getClass();
            ItemListBuilder.addIntegerPicker(itemListBuilder, "rom_options_add_to_collection", addToCollection, null, null, CollectionIcons.icon(), null, new AddToCollectionAction(browserUiState, romItem, callbacks), 236);
        }
        boolean showRomActions = this.showRomActions;
        if (showRomActions) {
            // The callback result is cast to Boolean and unboxed, so a null result would throw
            // here.
            boolean isDownloaded = (Boolean) callbacks.isRomDownloaded.invoke(romItem);
            String downloadTitle = context.getString(com.calnovik.R.string.context_menu_romm_download_rom);
            downloadTitle.getClass();
            ItemListBuilder.addAction(itemListBuilder, "romm_download_rom", downloadTitle, CloudIcons.icon(), null, null, false, false, false, null, new MediaActionHandler2(callbacks, romItem, 23), 3576);
            String deleteTitle = context.getString(com.calnovik.R.string.context_menu_romm_delete_rom);
            deleteTitle.getClass();
            // Unlike the download action, the delete action passes isDownloaded in the argument
            // slot where download passes false.
            ItemListBuilder.addAction(itemListBuilder, "romm_delete_rom", deleteTitle, DeleteIcons.icon(), null, null, false, isDownloaded, false, null, new MediaActionHandler2(callbacks, romItem, 21), 3512);
        }
        List folderRoms = this.folderRoms;
        List collectionRoms = this.collectionRoms;
        boolean showScraper = this.showScraper;
        List scraperOptions = this.scraperOptions;
        Category category = this.category;
        // The media manager picker and the hide toggle exist only with media support. A
        // media-managed entry gets an empty picker title and the folder wording for hide.
        if (hasMediaSupport) {
            String manageMediaTitle;
            if (isMediaManaged) {
                manageMediaTitle = "";
            } else {
                manageMediaTitle = context.getString(com.calnovik.R.string.app_context_menu_manage_media, platformName);
                manageMediaTitle.getClass();
            }
            ConfigSpec2 mediaIcon = MediaIcons.icon();
            ManageMediaContent manageMediaContent = new ManageMediaContent(isMediaManaged, folderRoms, context, folderIconOverride, this.mediaSource, this.secondaryMediaSource, this.tertiaryMediaSource, collectionRoms, platformName, appContext, romItem, scraperOptions, showScraper, callbacks, this.mediaState, this.soundbiteTimer, this.backgroundTimer, this.titleTimer, this.screenshotTimer, this.slideCount, this.slideState, this.heroCount, this.boxArtState, this.homeIconState, this.heroState, this.homeIconTimer, this.boxArtTimer, this.heroTimer, this.titleDelay, this.screenshotDelay, this.slideDelay, this.soundbiteDelay, this.searchQuery, category);
            ItemListBuilder.addIntegerPicker(itemListBuilder, "rom_manage_media", manageMediaTitle, null, null, mediaIcon, null, manageMediaContent, 236);
            // App entries carry their package in the URI; otherwise the first package is used
            String appPackage;
            // Example: a URI "iisuapp:some.pkg" yields "some.pkg". A blank or missing part falls
            // back to the first package, or to null when packages is empty. Any other scheme gives
            // null, so hiding is checked by ROM id.
            if (EqualityUtils.areEqual(romUri.getScheme(), "iisuapp")) {
                appPackage = romUri.getSchemeSpecificPart();
                if (appPackage != null) {
                    if (StringUtils2.isBlank(appPackage)) {
                        appPackage = null;
                    }
                    if (appPackage == null) {
                        appPackage = (String) CollectionsKt2.firstOrNull(packages);
                    }
                } else {
                    appPackage = (String) CollectionsKt2.firstOrNull(packages);
                }
            } else {
                appPackage = null;
            }
            boolean isHidden;
            // An app counts as hidden if its package appears in any tab's hidden list, not only
            // the list for its own tab.
            if (appPackage != null) {
                isHidden = false;
                for (Object hiddenPackages : browserUiState.hiddenAppPackages.values()) {
                    if (((List) hiddenPackages).contains(appPackage)) {
                        isHidden = true;
                        break;
                    }
                }
            } else {
                // A tab with no hidden list means the ROM is shown.
                List hiddenRoms = (List) browserUiState.hiddenRomIds.get(tabId);
                isHidden = hiddenRoms != null && hiddenRoms.contains(romKey);
            }
            String hideTitle = context.getString(isMediaManaged ? com.calnovik.R.string.browser_hide_folder
                    : com.calnovik.R.string.browser_hide_rom);
            hideTitle.getClass();
            // The toggle shows the current hidden state. The action also receives the package,
            // which is null for non-app entries, so it can tell which list to change.
            ItemListBuilder.addToggle(itemListBuilder, "rom_hide", hideTitle, HideIcons.icon(), null, false, new BooleanProvider(1, isHidden), new HideRomAction(appPackage, callbacks, isHidden, romItem), 88);
        }
        // Folder scraper options appear only for media-managed entries with both folder and
        // collection ROMs present.
        if (isMediaManaged && !folderRoms.isEmpty() && !collectionRoms.isEmpty()) {
            String scraperTitle = context.getString(com.calnovik.R.string.platform_context_scraper_options_with_label, platformName);
            scraperTitle.getClass();
            ItemListBuilder.addIntegerPicker(itemListBuilder, "folder_scraper_options", scraperTitle,
                    context.getString(com.calnovik.R.string.app_context_menu_scraper_options), platformName, CloudIcons.icon(), null,
                    new FolderScraperOptionsContent(folderRoms, context, callbacks, collectionRoms, platformName, 23), 224);
        }
        if (showScraper) {
            // The scraper launcher is built through Diagnostics.lazyValue and handed only to
            // RomScraperOptionsContent.
            RomContextTask initializer = new RomContextTask(25, appContext, romItem);
            LazyValue scraperLauncher = Diagnostics.lazyValue(LazyMode.NONE, initializer);
            EmulatorMode launchPreference;
            // With no override, or no saved value, the launch preference falls back to Ask and the
            // display option to None; the launch command stays null.
            if (romOverride == null || (launchPreference = romOverride.launchPreference) == null) {
                launchPreference = EmulatorMode.Ask;
            }
            String launchCommand = romOverride != null ? romOverride.launchCommand : null;
            DisplayOption displayOption;
            if (romOverride == null || (displayOption = romOverride.displayOption) == null) {
                displayOption = DisplayOption.None;
            }
            // Launch label and enabled flag come from RomSettingsHelper and are wrapped for the
            // game settings page.
            RomLaunchInfo launchInfo = RomSettingsHelper.launchInfoFor(browserUiState, romItem);
            boolean launchEnabled = launchInfo.enabled;
            String launchLabel = launchInfo.label;
            LaunchInfoSummary launchSummary = new LaunchInfoSummary(launchLabel, launchEnabled);
            // Same map and key as romOverride, since romKey and romId both come from romItem.id.
            RomOverride storedOverride = (RomOverride) browserUiState.romPreferences.get(romKey);
            if (storedOverride == null || storedOverride.profile == null) {
                ProfileSetting tabProfile = (ProfileSetting) browserUiState.tabProfiles.get(tabId);
            }
            // Volume order: the ROM's saved volume, then the tab's volume, then 1.0. For example,
            // no saved value and a tab volume of 0.4 gives 0.4.
            Float storedVolume = storedOverride != null ? storedOverride.volume : null;
            if (storedVolume == null) {
                storedVolume = (Float) browserUiState.tabVolumes.get(tabId);
            }
            float volume = storedVolume == null ? 1.0F : storedVolume;
            RomSettingsHelper.clamp(volume, 0.0F, 1.0F);
            String emulatorPackage;
            // A saved emulator package wins over the ROM's own emulatorPackage.
            if (romOverride == null || (emulatorPackage = romOverride.emulatorPackage) == null) {
                emulatorPackage = romItem.emulatorPackage;
            }
            PlatformEntry platformEntry = null;
            // The first candidate with a matching platformId, ignoring case, is used. With no
            // match, the emulator list becomes EmptyItemList.
            for (Object candidate : this.scraperCandidates) {
                if (((PlatformEntry) candidate).platformId.equalsIgnoreCase(romItem.platformId)) {
                    platformEntry = (PlatformEntry) candidate;
                    break;
                }
            }
            List platformEmulators = platformEntry != null ? platformEntry.emulators : null;
            List emulators = platformEmulators == null ? EmptyItemList.INSTANCE : platformEmulators;
            // Emulator choice: saved id, then saved package, then the ROM's default, then the first one
            EmulatorInfo savedEmulator = null;
            for (Object emulator : emulators) {
                // String.equalsIgnoreCase returns false for a null argument, so without an
                // override, or without a saved id, this loop finds nothing.
                if (((EmulatorInfo) emulator).id.equalsIgnoreCase(romOverride != null ? romOverride.emulatorId : null)) {
                    savedEmulator = (EmulatorInfo) emulator;
                    break;
                }
            }
            String emulatorId;
            if (savedEmulator == null) {
                EmulatorInfo packageEmulator = null;
                for (Object emulator : emulators) {
                    boolean matches;
                    String savedPackage;
                    // Matching by package is tried only when the override stores an emulator
                    // package.
                    if (romOverride != null && (savedPackage = romOverride.emulatorPackage) != null) {
                        matches = SelectionUtils.matchesPackage((EmulatorInfo) emulator, savedPackage);
                    } else {
                        matches = false;
                    }
                    if (matches) {
                        packageEmulator = (EmulatorInfo) emulator;
                        break;
                    }
                }
                if (packageEmulator != null) {
                    emulatorId = packageEmulator.id;
                } else {
                    EmulatorInfo defaultEmulator = null;
                    for (Object emulator : emulators) {
                        if (((EmulatorInfo) emulator).id.equalsIgnoreCase(romItem.defaultEmulatorId)) {
                            defaultEmulator = (EmulatorInfo) emulator;
                            break;
                        }
                    }
                    // The default id is kept only if it names an emulator in the list. Otherwise
                    // the first emulator's id is used, or null for an empty list.
                    emulatorId = defaultEmulator != null ? defaultEmulator.id : null;
                    if (emulatorId == null) {
                        EmulatorInfo firstEmulator = (EmulatorInfo) CollectionsKt2.firstOrNull(emulators);
                        emulatorId = firstEmulator != null ? firstEmulator.id : null;
                    }
                }
            } else {
                emulatorId = savedEmulator.id;
            }
            // Resolves the chosen id back to its EmulatorInfo, ignoring case, so an id saved as
            // "ABC" still matches "abc".
            EmulatorInfo matchedEmulator = null;
            for (Object emulator : emulators) {
                if (((EmulatorInfo) emulator).id.equalsIgnoreCase(emulatorId)) {
                    matchedEmulator = (EmulatorInfo) emulator;
                    break;
                }
            }
            // selectedEmulator is null only when the emulator list is empty.
            EmulatorInfo selectedEmulator = matchedEmulator == null ? (EmulatorInfo) CollectionsKt2.firstOrNull(emulators) : matchedEmulator;
            // A saved core counts only if the selected emulator supports it
            String coreName = null;
            if (romOverride != null && romOverride.coreName != null) {
                coreName = romOverride.coreName;
                boolean supported = false;
                if (selectedEmulator != null) {
                    for (Object core : EmulatorCores.coresOf(selectedEmulator)) {
                        if (EqualityUtils.areEqual((String) core, coreName)) {
                            supported = true;
                            break;
                        }
                    }
                }
                if (!supported) {
                    coreName = null;
                }
            }
            // Fallback core: the first core of the selected emulator that StringUtils2.contains
            // finds in emulatorPackage. Failing that, the ROM's first package is used, and null is
            // left when packages is empty.
            if (coreName == null) {
                if (selectedEmulator != null) {
                    for (Object core : EmulatorCores.coresOf(selectedEmulator)) {
                        if (emulatorPackage != null && StringUtils2.contains(emulatorPackage, (String) core, true)) {
                            coreName = (String) core;
                            break;
                        }
                    }
                }
                if (coreName == null) {
                    coreName = (String) CollectionsKt2.firstOrNull(packages);
                }
            }
            // The per-ROM scraper options picker appears only when scraperOptions is non-empty,
            // unlike the game settings and game info pickers, which always follow in this block.
            if (!scraperOptions.isEmpty()) {
                String scraperTitle = context.getString(com.calnovik.R.string.platform_context_scraper_options_with_label, platformName);
                scraperTitle.getClass();
                ItemListBuilder.addIntegerPicker(itemListBuilder, "rom_scraper_options", scraperTitle,
                        context.getString(com.calnovik.R.string.app_context_menu_scraper_options), platformName, CloudIcons.icon(), null,
                        new RomScraperOptionsContent(scraperOptions, context, callbacks, scraperLauncher, romItem, category, platformName, 6), 224);
            }
            String gameSettingsTitle = context.getString(com.calnovik.R.string.platform_context_game_settings_with_label, platformName);
            gameSettingsTitle.getClass();
            String gameSettingsSubtitle = context.getString(com.calnovik.R.string.context_menu_card_game_settings);
            ConfigSpec2 settingsIcon = Diagnostics.settingsIcon();
            // GameSettingsContent receives every value resolved above: emulator list, selected
            // emulator, core, package, launch preference, display option, command and summary.
            ItemListBuilder.addIntegerPicker(itemListBuilder, "rom_settings", gameSettingsTitle, gameSettingsSubtitle, platformName, settingsIcon, null,
                    new GameSettingsContent(context, platformName, romItem, category, this.consoleHost, this.allowBrowserEdits, showGameSettings, launchSummary, this.customCollections, this.showAdvanced, this.emulatorCommandList, emulators, selectedEmulator, romOverride, callbacks, coreName, emulatorPackage, browserUiState, displayOption, launchCommand, launchPreference, this.defaultEmulatorMode, this.tabEmulatorMode),
                    224);
            String gameInfoTitle = context.getString(com.calnovik.R.string.quick_access_game_info);
            gameInfoTitle.getClass();
            ConfigSpec2 infoIcon = InfoIcons.icon();
            // Game info reads from the captured RetroAchievements state and extra metadata map.
            ItemListBuilder.addIntegerPicker(itemListBuilder, "rom_game_info", gameInfoTitle, null, null, infoIcon, null, new GameInfoContent(romItem, category, this.gameInfoSource, this.extraMetadata, 5), 492);
            // The RetroAchievements options picker uses the same showGameSettings flag as the hub
            // entry in the settings row.
            if (showGameSettings) {
                String retroOptionsTitle = context.getString(com.calnovik.R.string.platform_context_retro_options_with_label, platformName);
                retroOptionsTitle.getClass();
                ItemListBuilder.addIntegerPicker(itemListBuilder, "rom_retroachievements_options", retroOptionsTitle,
                        context.getString(com.calnovik.R.string.context_menu_retroachievements_options), platformName, RetroIcons.icon(), null,
                        new RetroOptionsContent(6, context, callbacks, category, romItem, showRomActions), 224);
            }
        }
        // invoke produces no value of its own; all of its output is the entries added to the
        // builder.
        return UnitValue.INSTANCE;
    }
}
