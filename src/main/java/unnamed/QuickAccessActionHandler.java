/*
 * Handles a search-dialog selection in one of three modes, chosen from the session state. A
 * pending widget key binds the chosen ROM to that widget. With no pending column, the selection
 * navigates to the ROM, app, collection, category or app tab. With a pending column, it is placed
 * into the home quick-access area through addItem. All collaborators and callbacks come from the
 * deps object held in state.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.calnovik.R;

import java.util.List;

public final class QuickAccessActionHandler {

    public final HomeGlobalSearchDialogActionDeps state;

    public QuickAccessActionHandler(HomeGlobalSearchDialogActionDeps homeGlobalSearchDialogActionDeps) {
        this.state = homeGlobalSearchDialogActionDeps;
    }

    // each set bit in mask leaves the matching argument at its default (null)
    public static boolean addItem(QuickAccessActionHandler handler, String key, String appId, String romId, AppInfo2 app, RomItem rom, ActiveCollectionState collection, int mask) {
        // The mask values used below work as follows: 52 keeps appId and app, 42 keeps romId and
        // rom, 58 keeps only romId, and 30 keeps only collection. For example, 52 is 32+16+4,
        // which clears collection, rom and romId.
        String placedAppId = (mask & 2) != 0 ? null : appId;
        String placedRomId = (mask & 4) != 0 ? null : romId;
        AppInfo2 placedApp = (mask & 8) != 0 ? null : app;
        RomItem placedRom = (mask & 16) != 0 ? null : rom;
        ActiveCollectionState placedCollection = (mask & 32) != 0 ? null : collection;
        HomeGlobalSearchDialogActionDeps deps = handler.state;
        GlobalSearchSessionState globalSearchSessionState = deps.sessionState;
        BrowserState browserState = deps.browserState;
        ColumnStats column = globalSearchSessionState.getPendingColumn();
        // Without a pending column nothing is placed and false is returned, so the caller leaves
        // the dialog open.
        if (column == null) {
            return false;
        }
        // On the external display, the active tab's ROM list is the target unless it is empty; in
        // every other case homeQuickAccessPlacementsExternal is used.
        List targetPlacements = deps.isOnExternalDisplay ? !browserState.allRomsInActiveTab.isEmpty() ? browserState.allRomsInActiveTab : browserState.homeQuickAccessPlacementsExternal : browserState.homeQuickAccessPlacementsExternal;
        PlacementResult resolved = PlacementResolver.resolve(targetPlacements, column, key, placedAppId, placedRomId);
        ColumnStats resolvedColumn = resolved.column;
        QuickAccessPlacement placement = new QuickAccessPlacement(key, resolvedColumn, placedApp, placedRom, placedCollection, null, null, null, null);
        globalSearchSessionState.placementState.setValue(placement);
        // When neither id is kept, as for a collection, the whole resolved placement list is
        // pushed; otherwise the resolved column and the ids go to onPlaceHomeShortcut.
        if (placedAppId == null && placedRomId == null) {
            deps.onUpdateHomeQuickAccessPlacements.invoke(resolved.placements);
        } else {
            deps.onPlaceHomeShortcut.invoke(resolvedColumn, placedAppId, placedRomId);
        }
        // Clearing the pending column ends placement mode, so the next selection navigates instead
        // of placing. After that, the dialog menu state is set to FallbackScope, the new slot is
        // focused and the session is persisted at once.
        globalSearchSessionState.setPendingColumn(null);
        deps.runtimeState.getHomeDialogMenuState().setValue(FallbackScope.INSTANCE);
        deps.focusPlacedHomeSlot.invoke(key, Boolean.FALSE);
        deps.persistUiSessionNow.run();
        return true;
    }

    public final void handleAction(SearchSelection action) {
        // Forces a NullPointerException for a null action before any state is touched.
        action.getClass();
        SearchHit alias = action.hit;
        HomeGlobalSearchDialogActionDeps deps = this.state;
        UnaryAction requestPrimarySection = deps.requestPrimarySection;
        UnaryAction requestBoost = deps.requestSectionTransitionPerformanceBoost;
        TextFieldNode uiSoundController = deps.uiSoundController;
        UnaryAction handleRomActivated = deps.handleRomActivated;
        UnaryAction handleRomFocused = deps.handleRomFocused;
        Action bumpFocusSignal = deps.bumpQuickAccessFocusSignal;
        UnaryAction setRestoreFocusKey = deps.setQuickAccessRestoreFocusKey;
        UnaryAction setLastFocusedKey = deps.setQuickAccessLastFocusedKey;
        Action persistUiSessionNow = deps.persistUiSessionNow;
        UiStateHolder runtimeState = deps.runtimeState;
        Action dismissDialog = deps.dismissGlobalSearchDialog;
        GlobalSearchSessionState globalSearchSessionState = deps.sessionState;
        // A pending widget key takes precedence over any pending column.
        String query = globalSearchSessionState.getPendingWidgetKey();
        if (query != null) {
            RomHolder romHolder = (RomHolder) deps.raRegisteredRomSearchData.romsByKey.get(alias.key());
            // A hit missing from raRegisteredRomSearchData is ignored, and the dialog stays open.
            if (romHolder != null) {
                RomItem romItem = romHolder.rom;
                // A ROM whose tab has no entry in retroConsoleIdByTab gets the unsupported-widget
                // notice instead of a binding. Both paths then dismiss the dialog, set the last
                // and restore focus keys to the widget key, bump the focus signal and persist.
                if (!deps.retroConsoleIdByTab.containsKey(romItem.tabId)) {
                    deps.showUnsupportedRetroAchievementsWidget.invoke(query);
                    dismissDialog.run();
                    setLastFocusedKey.invoke(query);
                    setRestoreFocusKey.invoke(query);
                    bumpFocusSignal.run();
                    persistUiSessionNow.run();
                    return;
                }
                deps.onUpdateHomeIisuWidgetRetroAchievementsRom.invoke(query, romItem.id);
                dismissDialog.run();
                setLastFocusedKey.invoke(query);
                setRestoreFocusKey.invoke(query);
                bumpFocusSignal.run();
                persistUiSessionNow.run();
                return;
            }
            return;
        }
        ActionEvent actionEvent = (ActionEvent) deps.homeGlobalSearchData.entriesByKey.get(alias.key());
        // A key not found in homeGlobalSearchData is ignored without dismissing the dialog.
        if (actionEvent == null) {
            return;
        }
        if (globalSearchSessionState.getPendingColumn() == null) {
            // Navigation mode dismisses the dialog before dispatching, then persists once after
            // any handled branch.
            dismissDialog.run();
            if (actionEvent instanceof RomHolder) {
                RomItem romItem2 = ((RomHolder) actionEvent).rom;
                // For both ROM-carrying subtypes, focus is called before activation.
                handleRomFocused.invoke(romItem2);
                handleRomActivated.invoke(romItem2);
            } else if (actionEvent instanceof ActionEventSecond) {
                RomItem romItem3 = ((ActionEventSecond) actionEvent).rom;
                handleRomFocused.invoke(romItem3);
                handleRomActivated.invoke(romItem3);
            } else if (actionEvent instanceof AppTab) {
                AppInfo2 appInfo2 = ((AppTab) actionEvent).app;
                deps.handleAppFocused.invoke(appInfo2);
                deps.handleAppActivated.invoke(appInfo2);
            } else if (actionEvent instanceof CollectionKey) {
                deps.handleCollectionSelected.invoke(((CollectionKey) actionEvent).collection);
            } else if (actionEvent instanceof ActionEventRemoved) {
                uiSoundController.play(UiEventType.EnterConsolesApps);
                HomeSection homeSection = HomeSection.Roms;
                requestBoost.invoke(homeSection);
                requestPrimarySection.invoke(homeSection);
                NavigationCoordinator coordinator = deps.globalSearchNavigationCoordinator;
                Category category = ((ActionEventRemoved) actionEvent).category;
                // When no category root is found, only the switch to the ROM section happens.
                MenuRequest request = ((HomeBridge) coordinator.bridge).menuCategories.findCategoryRoot(category);
                if (request != null) {
                    deps.beginRomCategoryEntry.invoke(request);
                }
            } else {
                if (!(actionEvent instanceof ActionEventSearch)) {
                    CoroutineErrors.throwNoBranch();
                    return;
                }
                HomeSection homeSection2 = HomeSection.Apps;
                requestBoost.invoke(homeSection2);
                requestPrimarySection.invoke(homeSection2);
                uiSoundController.play(UiEventType.EnterConsolesApps);
                String tabId = ((ActionEventSearch) actionEvent).tab.id;
                // The tab id is written to the selected, restored and current tab states, and the
                // show-all flag is cleared, before onTabSelected runs.
                runtimeState.getSelectedAppTab().setValue(tabId);
                runtimeState.getRestoredAppTab().setValue(tabId);
                runtimeState.getCurrentAppTab().setValue(tabId);
                runtimeState.getShowAllAppsFlag().setValue(Boolean.FALSE);
                deps.onTabSelected.invoke(tabId);
            }
            persistUiSessionNow.run();
            return;
        }
        boolean didAdd;
        if (actionEvent instanceof AppTab) {
            AppInfo2 app = ((AppTab) actionEvent).app;
            String appId = app.id;
            // Keys are app-<appId> for apps, rom-<id> for ROMs and rom-tab:<category id> for
            // categories, so category id c7 gives rom-tab:c7; collections use their own key.
            didAdd = addItem(this, "app-".concat(appId), appId, null, app, null, null, 52);
        } else if (actionEvent instanceof RomHolder) {
            RomItem rom = ((RomHolder) actionEvent).rom;
            didAdd = addItem(this, CommonUtils.concat2("rom-", rom.id), null, rom.id, null, rom, null, 42);
        } else if (actionEvent instanceof ActionEventSecond) {
            RomItem rom2 = ((ActionEventSecond) actionEvent).rom;
            didAdd = addItem(this, CommonUtils.concat2("rom-", rom2.id), null, rom2.id, null, rom2, null, 42);
        } else if (actionEvent instanceof ActionEventRemoved) {
            String tabKey = CommonUtils.concat2("tab:", ((ActionEventRemoved) actionEvent).category.id);
            didAdd = addItem(this, "rom-".concat(tabKey), null, tabKey, null, null, null, 58);
        } else if (actionEvent instanceof CollectionKey) {
            ActiveCollectionState collection = ((CollectionKey) actionEvent).collection;
            didAdd = addItem(this, collection.key, null, null, null, null, collection, 30);
        } else {
            // Any other subtype is sent to CoroutineErrors.throwNoBranch.
            if (!(actionEvent instanceof ActionEventSearch)) {
                CoroutineErrors.throwNoBranch();
                return;
            }
            Context context = deps.context;
            // App tabs cannot be added here. A short toast explains this (duration 0 is
            // Toast.LENGTH_SHORT), and the dialog stays open.
            Toast.makeText(context, context.getString(R.string.quick_access_add_app_category_to_home_unavailable), 0).show();
            didAdd = false;
        }
        // The dialog closes only when addItem placed something.
        if (didAdd) {
            dismissDialog.run();
        }
    }
}
