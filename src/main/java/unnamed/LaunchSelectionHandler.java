/*
 * Decides which dialog menu the home screen opens for the current focus and selection, writing the
 * result into the shared HomeUiState held by the HomeMenuHost. Each successful path runs the same
 * sequence: set the menu origin, run the host's resetAction, store a menu spec (app, ROM, console,
 * category or section scope), raise a focus key counter, then run completeAction. resolveSelection
 * searches for a target in a fixed priority order and reports whether it opened a menu. For
 * section ordinals 0 to 4, showOptions falls back to a SectionScope built from the caller's option
 * keys, and launchApp opens the app menu for an app it is given directly.
 */
package unnamed;

import com.calnovik.R;

import java.util.Iterator;
import java.util.List;

public final class LaunchSelectionHandler {

    /**
     * Source of the UI state, catalog, selection, callbacks and titles that every method reads;
     * the handler keeps no state of its own.
     */
    public final HomeMenuHost host;

    public LaunchSelectionHandler(HomeMenuHost host) {
        this.host = host;
    }

    /**
     * Opens the app-options menu for app under categoryId with no lookups; app is dereferenced for
     * its id, so it must be non-null.
     */
    public final void launchApp(AppInfo2 app, String categoryId) {
        final HomeMenuHost owner = host;
        HomeUiState homeUiState = owner.uiState;
        // The origin is written before resetAction runs and the menu spec after it, the same order
        // the other paths use.
        homeUiState.getDialogMenuOriginState().setValue(MenuOrigin.APP);
        owner.resetAction.invoke();
        homeUiState.getHomeDialogMenuState().setValue(new AppBrowserSpec(categoryId, app.id, ListUtils.of("app_options"), true));
        StateHolder focusKeyState = homeUiState.getNewDialogFocusKeyState();
        // Adds 1 to the dialog focus key, e.g. 7 becomes 8, so each opened dialog gets a key
        // different from the one before.
        ComposeUtil.incrementBy((Number) focusKeyState.getValue(), 1, focusKeyState);
        owner.completeAction.invoke();
    }

