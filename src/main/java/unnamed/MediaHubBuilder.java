/*
 * Builds a media-management screen for one app into the ItemListBuilder passed to invoke. It picks
 * scraper source tabs, appends a folder tab and chooses which tab opens first. It then describes
 * six media categories (home icon, app icon, backgrounds, title, screenshots, soundbite) and adds
 * them as one hub section, followed by a bulk-action group with fill-missing and delete-all
 * entries. Every input arrives through the constructor into final fields, so each invoke call
 * reads the same state. The only thing mutated is the passed builder's item list.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Function object whose invoke casts its argument to ItemListBuilder, appends the hub and the
 * bulk-action group to it, and returns VoidResult.INSTANCE.
 */
public final class MediaHubBuilder implements UnaryFunction {
   public final List $scrapers;
   public final Context $context;
   public final ThemeMediaSelection $homeIcon;
   public final long $timestamp;
   public final ThemeMediaSelection $appIcon;
   /**
    * Read as the background slot map: ThemeMediaSelection values keyed by Integer slot, where slot
    * 1 supplies the category's preview.
    */
   public final Map $icons;
   public final int $backgroundSlots;
   public final StepperItem $backgroundSource;
   public final ThemeMediaSelection $title;
   /**
    * Screenshot slot map with the same layout as $icons; slot 1 is the preview.
    */
   public final Map $screenshots;
   public final int $screenshotSlots;
   public final StepperItem $screenshotSource;
   public final ThemeMediaSelection $soundbite;
   public final ItemDataProvider $launcher;
   public final RomItem $prefs;
   public final AppMenuCallbacks $dataSource;
   /**
    * Tab id to preselect, compared against scraper ids and "folder"; an unknown or null value
    * falls back to the first tab.
    */
   public final String $selectedSource;
   public final AppInfo2 $app;
   public final HubCallback $cb;
   /**
    * Passed to both the hub action callback and the fill-missing action.
    */
   public final String $key;

   public MediaHubBuilder(List scrapers, Context context, ThemeMediaSelection homeIcon, long timestamp, ThemeMediaSelection appIcon, Map icons, int backgroundSlots, StepperItem backgroundSource, ThemeMediaSelection title, Map screenshots, int screenshotSlots, StepperItem screenshotSource, ThemeMediaSelection soundbite, ItemDataProvider launcher, RomItem prefs, AppMenuCallbacks dataSource, String selectedSource, AppInfo2 app, HubCallback cb, String key) {
      this.$scrapers = scrapers;
      this.$context = context;
      this.$homeIcon = homeIcon;
      this.$timestamp = timestamp;
      this.$appIcon = appIcon;
      this.$icons = icons;
      this.$backgroundSlots = backgroundSlots;
      this.$backgroundSource = backgroundSource;
      this.$title = title;
      this.$screenshots = screenshots;
      this.$screenshotSlots = screenshotSlots;
      this.$screenshotSource = screenshotSource;
      this.$soundbite = soundbite;
      this.$launcher = launcher;
      this.$prefs = prefs;
      this.$dataSource = dataSource;
      this.$selectedSource = selectedSource;
      this.$app = app;
      this.$cb = cb;
      this.$key = key;
   }

