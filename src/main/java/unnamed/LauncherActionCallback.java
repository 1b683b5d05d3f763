/*
 * One callback class whose b method runs one of eleven actions (cases 0 to 9 plus default), chosen
 * by kind. The four Object payload fields mean different things for each kind, and each branch
 * casts them back, so the constructor used decides which casts succeed. Most branches fill an
 * ItemListBuilder passed in as the argument, or store a chosen string into state held by
 * PlatformContextMenuCallbacks, and then return gq8.a. Kind 9 returns a new MenuBinding instead.
 * Kind 6 creates nested kind-0 instances, one per scraper source.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

/**
 * Shared callback for the platform context menu; {@link #kind} selects which action runs.
 */
public final class LauncherActionCallback implements wr2 {
    /**
     * Selects the branch in b; any value outside 0 to 9 falls through to the default branch.
     */
    public final int kind;
    /**
     * Payload types vary by kind: for example, context is a Context in kinds 0, 4, 6, 7 and 8, a
     * RomItem in kinds 2, 3 and 5, an EmulatorMode in kind 1, a PickerModel in kind 9 and a
     * HistoryConfig in the default branch.
     */
    public final Object context;
    public final Object extra;
    public final Object owner;
    public final Object target;

    /**
     * Kind 3: context is the ROM, target is a command string that may be null, and extra is the
     * emulator definition, which may also be null because branch 3 checks it.
     */
    public LauncherActionCallback(PlatformContextMenuCallbacks platformContextMenuCallbacks, RomItem romItem, String str, EmulatorDefinition emulatorDefinition) {
        this.kind = 3;
        this.owner = platformContextMenuCallbacks;
        this.context = romItem;
        this.target = str;
        this.extra = emulatorDefinition;
    }