    /**
     * Tries to open a context menu for whatever is selected or focused, and returns true only when
     * it wrote a menu spec. A false result leaves the dialog state untouched and calls neither
     * resetAction nor completeAction. An active selection is tried first; if that finds nothing,
     * the active section's ordinal picks the search.
     */
    public final boolean resolveSelection() {
        MenuOrigin appOrigin = MenuOrigin.APP;
        final HomeMenuHost owner = host;
        String defaultTitle = owner.defaultTitle;
        GameSelectionState gameSelectionState = owner.selection;
        Action completeAction = owner.completeAction;
        Action resetAction = owner.resetAction;
        HomeUiState homeUiState = owner.uiState;
        HomeCatalog catalog = owner.catalog;
        // While the dialog stack reports a transition the call does nothing and returns false.
        if ((Boolean) homeUiState.getIsDialogStackTransitioningState().getValue()) {
            return false;
        }
        if ((Boolean) owner.selectionActive.invoke()) {
            String categoryId = (String) owner.explicitCategoryId.invoke();
            // The category id falls back in order: the host's explicit id, the focused app
            // category, the last selected app category, then defaultAppId. E.g. with no explicit
            // or focused id and a last selected id of "games", categoryId becomes "games".
            if (categoryId == null && (categoryId = (String) homeUiState.getFocusedAppCategoryIdState().getValue()) == null) {
                String lastCategoryId = (String) homeUiState.getLastSelectedAppCategoryIdState().getValue();
                categoryId = lastCategoryId == null ? owner.defaultAppId : lastCategoryId;
            }
            // A null or unknown category gives an empty list, so the package search below simply
            // finds nothing instead of failing.
            Iterable apps = categoryId != null ? (List) owner.appsByCategory.get(categoryId) : null;
            if (apps == null) {
                apps = EmptyList3.INSTANCE;
            }
            // A selected app wins; otherwise the focused package name is matched by id, first
            // within the category's apps and then across catalog.allApps.
            AppInfo2 app = gameSelectionState.app;
            if (app == null) {
                String packageName = (String) homeUiState.getFocusedAppBrowserPackageNameState().getValue();
                if (packageName != null) {
                    Iterator iterator = apps.iterator();
                    while (iterator.hasNext()) {
                        AppInfo2 next = (AppInfo2) iterator.next();
                        if (next.id.equals(packageName)) {
                            app = next;
                            break;
                        }
                    }
                    if (app == null) {
                        // Fall back to every known app when the category list has no match
                        Iterator iterator2 = catalog.allApps.iterator();
                        while (iterator2.hasNext()) {
                            AppInfo2 next2 = (AppInfo2) iterator2.next();
                            if (next2.id.equals(packageName)) {
                                app = next2;
                                break;
                            }
                        }
                    }
                }
            }
            // Both an app and a category id are required; otherwise control falls through to the
            // section switch below instead of returning.
            if (app != null && categoryId != null) {
                homeUiState.getDialogMenuOriginState().setValue(appOrigin);
                resetAction.invoke();
                homeUiState.getHomeDialogMenuState().setValue(new AppBrowserSpec(categoryId, app.id, ListUtils.of("app_options"), true));
                StateHolder focusKeyState = homeUiState.getNewDialogFocusKeyState();
                focusKeyState.setValue(((Number) focusKeyState.getValue()).intValue() + 1);
                completeAction.invoke();
                return true;
            }
        }
        // Ordinals 0, 1 and 4 each have their own lookup, while 2 and 3 never open a menu.
        switch (((HomeSection) homeUiState.getActiveSectionState().getValue()).ordinal()) {
            case 0: {
                // The id comes from the home focus state, or from the host's fallbackSelector when
                // that gives null; a null or blank id ends with false.
                String selectedId = SelectionKeyReader.INSTANCE.read(homeUiState.getHomeFocusState());
                if (selectedId == null) {
                    selectedId = owner.fallbackSelector.selectedId();
                }
                if (selectedId == null || StringUtils2.isBlank(selectedId)) {
                    return false;
                }
                // Unlike the other resolveSelection paths, the home menu sets the context-menu
                // title, sets the focused index to 0 and raises the context-menu focus key, not
                // the new-dialog key, before resetAction.
                homeUiState.getDialogMenuOriginState().setValue(MenuOrigin.HOME);
                homeUiState.getContextMenuTitleState().setValue(defaultTitle);
                homeUiState.getContextMenuFocusedIndexState().setValue(0);
                StateHolder menuFocusKeyState = homeUiState.getContextMenuFocusKeyState();
                menuFocusKeyState.setValue(((Number) menuFocusKeyState.getValue()).intValue() + 1);
                resetAction.invoke();
                // The scope records both active category ids, the default title and the
                // selected_item_options key.
                homeUiState.getHomeDialogMenuState().setValue(new SectionScope(HomeSection.Home, (String) homeUiState.getActiveRomCategoryIdState().getValue(), (String) homeUiState.getActiveAppCategoryIdState().getValue(), defaultTitle, ListUtils.of("selected_item_options"), true));
                completeAction.invoke();
                return true;
            }
            case 1: {
                // With an active ROM category a ROM-options menu is opened; without one, the
                // focused category gets a console menu.
                if (homeUiState.getActiveRomCategoryIdState().getValue() != null) {
                    String romCategoryId = (String) homeUiState.getActiveRomCategoryIdState().getValue();
                    // ROMs are looked up in order: the selection, then the focused browser ROM,
                    // then the focused ROM id in catalog.availableRoms; an id missing from that
                    // map leaves rom null.
                    RomItem rom = gameSelectionState.rom;
                    if (rom == null) {
                        rom = (RomItem) homeUiState.getFocusedRomBrowserRomState().getValue();
                        if (rom == null) {
                            String romId = (String) homeUiState.getFocusedRomBrowserRomIdState().getValue();
                            if (romId != null) {
                                rom = (RomItem) catalog.availableRoms.get(romId);
                            }
                        }
                    }
                    Category category = null;
                    // The active category must also be one of catalog.tabs; an id with no matching
                    // tab returns false even when a ROM was found.
                    if (romCategoryId != null) {
                        Iterator tabs = catalog.tabs.iterator();
                        while (tabs.hasNext()) {
                            Category next = (Category) tabs.next();
                            if (ObjectEquality.areEqual(next.id, romCategoryId)) {
                                category = next;
                                break;
                            }
                        }
                    }
                    if (category != null && rom != null) {
                        homeUiState.getDialogMenuOriginState().setValue(MenuOrigin.ROM);
                        resetAction.invoke();
                        homeUiState.getHomeDialogMenuState().setValue(new RomMenuSpec(category.id, rom.id, rom, ListUtils.of("rom_options"), true));
                        StateHolder focusKeyState = homeUiState.getNewDialogFocusKeyState();
                        focusKeyState.setValue(((Number) focusKeyState.getValue()).intValue() + 1);
                        completeAction.invoke();
                        return true;
                    }
                    return false;
                }
                // A focused category flagged excluded is discarded, and the focused ROM category
                // id state supplies the id instead.
                FocusedCategoryInfo focused = (FocusedCategoryInfo) homeUiState.getFocusedRomCategoryState().getValue();
                if (focused != null && focused.excluded) {
                    focused = null;
                }
                String categoryId = focused != null ? focused.id : null;
                if (categoryId == null) {
                    categoryId = (String) homeUiState.getFocusedRomCategoryIdState().getValue();
                }
                Category category = null;
                if (categoryId != null) {
                    Iterator tabs = catalog.tabs.iterator();
                    while (tabs.hasNext()) {
                        Category next = (Category) tabs.next();
                        if (ObjectEquality.areEqual(next.id, categoryId)) {
                            category = next;
                            break;
                        }
                    }
                }
                // The focused category is read again, and an excluded one blocks the menu even
                // when the fallback id matched a tab. E.g. focus on an excluded category plus a
                // fallback id naming a valid tab still returns false.
                FocusedCategoryInfo focusedAgain = (FocusedCategoryInfo) homeUiState.getFocusedRomCategoryState().getValue();
                boolean excluded = focusedAgain != null && focusedAgain.excluded;
                if (category != null && !excluded) {
                    homeUiState.getDialogMenuOriginState().setValue(MenuOrigin.CONSOLE);
                    // This console menu uses the fixed console_options key list, whereas
                    // showOptions passes the caller's keys.
                    homeUiState.getConsoleOptionKeysState().setValue(ListUtils.of("console_options"));
                    resetAction.invoke();
                    homeUiState.getHomeDialogMenuState().setValue(new ConsoleMenuSpec(category.id));
                    StateHolder focusKeyState = homeUiState.getNewDialogFocusKeyState();
                    focusKeyState.setValue(((Number) focusKeyState.getValue()).intValue() + 1);
                    completeAction.invoke();
                    return true;
                }
                return false;
            }
            case 2:
            case 3:
                return false;
            case 4: {
                // With an active app category, the app is matched against catalog.allApps only,
                // unlike the selection path above, which tries the category's list first.
                if (homeUiState.getActiveAppCategoryIdState().getValue() != null) {
                    Category category = null;
                    Iterator tabs = catalog.tabs.iterator();
                    while (tabs.hasNext()) {
                        Category next = (Category) tabs.next();
                        if (ObjectEquality.areEqual(next.id, homeUiState.getActiveAppCategoryIdState().getValue())) {
                            category = next;
                            break;
                        }
                    }
                    AppInfo2 app = gameSelectionState.app;
                    if (app == null) {
                        String packageName = (String) homeUiState.getFocusedAppBrowserPackageNameState().getValue();
                        if (packageName != null) {
                            Iterator allApps = catalog.allApps.iterator();
                            while (allApps.hasNext()) {
                                AppInfo2 next = (AppInfo2) allApps.next();
                                if (next.id.equals(packageName)) {
                                    app = next;
                                    break;
                                }
                            }
                        }
                    }
                    // Both the tab and the app must be found; the origin written is the APP value
                    // captured at the top.
                    if (category != null && app != null) {
                        homeUiState.getDialogMenuOriginState().setValue(appOrigin);
                        resetAction.invoke();
                        homeUiState.getHomeDialogMenuState().setValue(new AppBrowserSpec(category.id, app.id, ListUtils.of("app_options"), true));
                        StateHolder focusKeyState = homeUiState.getNewDialogFocusKeyState();
                        focusKeyState.setValue(((Number) focusKeyState.getValue()).intValue() + 1);
                        completeAction.invoke();
                        return true;
                    }
                    return false;
                }
                FocusedCategoryInfo focused = (FocusedCategoryInfo) homeUiState.getFocusedRomCategoryState().getValue();
                // The focused category is used only when it is not excluded and is marked as an
                // app category; otherwise the focused app category id state supplies the id.
                if (focused != null && (focused.excluded || !focused.appCategory)) {
                    focused = null;
                }
                String categoryId = focused != null ? focused.id : null;
                if (categoryId == null) {
                    categoryId = (String) homeUiState.getFocusedAppCategoryIdState().getValue();
                }
                Category category = null;
                if (categoryId != null) {
                    Iterator tabs = catalog.tabs.iterator();
                    while (tabs.hasNext()) {
                        Category next = (Category) tabs.next();
                        if (ObjectEquality.areEqual(next.id, categoryId)) {
                            category = next;
                            break;
                        }
                    }
                }
                if (category != null) {
                    String selectedCategoryId = category.id;
                    // Writing the chosen id to both the focused and the last-selected app category
                    // states puts it in the fallback chain that the selection path of a later
                    // resolveSelection reads.
                    homeUiState.getFocusedAppCategoryIdState().setValue(selectedCategoryId);
                    homeUiState.getLastSelectedAppCategoryIdState().setValue(selectedCategoryId);
                    homeUiState.getDialogMenuOriginState().setValue(MenuOrigin.APP_CATEGORY);
                    // The title comes from a string resource, with the category title and
                    // catalog.filteredCount as format arguments.
                    homeUiState.getContextMenuTitleState().setValue(owner.context.getString(R.string.home_context_actions_title, category.title, catalog.filteredCount));
                    resetAction.invoke();
                    homeUiState.getHomeDialogMenuState().setValue(new CategoryMenuSpec(selectedCategoryId));
                    StateHolder focusKeyState = homeUiState.getNewDialogFocusKeyState();
                    focusKeyState.setValue(((Number) focusKeyState.getValue()).intValue() + 1);
                    completeAction.invoke();
                    return true;
                }
                return false;
            }
            default:
                CoroutineErrors.unreachable();
                return false;
        }
    }