   @Override
   public final Object invoke(Object obj) {
      AppMenuCallbacks dataSource = this.$dataSource;
      SourceEnabledState sourceEnabled = dataSource.sourceEnabled;
      // Any argument that is not an ItemListBuilder makes this cast throw ClassCastException.
      ItemListBuilder item = (ItemListBuilder)obj;
      // Boxed so it can be used as a key in the slot maps, which hold Integer keys.
      Integer firstSlot = 1;

      // Preferred scrapers in fixed order; missing ones are skipped
      ScrapeItem[] preferred = new ScrapeItem[3];
      // Each preferred scraper is found by a separate scan from the start of the list, stopping at
      // the first element with a matching id or yielding null when the list runs out. Every
      // element must be a ScrapeItem with a non-null id, or the cast or the equals call throws.
      Iterable scrapers = this.$scrapers;
      Iterator steamGridIterator = scrapers.iterator();
      Object steamGridDb;
      do {
         if (!steamGridIterator.hasNext()) {
            steamGridDb = null;
            break;
         }
         steamGridDb = steamGridIterator.next();
      } while (!((ScrapeItem)steamGridDb).id.equals("steamgriddb"));
      preferred[0] = (ScrapeItem)steamGridDb;
      Iterator screenScraperIterator = scrapers.iterator();
      Object screenScraper;
      do {
         if (!screenScraperIterator.hasNext()) {
            screenScraper = null;
            break;
         }
         screenScraper = screenScraperIterator.next();
      } while (!((ScrapeItem)screenScraper).id.equals("screenscraper"));
      preferred[1] = (ScrapeItem)screenScraper;
      Iterator gamesDbIterator = scrapers.iterator();
      Object gamesDb;
      do {
         if (!gamesDbIterator.hasNext()) {
            gamesDb = null;
            break;
         }
         gamesDb = gamesDbIterator.next();
      } while (!((ScrapeItem)gamesDb).id.equals("thegamesdb"));
      preferred[2] = (ScrapeItem)gamesDb;
      // Tab order follows the array, not the input list. For example, the list [thegamesdb,
      // steamgriddb] gives steamgriddb first and then thegamesdb. Scrapers with other ids become
      // tabs only through the fallback below.
      ArrayList sources = ArrayUtils.filterNotNull(preferred);
      // When none of the three ids is present, every scraper in the given list order becomes a tab
      // instead.
      if (sources.isEmpty()) {
         sources = new ArrayList<>();
         for (Object scraper : scrapers) {
            sources.add(scraper);
         }
      }

      GrowableList tabs = ListUtils.mutableList();
      for (ScrapeItem scraper : (ArrayList<ScrapeItem>)sources) {
         String id = scraper.id;
         boolean enabled;
         // Every branch reads the enabled flag from sourceEnabled, except an id equal to
         // "thegamesdb". A null from the lookup makes the Boolean unboxing throw
         // NullPointerException.
         switch (id.hashCode()) {
            case -1416137836:
               enabled = (Boolean)sourceEnabled.get(id);
               break;
            case -582835858:
               // TheGamesDB is always enabled
               if (id.equals("thegamesdb")) {
                  enabled = true;
               } else {
                  enabled = (Boolean)sourceEnabled.get(id);
               }
               break;
            case 1643237970:
               enabled = (Boolean)sourceEnabled.get(id);
               break;
            default:
               enabled = (Boolean)sourceEnabled.get(id);
         }

         String tabId = scraper.id;
         String label = scraper.label;
         int icon = ScraperIcons.iconFor(scraper);
         // Each tab gets its own callback bound to its scraper and dataSource.
         ScraperCallback callback = new ScraperCallback(dataSource, scraper, 0);
         tabs.add(new CategoryItem(tabId, label, icon, scraper, enabled, callback, 32));
      }

      Context context = this.$context;
      String folderLabel = context.getString(R.string.context_menu_media_source_folder);
      // The folder tab is always last and always enabled, and it carries no scraper and no
      // callback. The tab list therefore always has at least one entry.
      tabs.add(new CategoryItem("folder", folderLabel, R.drawable.scraper_folder, null, true, null, 72));
      // The index search, the hub and the result handler all use this frozen list, so
      // selectedIndex is a position in it.
      GrowableList finalTabs = ListUtils.freeze(tabs);
      ListIterator tabIterator = finalTabs.listIterator(0);
      int index = 0;
      // Linear search for the first tab whose id equals $selectedSource; index ends at -1 when
      // nothing matches. For example, with all three preferred scrapers present, "folder" is found
      // at index 3.
      while (true) {
         GrowableListIterator tabCursor = (GrowableListIterator)tabIterator;
         if (!tabCursor.hasNext()) {
            index = -1;
            break;
         }
         if (((CategoryItem)tabCursor.next()).id.equals(this.$selectedSource)) {
            break;
         }
         index++;
      }

      // -1 becomes null and then 0, so a missing or unmatched selection opens the first tab.
      Integer found = index;
      if (index < 0) {
         found = null;
      }
      int selectedIndex;
      if (found != null) {
         selectedIndex = found;
      } else {
         selectedIndex = 0;
      }

      String homeIconLabel = context.getString(R.string.context_menu_media_home_icon);
      ImageType iconType = ImageType.Icon;
      VectorIcon homeIconImage = ImageFactory.create(iconType);
      AppInfo2 app = this.$app;
      PanelNavigationAction homeIconAction = new PanelNavigationAction(dataSource, app, 4);
      ThemeMediaSelection homeIcon = this.$homeIcon;
      // A clear action exists only while a home icon is set; the app icon, title and soundbite
      // follow the same pattern.
      PanelNavigationAction homeIconClear = homeIcon != null ? new PanelNavigationAction(dataSource, app, 5) : null;
      // One timestamp is shared by all six descriptors.
      long updatedAt = this.$timestamp;
      ScrapeOverwriteMode iconMode = ScrapeOverwriteMode.OverwriteIcon;
      CategoryDescriptor homeIconDescriptor = new CategoryDescriptor(
         "app_home_icon",
         homeIconLabel,
         homeIcon,
         homeIconImage,
         true,
         192,
         192,
         updatedAt,
         iconMode,
         null,
         false,
         null,
         homeIconAction,
         homeIconClear,
         null,
         0,
         null,
         null,
         null,
         4144640
      );

      String appIconLabel = context.getString(R.string.app_context_menu_app_icon);
      VectorIcon appIconImage = ImageFactory.create(iconType);
      PanelNavigationAction appIconAction = new PanelNavigationAction(dataSource, app, 6);
      ThemeMediaSelection appIcon = this.$appIcon;
      PanelNavigationAction appIconClear = appIcon != null ? new PanelNavigationAction(dataSource, app, 7) : null;
      CategoryDescriptor appIconDescriptor = new CategoryDescriptor(
         "app_icon",
         appIconLabel,
         appIcon,
         appIconImage,
         true,
         192,
         192,
         updatedAt,
         iconMode,
         null,
         false,
         null,
         appIconAction,
         appIconClear,
         null,
         0,
         null,
         null,
         null,
         4144640
      );

      String backgroundLabel = context.getString(R.string.app_context_menu_app_background);
      Map backgrounds = this.$icons;
      // The preview is the selection at slot 1, or null if that slot is absent.
      ThemeMediaSelection firstBackground = (ThemeMediaSelection)backgrounds.get(firstSlot);
      VectorIcon backgroundImage = ImageFactory.create(ImageType.Background);
      PanelNavigationAction backgroundAction = new PanelNavigationAction(dataSource, app, 8);
      SlotCallback backgroundSlotSelect = new SlotCallback(dataSource, app, 3);
      SlotCallback backgroundSlotClear = new SlotCallback(dataSource, app, 4);
      ScrapeOverwriteMode backgroundMode = ScrapeOverwriteMode.OverwriteBackgrounds;
      int backgroundSlots = this.$backgroundSlots;
      StepperItem backgroundSource = this.$backgroundSource;
      // Background descriptor with no single clear action. It carries the whole slot map, the slot
      // count, the source stepper, and the select and clear slot callbacks instead.
      CategoryDescriptor backgroundDescriptor = new CategoryDescriptor(
         "app_background",
         backgroundLabel,
         firstBackground,
         backgroundImage,
         false,
         480,
         160,
         updatedAt,
         backgroundMode,
         null,
         false,
         null,
         backgroundAction,
         null,
         backgrounds,
         backgroundSlots,
         backgroundSource,
         backgroundSlotSelect,
         backgroundSlotClear,
         48656
      );

      String titleLabel = context.getString(R.string.context_menu_media_title);
      VectorIcon titleImage = ImageFactory.create(ImageType.Title);
      PanelNavigationAction titleAction = new PanelNavigationAction(dataSource, app, 9);
      ThemeMediaSelection title = this.$title;
      PanelNavigationAction titleClear = title != null ? new PanelNavigationAction(dataSource, app, 10) : null;
      ScrapeOverwriteMode titleMode = ScrapeOverwriteMode.OverwriteTitle;
      CategoryDescriptor titleDescriptor = new CategoryDescriptor(
         "app_title",
         titleLabel,
         title,
         titleImage,
         true,
         320,
         160,
         updatedAt,
         titleMode,
         null,
         false,
         null,
         titleAction,
         titleClear,
         null,
         0,
         null,
         null,
         null,
         4144640
      );

      String screenshotLabel = context.getString(R.string.context_menu_media_screenshot);
      Map screenshots = this.$screenshots;
      // Screenshots use the same slot-based layout as backgrounds, with their own callbacks and a
      // preview from slot 1.
      ThemeMediaSelection firstScreenshot = (ThemeMediaSelection)screenshots.get(firstSlot);
      VectorIcon screenshotImage = ImageFactory.create(ImageType.GameplaySlide);
      PanelNavigationAction screenshotAction = new PanelNavigationAction(dataSource, app, 1);
      SlotCallback screenshotSlotSelect = new SlotCallback(dataSource, app, 1);
      SlotCallback screenshotSlotClear = new SlotCallback(dataSource, app, 2);
      ScrapeOverwriteMode screenshotMode = ScrapeOverwriteMode.OverwriteGameplays;
      int screenshotSlots = this.$screenshotSlots;
      StepperItem screenshotSource = this.$screenshotSource;
      CategoryDescriptor screenshotDescriptor = new CategoryDescriptor(
         "app_screenshot",
         screenshotLabel,
         firstScreenshot,
         screenshotImage,
         false,
         320,
         180,
         updatedAt,
         screenshotMode,
         null,
         false,
         null,
         screenshotAction,
         null,
         screenshots,
         screenshotSlots,
         screenshotSource,
         screenshotSlotSelect,
         screenshotSlotClear,
         48656
      );

      String soundbiteLabel = context.getString(R.string.context_menu_media_soundbite);
      VectorIcon soundbiteImage = ImageFactory.create(ImageType.Soundbite);
      PanelNavigationAction soundbiteAction = new PanelNavigationAction(dataSource, app, 2);
      ThemeMediaSelection soundbite = this.$soundbite;
      PanelNavigationAction soundbiteClear = soundbite != null ? new PanelNavigationAction(dataSource, app, 3) : null;
      // The order in this array is the order in which the categories are handed to the hub.
      CategoryDescriptor[] descriptors = new CategoryDescriptor[6];
      descriptors[0] = homeIconDescriptor;
      descriptors[1] = appIconDescriptor;
      descriptors[2] = backgroundDescriptor;
      descriptors[3] = titleDescriptor;
      descriptors[4] = screenshotDescriptor;
      // Unlike the image categories, the soundbite descriptor passes no overwrite mode.
      descriptors[5] = new CategoryDescriptor(
         "app_soundbite",
         soundbiteLabel,
         soundbite,
         soundbiteImage,
         true,
         128,
         128,
         updatedAt,
         null,
         null,
         false,
         null,
         soundbiteAction,
         soundbiteClear,
         null,
         0,
         null,
         null,
         null,
         4143616
      );
      List categories = ListUtils.listOf(descriptors);

      HubCallback cb = this.$cb;
      // The handler receives the same frozen tab list the hub shows, together with the caller's
      // callback.
      ResultHandler resultHandler = new ResultHandler(3, finalTabs, cb);
      ValueSelector valueSelector = new ValueSelector(27);
      RomItem prefs = this.$prefs;
      String key = this.$key;
      HubActionCallback hubAction = new HubActionCallback(prefs, dataSource, app, key, 1);
      // The hub opens on selectedIndex and lists the six category descriptors.
      CategorySection hub = ImageFactory.createCategory(
         "app_manage_media_hub", finalTabs, selectedIndex, 0, categories, null, false, this.$launcher, resultHandler, valueSelector, hubAction, 96
      );
      // Added before the bulk-action group, so it precedes that group in the builder's item list.
      item.items.add(hub);

      // Because the tab list always holds the folder tab and selectedIndex is a found index or 0,
      // this lookup hits an existing tab.
      CategoryItem selectedTab = (CategoryItem)CollectionUtils.getOrNull(selectedIndex, finalTabs);
      // Fill-missing needs prefs plus a selected tab that is visible, enabled and backed by a
      // scraper. A selected folder tab or a disabled scraper tab turns it off.
      boolean canFillMissing = prefs != null
         && selectedTab != null
         && !selectedTab.hidden
         && selectedTab.enabled
         && selectedTab.scraper != null;

      // Delete-all is only offered when at least one media item is set
      boolean hasMedia;
      // True as soon as any single selection is set. Otherwise the background and then the
      // screenshot slot maps are scanned for a non-null value. For example, all singles null with
      // backgrounds {1=null, 2=x} gives true, while empty maps give false.
      mediaCheck: {
         if (title == null && homeIcon == null && appIcon == null && soundbite == null) {
            Iterable backgroundValues = (Iterable)backgrounds.values();
            backgroundCheck: {
               // An empty collection skips iteration, but an iterable that is not a Collection is
               // still scanned.
               if (!(backgroundValues instanceof Collection) || !((Collection)backgroundValues).isEmpty()) {
                  Iterator values = backgroundValues.iterator();
                  do {
                     if (!values.hasNext()) {
                        break backgroundCheck;
                     }
                  } while ((ThemeMediaSelection)values.next() == null);
                  hasMedia = true;
                  break mediaCheck;
               }
            }

            Iterable screenshotValues = (Iterable)screenshots.values();
            screenshotCheck: {
               if (!(screenshotValues instanceof Collection) || !((Collection)screenshotValues).isEmpty()) {
                  Iterator values = screenshotValues.iterator();
                  do {
                     if (!values.hasNext()) {
                        break screenshotCheck;
                     }
                  } while ((ThemeMediaSelection)values.next() == null);
                  hasMedia = true;
                  break mediaCheck;
               }
            }

            hasMedia = false;
         } else {
            hasMedia = true;
         }
      }

      String fillMissingLabel = context.getString(R.string.context_menu_media_fill_missing);
      VectorIcon fillMissingIcon = FillMissingIcon.get();
      MenuEntry[] entries = new MenuEntry[2];
      // Bound to the tab selected when this builder ran, along with prefs, dataSource and key.
      ActionDisposable fillMissingAction = new ActionDisposable(1, selectedTab, prefs, dataSource, key);
      MenuRowStyle rowStyle = MenuRowStyle.CompactTwoLine;
      // The enabled state passed here comes from canFillMissing.
      entries[0] = new MenuEntry(
         "app_manage_media_fill_missing",
         fillMissingLabel,
         fillMissingIcon,
         null,
         null,
         null,
         null,
         canFillMissing,
         null,
         fillMissingAction,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         rowStyle,
         null,
         null,
         false,
         7863672
      );

      String deleteAllLabel = context.getString(R.string.context_menu_media_delete_all);
      VectorIcon deleteAllIcon = DeleteIcon.get();
      // Receives every current single selection and both slot maps, the same values hasMedia
      // checked.
      DeleteAllAction deleteAllAction = new DeleteAllAction(homeIcon, dataSource, app, title, appIcon, soundbite, backgrounds, screenshots);
      entries[1] = new MenuEntry(
         "app_manage_media_delete_all",
         deleteAllLabel,
         deleteAllIcon,
         null,
         null,
         null,
         null,
         hasMedia,
         null,
         deleteAllAction,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         rowStyle,
         null,
         null,
         false,
         7863672
      );
      List bulkActions = ListUtils.listOf(entries);
      // Both entries share the compact two-line row style and are added as one group after the
      // hub.
      ItemListBuilder.addGroup(item, "app_manage_media_bulk_actions", null, GroupStyle.CompactGlass, bulkActions, 6);
      return VoidResult.INSTANCE;
   }
}
