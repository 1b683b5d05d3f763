/*
 * Runs one of many small callbacks behind a single Function1, picked by the integer kind given at
 * construction. Each invoke casts the three captured objects and the argument to the types its
 * branch expects, then does one job: launching a coroutine for a picked Uri, adding rows to an
 * ItemListBuilder menu, turning a RomItem into a search entry, editing a JSON config section,
 * registering lifecycle observers, or drawing a reveal animation or a notch clip. Most branches
 * return Unit; a few return a value their caller uses, such as a SearchEntity, a span size, a
 * handled flag or a disposable handle.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no state beyond the four final fields set once in the constructor, so each call to invoke
 * depends only on them and on its argument.
 */
public final class ActionDispatcher implements Function1 {

    /**
     * Picks the branch in invoke: 0 through 28 have their own cases, and any other value, negative
     * included, runs the default notch-clipping branch.
     */
    public final int kind;
    /**
     * The meaning and type of first, second and third change with kind; each branch casts them
     * itself.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three captured objects come first and the kind last. Nothing is checked here, so a kind
     * paired with captures of the wrong types only fails with a ClassCastException when invoke
     * runs.
     */
    public ActionDispatcher(Object obj, Object obj2, Object obj3, int i10) {
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object inv) {
        // Shared return value for the branches that act only through side effects.
        Unit unit = Unit.INSTANCE;

        // Return types differ by branch: case 6 returns a SearchEntity, case 15 an Integer, case
        // 21 a Boolean, cases 25, 26 and 28 disposable handles, and case 14 can return null.
        switch (this.kind) {
            case 5: {
                LinkedHashMap effectiveCategoryById = (LinkedHashMap) this.first;
                Set directoryOptions = (Set) this.second;
                ArrayList categories = (ArrayList) this.third;
                RomItem rom = (RomItem) inv;
                // Calling getClass on the argument throws NullPointerException when it is null, so
                // a null item fails here before any indexing work; later branches use the same
                // check.
                rom.getClass();
                // The captured category map, directory options and category list go to RomIndexer
                // unchanged, and its result is returned as is.
                return RomIndexer.index(rom, effectiveCategoryById, directoryOptions, categories);
            }
            case 8: {
                ActionHost host = (ActionHost) this.first;
                RomItem rom2 = (RomItem) this.second;
                ImageSlot request = (ImageSlot) this.third;
                Uri uri = (Uri) inv;
                // A null Uri skips the launch, and Unit is still returned. Otherwise the host,
                // ROM, image slot and Uri go to a continuation started on the host's own scope.
                if (uri != null) {
                    Assertions.launch(host.scope, null, null, new ActionHostContinuation(host, rom2, request, uri, null, 16), 3);
                }
                return unit;
            }
            case 0: {
                ScraperHost host2 = (ScraperHost) this.first;
                AppInfo2 selection = (AppInfo2) this.second;
                ImageType type = (ImageType) this.third;
                Uri uri2 = (Uri) inv;
                // Same pattern as case 8, with an app selection and image type handed to
                // MultiActionContinuation on the scraper host's scope.
                if (uri2 != null) {
                    Assertions.launch(host2.scope, null, null, new MultiActionContinuation(host2, selection, type, uri2, null, 16), 3);
                }
                return unit;
            }
            case 1: {
                UiStateHolder stateHolder = (UiStateHolder) this.first;
                ResourceHolder dataStore = (ResourceHolder) this.second;
                Function1 callback = (Function1) this.third;
                MenuRequest request2 = (MenuRequest) inv;
                request2.getClass();
                String shellId = request2.shellId;
                boolean shellIsExit = request2.isExit;
                // Stays false for exit requests. It becomes true only when the shell is already
                // the selected key and the active request already names the same shell, which
                // means that menu is already showing.
                boolean menuAlreadyVisible = false;
                // Both values are read before activeRequest is overwritten below. If this check
                // came after the write, the active request would always match and onRequest would
                // never fire.
                if (!shellIsExit && Helpers.areEqual(stateHolder.selectedKey().getValue(), shellId)) {
                    MenuRequest current = (MenuRequest) stateHolder.activeRequest().getValue();
                    menuAlreadyVisible = Helpers.areEqual(current != null ? current.shellId : null, shellId);
                }
                // The active request is replaced for every request, exit requests included. Only
                // non-exit requests move the selected key.
                stateHolder.activeRequest().setValue(request2);
                if (!shellIsExit) {
                    stateHolder.selectedKey().setValue(shellId);
                    // Example: with shell "a" selected and active, a second request for "a"
                    // updates state without calling onRequest, while a request for "b" calls it.
                    if (!menuAlreadyVisible) {
                        dataStore.onRequest.invoke(request2);
                    }
                }
                // The outer callback runs for every request, whether or not the data store was
                // notified.
                callback.invoke(request2);
                return unit;
            }
            case 2: {
                ContinuationHost tab = (ContinuationHost) this.first;
                String insetItemId = (String) this.second;
                ImageHost controller = (ImageHost) this.third;
                Uri uri3 = (Uri) inv;
                // The counter advances before the null check, so a null Uri still bumps the asset
                // event id even though nothing is launched.
                MutableState nextAssetEventId = tab.assets.eventCounter();
                StateCounters.add((Number) nextAssetEventId.getValue(), 1, nextAssetEventId);
                if (uri3 != null) {
                    Assertions.launch(tab.scope, null, null, new MultiActionContinuation(tab, insetItemId, controller, uri3, null, 18), 3);
                }
                return unit;
            }
            case 3: {
                Context context = (Context) this.first;
                Function0 selectBrowseEntry = (Function0) this.second;
                Function0 selectAddWidget = (Function0) this.third;
                ItemListBuilder save = (ItemListBuilder) inv;
                save.getClass();
                // Two entries are built in this order: browse library first, then add widget. Each
                // gets its label from resources and runs its captured Function0 when chosen.
                MenuEntry[] menuEntryArr = {new MenuEntry("browse_library", context.getString(R.string.quick_access_browse_library), Diagnostics.libraryIcon(), null, null, null, null, false, null, selectBrowseEntry, null, null, null, null, null, null, null, null, null, null, null, false, 16776696), new MenuEntry("add_widget", context.getString(R.string.quick_access_add_widget), ButtonIcons.addIcon(), null, null, null, null, false, null, selectAddWidget, null, null, null, null, null, null, null, null, null, null, null, false, 16776696)};
                // Both entries go into one row with id home_empty_slot_actions in the compact
                // button row layout.
                save.addRow("home_empty_slot_actions", null, LauncherLayoutStyle.CompactButtonRow, ListUtils.listOf(menuEntryArr));
                return unit;
            }
            case 4: {
                GestureStateHolder stateHolder2 = (GestureStateHolder) this.first;
                UiStateHolder request3 = (UiStateHolder) this.second;
                Function1 callback2 = (Function1) this.third;
                AppInfo2 scroll = (AppInfo2) inv;
                scroll.getClass();
                // Collapses the gesture-driven panel before recording the selection, then hands
                // the same app to the callback.
                stateHolder2.expanded.setValue(Boolean.FALSE);
                request3.selectedAppId().setValue(scroll.id);
                callback2.invoke(scroll);
                return unit;
            }
            case 6: {
                LinkedHashMap allCategories = (LinkedHashMap) this.first;
                HomeGlobalSearchLabels text = (HomeGlobalSearchLabels) this.second;
                Map entries = (LinkedHashMap) this.third;
                RomItem rom3 = (RomItem) inv;
                rom3.getClass();
                String itemId = rom3.name;
                String platformKey = rom3.platformKey;
                String targetPath = rom3.targetPath;
                String itemName = rom3.fileName;
                // The category can be missing from the map, and every later use of it handles
                // null.
                Category category = (Category) allCategories.get(rom3.categoryId);
                // A null kinds list becomes empty. The first kind is dropped before the remaining
                // ones, the category and the platform key become search terms.
                List settings2 = ConstantsHelper.kindsOf(rom3);
                if (settings2 == null) {
                    settings2 = EmptyLists.EMPTY;
                }
                ArrayList metadata = ListBuilderUtils.searchTerms(CollectionsKt2.drop(1, settings2), category, platformKey);
                ImmutableList labels = ListUtils.builder();
                // Keywords start with the category display name only when it is non-null and not
                // blank, followed by all search terms.
                if (category != null) {
                    String name = category.displayName;
                    if (name != null && StringUtils2.isBlank(name)) {
                        name = null;
                    }
                    if (name != null) {
                        labels.add(name);
                    }
                }
                labels.addAll(metadata);
                ImmutableList keywords = ListUtils.build(labels);
                String subtitle = rom3.id;
                // The path keeps the raw display name, blank included, unlike the keywords above,
                // which skip a blank name.
                String path = category != null ? category.displayName : null;
                // File name, target path, alias and platform key are collected. Blank values are
                // filtered out next, then duplicates are removed through a set.
                ImmutableList entryIds = ListUtils.builder();
                entryIds.add(itemName);
                entryIds.add(targetPath);
                entryIds.add(rom3.alias);
                entryIds.add(platformKey);
                ImmutableList entrySet = ListUtils.build(entryIds);
                ArrayList fullExclusionSet = new ArrayList();
                Iterator it = entrySet.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (!StringUtils2.isBlank((String) next)) {
                        fullExclusionSet.add(next);
                    }
                }
                List exclusionSet = CollectionsKt2.toList(CollectionsKt2.toSet(fullExclusionSet));
                ImmutableList duplicateIds = ListUtils.builder();
                // Lists the file name and target path only when they differ from the ROM name.
                // Example: name Doom, file name Doom and target path /roms/doom.zip leave only
                // /roms/doom.zip.
                if (!Helpers.areEqual(itemName, itemId)) {
                    duplicateIds.add(itemName);
                }
                if (!Helpers.areEqual(targetPath, itemId)) {
                    duplicateIds.add(targetPath);
                }
                List duplicateList = CollectionsKt2.distinct(ListUtils.build(duplicateIds));
                ContextMenuData data = new ContextMenuData(rom3);
                String overlayText = text.romSection;
                String termId = rom3.name;
                EntryKind entryKind = EntryKind.Rom;
                SearchEntity entity = new SearchEntity(subtitle, itemId, entryKind, path, keywords, exclusionSet, duplicateList, data, overlayText, termId, 84, 784);
                // As a side effect the shared map records the ROM under the new entity's key, so a
                // second ROM with the same key replaces the earlier holder.
                entries.put(entity.key(), new RomHolder(rom3));
                return entity;
            }
            case 7: {
                ListState itemData = (ListState) this.first;
                LayoutController layoutController = (LayoutController) this.second;
                ReadableState gridArgs = (MutableState) this.third;
                DashboardItem appInfo = (DashboardItem) inv;
                appInfo.getClass();
                // A dashboard item with no entry in the list state is ignored.
                ItemEntry entry = (ItemEntry) itemData.entries.get(appInfo.key);
                if (entry != null) {
                    // The handler receives the current grid arguments, the item and the item's
                    // position among the layout controller's visible items.
                    DashboardOps.apply(entry.handler, (HomeDashboardGridArgs) gridArgs.getValue(), appInfo, DashboardOps.positionOf(layoutController.visibleItems(), appInfo));
                }
                return unit;
            }
            case 9: {
                ActionHost host2 = (ActionHost) this.first;
                Category category = (Category) this.second;
                ImageSlot request2 = (ImageSlot) this.third;
                Uri uri2 = (Uri) inv;
                // Same pattern as case 8, but the continuation gets a Category instead of a ROM.
                if (uri2 != null) {
                    Assertions.launch(host2.scope, null, null, new ActionHostContinuation(host2, category, request2, uri2, null, 15), 3);
                }
                return unit;
            }
            case 10: {
                Map categoryMap = (Map) this.first;
                BrowserState state = (BrowserState) this.second;
                ActionHandler handler = (ActionHandler) this.third;
                RomItem item = (RomItem) inv;
                item.getClass();
                String categoryId = item.categoryId;
                // The nav index stays null when the category id is not in the map, and it is
                // passed on as null.
                Integer categoryNavIndex = (Integer) categoryMap.get(categoryId);
                Iterator it2 = state.categories.iterator();
                Category category2 = null;
                // Linear search that stops at the first category whose id matches. When none
                // matches, openRom gets a null display name.
                while (it2.hasNext()) {
                    Category candidate = (Category) it2.next();
                    if (Helpers.areEqual(candidate.id, categoryId)) {
                        category2 = candidate;
                        break;
                    }
                }
                handler.openRom(item, categoryNavIndex, category2 != null ? category2.displayName : null);
                return unit;
            }
            case 11: {
                ConsoleHost provider = (ConsoleHost) this.first;
                RomItem key = (RomItem) this.second;
                ImageType imageType = (ImageType) this.third;
                Uri uri4 = (Uri) inv;
                if (uri4 != null) {
                    // Same pattern as case 0, with the console host, ROM and image type handed to
                    // MultiActionContinuation.
                    Assertions.launch(provider.scope, null, null, new MultiActionContinuation(provider, key, imageType, uri4, null, 24), 3);
                }
                return unit;
            }
            case 12: {
                DialogOwner fragment = (DialogOwner) this.first;
                String storagePath = (String) this.second;
                StateCell systemServices = (StateCell) this.third;
                ItemListBuilder builder = (ItemListBuilder) inv;
                builder.getClass();
                // The dialog owner's host must be a RomHost; it supplies the context for every
                // label below.
                RomHost owner = (RomHost) fragment.host;
                String string = owner.context.getString(R.string.home_scraper_custom_query);
                string.getClass();
                // Items are added in order: the query text input (given the captured storage
                // path), the mode action, then cancel. Each getClass call above fails fast on a
                // null string.
                ItemListBuilder.addTextInput(builder, "custom_scraper_query", string, ComposeDsl.searchIcon(), new ScraperAction(fragment, 0), new ScraperAction2(9, fragment), storagePath, null, null, 1920);
                Context context2 = owner.context;
                String string2 = context2.getString(R.string.home_scraper_how_to_get_data);
                string2.getClass();
                // Picking the mode runs a task that holds both the captured state cell and the
                // dialog owner.
                RomActionTask onPicked = new RomActionTask(14, systemServices, fragment);
                ItemListBuilder.addAction(builder, "custom_scraper_mode", string2, Helpers.modeIcon(), null, null, false, false, false, null, onPicked, 3576);
                String cancelLabel = context2.getString(R.string.launch_dialog_cancel);
                cancelLabel.getClass();
                ItemListBuilder.addAction(builder, "custom_scraper_cancel", cancelLabel, Modifiers.cancelIcon(), null, null, false, false, false, null, new ScraperAction(fragment, 1), 3576);
                return unit;
            }
            case 13: {
                LegacyMatch legacyMatch = (LegacyMatch) this.first;
                String host3 = (String) this.second;
                DialogOwner config = (DialogOwner) this.third;
                ItemListBuilder builder2 = (ItemListBuilder) inv;
                builder2.getClass();
                RomItem rom4 = legacyMatch.rom;
                String atIndex = legacyMatch.id;
                // The header shows the ROM name with the captured host string.
                ItemListBuilder.addHeader(builder2, "scraper_selection_rom", rom4.name, host3, null, 8);
                List<ScraperMatchOption> list2 = (List<ScraperMatchOption>) legacyMatch.options;
                // One action per match option, in list order. A non-blank detail is appended in
                // parentheses, so label Doom with detail USA reads "Doom (USA)", while a null or
                // blank detail leaves the label as is.
                for (ScraperMatchOption it4 : list2) {
                    String value = it4.detail;
                    String str = it4.label;
                    if (value != null) {
                        String value2 = StringUtils2.isBlank(value) ? null : value;
                        if (value2 != null) {
                            str = str + " (" + value2 + ")";
                        }
                    }
                    // Item ids are scraper_select_ followed by the option id.
                    String v10 = StringConcat.join("scraper_select_", it4.id);
                    ScraperMatchOption entry2 = it4;
                    RomActionTask onCommand = new RomActionTask(16, config, it4);
                    ScraperPickAction onChanged = new ScraperPickAction(5, config, legacyMatch, entry2, host3);
                    ItemListBuilder.addAction(builder2, v10, str, null, null, null, false, false, false, onCommand, onChanged, 1532);
                }
                ScraperTaskHost launcher = (ScraperTaskHost) config.host;
                String string3 = launcher.context.getString(R.string.home_scraper_none_of_above);
                string3.getClass();
                ScraperAction3 onChanged2 = new ScraperAction3(config, 1);
                ScraperJob onCommand2 = new ScraperJob(config, legacyMatch, host3, 22);
                // The none-of-the-above action always follows the options.
                ItemListBuilder.addAction(builder2, "scraper_none_of_above", string3, null, null, null, false, false, false, onChanged2, onCommand2, 1532);
                // The clear action is offered only when the host reports stored data for this
                // match id and ROM. Its id is scraper_clear_ plus the match id, and its label is
                // formatted with the match title.
                Boolean scraperScoped = (Boolean) launcher.hasData.invoke(atIndex, legacyMatch.rom);
                if (scraperScoped.booleanValue()) {
                    String namespace = "scraper_clear_".concat(atIndex);
                    String string4 = launcher.context.getString(R.string.home_scraper_clear_data, legacyMatch.title);
                    string4.getClass();
                    ScraperAction3 onChanged3 = new ScraperAction3(config, 2);
                    RomActionTask onCommand3 = new RomActionTask(17, config, legacyMatch);
                    ItemListBuilder.addAction(builder2, namespace, string4, null, null, null, false, false, false, onChanged3, onCommand3, 1532);
                }
                String cancelLabel = launcher.context.getString(R.string.launch_dialog_cancel);
                cancelLabel.getClass();
                // Cancel is always the last item.
                ItemListBuilder.addAction(builder2, "scraper_cancel_selection", cancelLabel, null, null, null, false, false, false, new ScraperAction3(config, 3), new ScraperAction3(config, 4), 1532);
                return unit;
            }
            case 14: {
                ContentTypeKind type2 = (ContentTypeKind) this.first;
                RomState romMediaState = (RomState) this.second;
                ContextProvider uriExtensions = (ContextProvider) this.third;
                Uri uri5 = (Uri) inv;
                if (uri5 != null) {
                    String str2 = null;
                    Object objZ;
                    // A Throwable from resolving the MIME type is wrapped in Failure, which is
                    // then read as an unknown type (null) instead of being propagated.
                    try {
                        objZ = uriExtensions.context().getContentResolver().getType(uri5);
                    } catch (Throwable e) {
                        objZ = new Failure(e);
                    }
                    String value3 = (String) (objZ instanceof Failure ? null : objZ);
                    // Counts as video only when the resolved MIME type starts with "video"; an
                    // unknown type is treated as not video.
                    boolean isVideo = value3 != null && StringUtils.startsWith(value3, "video", false);
                    String lastPathSegment = uri5.getLastPathSegment();
                    if (lastPathSegment != null) {
                        // The display name is the text after the last slash in the last path
                        // segment, or the whole segment if it has no slash. Example:
                        // primary:Movies/intro.mp4 becomes intro.mp4.
                        str2 = StringUtils2.substringAfterLast('/', lastPathSegment, lastPathSegment);
                    }
                    if (str2 == null) {
                        str2 = "";
                    }
                    // A missing or blank name becomes null in the selection.
                    if (StringUtils2.isBlank(str2)) {
                        str2 = null;
                    }
                    ThemeMediaSelection themeMediaSelection = new ThemeMediaSelection(uri5, str2, isVideo);
                    // The ordinal of the content type picks one of four media slots. Any other
                    // ordinal reaches noWhenBranchMatched, and if that returns, invoke returns
                    // null.
                    switch (type2.ordinal()) {
                        case 0:
                            romMediaState.setFirstMedia(themeMediaSelection);
                            break;
                        case 1:
                            romMediaState.setSecondMedia(themeMediaSelection);
                            break;
                        case 2:
                            romMediaState.setThirdMedia(themeMediaSelection);
                            break;
                        case 3:
                            romMediaState.setFourthMedia(themeMediaSelection);
                            break;
                        default:
                            CoroutineErrors.noWhenBranchMatched();
                            return null;
                    }
                }
                return unit;
            }
            case 15: {
                Map layouts = (Map) this.first;
                DisplayMetrics displayMetrics = (DisplayMetrics) this.second;
                Orientation2 configuration = (Orientation2) this.third;
                DashboardEntry item2 = (DashboardEntry) inv;
                item2.getClass();
                // An item with no layout entry gets Integer.MAX_VALUE instead of a computed span.
                HashableEntry layout = (HashableEntry) layouts.get(item2.getKey());
                // negative spans count as zero
                return layout != null ? Integer.valueOf(DisplayUtils.spanSize(layout.columns >= 0 ? layout.columns : 0, layout.rows >= 0 ? layout.rows : 0, displayMetrics, configuration)) : Integer.MAX_VALUE;
            }
            case 16: {
                String label = (String) this.first;
                ConsoleEventHandler dashArgs = (ConsoleEventHandler) this.second;
                HeroMaskCache heroPrefs = (HeroMaskCache) this.third;
                ItemListBuilder builder3 = (ItemListBuilder) inv;
                builder3.getClass();
                // Example: label hero gives the picker id hero_color_picker, which is used for
                // both ids of the item below.
                String pickerId = label.concat("_color_picker");
                PreferenceValue onChanged4 = new PreferenceValue(dashArgs, heroPrefs, 4);
                PreferenceValue onCancel = new PreferenceValue(dashArgs, heroPrefs, 5);
                KeyNormalizer onReset = new KeyNormalizer(dashArgs, heroPrefs, 4);
                KeyNormalizer onActionSelected = new KeyNormalizer(dashArgs, heroPrefs, 5);
                // All nine factories and the list factory are set on one shared DecodeBlock. The
                // nine DecodeLambda instances and the ColorPickerHelper all read that same block.
                DecodeBlock decodeBlock = new DecodeBlock(0);
                decodeBlock.firstFactory = new Factory3(26);
                decodeBlock.secondFactory = new Factory3(26);
                decodeBlock.thirdFactory = new Factory3(26);
                decodeBlock.fourthFactory = new Factory3(26);
                decodeBlock.fifthFactory = new Factory3(26);
                decodeBlock.sixthFactory = new Factory3(26);
                decodeBlock.seventhFactory = new Factory3(26);
                decodeBlock.eighthFactory = new Factory3(26);
                decodeBlock.ninthFactory = new Factory3(26);
                decodeBlock.listFactory = new EmptyList3(24);
                HostRegistration iconInfo = new HostRegistration(26, pickerId, decodeBlock);
                DecodeLambda decodeLambda = new DecodeLambda(decodeBlock, 1);
                DecodeLambda decodeLambda2 = new DecodeLambda(decodeBlock, 2);
                DecodeLambda decodeLambda3 = new DecodeLambda(decodeBlock, 3);
                DecodeLambda decodeLambda4 = new DecodeLambda(decodeBlock, 4);
                DecodeLambda decodeLambda5 = new DecodeLambda(decodeBlock, 5);
                DecodeLambda decodeLambda6 = new DecodeLambda(decodeBlock, 6);
                DecodeLambda decodeLambda7 = new DecodeLambda(decodeBlock, 7);
                DecodeLambda decodeLambda8 = new DecodeLambda(decodeBlock, 8);
                DecodeLambda decodeLambda9 = new DecodeLambda(decodeBlock, 0);
                ColorPickerHelper colorPickerHelper = new ColorPickerHelper(pickerId, onChanged4, onCancel, onReset, onActionSelected, decodeBlock);
                ComposableLambda customContent = new ComposableLambda(colorPickerHelper, true, 1525414722);
                ColorPickerItem colorPickerItem = new ColorPickerItem(pickerId, pickerId, iconInfo, decodeLambda, decodeLambda2, decodeLambda3, decodeLambda4, decodeLambda5, decodeLambda6, decodeLambda7, null, decodeLambda8, decodeLambda9, customContent, 4120);
                // The item is appended straight to the builder's item list instead of through an
                // add helper.
                builder3.items.add(colorPickerItem);
                return unit;
            }
            case 17: {
                Context context3 = (Context) this.first;
                String backgroundImage = (String) this.second;
                ConsoleEventHandler options = (ConsoleEventHandler) this.third;
                ItemListBuilder actions = (ItemListBuilder) inv;
                actions.getClass();
                // The color section key is the captured string plus _global, for example theme
                // becomes theme_global, and the section is scoped globally.
                DrawableUtilsKt.addColorSection(actions, context3, backgroundImage.concat("_global"), options, ColorScope.GLOBAL);
                return unit;
            }
            case 18: {
                String configKey = (String) this.first;
                ScrapeFetchJob configSection = (ScrapeFetchJob) this.second;
                Function1 callback3 = (Function1) this.third;
                ConfigSource inv2 = (ConfigSource) inv;
                inv2.getClass();
                // A blank key leaves the config source untouched: nothing is read or written.
                if (!StringUtils2.isBlank(configKey)) {
                    // Keys in the ROM overrides section are normalized as ROM keys; keys in any
                    // other section are normalized as console keys. The same normalizer is applied
                    // while parsing.
                    KeyFunction normalizer = Helpers.areEqual(configSection, ConfigKeys.ROM_OVERRIDES) ? new KeyFunction(1, ConfigKeys.KEY_REF, ConfigKeyRef.class, "normalizeRomKey", "normalizeRomKey(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 14) : new KeyFunction(1, ConfigKeys.KEY_REF, ConfigKeyRef.class, "normalizeConsoleKey", "normalizeConsoleKey(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 15);
                    String jsonStr = (String) inv2.get(configSection);
                    Map indexedRaw = ConfigKeyRef.parse(jsonStr, normalizer);
                    // Copies the parsed entries into a mutable LinkedHashMap so one entry can be
                    // edited and the rest written back.
                    LinkedHashMap map = new LinkedHashMap(indexedRaw);
                    IndexAction indexAction = (IndexAction) map.get(configKey);
                    // A key with no stored entry starts from the default, so the callback always
                    // receives a non-null action.
                    if (indexAction == null) {
                        indexAction = IndexAction.EMPTY;
                    }
                    IndexAction options2 = (IndexAction) callback3.invoke(indexAction);
                    IndexAction plus = ConfigKeyRef.normalize(options2);
                    // an entry equal to the default is dropped rather than stored
                    if (plus.equals(IndexAction.EMPTY)) {
                        map.remove(configKey);
                    } else {
                        map.put(configKey, plus);
                    }
                    // When the last entry is removed, the whole section is deleted instead of
                    // storing an empty object. Example: a section holding only snes, edited back
                    // to the default, disappears.
                    if (map.isEmpty()) {
                        inv2.remove(configSection);
                    } else {
                        String jsonValue = ConfigKeyRef.serialize(map);
                        inv2.put(configSection, jsonValue);
                    }
                }
                return unit;
            }
            case 19: {
                ToggleStateAction2 record = (ToggleStateAction2) this.first;
                HomeController onOpenVideoSettings = (HomeController) this.second;
                MutableState activeFullscreenAction = (MutableState) this.third;
                Integer num = (Integer) inv;
                num.getClass();
                boolean processed = false;
                String str3 = record.romKey;
                // A ROM key takes precedence; the console toggle is tried only when there is no
                // ROM key. With neither key, nothing is toggled.
                if (str3 != null) {
                    processed = ((Boolean) onOpenVideoSettings.romToggle.invoke(str3, num)).booleanValue();
                } else {
                    String str4 = record.consoleKey;
                    if (str4 != null) {
                        processed = ((Boolean) onOpenVideoSettings.consoleToggle.invoke(str4, num)).booleanValue();
                    }
                }
                // The fullscreen action is cleared only when the toggle reports that it handled
                // the value.
                if (processed) {
                    activeFullscreenAction.setValue(null);
                }
                return unit;
            }
            case 20: {
                List entryModel = (List) this.first;
                List settingsTree = (List) this.second;
                MutableIntState trackedEntryId = (MutableIntState) this.third;
                String validKey = (String) inv;
                validKey.getClass();
                int iIndexOf = entryModel.indexOf(validKey);
                // indexOf returns -1 for an unknown key, which leaves the tracked index unchanged.
                // The scroll below runs either way.
                if (iIndexOf >= 0) {
                    trackedEntryId.setIntValue(iIndexOf);
                }
                DisplayUtils.scrollToEntry(validKey, settingsTree, EmptyDefaults.INSTANCE, new IndexAction2(26), null, 240);
                return unit;
            }
            case 21: {
                Function1 dragHandler = (Function1) this.first;
                HomeController actionOwner = (HomeController) this.second;
                MutableIntState draggingEntryId = (MutableIntState) this.third;
                String entryKey = (String) inv;
                entryKey.getClass();
                // Because of short-circuiting, the drag handler is asked only while the dragging
                // id is 0. Its true result is passed back as handled.
                if (draggingEntryId.getIntValue() == 0 && ((Boolean) dragHandler.invoke(entryKey)).booleanValue()) {
                    return Boolean.TRUE;
                }
                // While the dragging id is 5, only the perf_hero key is handled, by running the
                // controller's action. Every other combination returns false.
                if (draggingEntryId.getIntValue() == 5 && entryKey.equals("perf_hero")) {
                    actionOwner.onPerfHero.invoke();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            case 22: {
                ComposeRendererState state2 = (ComposeRendererState) this.first;
                RecentMessagePreview controlledState = (RecentMessagePreview) this.second;
                ComposeMessage configurationState = (ComposeMessage) this.third;
                ComposeScope inv3 = (ComposeScope) inv;
                inv3.getClass();
                // Registers two destinations, home and settings, on the compose scope, each with
                // its own content lambda built from the captured state.
                ComposeDsl.composable(inv3, "home", IconLibrary.lambda(-348807832, new ComposeHost(state2, 5)));
                ComposeDsl.composable(inv3, "settings", IconLibrary.lambda(1220969183, new ComposeHelper(2, controlledState, configurationState)));
                return unit;
            }
            case 23: {
                ReadableState revealModel = (MutableState) this.first;
                ReadableState backdropModel = (ReadableState) this.second;
                ReadableState snapshotModel = (ReadableState) this.third;
                DrawScope inv4 = (DrawScope) inv;
                inv4.getClass();
                // The draw size packs the width as float bits in the high 32 bits and the height
                // in the low 32 bits. The maximum radius is the diagonal, for example 500 for a
                // 300 by 400 canvas.
                float maxRevealRadius = (float) Math.hypot(Float.intBitsToFloat((int) (inv4.getSize() >> 32)), Float.intBitsToFloat((int) (inv4.getSize() & 4294967295L)));
                LongPackedB longPackedB = (LongPackedB) revealModel.getValue();
                long snapshotCenter;
                // With no reveal point stored, the canvas center is used. This center only places
                // the ring drawn further down.
                if (longPackedB != null) {
                    snapshotCenter = longPackedB.packed;
                } else {
                    float halfWidth = Float.intBitsToFloat((int) (inv4.getSize() >> 32)) / 2.0f;
                    float halfHeight = Float.intBitsToFloat((int) (inv4.getSize() & 4294967295L)) / 2.0f;
                    // x in the high 32 bits, y in the low 32 bits
                    snapshotCenter = ((long) Float.floatToRawIntBits(halfWidth) << 32) | (Float.floatToRawIntBits(halfHeight) & 4294967295L);
                }
                // Backdrop progress is clamped to 0..1 and scaled by the diagonal, with a floor of
                // 1 px. Example: 0.5 on the 300 by 400 canvas gives 250.
                float scaledRadius = MathUtil.clamp(((Number) backdropModel.getValue()).floatValue(), 0.0f, 1.0f) * maxRevealRadius;
                float revealRadius = scaledRadius < 1.0f ? 1.0f : scaledRadius;
                long backdropColor = ColorPalette.BACKDROP;
                // The backdrop rectangle's alpha is progress times 0.72, capped at 0.72, so 0.5
                // gives 0.36.
                DrawScope.drawRect(inv4, ColorPalette.withAlpha(MathUtil.clamp(((Number) backdropModel.getValue()).floatValue() * 0.72f, 0.0f, 0.72f), backdropColor), 0L, 0L, 0.0f, null, null, 0, 126);
                // Gradient stops fade from alpha equal to progress to progress times 0.98, for
                // example 0.5 to 0.49.
                List colorStops = ListUtils.listOf(new ColorPalette[]{new ColorPalette(ColorPalette.withAlpha(MathUtil.clamp(((Number) backdropModel.getValue()).floatValue(), 0.0f, 1.0f), backdropColor)), new ColorPalette(ColorPalette.withAlpha(MathUtil.clamp(((Number) backdropModel.getValue()).floatValue() * 0.98f, 0.0f, 0.98f), backdropColor))});
                float gradientX = Float.intBitsToFloat((int) (inv4.getSize() >> 32)) / 2.0f;
                float gradientY = Float.intBitsToFloat((int) (inv4.getSize() & 4294967295L)) / 2.0f;
                RadialGradient radialGradient = new RadialGradient(colorStops, null, ((long) Float.floatToRawIntBits(gradientX) << 32) | (Float.floatToRawIntBits(gradientY) & 4294967295L), revealRadius);
                float circleX = Float.intBitsToFloat((int) (inv4.getSize() >> 32)) / 2.0f;
                float circleY = Float.intBitsToFloat((int) (inv4.getSize() & 4294967295L)) / 2.0f;
                // The gradient and the circle are both centered on the canvas center, whether or
                // not a reveal point exists.
                DrawScope.drawCircle(inv4, radialGradient, revealRadius, ((long) Float.floatToRawIntBits(circleX) << 32) | (Float.floatToRawIntBits(circleY) & 4294967295L), 120);
                // Once progress passes 0.98 with no reveal point, a fully opaque backdrop covers
                // the gradient's edge.
                if (((Number) backdropModel.getValue()).floatValue() > 0.98f && ((LongPackedB) revealModel.getValue()) == null) {
                    DrawScope.drawRect(inv4, backdropColor, 0L, 0L, 0.0f, null, null, 0, 126);
                }
                if (((LongPackedB) revealModel.getValue()) != null) {
                    long ringColor = ColorPalette.RING;
                    // The ring radius is the snapshot progress times the diagonal, not clamped to
                    // 0..1, with a floor of 1 px, drawn around the reveal center.
                    float ringRadius = ((Number) snapshotModel.getValue()).floatValue() * maxRevealRadius;
                    float revealRadius2 = ringRadius < 1.0f ? 1.0f : ringRadius;
                    DrawScope.drawRing(inv4, ringColor, revealRadius2, snapshotCenter, null, 0, 56);
                }
                return unit;
            }
            case 24: {
                String url = (String) this.first;
                Function1 onLinkClicked = (Function1) this.second;
                MutableState mainHandler = (MutableState) this.third;
                ItemSet event = (ItemSet) inv;
                event.getClass();
                // The event is stored before the URL comparison, so the state updates even when no
                // link callback follows.
                mainHandler.setValue(event);
                ItemHandle item2 = event.handle;
                // The link callback fires only when the event's URL differs from the captured URL.
                if (!Helpers.areEqual(item2.url, url)) {
                    onLinkClicked.invoke(item2.url);
                }
                return unit;
            }
            case 25: {
                LifecycleOwner subtags = (LifecycleOwner) this.first;
                LifecycleObserver checkistring = (LifecycleObserver) this.second;
                Function1 value4 = (Function1) this.third;
                LifecycleEvent it5 = (LifecycleEvent) inv;
                // Each call creates a fresh state cell shared by the new observer and the returned
                // handle, so the disposal side works on the same cell and adapter that were
                // registered.
                StateCell str5 = new StateCell(0);
                ObserverAdapter item3 = new ObserverAdapter(checkistring, str5, value4, 0);
                subtags.getLifecycle().addObserver(item3);
                return new DisposableHandle(subtags, item3, str5, 5);
            }
            case 26: {
                LifecycleOwner locale = (LifecycleOwner) this.first;
                ReadableState value5 = (ReadableState) this.second;
                ObserverCallbacks config2 = (ObserverCallbacks) this.third;
                ((LifecycleEvent) inv).getClass();
                ObserverAdapter observer = new ObserverAdapter(locale, value5, config2, 1);
                locale.getLifecycle().addObserver(observer);
                // Right after registering, the callbacks are brought in line with the current
                // state: onActive when the lifecycle is at least RESUMED and the flag is true,
                // otherwise onInactive. A null callbacks object gets neither call.
                if (locale.getLifecycle().currentState.compareTo(LifecycleState.RESUMED) >= 0 && ((Boolean) value5.getValue()).booleanValue()) {
                    if (config2 != null) {
                        config2.onActive();
                    }
                } else if (config2 != null) {
                    config2.onInactive();
                }
                // The handle keeps the owner, observer and callbacks so disposal can reach the
                // same instances.
                return new DisposableHandle(locale, observer, config2, 6);
            }
            case 27: {
                Function2 openRaSettings = (Function2) this.first;
                Function0 openDiscord = (Function0) this.second;
                Function0 skip = (Function0) this.third;
                String action2 = (String) inv;
                action2.getClass();
                // Each known action opens a settings kind with a numeric argument. For example
                // romm opens MoreSources with 1 and esde opens it with 0. Unknown strings do
                // nothing and still return Unit.
                switch (action2) {
                    case "appearance":
                        openRaSettings.invoke(SettingsKind.Appearance, 0);
                        return unit;
                    case "quick_access":
                        openRaSettings.invoke(SettingsKind.QuickAccess, 0);
                        return unit;
                    case "romm":
                        openRaSettings.invoke(SettingsKind.MoreSources, 1);
                        return unit;
                    case "ra_hashes":
                        openRaSettings.invoke(SettingsKind.RetroAchievements, 1);
                        return unit;
                    case "esde":
                        openRaSettings.invoke(SettingsKind.MoreSources, 0);
                        return unit;
                    case "notifications":
                        openRaSettings.invoke(SettingsKind.SystemNotifications, 0);
                        return unit;
                    case "scrapers":
                        openRaSettings.invoke(SettingsKind.Scrapers, 0);
                        return unit;
                    case "ra_login":
                        openRaSettings.invoke(SettingsKind.RetroAchievements, 0);
                        return unit;
                    case "skip_all":
                        skip.invoke();
                        return unit;
                    case "discord":
                        openDiscord.invoke();
                        return unit;
                    default:
                        return unit;
                }
            }
            case 28: {
                LifecycleOwner contentSize = (LifecycleOwner) this.first;
                View align = (View) this.second;
                ViewCallback x02 = (ViewCallback) this.third;
                LifecycleEvent remembered = (LifecycleEvent) inv;
                remembered.getClass();
                // The observer wraps the view, the event and the view callback. The returned
                // disposable holds the owner and this observer.
                ObserverAdapter contentLength = new ObserverAdapter(align, remembered, x02, 2);
                contentSize.getLifecycle().addObserver(contentLength);
                return new ActionDisposable(20, contentSize, contentLength);
            }
            default: {
                StateReader notchIsLeftOrRightOfCutout = (StateReader) this.first;
                ShapeParam notchHostLayerPosition = (ShapeParam) this.second;
                ShapeFactory notchYPosition = (ShapeFactory) this.third;
                DensityScope density = (DensityScope) inv;
                // The packed size stores the cutout width in the high 32 bits and its height in
                // the low 32 bits. A width of zero or less skips clipping and draws the content as
                // is.
                long size = ((ShortPackedAlt) notchIsLeftOrRightOfCutout.get()).packed;
                float float2 = Float.intBitsToFloat((int) (size >> 32));
                if (float2 > 0.0f) {
                    // The padding is 4 dp converted to pixels, 4 px at density 1.
                    float pm = density.toPx(4.0f);
                    Canvas useBinding = density.drawContext;
                    float x = density.toPx(notchHostLayerPosition.start(density.getLayoutDirection()));
                    float modXY = density.toPx(notchHostLayerPosition.end(density.getLayoutDirection()));
                    // The alignment places the cutout inside the canvas width minus the start and
                    // end insets, and the start inset is added back. Example: on a 300 px canvas
                    // with no insets, alignment 100 and width 100 give a center of 150, and with 4
                    // px padding the clip runs from 96 to 204.
                    float cutStart = notchYPosition.align(ArrayUtils2.roundToInt(float2), ArrayUtils2.roundToInt(Float.intBitsToFloat((int) (useBinding.getSize() >> 32)) - x - modXY), density.getLayoutDirection()) + x;
                    float halfCut = float2 / 2.0f;
                    float cutCenter = cutStart + halfCut;
                    // widen the clip by the padding on both sides, kept inside the canvas
                    float mx = cutCenter - halfCut - pm;
                    float cutLeft = mx < 0.0f ? 0.0f : mx;
                    float cutRight = cutCenter + halfCut + pm;
                    float canvasWidth = Float.intBitsToFloat((int) (useBinding.getSize() >> 32));
                    float value6 = cutRight > canvasWidth ? canvasWidth : cutRight;
                    float cutHeight = Float.intBitsToFloat((int) (size & 4294967295L));
                    // Vertically the clip spans from minus half the cutout height to plus half, so
                    // a height of 30 gives -15 to 15 around the top edge.
                    float cornerX = -cutHeight / 2.0f;
                    float cornerY = cutHeight / 2.0f;
                    Layer clipOp = useBinding.layer;
                    long previous = clipOp.getSize();
                    // Saves the canvas so the clip applies only to this content.
                    clipOp.getCanvas().save();
                    try {
                        ((ClipDataBuilderApi31) clipOp.transform).clipRect(cutLeft, cornerX, value6, cornerY, 0);
                        density.drawContent();
                    } finally {
                        // Restoring in finally undoes the clip and size change even if drawing the
                        // content throws.
                        StringBuilderUtils.restore(clipOp, previous);
                    }
                } else {
                    density.drawContent();
                }
                return unit;
            }
        }
    }
}
