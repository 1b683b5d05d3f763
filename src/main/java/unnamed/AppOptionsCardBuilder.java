/*
 * Fills an ItemListBuilder with the options menu for one app: a tappable title header, a
 * single-entry media hero group, two groups of lifted shortcut rows, and then picker entries whose
 * handlers build the media hub, scraper, launch and settings screens. The constructor captures
 * every input as a final field, and invoke reads them to add items in a fixed order and returns
 * Unit. Target strings on row entries, such as "app_manage_media", "app_settings" or
 * "app_launch_options", reappear as picker keys, and each such entry is added under the same
 * condition as its picker.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.List;
import java.util.Map;

/**
 * Acts as a Function1 whose argument must be an ItemListBuilder; invoke adds items to that builder
 * instead of building a new list.
 */
public final class AppOptionsCardBuilder implements Function1 {
    public final AppInfo2 $appInfo;
    public final Context $context;
    /**
     * Only the list under key 1 is read directly, for the media hero; the whole map is also handed
     * to MediaHubBuilder.
     */
    public final Map<Integer, ? extends List<RomItem>> $groupedRoms;
    public final RomItem $liveRom;
    public final BrowserState $liveTheme;
    public final List<RomItem> $romsForThisApp;
    public final boolean $supportsWideScreen;
    public final String $toolbox;
    public final AppMenuCallbacks $viewModel;
    public final String $wideScreenPicker;
    public final boolean $showAdvanced;
    public final ThemeMediaSelection $builder;
    public final long $fileSize;
    public final ThemeMediaSelection $customLabelsPicker;
    public final int $currentFolder;
    public final StepperItem $textVisibilityRow;
    public final ThemeMediaSelection $textMarkdownRow;
    public final Map<Integer, String> $textLabels;
    public final int $defaultOpponent;
    public final StepperItem $selectBackup;
    public final ThemeMediaSelection $manageDecks;
    public final ItemDataProvider $gameDecks;
    public final String $testPerformance;
    public final ShortcutCallback $resetToastFeedback;
    public final String $resetToastMessage;
    public final boolean $showLaunchOptions;
    public final ShortcutCallback $saveToastFeedback;
    public final LaunchConfig $launchConfig;
    public final List<String> $taglineOptions;
    public final String $text;
    public final WidgetRegistry $widgetRegistry;
    public final String $widgetPackageName;
    public final Map<Integer, Object> $widgetClassName;
    public final RunEnvironment $repository;
    public final ConsoleHost $router;
    public final SettingsRouter $settingsRouter;
    public final boolean $hasRmsConfig;
    public final RomInfo $isEmbedded;
    public final boolean $showInfoOverlays;
    public final RomInfo $dateFormat;
    public final CommandSpec $timePerPlayer;
    public final CommandSpec $timePerTurn;
    public final CommandSpec $totalTime;
    public final boolean $preferWebViewForThisItem;