    /**
     * Kind 2: extra is the list searched for an EmulatorDefinition by name, and target is the ROM
     * preferences, which may be null.
     */
    public LauncherActionCallback(PlatformContextMenuCallbacks platformContextMenuCallbacks, RomItem romItem, List emulatorDefinitions, RomPreferences romPreferences) {
        this.kind = 2;
        this.owner = platformContextMenuCallbacks;
        this.context = romItem;
        this.extra = emulatorDefinitions;
        this.target = romPreferences;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                final Context context1 = (Context) this.context;
                final ScraperSource source = (ScraperSource) this.target;
                final PlatformContextMenuCallbacks platformContextMenuCallbacks = (PlatformContextMenuCallbacks) this.owner;
                final List list = (List) this.extra;
                final ItemListBuilder itemListBuilder = (ItemListBuilder) obj;
                // Adds the option rows for a single scraper source; the nested SourceMenuAction
                // carries that source, the callbacks and the list taken from extra.
                PlacementKeys.addSourceOptions(itemListBuilder, context1, source, null, new SourceMenuAction(19, source, platformContextMenuCallbacks, list), 4);
                return gq8.a;
            case 1:
                final String str2 = (String) obj;
                final EmulatorMode emulatorMode = (EmulatorMode) this.context;
                final PlatformContextMenuCallbacks platformContextMenuCallbacks2 = (PlatformContextMenuCallbacks) this.owner;
                final EmulatorMode emulatorMode2 = (EmulatorMode) this.target;
                final RomItem romItem = (RomItem) this.extra;
                // "top" selects the mode held in context, "bottom" selects the one in target, and
                // any other string stores EmulatorMode.Ask. For example, "middle" is saved as Ask
                // under the ROM's id.
                EmulatorMode emulatorMode3 = str2.equals("top") ? emulatorMode : str2.equals("bottom") ? emulatorMode2 : EmulatorMode.Ask;
                platformContextMenuCallbacks2.preferences.set(romItem.id, emulatorMode3);
                return gq8.a;
            case 2:
                final String str3 = (String) obj;
                final PlatformContextMenuCallbacks platformContextMenuCallbacks3 = (PlatformContextMenuCallbacks) this.owner;
                final RomItem romItem2 = (RomItem) this.context;
                final List list2 = (List) this.extra;
                final RomPreferences romPreferences = (RomPreferences) this.target;
                ItemRenderer2 itemRenderer2 = platformContextMenuCallbacks3.pendingAnimated;
                // "off" clears the ROM's assignment by rendering it with a null emulator name,
                // command and package.
                if (str3.equals("off")) {
                    itemRenderer2.renderItem(romItem2.id, null, null, null);
                    return gq8.a;
                }
                // Linear search for the first definition whose name equals the choice, ignoring
                // case. For example, choice "abc" matches a definition named "ABC".
                Iterator iterator = list2.iterator();
                Object next = null;
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (((EmulatorDefinition) candidate).name.equalsIgnoreCase(str3)) {
                        next = candidate;
                        break;
                    }
                }
                EmulatorDefinition emulatorDefinition = (EmulatorDefinition) next;
                // A choice that matches no definition leaves the current assignment unchanged.
                if (emulatorDefinition == null) {
                    return gq8.a;
                }
                // Command precedence: start from the ROM's command, replace it with the
                // preferences command when that is non-null, then replace it again with the
                // emulator's first command. A definition that has any commands therefore always
                // supplies the command.
                String str4 = romItem2.command;
                if (romPreferences != null && romPreferences.command != null) {
                    str4 = romPreferences.command;
                }
                CommandOption commandOption = (CommandOption) CollectionUtils.firstOrNull(emulatorDefinition.commands);
                if (commandOption != null) {
                    str4 = commandOption.command;
                }
                // First package of the chosen definition, null when it has none. It is passed both
                // into buildCommand and as the separate package argument.
                String str5 = (String) CollectionUtils.firstOrNull(ContentBuilder.packagesOf(emulatorDefinition));
                // When no command was found at any level, the emulator name is still recorded but
                // the built command is null.
                itemRenderer2.renderItem(romItem2.id, emulatorDefinition.name, str4 != null ? EmptyList2.buildCommand(emulatorDefinition, str4, str5) : null, str5);
                return gq8.a;
            case 3:
                final String str6 = (String) obj;
                String str7 = (String) this.target;
                final EmulatorDefinition emulatorDefinition2 = (EmulatorDefinition) this.extra;
                final PlatformContextMenuCallbacks platformContextMenuCallbacks4 = (PlatformContextMenuCallbacks) this.owner;
                final RomItem romItem3 = (RomItem) this.context;
                ItemRenderer2 itemRenderer22 = platformContextMenuCallbacks4.pendingAnimated;
                // In this kind the chosen string itself serves as the package: it goes into
                // buildCommand and into the last renderItem argument.
                if (str6.equals("off")) {
                    itemRenderer22.renderItem(romItem3.id, null, null, null);
                    return gq8.a;
                }
                // An unsupported or missing command falls back to the emulator's first command, if it has one
                boolean supported = str7 != null && emulatorDefinition2 != null && EmptyList2.supports(emulatorDefinition2, str7);
                if (!supported && emulatorDefinition2 != null) {
                    CommandOption commandOption2 = (CommandOption) CollectionUtils.firstOrNull(emulatorDefinition2.commands);
                    if (commandOption2 != null) {
                        str7 = commandOption2.command;
                    }
                }
                // With no command from target or from the definition, nothing is rendered and the
                // previous assignment stays. Without a definition, the ROM's own emulatorName is
                // used as the name.
                if (str7 != null) {
                    itemRenderer22.renderItem(romItem3.id, emulatorDefinition2 != null ? emulatorDefinition2.name : romItem3.emulatorName, EmptyList2.buildCommand(emulatorDefinition2, str7, str6), str6);
                }
                return gq8.a;
            case 4:
                final ItemListBuilder itemListBuilder2 = (ItemListBuilder) obj;
                final PlatformContextMenuCallbacks platformContextMenuCallbacks5 = (PlatformContextMenuCallbacks) this.owner;
                final String str9 = (String) this.extra;
                final Context context2 = (Context) this.context;
                final Corner corner = (Corner) this.target;
                // The four corners are offered in a fixed order, each paired with its localized
                // label.
                final List corners = ListUtils.toList(new CopyResult[]{new CopyResult(Corner.TopLeft, context2.getString(R.string.quick_access_top_left)), new CopyResult(Corner.TopRight, context2.getString(R.string.quick_access_top_right)), new CopyResult(Corner.BottomLeft, context2.getString(R.string.quick_access_bottom_left)), new CopyResult(Corner.BottomRight, context2.getString(R.string.quick_access_bottom_right))});
                Iterator it = corners.iterator();
                while (it.hasNext()) {
                    CopyResult copyResult = (CopyResult) it.next();
                    final Corner corner2 = (Corner) copyResult.first;
                    String str10 = (String) copyResult.second;
                    // Lowercasing with Locale.ROOT keeps the key the same on every device locale;
                    // for example, TopLeft becomes "trophy_corner_topleft".
                    String lowerCase2 = corner2.name().toLowerCase(Locale.ROOT);
                    // Each choice receives the currently selected corner (from target) alongside
                    // its own corner, and its SetPropertyAction gets the callbacks and the string
                    // held in extra.
                    ItemListBuilder.addChoice(itemListBuilder2, "trophy_corner_".concat(lowerCase2), str10, null, new ActionTask2(26, corner, corner2), false, new SetPropertyAction(platformContextMenuCallbacks5, str9, corner2), 44);
                }
                return gq8.a;
            case 5:
                final ItemListBuilder itemListBuilder3 = (ItemListBuilder) obj;
                final RomItem romItem4 = (RomItem) this.context;
                final Category category = (Category) this.target;
                final RetroAchievementsState retroAchievementsState = (RetroAchievementsState) this.owner;
                final Map map = (Map) this.extra;
                // Builds read-only information lines for one ROM from its metadata, its hash data
                // and the RetroAchievements state.
                String categoryName = category.name;
                RomHashInfo romHashInfo = (RomHashInfo) map.get(romItem4.id);
                String hash = romHashInfo != null ? romHashInfo.hash : null;
                String romId = romItem4.id;
                Map gameIds = retroAchievementsState.gameIds;
                // Size in mebibytes with two decimals: 3,145,728 bytes divided by 1,048,576 gives
                // "3.00 MB". No locale is passed, so the decimal separator follows the device's
                // default formatting locale.
                String sizeText = String.format("%.2f MB", Arrays.copyOf(new Object[]{Double.valueOf(romItem4.sizeBytes / 1.048576E06)}, 1));
                Uri uri = romItem4.romUri;
                // The ROM name starts from the URI's last path segment, or the whole URI when
                // there is none, and is then cut after the last '/' and after the last ':'.
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment == null) {
                    lastPathSegment = uri.toString();
                }
                String fileName = StringUtils2.substringAfterLast('/', lastPathSegment, lastPathSegment);
                String romName = StringUtils2.substringAfterLast(':', fileName, fileName);
                String str12 = romItem4.displayName;
                EsDeMetadata esDeMetadata = romItem4.esDeMetadata;
                ScreenScraperMetadata screenScraperMetadata = romItem4.screenScraperMetadata;
                TheGamesDbMetadata theGamesDbMetadata = romItem4.theGamesDbMetadata;
                RomSteamGridDbMetadata romSteamGridDbMetadata = romItem4.steamGridDbMetadata;
                // Title precedence is the esDe, screenScraper, theGamesDb and steamGridDb metadata
                // titles, then the display name, which is also used when firstNonBlank yields
                // null.
                String title = PlacementKeys.firstNonBlank(esDeMetadata != null ? esDeMetadata.title : null, screenScraperMetadata != null ? screenScraperMetadata.title : null, theGamesDbMetadata != null ? theGamesDbMetadata.title : null, romSteamGridDbMetadata != null ? romSteamGridDbMetadata.title : null, str12);
                if (title == null) {
                    title = str12;
                }
                // Release date is the first non-blank value from the esDe, screenScraper and
                // theGamesDb metadata, otherwise "Unknown"; steamGridDb is not consulted here.
                String str13 = esDeMetadata != null ? esDeMetadata.releaseDate : null;
                if (str13 == null || StringUtils2.isBlank(str13)) {
                    String str14 = screenScraperMetadata != null ? screenScraperMetadata.releaseDate : null;
                    if (str14 == null || StringUtils2.isBlank(str14)) {
                        String str15 = theGamesDbMetadata != null ? theGamesDbMetadata.releaseDate : null;
                        str13 = (str15 == null || StringUtils2.isBlank(str15)) ? "Unknown" : theGamesDbMetadata.releaseDate;
                    } else {
                        str13 = screenScraperMetadata.releaseDate;
                    }
                } else {
                    str13 = esDeMetadata.releaseDate;
                }
                String str16 = esDeMetadata != null ? esDeMetadata.genre : null;
                // Genres are merged from three sources, with the single esDe value wrapped as a
                // one-item list. An empty merge is shown as "Unknown", and developers and
                // publishers are handled the same way below.
                List genres = PlacementKeys.mergeValues(str16 != null ? ListUtils.singletonList(str16) : null, screenScraperMetadata != null ? screenScraperMetadata.genres : null, theGamesDbMetadata != null ? theGamesDbMetadata.genres : null);
                List list3 = genres.isEmpty() ? null : genres;
                String str17 = list3 != null ? CollectionUtils.joinToString(list3, null, null, null, 0, null, 63) : "Unknown";
                String str18 = esDeMetadata != null ? esDeMetadata.developer : null;
                List developers = PlacementKeys.mergeValues(str18 != null ? ListUtils.singletonList(str18) : null, screenScraperMetadata != null ? screenScraperMetadata.developers : null, theGamesDbMetadata != null ? theGamesDbMetadata.developers : null);
                List list4 = developers.isEmpty() ? null : developers;
                String str19 = list4 != null ? CollectionUtils.joinToString(list4, null, null, null, 0, null, 63) : "Unknown";
                String str20 = esDeMetadata != null ? esDeMetadata.publisher : null;
                List publishers = PlacementKeys.mergeValues(str20 != null ? ListUtils.singletonList(str20) : null, screenScraperMetadata != null ? screenScraperMetadata.publishers : null, theGamesDbMetadata != null ? theGamesDbMetadata.publishers : null);
                List list5 = publishers.isEmpty() ? null : publishers;
                String str21 = list5 != null ? CollectionUtils.joinToString(list5, null, null, null, 0, null, 63) : "Unknown";
                // Region comes only from the screenScraper metadata.
                String str22 = PlacementKeys.firstNonBlank(screenScraperMetadata != null ? screenScraperMetadata.region : null);
                if (str22 == null) {
                    str22 = "Unknown";
                }
                // A ROM listed in disabledRoms shows "Disabled" even when it has a game id.
                // Otherwise it shows "Enabled" only when gameIds holds an entry for it.
                String str23 = retroAchievementsState.disabledRoms.contains(romId) ? "Disabled" : gameIds.containsKey(romId) ? "Enabled" : "Disabled";
                // Hash precedence is the stored hash info, then quickHash, with blank values
                // treated as missing, then the fixed "No hash available" text.
                String hashText = hash;
                if (hashText != null && StringUtils2.isBlank(hashText)) {
                    hashText = null;
                }
                if (hashText == null) {
                    hashText = romItem4.quickHash;
                    if (hashText == null || StringUtils2.isBlank(hashText)) {
                        hashText = null;
                    }
                    if (hashText == null) {
                        hashText = "No hash available";
                    }
                }
                // Game id comes from the stored map first. Otherwise the pending lookup's id is
                // used, but only when that lookup is for this same ROM.
                Long storedGameId = (Long) gameIds.get(romId);
                Object gameId;
                if (storedGameId == null) {
                    GameIdLookup lookup = retroAchievementsState.pendingLookup;
                    gameId = ye4.p(lookup.romId, romId) ? lookup.gameId : null;
                } else {
                    gameId = storedGameId;
                }
                String str24 = esDeMetadata != null ? esDeMetadata.synopsis : null;
                if (str24 == null || StringUtils2.isBlank(str24)) {
                    str24 = null;
                }
                String str25 = screenScraperMetadata != null ? screenScraperMetadata.synopsis : null;
                if (str25 == null || StringUtils2.isBlank(str25)) {
                    str25 = null;
                }
                String str26 = theGamesDbMetadata != null ? theGamesDbMetadata.synopsis : null;
                if (str26 == null || StringUtils2.isBlank(str26)) {
                    str26 = null;
                }
                // Blank synopses were turned into null above, so this picks the first source that
                // actually has text.
                final String synopsis = PlacementKeys.firstNonBlank(str24, str25, str26);
                final ImmutableList newList = ListUtils.newList();
                newList.add("Game Title: " + title);
                newList.add("File Size: ".concat(sizeText));
                newList.add("ROM Name: ".concat(romName));
                // Play history is always shown as these fixed texts.
                newList.add("Last Played: Never played");
                newList.add("Times Played: 0");
                newList.add("Console: " + (categoryName == null ? romItem4.consoleName : categoryName));
                newList.add("Developer: ".concat(str19));
                newList.add("Publisher: ".concat(str21));
                newList.add("Release Date: " + str13);
                newList.add("Genre: ".concat(str17));
                newList.add("Region: ".concat(str22));
                newList.add("RetroAchievements: ".concat(str23));
                newList.add("RetroAchievements HASH: ".concat(hashText));
                newList.add("RetroAchievements Game ID: " + String.valueOf(gameId == null ? "No game ID available" : gameId));
                if (synopsis != null) {
                    // A synopsis longer than 180 characters is passed through substring with 177
                    // and gets "..." appended; a shorter one is shown whole.
                    newList.add("Synopsis: ".concat(synopsis.length() > 180 ? StringUtils2.substring(177, synopsis).concat("...") : synopsis));
                }
                final ImmutableList copyOf = ListUtils.copyOf(newList);
                final ArrayList arrayList3 = new ArrayList(CollectionsUtil.collectionSizeOrDefault(copyOf, 10));
                ListIterator listIterator = copyOf.listIterator(0);
                int i3 = 0;
                while (true) {
                    ListIteratorImpl listIteratorImpl = (ListIteratorImpl) listIterator;
                    if (!listIteratorImpl.hasNext()) {
                        break;
                    }
                    Object next2 = listIteratorImpl.next();
                    int i4 = i3 + 1;
                    // The index turns negative only after an int overflow, which is reported
                    // before any entry for it is built.
                    if (i3 < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    String str27 = (String) next2;
                    // Each line gets its own key from its position, so the title line is keyed
                    // from "rom_info_" and index 0.
                    arrayList3.add(new ListItemEntry(StringUtils.appendIndex(i3, "rom_info_"), str27, null, null, null, new Factory3(23), 5564));
                    i3 = i4;
                }
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    // Entries are added only after the full list is built, in the same order as
                    // the lines.
                    itemListBuilder3.addEntry((KeyedItem) it2.next());
                }
                return gq8.a;
            case 6:
                final ItemListBuilder itemListBuilder4 = (ItemListBuilder) obj;
                final Context context3 = (Context) this.context;
                final PlatformContextMenuCallbacks platformContextMenuCallbacks6 = (PlatformContextMenuCallbacks) this.owner;
                final List list6 = (List) this.target;
                wr2 binder = platformContextMenuCallbacks6.binder;
                List list7 = (List) this.extra;
                final ArrayList arrayList4 = new ArrayList();
                // Copies the sources so the rest of this branch works on ScraperSource values; a
                // non-source element fails this cast.
                for (Object obj2 : list7) {
                    arrayList4.add((ScraperSource) obj2);
                }
                // First section: one item per distinct source, with its checked state read from
                // the binder by source id.
                ArrayList distinctSources = PlacementKeys.distinctSources(arrayList4);
                ArrayList arrayList5 = new ArrayList(CollectionsUtil.collectionSizeOrDefault(distinctSources, 10));
                Iterator it3 = distinctSources.iterator();
                while (it3.hasNext()) {
                    ScraperSource scraperSource = (ScraperSource) it3.next();
                    arrayList5.add(PlacementKeys.sourceItem("scraper_all_".concat(scraperSource.id), scraperSource.name, EmptyList2.summaryOf(scraperSource), PlacementKeys.scopedKey("all_console", scraperSource.id), ((Boolean) binder.b(scraperSource.id)).booleanValue(), new ScraperSourceCallback(platformContextMenuCallbacks6, scraperSource, 0)));
                }
                final ItemListStyle style = ItemListStyle.SourcePicker;
                itemListBuilder4.addSection("scraper_all_console_sources", null, style, arrayList5);
                // A second section is added only when primarySource finds one. It reuses the same
                // key scheme but with callback variant 1.
                final ScraperSource primary = PlacementKeys.primarySource(arrayList4);
                if (primary != null) {
                    itemListBuilder4.addSection("scraper_all_console_sources_multi", null, style, ListUtils.singletonList(PlacementKeys.sourceItem("scraper_all_".concat(primary.id), primary.name, EmptyList2.summaryOf(primary), PlacementKeys.scopedKey("all_console", primary.id), (Boolean) binder.b(primary.id), new ScraperSourceCallback(platformContextMenuCallbacks6, primary, 1))));
                }
                // Tappable rows iterate the original list, not the distinct one, so a repeated
                // source gets a row each time it appears. Each row opens a kind-0 callback laid
                // out as context, source, callbacks, games.
                Iterator it4 = arrayList4.iterator();
                while (it4.hasNext()) {
                    final ScraperSource scraperSource2 = (ScraperSource) it4.next();
                    ItemListBuilder.addTappable(itemListBuilder4, PlacementKeys.scopedKey("all_console", scraperSource2.id), scraperSource2.name, null, null, ScrimOpacityIcons.defaultIcon(), null, new LauncherActionCallback(context3, scraperSource2, platformContextMenuCallbacks6, list6, 0), 236);
                }
                return gq8.a;
            case 7:
                final ItemListBuilder itemListBuilder5 = (ItemListBuilder) obj;
                final Context context4 = (Context) this.context;
                final String str31 = (String) this.target;
                wr2 function12 = (wr2) this.owner;
                wr2 function13 = (wr2) this.extra;
                String string = context4.getString(R.string.quick_access_create_new_collection);
                // The collection name field receives the target string through TaskProvider, and
                // owner and extra are each wrapped in an IdHandler.
                ItemListBuilder.addTextField(itemListBuilder5, "create_collection_name", string, zh4.y(), new TaskProvider(str31, 4), new IdHandler(16, function12), context4.getString(R.string.quick_access_collection_name_placeholder), new IdHandler(17, function13), null, 1664);
                return gq8.a;
            case 8:
                final ItemListBuilder itemListBuilder6 = (ItemListBuilder) obj;
                final Context context5 = (Context) this.context;
                final Action action = (Action) this.target;
                final wr2 function14 = (wr2) this.owner;
                final String str33 = (String) this.extra;
                String string2 = context5.getString(R.string.quick_access_confirm_delete_collection);
                // Confirming runs DeleteCollectionAction with the action from target, the function
                // from owner and the name string from extra.
                ItemListBuilder.addConfirmation(itemListBuilder6, "delete_collection_confirm", string2, StringResolver.confirmIcon(), null, null, false, false, false, null, new DeleteCollectionAction(action, function14, str33), 3576);
                return gq8.a;
            case 9:
                final PickerModel pickerModel = (PickerModel) this.context;
                final ViewMode2 viewMode2 = (ViewMode2) this.target;
                final lh5 state = (lh5) this.owner;
                final lh5 state2 = (lh5) this.extra;
                return new MenuBinding(pickerModel, viewMode2, state, state2, 5);
            default:
                ComposableNamed composableNamed = (ComposableNamed) obj;
                final HistoryConfig historyConfig = (HistoryConfig) this.context;
                final n06 indexState = (n06) this.target;
                final lh5 state3 = (lh5) this.owner;
                final n06 indexState2 = (n06) this.extra;
                // The target index is reset before the submenu entry is pushed. The new entry is
                // keyed by the item's key and carries its described title, and the state and
                // second index are bound only after the push.
                ComposeRenderer.reset(indexState);
                historyConfig.add(new SubmenuState(0, composableNamed.key, ComposeHelpersKt.describe(composableNamed.title())));
                ComposeRenderer.bindState(historyConfig, state3);
                ComposeRenderer.bindIndex(historyConfig, indexState2);
                return gq8.a;
        }
    }

    /**
     * Kind 6: extra holds the scraper sources, and target holds the list later handed to every
     * nested kind-0 callback.
     */
    public LauncherActionCallback(List sources, PlatformContextMenuCallbacks platformContextMenuCallbacks, Context context, List games) {
        this.kind = 6;
        this.extra = sources;
        this.owner = platformContextMenuCallbacks;
        this.context = context;
        this.target = games;
    }

    /**
     * Generic constructor with arguments in the order context, target, owner, extra, kind. Callers
     * must supply the types that this kind's branch casts to.
     */
    public LauncherActionCallback(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.context = obj;
        this.target = obj2;
        this.owner = obj3;
        this.extra = obj4;
    }
}
