/*
 * Fills the ItemListBuilder it is invoked with as receiver with the per-ROM entries of a platform
 * context menu. In order, it adds a launch-options integer picker, a navigation item for the ROM
 * and a compact button row of four action cards. These are followed by an optional
 * RetroAchievements switch, an icon-size toggle, an optional custom-size toggle and an optional
 * preferred-screen toggle. All state comes from the constructor and is only read here; callbacks
 * and romItem are handed to each action or toggle handler it builds.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.List;

public final class RomContextMenuProvider implements UnitCallback {
   public final Context context;
   public final String platformName;
   public final RomItem romItem;
   public final HashableEntry category;
   public final ConsoleHost consoleHost;
   public final boolean recenterBackground;
   public final boolean showRetroAchievements;
   public final RomIconSizeOptions iconSizeOptions;
   public final List customSizeOptions;
   public final boolean showPreferredScreen;
   public final List screenOptions;
   public final List emulators;
   public final EmulatorDefinition emulatorDef;
   public final LaunchConfig launchConfig;
   public final PlatformContextMenuCallbacks callbacks;
   public final String sortKey;
   public final String filterKey;
   public final BrowserState browserState;
   public final ScreenOverride screenOverride;
   public final String extra;
   public final EmulatorMode screenModeA;
   public final EmulatorMode screenModeB;
   public final EmulatorMode screenModeC;

   public RomContextMenuProvider(Context context, String platformName, RomItem romItem, HashableEntry category, ConsoleHost consoleHost, boolean recenterBackground, boolean showRetroAchievements, RomIconSizeOptions iconSizeOptions, List customSizeOptions, boolean showPreferredScreen, List screenOptions, List emulators, EmulatorDefinition emulatorDef, LaunchConfig launchConfig, PlatformContextMenuCallbacks callbacks, String sortKey, String filterKey, BrowserState browserState, ScreenOverride screenOverride, String extra, EmulatorMode screenModeA, EmulatorMode screenModeB, EmulatorMode screenModeC) {
      this.context = context;
      this.platformName = platformName;
      this.romItem = romItem;
      this.category = category;
      this.consoleHost = consoleHost;
      this.recenterBackground = recenterBackground;
      this.showRetroAchievements = showRetroAchievements;
      this.iconSizeOptions = iconSizeOptions;
      this.customSizeOptions = customSizeOptions;
      this.showPreferredScreen = showPreferredScreen;
      this.screenOptions = screenOptions;
      this.emulators = emulators;
      this.emulatorDef = emulatorDef;
      this.launchConfig = launchConfig;
      this.callbacks = callbacks;
      this.sortKey = sortKey;
      this.filterKey = filterKey;
      this.browserState = browserState;
      this.screenOverride = screenOverride;
      this.extra = extra;
      this.screenModeA = screenModeA;
      this.screenModeB = screenModeB;
      this.screenModeC = screenModeC;
   }

   @Override
   public final Object invoke(Object receiver) {
      // The receiver must be an ItemListBuilder; any other type fails this cast with
      // ClassCastException.
      ItemListBuilder builder = (ItemListBuilder)receiver;
      String platformName = this.platformName;
      // Holds the four cards of the button row group, indexed 0 to 3 as they are built below.
      MediaItem[] actions = new MediaItem[4];
      Context context = this.context;
      // The title formats platformName into its string resource. The subtitle is a fixed resource
      // that is reused below as the first card's label.
      String launchOptionsTitle = context.getString(R.string.platform_context_launch_options_with_label, new Object[]{platformName});
      String launchOptionsSubtitle = context.getString(R.string.context_menu_card_launch_options);
      ColorProvider launchOptionsIcon = ButtonIcons.defaultIcon();
      RomItem romItem = this.romItem;
      PlatformContextMenuCallbacks callbacks = this.callbacks;
      // The options action gets the emulator list, definition, preferred-screen flag, launch
      // config, callbacks, romItem, sort and filter keys, browser state, screen override and
      // extra, all read straight from the fields.
      ItemListBuilder.addIntegerPicker(builder, "rom_individual_console_options", launchOptionsTitle, launchOptionsSubtitle, platformName, launchOptionsIcon, null, new RomIndividualOptionsAction(this.emulators, context, this.emulatorDef, this.showPreferredScreen, this.launchConfig, callbacks, romItem, this.sortKey, this.filterKey, this.browserState, this.screenOverride, this.extra), 224);
      String navigationKey = ArrayListFactory.concat("rom_", romItem.id);
      String categoryKey = ThemeProvider.categoryKey(this.category);
      String romId = romItem.id;
      // The item's path is built from the category key, a slash and the ROM id, and its key from
      // rom_ and the id.
      ThemeProvider.addNavigationItem(builder, context, navigationKey, PathBuilderExtensions.join(categoryKey, "/", romId), this.consoleHost);
      String launchCardLabel = context.getString(R.string.context_menu_card_launch_options);
      ColorProvider launchCardIcon = ButtonIcons.defaultIcon();
      TileStyleDefaults launchCardStyle = new TileStyleDefaults(23);
      RowStyle rowStyle = RowStyle.CompactTwoLine;
      // This card's ninth argument repeats the key of the picker added above. The dynamic border
      // card builds its ninth argument from rom_, the id and _dynamic_border. Both cards pass a
      // TileStyleDefaults in the tenth slot.
      actions[0] = new MediaItem("rom_launch_options_card", launchCardLabel, launchCardIcon, null, null, null, null, false, "rom_individual_console_options", launchCardStyle, null, null, null, null, null, null, null, null, rowStyle, null, null, false, 16252152);
      String dynamicBorderLabel = context.getString(R.string.context_menu_dynamic_border);
      ColorProvider dynamicBorderIcon = BorderIcons.borderIcon();
      String dynamicBorderTarget = ArrayListFactory.concatThree("rom_", romId, "_dynamic_border");
      TileStyleDefaults dynamicBorderStyle = new TileStyleDefaults(23);
      actions[1] = new MediaItem("rom_dynamic_border_card", dynamicBorderLabel, dynamicBorderIcon, null, null, null, null, false, dynamicBorderTarget, dynamicBorderStyle, null, null, null, null, null, null, null, null, rowStyle, null, null, false, 16252152);
      String recenterArtworkLabel = context.getString(R.string.platform_context_recenter_boxart);
      ColorProvider recenterArtworkIcon = BoxArtIcons.boxArtIcon();
      // The two recenter cards instead pass null in the ninth slot and a MediaActionHandler2 in
      // the tenth. Each handler gets callbacks, romItem and its own integer code.
      MediaActionHandler2 recenterArtworkAction = new MediaActionHandler2(callbacks, romItem, 18);
      actions[2] = new MediaItem("rom_recenter_artwork", recenterArtworkLabel, recenterArtworkIcon, null, null, null, null, false, null, recenterArtworkAction, null, null, null, null, null, null, null, null, rowStyle, null, null, false, 16252408);
      String recenterBackgroundLabel = context.getString(R.string.platform_context_recenter_background);
      ColorProvider recenterBackgroundIcon = BackgroundIcons.backgroundIcon();
      MediaActionHandler2 recenterBackgroundAction = new MediaActionHandler2(callbacks, romItem, 19);
      boolean recenterBackground = this.recenterBackground;
      // Only this card takes its eighth argument from state, recenterBackground; the other three
      // cards pass false there.
      actions[3] = new MediaItem("rom_recenter_background", recenterBackgroundLabel, recenterBackgroundIcon, null, null, null, null, recenterBackground, null, recenterBackgroundAction, null, null, null, null, null, null, null, null, rowStyle, null, null, false, 16252280);
      List actionList = u39.Q(actions);
      ItemListBuilder.addGroupSubtitled(builder, "rom_game_settings_actions", null, LayoutStyle.CompactButtonRow, actionList, 6);
      // The switch is added only when showRetroAchievements is set, and it reuses
      // MediaActionHandler2 with its own code.
      if (this.showRetroAchievements) {
         String retroAchievementsTitle = context.getString(R.string.platform_context_change_retroachievements_title);
         ItemListBuilder.addSwitchItem$default(builder, "change_retroachievements_title", retroAchievementsTitle, GridDominoIcons.retroAchievementsIcon(), null, null, false, false, false, null, new MediaActionHandler2(callbacks, romItem, 20), 4088);
      }

      String iconSizeLabel = context.getString(R.string.platform_context_rom_icon_size);
      ColorProvider iconSizeIcon = BatteryFullIconHolder.sizeIcon();
      // The choices are two fixed entries with the ids square and custom. The toggle's two
      // handlers wrap iconSizeOptions and the callbacks with romItem.
      DropdownItem[] iconSizeChoices = new DropdownItem[2];
      String squareLabel = context.getString(R.string.platform_context_use_square_icon);
      ColorProvider squareIcon = IconLibrary.squareIcon();
      iconSizeChoices[0] = new DropdownItem("square", squareLabel, null, null, null, squareIcon, 28);
      String customLabel = context.getString(R.string.platform_context_use_cover_or_custom_size_icon);
      ColorProvider customIcon = BatteryFullIconHolder.sizeIcon();
      iconSizeChoices[1] = new DropdownItem("custom", customLabel, null, null, null, customIcon, 28);
      List iconSizeList = u39.Q(iconSizeChoices);
      RomIconSizeOptions iconSizeOptions = this.iconSizeOptions;
      ItemListBuilder.addToggleItem$default(builder, "rom_icon_size", iconSizeLabel, iconSizeIcon, iconSizeList, new IconSizeAction(iconSizeOptions, 2), new RomIconSizeToggle(callbacks, romItem, 4), 8);
      // Added only when preferNative is set on the same iconSizeOptions read by the toggle above.
      // Its choices come from customSizeOptions, and its handlers are built like the ones above
      // but with different integer codes.
      if (iconSizeOptions.preferNative) {
         String customSizeLabel = context.getString(R.string.platform_context_select_custom_rom_icon_size_with_label, platformName);
         ColorProvider customSizeIcon = ScrimOpacityIcons.customSizeIcon();
         IconSizeAction customSizeSelection = new IconSizeAction(iconSizeOptions, 3);
         RomIconSizeToggle customSizeChange = new RomIconSizeToggle(callbacks, romItem, 5);
         ItemListBuilder.addToggleItem$default(builder, "rom_icon_custom_size", customSizeLabel, customSizeIcon, this.customSizeOptions, customSizeSelection, customSizeChange, 8);
      }

      // Shown only when showPreferredScreen is set; the same flag also went into the launch
      // options action above.
      if (this.showPreferredScreen) {
         String preferredScreenLabel = context.getString(R.string.quick_access_preferred_screen);
         ColorProvider preferredScreenIcon = TimerIconCache.screenIcon();
         EmulatorMode modeA = this.screenModeA;
         EmulatorMode modeB = this.screenModeB;
         EmulatorMode modeC = this.screenModeC;
         // The selection callback gets all three screen modes, but the change callback gets only
         // modeB and modeC, plus callbacks and romItem. The choices come from screenOptions.
         PreferredScreenCallback preferredScreenSelection = new PreferredScreenCallback(modeA, modeB, modeC, 1);
         LauncherActionCallback preferredScreenChange = new LauncherActionCallback(modeB, modeC, callbacks, romItem, 1);
         ItemListBuilder.addToggleItem$default(builder, "rom_preferred_screen", preferredScreenLabel, preferredScreenIcon, this.screenOptions, preferredScreenSelection, preferredScreenChange, 8);
      }

      return gq8.a;
   }
}
