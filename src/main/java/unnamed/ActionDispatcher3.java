/*
 * Packs many small no-argument callbacks into one class. The constructor stores a numeric kind and
 * a target object. invoke switches on the kind, casts the target to the type that branch expects,
 * and then either performs a side effect and returns UnitValue.INSTANCE or returns a computed
 * value. Kinds 0 through 28 have their own branches and every other kind falls to the default.
 * Most branches are a single call; kind 8 runs a multi-step dialog flow on a BrowserScreenState
 * and kind 20 picks a tab to select.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ActionDispatcher3 implements Action {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 reaches the default branch, which
     * requires a SyncPayload target.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch; each branch casts it to its own type, so pairing a kind with
     * a target of another type throws ClassCastException when invoke runs.
     */
    public final Object target;

    public ActionDispatcher3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Returned only from branches that call CoroutineErrors.unexpectedBranch for an ordinal
        // they do not handle, and only if that call returns.
        Object empty = null;
        switch (kind) {
            case 0: {
                ((ResourceHolder) target).decoderFactory.invoke();
                return UnitValue.INSTANCE;
            }
            case 1: {
                ScraperPickerState pickerState = (ScraperPickerState) target;
                BackCallback taskScraperSettingsFacade = pickerState.callback;
                ScraperState scraperState = pickerState.scraperState;
                Object object;
                // Linear search that keeps the first source whose id is exactly "multiscrap"; when
                // none matches, object ends as null and nothing is selected.
                Iterator it5 = scraperState.sources.iterator();
                while (true) {
                    if (!it5.hasNext()) {
                        object = null;
                        break;
                    } else {
                        object = it5.next();
                        if (((ScraperSource) object).id.equals("multiscrap")) {
                            break;
                        }
                    }
                }
                var source = (ScraperSource) object;
                if (source != null) {
                    taskScraperSettingsFacade.select(source);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ((SettingsHolder) target).registry.invoke();
                return UnitValue.INSTANCE;
            }
            case 3: {
                ((SessionBootstrapOwner) target).readyState.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            }
            case 4: {
                ((GestureStateHolder) target).onChange.invoke();
                return UnitValue.INSTANCE;
            }
            case 5: {
                return ((ColorScheme2) target).name();
            }
            case 6: {
                ((ToggleController) target).setActive(false);
                return UnitValue.INSTANCE;
            }
            case 7: {
                ((TransformStateHolder) target).clear();
                return UnitValue.INSTANCE;
            }
            case 8: {
                var browserScreenState = (BrowserScreenState) target;
                // Both origins are fetched once because several paths below reuse them:
                // APP_CATEGORY for an Apps page with a path label, and ROMS for pending kind 0 and
                // for the page with ordinal 1.
                MenuOrigin menuOrigin = MenuOrigin.APP_CATEGORY;
                boolean z = browserScreenState.isLoading;
                MenuOrigin menuOrigin2 = MenuOrigin.ROMS;
                // While loading, kind 8 does nothing and just returns UnitValue. Otherwise, when
                // the theme is anything but NewDialogStack.INSTANCE, it only closes the new
                // dialogs; the menu-opening paths below run only for that instance.
                if (!z) {
                    if (!Checks.areEqual(browserScreenState.theme, NewDialogStack.INSTANCE)) {
                        Action closeDialogs = browserScreenState.onCloseNewDialogs;
                        // A null callback counts as an unset property: throwUninitialized is
                        // called with its name, and the throw null after it raises
                        // NullPointerException if that call returns, so the branch never continues
                        // with null. The same guard protects every late-set field read in this
                        // class.
                        if (closeDialogs == null) {
                            Checks.throwUninitialized("onCloseNewDialogs");
                            throw null;
                        }
                        closeDialogs.invoke();
                    } else {
                        // A pending target takes priority over the page context menu: kind ordinal
                        // 0 opens a platform dialog and ordinal 1 an entry dialog, each built from
                        // the pending value; any other ordinal ends through unexpectedBranch.
                        var pending = DispatcherHelper.findPendingTarget(browserScreenState);
                        if (pending != null) {
                            switch (pending.kind.ordinal()) {
                                case 0:
                                    // Each dialog opening follows the same order: set the menu
                                    // origin, set the home dialog menu state, bump the focus key,
                                    // and only then persist the UI session.
                                    browserScreenState.getOnSetDialogMenuOrigin().invoke(menuOrigin2);
                                    var submenuPath = browserScreenState.onSetPlatformCategorySubmenuPath;
                                    if (submenuPath == null) {
                                        Checks.throwUninitialized("onSetPlatformCategorySubmenuPath");
                                        throw null;
                                    }
                                    // Passes the empty list so the platform dialog opens with no
                                    // submenu path set.
                                    submenuPath.invoke(EmptyLists.EMPTY);
                                    browserScreenState.getOnSetHomeDialogMenuState().invoke(new PlatformDialogState(pending.value));
                                    Action bumpFocus = browserScreenState.getOnBumpNewDialogFocusKey();
                                    bumpFocus.invoke();
                                    Action persist = browserScreenState.getOnPersistUiSessionNow();
                                    persist.invoke();
                                    break;
                                case 1:
                                    browserScreenState.getOnSetDialogMenuOrigin().invoke(MenuOrigin.CONTEXT_ENTRY);
                                    String string = pending.value;
                                    ValueHandler setMenuState = browserScreenState.getOnSetHomeDialogMenuState();
                                    setMenuState.invoke(new EntryDialogState(string, null, null, 30));
                                    Action bumpFocus2 = browserScreenState.getOnBumpNewDialogFocusKey();
                                    bumpFocus2.invoke();
                                    Action persist2 = browserScreenState.getOnPersistUiSessionNow();
                                    persist2.invoke();
                                    break;
                                default:
                                    CoroutineErrors.unexpectedBranch();
                                    return empty;
                            }
                        } else {
                            // On the Apps page with a path label, a category whose id equals that
                            // label opens a category dialog and returns early; if no category
                            // matches, control falls through to the generic context menu below.
                            if (browserScreenState.currentPage == HomeSection.Apps && browserScreenState.pathLabel != null) {
                                Object obj;
                                Iterator it6 = browserScreenState.getBrowserState().categories.iterator();
                                while (true) {
                                    if (!it6.hasNext()) {
                                        obj = null;
                                        break;
                                    } else {
                                        obj = it6.next();
                                        if (Checks.areEqual(((Category) obj).id, browserScreenState.pathLabel)) {
                                            break;
                                        }
                                    }
                                }
                                var plat = (Category) obj;
                                if (plat != null) {
                                    browserScreenState.getOnSetDialogMenuOrigin().invoke(menuOrigin);
                                    ValueHandler setMenuState2 = browserScreenState.getOnSetHomeDialogMenuState();
                                    setMenuState2.invoke(new CategoryDialogState(plat.id, null, null, false, 14));
                                    Action bumpFocus3 = browserScreenState.getOnBumpNewDialogFocusKey();
                                    bumpFocus3.invoke();
                                    Action persist3 = browserScreenState.getOnPersistUiSessionNow();
                                    persist3.invoke();
                                    return UnitValue.INSTANCE;
                                }
                            }
                            ValueHandler setOrigin = browserScreenState.getOnSetDialogMenuOrigin();
                            // Maps the page ordinal to a menu origin: 0 FIRST_SECTION, 1 ROMS, 2
                            // THIRD_SECTION, 3 FOURTH_SECTION, and 4 APP_CATEGORY when a path
                            // label exists or APPS otherwise; any other ordinal ends the branch
                            // through unexpectedBranch.
                            int ordinal = browserScreenState.currentPage.ordinal();
                            MenuOrigin menuOrigin4;
                            if (ordinal == 0) {
                                menuOrigin4 = MenuOrigin.FIRST_SECTION;
                            } else {
                                if (ordinal == 1) {
                                    menuOrigin4 = menuOrigin2;
                                } else {
                                    if (ordinal == 2) {
                                        menuOrigin4 = MenuOrigin.THIRD_SECTION;
                                    } else {
                                        if (ordinal == 3) {
                                            menuOrigin4 = MenuOrigin.FOURTH_SECTION;
                                        } else {
                                            if (ordinal == 4) {
                                                if (browserScreenState.pathLabel != null) {
                                                    menuOrigin4 = menuOrigin;
                                                } else {
                                                    menuOrigin4 = MenuOrigin.APPS;
                                                }
                                            } else {
                                                CoroutineErrors.unexpectedBranch();
                                                return empty;
                                            }
                                        }
                                    }
                                }
                            }
                            setOrigin.invoke(menuOrigin4);
                            int ordinal2 = browserScreenState.currentPage.ordinal();
                            // Only pages with ordinals 1 and 4 compute a context title, from
                            // romContextTitle and appContextTitle respectively; other pages, or a
                            // null title, fall back to searchText. For example, on the page with
                            // ordinal 2 the menu title is simply the current search text.
                            String title = null;
                            if (ordinal2 == 1) {
                                Action romTitle = browserScreenState.romContextTitle;
                                if (romTitle == null) {
                                    Checks.throwUninitialized("romContextTitle");
                                    throw null;
                                }
                                title = (String) romTitle.invoke();
                            } else {
                                if (ordinal2 == 4) {
                                    Action appTitle = browserScreenState.appContextTitle;
                                    if (appTitle == null) {
                                        Checks.throwUninitialized("appContextTitle");
                                        throw null;
                                    }
                                    title = (String) appTitle.invoke();
                                }
                            }
                            var str3 = title == null ? browserScreenState.searchText : title;
                            ValueHandler f = browserScreenState.onSetContextMenuTitle;
                            if (f == null) {
                                Checks.throwUninitialized("onSetContextMenuTitle");
                                throw null;
                            }
                            f.invoke(str3);
                            ValueHandler value = browserScreenState.onSetContextMenuFocusedIndex;
                            if (value == null) {
                                Checks.throwUninitialized("onSetContextMenuFocusedIndex");
                                throw null;
                            }
                            // The context menu opens with index 0 focused and a bumped focus key
                            // before its dialog state is published, and the session is persisted
                            // last.
                            value.invoke(0);
                            Action action3 = browserScreenState.onBumpContextMenuFocusKey;
                            if (action3 == null) {
                                Checks.throwUninitialized("onBumpContextMenuFocusKey");
                                throw null;
                            }
                            action3.invoke();
                            browserScreenState.getOnSetHomeDialogMenuState().invoke(
                                    new ContextMenuDialogState(browserScreenState.currentPage, null, browserScreenState.pathLabel, str3, null, 48));
                            Action action49 = browserScreenState.getOnPersistUiSessionNow();
                            action49.invoke();
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                // Resets the runtime dialog state to SingletonStyles.INSTANCE, reached through the
                // owner's deps cast to HomeQuickAccessContextItemsDeps.
                var deps = (HomeQuickAccessContextItemsDeps) ((DialogOwner) target).deps;
                var styles = deps.runtimeState.getDialogState();
                styles.setValue(SingletonStyles.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 10: {
                return ((ProgressTracker) target).progress;
            }
            case 11: {
                var widgetState = (QuickAccessWidgetState) target;
                widgetState.setSelection(null);
                return UnitValue.INSTANCE;
            }
            case 12: {
                var hubView = (HubViewState) target;
                hubView.focusedState.setValue(null);
                return UnitValue.INSTANCE;
            }
            case 13: {
                var runtimeSignal = (RuntimeSignals) target;
                var uiStateHolder2 = runtimeSignal.uiStateHolder;
                // Switches to touch input only when the stored mode differs, writing a value built
                // by InteractionSettings.copy from the current settings with Touch passed as the
                // mode. onTouchMode runs either way, including when the mode was already Touch.
                InputMode mode = ((InteractionSettings) uiStateHolder2.getInteractionModeState()
                        .getValue()).mode;
                InputMode touch = InputMode.Touch;
                if (mode != touch) {
                    uiStateHolder2.getInteractionModeState().setValue(
                            InteractionSettings.copy((InteractionSettings) uiStateHolder2.getInteractionModeState()
                                            .getValue(), touch, 0, false, 6));
                }
                runtimeSignal.onTouchMode.invoke();
                return UnitValue.INSTANCE;
            }
            case 14: {
                // Unboxes the condition's result, so a null result throws NullPointerException and
                // a non-Boolean one throws ClassCastException.
                return ((Boolean) ((ConditionHolder) target).condition.invoke()).booleanValue() ? true : false;
            }
            case 15: {
                ((Action) (FunctionReferenceBase2) target).invoke();
                return UnitValue.INSTANCE;
            }
            case 16: {
                return (ActiveCollectionState) target;
            }
            case 17: {
                ((ActionDispatcher3) target).invoke();
                return UnitValue.INSTANCE;
            }
            case 18: {
                ((CallbackHolder) target).callback.invoke();
                return UnitValue.INSTANCE;
            }
            case 19: {
                return HomeComposeUtils.createMutableState((HomeSection) target);
            }
            case 20: {
                String str4;
                var view = (AppTabsState) target;
                var browserState = view.browserState;
                if (browserState == null) {
                    Checks.throwUninitialized("browserState");
                    throw null;
                }
                // Tab sync applies only when the current item is a Platform2. The candidate id is
                // the first app tab's id; if that list has no first element or its id is null, the
                // id of the first category whose source is not a Platform2 is used instead.
                if (browserState.currentItem instanceof Platform2) {
                    List app = view.appTabs;
                    if (app == null) {
                        Checks.throwUninitialized("appTabs");
                        throw null;
                    }
                    var plat2 = (Category) CollectionsKt2.firstOrNull(app);
                    if (plat2 == null || (str4 = plat2.id) == null) {
                        var state6 = view.browserState;
                        if (state6 == null) {
                            Checks.throwUninitialized("browserState");
                            throw null;
                        }
                        Iterator it7 = state6.categories.iterator();
                        Object found;
                        while (true) {
                            if (!it7.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it7.next();
                            if (!(((Category) found).source instanceof Platform2)) {
                                break;
                            }
                        }
                        var event = (Category) found;
                        if (event != null) {
                            str4 = event.id;
                        } else {
                            str4 = null;
                        }
                    }
                    // onTabSelected fires only for a non-empty id that differs from selectedTabId,
                    // so repeating the call with the same selection does nothing. Example: first
                    // app tab "a" with selectedTabId "b" selects "a"; with selectedTabId "a"
                    // nothing happens.
                    if (str4 != null && str4.length() != 0) {
                        var state3 = view.browserState;
                        if (state3 == null) {
                            Checks.throwUninitialized("browserState");
                            throw null;
                        }
                        if (!str4.equals(state3.selectedTabId)) {
                            ValueHandler tag = view.onTabSelected;
                            if (tag == null) {
                                Checks.throwUninitialized("onTabSelected");
                                throw null;
                            }
                            tag.invoke(str4);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                return ((ValueSnapshot) target).current;
            }
            case 22: {
                var ejectVolume = (HomeUiState) ((HomeUiStateProvider) target).factory.invoke();
                return ejectVolume;
            }
            case 23: {
                var assetCache = (AssetCache) ((AssetLoaderHolder) target).cache;
                // A null cache is skipped. The CacheTask is posted only by a call whose
                // compareAndSet flips released from false to true; a call that finds released
                // already true posts nothing.
                if (assetCache != null && assetCache.released.compareAndSet(false, true)) {
                    assetCache.handler.post(new CacheTask(assetCache, 1));
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                return MediaSizeFormatter.format((Long) target);
            }
            case 25: {
                var mediaStatus = (MediaStatus) target;
                // Formats progress as done slash total; for example, 3 done of 10 gives "3/10".
                return mediaStatus.done + "/" + mediaStatus.total;
            }
            case 26: {
                var music = (TimeBasedMusicEntry) target;
                String event9 = music.stableKey;
                // Prefers the stable key; without one, the key is built by CommonUtils.concat2
                // from "legacy:" and the entry id.
                return event9 == null ? CommonUtils.concat2("legacy:", music.id) : event9;
            }
            case 27: {
                return (Boolean) target;
            }
            case 28: {
                var jsonUpdateState = (JsonUpdateState) target;
                var text = jsonUpdateState.text;
                // A null text becomes the empty string, so this kind never returns null.
                return text == null ? "" : text;
            }
            default: {
                // The default branch prefixes the version with "v"; for example, version "2.1"
                // gives "v2.1".
                return "v".concat(((SyncPayload) target).version);
            }
        }
    }
}