    /**
     * Arguments are positional and do not follow field declaration order: z sets
     * $showLaunchOptions, z2 $supportsWideScreen, z3 $showInfoOverlays, z4 $hasRmsConfig, z5
     * $preferWebViewForThisItem and z6 $showAdvanced, while the three CommandSpec arguments go to
     * $timePerTurn, $timePerPlayer and $totalTime in that order.
     */
    public AppOptionsCardBuilder(AppInfo2 appInfo2, Context context, Map<Integer, ? extends List<RomItem>> map, RomItem romItem, BrowserState browserState, List<RomItem> list, boolean z, String str, AppMenuCallbacks appMenuCallbacks, String str2, boolean z2, ThemeMediaSelection themeMediaSelection, long j, ThemeMediaSelection themeMediaSelection2, int i, StepperItem stepperItem, ThemeMediaSelection themeMediaSelection3, Map<Integer, String> map2, int i2, StepperItem stepperItem2, ThemeMediaSelection themeMediaSelection4, ItemDataProvider itemDataProvider, String str3, ShortcutCallback shortcutCallback, String str4, boolean z3, ShortcutCallback shortcutCallback2, LaunchConfig launchConfig, List<String> list2, String str5, WidgetRegistry widgetRegistry, String str6, Map<Integer, Object> map3, RunEnvironment runEnvironment, ConsoleHost consoleHost, SettingsRouter settingsRouter, boolean z4, RomInfo romInfo, boolean z5, RomInfo romInfo2, CommandSpec commandSpec, CommandSpec commandSpec2, CommandSpec commandSpec3, boolean z6) {
        this.$appInfo = appInfo2;
        this.$context = context;
        this.$groupedRoms = map;
        this.$liveRom = romItem;
        this.$liveTheme = browserState;
        this.$romsForThisApp = list;
        this.$showLaunchOptions = z;
        this.$toolbox = str;
        this.$viewModel = appMenuCallbacks;
        this.$wideScreenPicker = str2;
        this.$supportsWideScreen = z2;
        this.$builder = themeMediaSelection;
        this.$fileSize = j;
        this.$customLabelsPicker = themeMediaSelection2;
        this.$currentFolder = i;
        this.$textVisibilityRow = stepperItem;
        this.$textMarkdownRow = themeMediaSelection3;
        this.$textLabels = map2;
        this.$defaultOpponent = i2;
        this.$selectBackup = stepperItem2;
        this.$manageDecks = themeMediaSelection4;
        this.$gameDecks = itemDataProvider;
        this.$testPerformance = str3;
        this.$resetToastFeedback = shortcutCallback;
        this.$resetToastMessage = str4;
        this.$showInfoOverlays = z3;
        this.$saveToastFeedback = shortcutCallback2;
        this.$launchConfig = launchConfig;
        this.$taglineOptions = list2;
        this.$text = str5;
        this.$widgetRegistry = widgetRegistry;
        this.$widgetPackageName = str6;
        this.$widgetClassName = map3;
        this.$repository = runEnvironment;
        this.$router = consoleHost;
        this.$settingsRouter = settingsRouter;
        this.$hasRmsConfig = z4;
        this.$isEmbedded = romInfo;
        this.$preferWebViewForThisItem = z5;
        this.$dateFormat = romInfo2;
        this.$timePerTurn = commandSpec;
        this.$timePerPlayer = commandSpec2;
        this.$totalTime = commandSpec3;
        this.$showAdvanced = z6;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any other argument type, and getClass on the next
        // line throws NullPointerException for null before anything is added.
        ItemListBuilder itemListBuilder = (ItemListBuilder) obj;
        itemListBuilder.getClass();
        AppInfo2 appInfo2 = this.$appInfo;
        String str = appInfo2.title;
        ConfigSpec2 colorFilter = Modifiers.titleIcon();
        String packageName = this.$toolbox;
        TaskProvider titleProvider = new TaskProvider(packageName, 4);
        List romsForApp = this.$romsForThisApp;
        AppMenuCallbacks appMenuCallbacks = this.$viewModel;
        TitleCallback titleCallback = new TitleCallback(appMenuCallbacks, appInfo2, 0);
        // The app title serves as both the header label and the final argument; taps go to a
        // TitleCallback built with variant 0 over the view model and this app.
        ItemListBuilder.addTappable(itemListBuilder, "app_title_header", str, colorFilter, titleProvider, titleCallback, str);
        Context context = this.$context;
        // Each string lookup below is followed by getClass, a null check that stops the build with
        // NullPointerException rather than adding an entry with a null label.
        String manageMedia = context.getString(R.string.context_menu_card_manage_media);
        manageMedia.getClass();
        Integer manageMediaHub = R.drawable.manage_media;
        Factory3 factory3 = new Factory3(23);
        Integer num = 1;
        // The hero shows only the ROM group stored under key 1; a missing key gives null, which is
        // passed on to ListUtils.listOfNullable.
        List setBoxList = ListUtils.listOfNullable(this.$groupedRoms.get(num));
        ListWrapper libraryList = new ListWrapper(6, setBoxList);
        List listOfNotNull = ListUtils.singletonList(
				new MenuEntry("app_option_hub_media", manageMedia, null, manageMediaHub, null, null, str, false, "app_manage_media", factory3, null, null, null, null, null,
						null, null, null, null, libraryList, null, false, 15727796));
		itemListBuilder.addGroup("app_option_media_hero", null, LauncherLayoutStyle.RomMediaHero, listOfNotNull);
        // This flag is $showLaunchOptions; it decides both the launch entry in the primary row and
        // the launch picker further down, and is also passed to SettingsCallback.
        boolean onlyDocs = this.$showLaunchOptions;
        ImmutableList simpleRow = ListUtils.newList();
        Object[] objArr = {str};
        String appSettings = context.getString(R.string.context_menu_card_app_settings);
        appSettings.getClass();
        ConfigSpec2 settings = ScrimOpacityIcons.settings();
        // The description formats the app title into the ROM description string; the same
        // formatting is repeated for the home and collection shortcuts.
        String rmsSaveValue = context.getString(R.string.context_menu_card_rom_description, objArr);
        Factory3 factory32 = new Factory3(23);
        MenuRowStyle compactTwoLine = MenuRowStyle.CompactTwoLine;
        simpleRow.add(new MenuEntry("app_option_hub_settings", appSettings, settings, null, null, null, rmsSaveValue, false, "app_settings", factory32, null, null, null, null, null,
				null, null, null, compactTwoLine, null, null, false, 16252088));
		// With the flag off, the primary row holds only the settings entry.
		if (onlyDocs) {
			String savedUri2 = context.getString(R.string.context_menu_card_launch_options);
			savedUri2.getClass();
			ConfigSpec2 launchDrawable = TimerIconCache.launch();
			String launchOptions = context.getString(R.string.context_menu_card_launch_description);
			Factory3 factory33 = new Factory3(23);
			simpleRow.add(new MenuEntry("app_option_hub_launch", savedUri2, launchDrawable, null, null, null, launchOptions, false, "app_launch_options", factory33, null, null, null, null, null,
					null, null, null, compactTwoLine, null, null, false, 16252088));
		}
        ImmutableList primaryOptionRow = ListUtils.immutableCopy(simpleRow);
		itemListBuilder.addGroup("app_option_primary_row", null, LauncherLayoutStyle.LiftedRows, primaryOptionRow);
		RomItem romItem = this.$liveRom;
        // The collection shortcut and its picker appear only when a live ROM exists and the live
        // browser state has at least one custom collection; for example, a null $liveRom gives
        // false without reading customCollections.
        Boolean valueOf = romItem != null && !this.$liveTheme.customCollections.isEmpty();
        ImmutableList shortcutRow = ListUtils.newList();
        ConfigSpec2 home = ConnectedFriendsIcons.home();
        String resetDeviceModel = context.getString(R.string.context_menu_card_rom_description, str);
        boolean backupContent = this.$supportsWideScreen;
        // The home shortcut receives the wide-screen flag and variant 1, and its label is the
        // $wideScreenPicker string rather than a resource string.
        HomeCallback iconInPicker = new HomeCallback(appMenuCallbacks, appInfo2, backupContent, 1);
        String deleteUri = this.$wideScreenPicker;
        // Unlike the other shortcut entries, this one has no target key; its HomeCallback sits in
        // the argument slot where the others pass a Factory3.
        shortcutRow.add(new MenuEntry("app_option_hub_home", deleteUri, home, null, null, null, resetDeviceModel, false, null, iconInPicker, null, null, null, null, null,
				null, null, null, compactTwoLine, null, null, false, 16252344));
		if (valueOf) {
			String cloudStatusText = context.getString(R.string.quick_access_add_to_collection);
			cloudStatusText.getClass();
			ConfigSpec2 addToCollectionIcon = ListItemKt.collection();
			String supportsWideScreen = context.getString(R.string.context_menu_card_rom_description, str);
			Factory3 factory34 = new Factory3(23);
			shortcutRow.add(new MenuEntry("app_option_hub_collection", cloudStatusText, addToCollectionIcon, null, null, null, supportsWideScreen, false, "app_options_add_to_collection", factory34, null, null, null, null, null,
					null, null, null, compactTwoLine, null, null, false, 16252088));
		}
        ImmutableList utilitiesRow = ListUtils.immutableCopy(shortcutRow);
		itemListBuilder.addGroup("app_option_shortcut_row", null, LauncherLayoutStyle.LiftedRows, utilitiesRow);
		// Same condition as the collection shortcut, so that shortcut's target key always has a
		// matching picker.
		if (valueOf) {
            String currentProvider = context.getString(R.string.quick_access_add_to_collection);
            currentProvider.getClass();
            ItemListBuilder.addIntegerPicker(itemListBuilder, "app_options_add_to_collection", currentProvider, null, null, ListItemKt.collection(), null, new ActionHandler(this.$liveTheme, this.$liveRom, this.$viewModel, 2), 236);
        }
        ConfigSpec2 atomicUpdateRow = TooltipIcons.media();
        // The media picker is added unconditionally with an empty title; its MediaHubBuilder
        // receives the media-related fields plus the ROM list, live ROM and view model.
        ItemListBuilder.addIntegerPicker(itemListBuilder, "app_manage_media", "", null, null, atomicUpdateRow, null, new MediaHubBuilder(romsForApp, context, this.$builder, this.$fileSize, this.$customLabelsPicker, this.$groupedRoms, this.$currentFolder, this.$textVisibilityRow, this.$textMarkdownRow, this.$textLabels, this.$defaultOpponent, this.$selectBackup, this.$manageDecks, this.$gameDecks, this.$liveRom, this.$viewModel, this.$testPerformance, this.$appInfo, this.$resetToastFeedback, this.$resetToastMessage), 236);
        // Scraper options need both at least one ROM for this app and a live ROM; an empty list
        // skips them even when a live ROM is set.
        if (!romsForApp.isEmpty() && romItem != null) {
            String scraperText = context.getString(R.string.app_context_menu_scraper_options);
            scraperText.getClass();
            ItemListBuilder.addIntegerPicker(itemListBuilder, "app_scraper_options", scraperText, null, null, Intrinsics.scraperIcon(), null, new ScraperActionContinuation(romsForApp, context, this.$viewModel, this.$liveRom, this.$resetToastMessage, 3), 236);
        }
        if (onlyDocs) {
            String launchOptionsText = context.getString(R.string.context_menu_card_launch_options);
            launchOptionsText.getClass();
            ConfigSpec2 launchIcon = TimerIconCache.launch();
            ItemListBuilder.addIntegerPicker(itemListBuilder, "app_launch_options", launchOptionsText, null, null, launchIcon, null, new LaunchOptionsCallback(context, this.$showInfoOverlays, this.$saveToastFeedback, this.$launchConfig, this.$taglineOptions, this.$text, this.$widgetRegistry, this.$appInfo, this.$widgetPackageName, this.$widgetClassName, this.$viewModel), 236);
        }
        String itemViewModel = context.getString(R.string.context_menu_card_app_settings);
        itemViewModel.getClass();
        // Settings are always the last picker; SettingsCallback also gets the launch-options flag
        // and the run-related fields such as the three time specs.
        ItemListBuilder.addIntegerPicker(itemListBuilder, "app_settings", itemViewModel, null, null, ScrimOpacityIcons.settings(), null, new SettingsCallback(this.$repository, this.$context, this.$liveRom, this.$appInfo, this.$router, onlyDocs, this.$settingsRouter, this.$viewModel, this.$hasRmsConfig, this.$isEmbedded, this.$preferWebViewForThisItem, this.$dateFormat, this.$timePerTurn, this.$timePerPlayer, this.$totalTime, this.$showAdvanced), 236);
        return Unit.INSTANCE;
    }
}