    /**
     * Opens a menu for the active section using the caller's option keys and interactive flag. It
     * first writes an origin from the section ordinal, then tries a console, ROM or app-browser
     * spec, and any case that finds no target drops to the generic SectionScope at the end.
     */
    public final void showOptions(List optionKeys, boolean interactive) {
        MenuOrigin romOrigin = MenuOrigin.ROM;
        MenuOrigin consoleOrigin = MenuOrigin.CONSOLE;
        final HomeMenuHost owner = host;
        String defaultTitle = owner.defaultTitle;
        Action completeAction = owner.completeAction;
        Action resetAction = owner.resetAction;
        HomeUiState homeUiState = owner.uiState;
        HomeCatalog catalog = owner.catalog;
        HomeSection homeSection = (HomeSection) homeUiState.getActiveSectionState().getValue();
        StateHolder originState = homeUiState.getDialogMenuOriginState();
        MenuOrigin origin;
        switch (homeSection.ordinal()) {
            case 0:
                origin = MenuOrigin.HOME;
                break;
            case 1:
                // The console origin applies only when both the ROM context-menu browser category
                // and the active ROM category are null; if either is set, the origin is ROM.
                origin = homeUiState.getRomContextMenuBrowserCategoryIdState().getValue() == null && homeUiState.getActiveRomCategoryIdState().getValue() == null ? consoleOrigin : romOrigin;
                break;
            case 2:
                origin = MenuOrigin.THIRD_TAB;
                break;
            case 3:
                origin = MenuOrigin.FOURTH_TAB;
                break;
            case 4:
                // APP when an app category is active, else APP_CATEGORY; the Apps branch below
                // keeps this value because it does not set the origin itself.
                origin = homeUiState.getActiveAppCategoryIdState().getValue() != null ? MenuOrigin.APP : MenuOrigin.APP_CATEGORY;
                break;
            default:
                CoroutineErrors.unreachable();
                return;
        }
        originState.setValue(origin);
        if (homeSection == HomeSection.Roms) {
            // DispatcherHelper picks the target; a null target or null kind skips to the generic
            // scope menu.
            RomMenuTarget target = DispatcherHelper.resolveRomMenuTarget(homeSection, (String) homeUiState.getActiveRomCategoryIdState().getValue(), (String) homeUiState.getRomContextMenuBrowserCategoryIdState().getValue(), (FocusedCategoryInfo) homeUiState.getFocusedRomCategoryState().getValue(), catalog);
            RomMenuKind kind = target != null ? target.kind : null;
            if (kind != null) {
                switch (kind) {
                    case CONSOLE: {
                        // The origin is rewritten to console here even if the ordinal switch chose
                        // ROM, because the helper's kind decides.
                        homeUiState.getDialogMenuOriginState().setValue(consoleOrigin);
                        homeUiState.getConsoleOptionKeysState().setValue(optionKeys);
                        resetAction.invoke();
                        homeUiState.getHomeDialogMenuState().setValue(new ConsoleMenuSpec(target.categoryId));
                        StateHolder focusKeyState = homeUiState.getNewDialogFocusKeyState();
                        focusKeyState.setValue(((Number) focusKeyState.getValue()).intValue() + 1);
                        completeAction.invoke();
                        return;
                    }
                    case ROM: {
                        RomItem rom = owner.selection.rom;
                        if (rom == null) {
                            rom = (RomItem) homeUiState.getFocusedRomBrowserRomState().getValue();
                            if (rom == null) {
                                String romId = (String) homeUiState.getFocusedRomBrowserRomIdState().getValue();
                                if (romId != null) {
                                    rom = (RomItem) catalog.availableRoms.get(romId);
                                }
                            }
                        }
                        // Only keep the focused rom when it belongs to the target category
                        if (rom == null || !ObjectEquality.areEqual(rom.categoryId, target.categoryId)) {
                            rom = null;
                        }
                        homeUiState.getDialogMenuOriginState().setValue(romOrigin);
                        resetAction.invoke();
                        // The menu opens even without a matching ROM, passing a null id and a null
                        // item. E.g. a focused ROM from category A while the target is B gives a
                        // ROM menu for B with no item.
                        homeUiState.getHomeDialogMenuState().setValue(new RomMenuSpec(target.categoryId, rom != null ? rom.id : null, rom, optionKeys, interactive));
                        StateHolder focusKeyState = homeUiState.getNewDialogFocusKeyState();
                        focusKeyState.setValue(((Number) focusKeyState.getValue()).intValue() + 1);
                        completeAction.invoke();
                        return;
                    }
                    default:
                        CoroutineErrors.unreachable();
                        return;
                }
            }
        } else if (homeSection == HomeSection.Apps && homeUiState.getActiveAppCategoryIdState().getValue() != null) {
            // This branch applies only when the active app category appears in catalog.tabs; an id
            // with no tab falls to the generic scope.
            Category category = null;
            Iterator tabs = catalog.tabs.iterator();
            while (tabs.hasNext()) {
                Category next = (Category) tabs.next();
                if (ObjectEquality.areEqual(next.id, homeUiState.getActiveAppCategoryIdState().getValue())) {
                    category = next;
                    break;
                }
            }
            if (category != null) {
                resetAction.invoke();
                // No app id is passed, and the trailing 2 goes to the AppBrowserSpec constructor
                // unchanged.
                homeUiState.getHomeDialogMenuState().setValue(new AppBrowserSpec(category.id, null, optionKeys, interactive, 2));
                StateHolder focusKeyState = homeUiState.getNewDialogFocusKeyState();
                focusKeyState.setValue(((Number) focusKeyState.getValue()).intValue() + 1);
                completeAction.invoke();
                return;
            }
        }
        // Generic fallback: it sets the title and a focused index of 0 and raises the context-menu
        // focus key before resetAction, as the home path of resolveSelection does.
        homeUiState.getContextMenuTitleState().setValue(defaultTitle);
        homeUiState.getContextMenuFocusedIndexState().setValue(0);
        StateHolder menuFocusKeyState = homeUiState.getContextMenuFocusKeyState();
        menuFocusKeyState.setValue(((Number) menuFocusKeyState.getValue()).intValue() + 1);
        resetAction.invoke();
        StateHolder menuState = homeUiState.getHomeDialogMenuState();
        String romCategoryId = (String) homeUiState.getActiveRomCategoryIdState().getValue();
        // The scope id prefers the active ROM category and falls back to the ROM context-menu
        // browser category; both may be null.
        String scopeId = romCategoryId == null ? (String) homeUiState.getRomContextMenuBrowserCategoryIdState().getValue() : romCategoryId;
        String appCategoryId = (String) homeUiState.getActiveAppCategoryIdState().getValue();
        menuState.setValue(new SectionScope(homeSection, scopeId, appCategoryId, defaultTitle, optionKeys, interactive));
        completeAction.invoke();
    }
}
