/*
 * Dispatches on an integer kind to one of many small home-screen and settings callbacks, all
 * behind the single run() method of Action. Each constructor only stores kind, target and
 * argument. run() casts target and argument to the types its case expects, so a caller must pair
 * each kind with matching objects or the cast throws ClassCastException. Cases either return a
 * display string or a Boolean, or perform side effects on UI state holders, owners and background
 * tasks and return gq8.a. Any kind outside 0 to 28 reaches the default case, which builds a media
 * entry summary.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.Toast;

import com.calnovik.R;

import java.util.Iterator;

public final class HomeActionTask implements Action {
    /**
     * Selects the branch in run(): 0 to 28 each have a case and every other value, negatives
     * included, takes the default branch.
     */
    public final int kind;
    /**
     * Untyped receiver whose real type depends on kind; it is cast inside run(), not checked at
     * construction.
     */
    public final Object target;
    public final Object argument;

    /**
     * Fixes kind to 0, the progress-text case; the long parameter is never read.
     */
    public HomeActionTask(long ignored, TaskProvider taskProvider, Context context) {
        this.kind = 0;
        this.target = taskProvider;
        this.argument = context;
    }

    public HomeActionTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same three fields as the (int, Object, Object) constructor, with the context passed first
     * and stored as the argument.
     */
    public HomeActionTask(Context context, Object target, int kind) {
        this.kind = kind;
        this.argument = context;
        this.target = target;
    }

    /**
     * Runs the callback chosen by kind. textRes is only assigned in case 2.
     */
    @Override // unnamed.Action
    public final Object run() {
        int textRes;
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            // Returns "progress/total" when both are present and total is positive, e.g. 3 and 10
            // give "3/10". With total null or at most 0 it returns the bare progress, e.g. "3".
            // With no progress, or no request at all, it returns the indeterminate string.
            case 0:
                TaskProvider taskProvider = (TaskProvider) target;
                Context progressContext = (Context) argument;
                CacheRequest2 request = (CacheRequest2) taskProvider.get();
                Integer progress = request != null ? request.progress : null;
                Integer total = request != null ? request.total : null;
                if (progress == null || total == null || total.intValue() <= 0) {
                    return progress != null ? String.valueOf(progress.intValue()) : progressContext.getString(R.string.home_active_task_progress_indeterminate);
                }
                return progress + "/" + total;
            // Runs the fallback only when the handler reports the key as not handled; a
            // non-Boolean handler result fails the cast.
            case 1:
                TaskRunner2 taskRunner = (TaskRunner2) target;
                String key = (String) argument;
                boolean handled = ((Boolean) taskRunner.handler.b(key)).booleanValue();
                gq8 unit = gq8.a;
                if (!handled) {
                    taskRunner.fallback.run();
                }
                return unit;
            // Maps mode ordinals 0 to 3 onto overwrite labels, so reordering the mode constants
            // changes which label shows. Any other ordinal calls ExecutorNotifier.unreachable()
            // and returns null.
            case 2:
                Context modeContext = (Context) argument;
                int ordinal = ((ScraperModeState) target).mode.ordinal();
                if (ordinal == 0) {
                    textRes = R.string.home_scraper_mode_overwrite_title;
                } else if (ordinal == 1) {
                    textRes = R.string.home_scraper_mode_overwrite_icon;
                } else if (ordinal == 2) {
                    textRes = R.string.home_scraper_mode_overwrite_backgrounds;
                } else if (ordinal == 3) {
                    textRes = R.string.home_scraper_mode_overwrite_gameplays;
                } else {
                    ExecutorNotifier.unreachable();
                    return null;
                }
                String modeLabel = modeContext.getString(textRes);
                // getClass() throws NullPointerException if getString returned null, so no null
                // label is returned.
                modeLabel.getClass();
                return modeLabel;
            case 3:
                ScraperCallbacks scraperCallbacks = (ScraperCallbacks) target;
                scraperCallbacks.onSelection.b((ScraperMatchOption) argument);
                return gq8.a;
            case 4:
                ((wr2) target).b((HomeWidgetProviderEntry) argument);
                return gq8.a;
            // Finishes the scraper flow only when the progress menu is active and a selection
            // exists.
            case 5:
                ScraperActionHandler scraperActionHandler = (ScraperActionHandler) target;
                ScraperState scraperState = (ScraperState) argument;
                scraperActionHandler.getClass();
                UiStateHolder uiStateHolder = scraperActionHandler.uiState;
                if (((Boolean) uiStateHolder.getScraperProgressMenuActiveState().getValue()).booleanValue() && scraperState.selection != null) {
                    // Starts the scraper only when no "scraper" task is already queued, so a
                    // queued run is not started twice.
                    if (!BackgroundTaskQueue.INSTANCE.contains("scraper")) {
                        scraperActionHandler.onStartScraper.run();
                    }
                    // Both menu flags are cleared before onFinished runs, so onFinished sees them
                    // as false.
                    uiStateHolder.getScraperContextMenuPinnedState().setValue(Boolean.FALSE);
                    uiStateHolder.getScraperProgressMenuActiveState().setValue(Boolean.FALSE);
                    scraperActionHandler.onFinished.run();
                } else if (!scraperActionHandler.tryHandle(scraperState)) {
                    ((Action) uiStateHolder.getDismissContextMenuState().getValue()).run();
                }
                return gq8.a;
            // Routes the event by its runtime type. Rom and item events open the entry, app tabs
            // switch to the Apps section, collection keys set the collection, removals remove the
            // item and search events open a category menu. Any other type calls unreachable and
            // returns null without running onDone.
            case 6:
                ActionEvent actionEvent = (ActionEvent) target;
                HomeBridge homeBridge = (HomeBridge) ((DialogOwner) argument).host;
                if (actionEvent instanceof RomHolder) {
                    RomHolder romHolder = (RomHolder) actionEvent;
                    homeBridge.owner.open(romHolder.rom, null);
                } else if (actionEvent instanceof ActionEventSecond) {
                    ActionEventSecond actionEventSecond = (ActionEventSecond) actionEvent;
                    homeBridge.owner.open(actionEventSecond.item, null);
                } else if (actionEvent instanceof AppTab) {
                    HomeState homeState = (HomeState) homeBridge.owner.host;
                    AppTab appTab = (AppTab) actionEvent;
                    AppInfo2 appInfo = appTab.app;
                    String tabId = appTab.tabId;
                    // Resets focus, pending entry and group, editing, focused index (to -1) and
                    // scroll offset (to 0) before the app is selected.
                    HomeSection homeSection = HomeSection.Apps;
                    homeState.setSection.b(homeSection);
                    homeState.setFocusedSection.b(homeSection);
                    homeState.setPendingEntry.b(null);
                    homeState.setPendingGroup.b(null);
                    homeState.setSelectedApp.b(appInfo);
                    homeState.setEditing.b(Boolean.FALSE);
                    homeState.setFocusedIndex.b(-1);
                    homeState.setScrollOffset.b(0);
                    Object candidate = null;
                    // A null or blank tab id counts as absent, which sends control to the category
                    // search below.
                    if (tabId != null && !StringUtils2.isBlank(tabId)) {
                        candidate = tabId;
                    }
                    String categoryId = (String) candidate;
                    if (categoryId == null) {
                        // first category that is not a platform entry
                        Iterator iterator = homeState.categories.iterator();
                        while (true) {
                            // candidate is set back to null when the list runs out. An empty list,
                            // or one holding only platform categories, therefore yields no id, and
                            // the category setters below are skipped.
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                            if (!(((Category) candidate).source instanceof Platform2)) {
                                break;
                            }
                        }
                        Category category = (Category) candidate;
                        if (category != null) {
                            categoryId = category.id;
                        }
                    }
                    // Category, focused, selected and last category all receive the same id, and
                    // the category is collapsed.
                    if (categoryId != null) {
                        homeState.setCategory.b(categoryId);
                        homeState.setFocusedCategory.b(categoryId);
                        homeState.setSelectedCategory.b(categoryId);
                        homeState.setCategoryExpanded.b(Boolean.FALSE);
                        homeState.setLastCategory.b(categoryId);
                    }
                    homeState.onAppSelected.run();
                } else if (actionEvent instanceof CollectionKey) {
                    ((HomeState) homeBridge.owner.host).setCollection.b(((CollectionKey) actionEvent).collection);
                } else if (actionEvent instanceof ActionEventRemoved) {
                    homeBridge.owner.remove(((ActionEventRemoved) actionEvent).item);
                } else {
                    if (!(actionEvent instanceof ActionEventSearch)) {
                        ExecutorNotifier.unreachable();
                        return null;
                    }
                    HomeState menuHomeState = (HomeState) homeBridge.owner.host;
                    Category menuCategory = ((ActionEventSearch) actionEvent).category;
                    HomeSection menuSection = HomeSection.Apps;
                    menuHomeState.setSection.b(menuSection);
                    menuHomeState.setFocusedSection.b(menuSection);
                    menuHomeState.setSelectedCategory.b(null);
                    menuHomeState.setFocusedIndex.b(-1);
                    menuHomeState.setScrollOffset.b(0);
                    menuHomeState.setMenuRequest.b(new MenuRequest(menuCategory.id, menuCategory.title, menuCategory.icon, null, null, null, true, 120));
                    menuHomeState.onMenuRequested.run();
                }
                // Runs after every handled event type, including removal and menu requests.
                homeBridge.onDone.run();
                return gq8.a;
            // Returns true only when the grid is neither editing nor reordering,
            // FeatureFlags.isEnabled(97) holds, and onRootBack itself returns true. Because of &&,
            // onRootBack is not called when those checks fail. The trace is logged in both
            // outcomes, with "none" when no cell is focused.
            case 7:
                LayoutController layoutController = (LayoutController) target;
                AnimatedState gridState = (lh5) argument;
                boolean openDrawer = !((HomeDashboardGridArgs) gridState.getValue()).editing && !((HomeDashboardGridArgs) gridState.getValue()).reordering && FeatureFlags.isEnabled(97);
                GridCell focusedCell = layoutController.focusedCell();
                DebugTrace.log("home-grid-renderer", openDrawer ? "back-root-open-drawer" : "back-root-ignore", focusedCell != null ? String.valueOf(focusedCell.id) : "none", "editing=" + ((HomeDashboardGridArgs) gridState.getValue()).editing + " reordering=" + ((HomeDashboardGridArgs) gridState.getValue()).reordering);
                return openDrawer && ((Boolean) ((HomeDashboardGridArgs) gridState.getValue()).onRootBack.run()).booleanValue();
            // With a pending id, calls Recurrence.clear(null). Without one, it clears the
            // session's pending field on the current grid arguments instead.
            case 8:
                Long pendingId = (Long) target;
                AnimatedState launchGridState = (lh5) argument;
                if (pendingId != null) {
                    Recurrence.clear(null);
                } else {
                    ((HomeDashboardGridArgs) launchGridState.getValue()).session.pending = null;
                }
                return gq8.a;
            // Switches the screen to FallbackScope, stores the query and resets the selected index
            // to 0.
            case 9:
                UiStateHolder queryStateHolder = (UiStateHolder) target;
                queryStateHolder.getScreenState().setValue(FallbackScope.INSTANCE);
                queryStateHolder.getQueryState().setValue((String) argument);
                queryStateHolder.getSelectedIndexState().setValue(0);
                return gq8.a;
            // Runs the action only if case 12 has not yet set handled on the same tracker. It then
            // sets the PreSwap phase in either case and returns true.
            case 10:
                ProgressTracker progressTracker = (ProgressTracker) target;
                Action action = (Action) argument;
                if (!progressTracker.handled) {
                    action.run();
                }
                SwapController.setPhase(SwapPhase.PreSwap, false);
                return Boolean.TRUE;
            case 11:
                TabEvent tabEvent = (TabEvent) target;
                wr2 onTabSelected = (wr2) argument;
                HomeSection tabSection = tabEvent.section;
                // Events for the Friends section are dropped; every other section is passed to the
                // callback.
                if (tabSection != HomeSection.Friends) {
                    onTabSelected.b(tabSection);
                }
                return gq8.a;
            // Sets handled so a later case 10 on this tracker skips its action. It then cancels
            // any open scraper menu, and cancels the quick-access icon task only when it is
            // queued.
            case 12:
                ProgressTracker swapTracker = (ProgressTracker) target;
                ItemsHolder menuHolder = (ItemsHolder) argument;
                swapTracker.handled = true;
                ScraperMenu scraperMenu = (ScraperMenu) menuHolder.value;
                if (scraperMenu != null) {
                    scraperMenu.cancel(null);
                }
                BackgroundTaskQueue backgroundTaskQueue = BackgroundTaskQueue.INSTANCE;
                if (backgroundTaskQueue.contains("home_icons:quick_access")) {
                    backgroundTaskQueue.cancel("home_icons:quick_access");
                }
                return gq8.a;
            case 13:
                ((ScraperUiState) target).isVisible.setValue(Boolean.TRUE);
                ((UiStateHolder) argument).getScraperMenuOpenState().setValue(Boolean.FALSE);
                return gq8.a;
            // Validates the trimmed custom query before opening the mode menu. Blank text or text
            // shorter than 2 characters shows a toast and stops, e.g. " a " trims to "a" and is
            // rejected as too short, while "ab" is passed on.
            case 14:
                ItemsHolder modeMenuHolder = (ItemsHolder) target;
                HomeScraperLaunchCoordinatorDeps homeScraperLaunchCoordinatorDeps = (HomeScraperLaunchCoordinatorDeps) ((DialogOwner) argument).host;
                UiStateHolder runtimeState = homeScraperLaunchCoordinatorDeps.runtimeState;
                Context toastContext = homeScraperLaunchCoordinatorDeps.context;
                AnimatedState draftState = runtimeState.customScraperQueryDraftState;
                // A missing draft state goes to ye4.n0 with its field name and is followed by
                // throw null.
                if (draftState == null) {
                    ye4.n0("customScraperQueryDraftState");
                    throw null;
                }
                String query = StringUtils2.trim((String) draftState.getValue()).toString();
                if (StringUtils2.isBlank(query)) {
                    Toast.makeText(toastContext, toastContext.getString(R.string.home_scraper_custom_query_empty), 0).show();
                    query = null;
                } else if (query.length() < 2) {
                    Toast.makeText(toastContext, toastContext.getString(R.string.home_scraper_custom_query_short), 0).show();
                    query = null;
                }
                if (query != null) {
                    Object showModeMenu = modeMenuHolder.value;
                    if (showModeMenu == null) {
                        ye4.n0("showModeMenu");
                        throw null;
                    }
                    ((wr2) showModeMenu).b(query);
                }
                return gq8.a;
            // Passes the chosen query to the mode menu with no blank or length check, unlike case
            // 14, and returns false.
            case 15:
                ItemsHolder queryMenuHolder = (ItemsHolder) target;
                String selectedQuery = (String) argument;
                Object modeMenu = queryMenuHolder.value;
                if (modeMenu == null) {
                    ye4.n0("showModeMenu");
                    throw null;
                }
                ((wr2) modeMenu).b(selectedQuery);
                return Boolean.FALSE;
            case 16:
                ((DialogOwner) target).selectMatch((ScraperMatchOption) argument);
                return gq8.a;
            // Dismisses the dialog before applying the match. It then runs onMatched and clears
            // the selected match last.
            case 17:
                DialogOwner matchOwner = (DialogOwner) target;
                LegacyMatch legacyMatch = (LegacyMatch) argument;
                matchOwner.dismiss();
                ScraperMatchDialogState dialogState = (ScraperMatchDialogState) matchOwner.host;
                dialogState.matcher.applyMatch(legacyMatch.scraperId, legacyMatch.rom);
                dialogState.onMatched.run();
                dialogState.selectedMatchState.setValue(null);
                return gq8.a;
            // Clears the flag state before running the button's click action.
            case 18:
                Allocator allocator = (Allocator) target;
                ((lh5) argument).setValue(Boolean.FALSE);
                ((ButtonHolder) allocator.buttons).onClick.run();
                return gq8.a;
            case 19:
                ((wr2) target).b(TextSwapKt.getAxisLabel((ProgressEvent2) argument));
                return gq8.a;
            // Passes the axis label derived from the event to the callback.
            case 20:
                LazyAction lazyAction = (LazyAction) target;
                Action afterCommand = (Action) argument;
                ((PendingCommand) lazyAction.get()).execute();
                afterCommand.run();
                return gq8.a;
            case 21:
                ((wr2) target).b(Boolean.FALSE);
                ((TransformStateHolder) argument).clear();
                return gq8.a;
            case 22:
                ((wr2) target).b((MenuResult) argument);
                return gq8.a;
            case 23:
                CacheManager cacheManager = (CacheManager) target;
                CacheEntryInfo cacheEntryInfo = (CacheEntryInfo) argument;
                cacheManager.pendingKeys.add(cacheEntryInfo.entry.key);
                CacheLogger.INSTANCE.record(cacheEntryInfo.entry.key);
                return gq8.a;
            case 24:
                PreferenceValue preferenceValue = (PreferenceValue) target;
                String parentValue = (String) argument;
                Boolean enabled = (Boolean) preferenceValue.get();
                if (!ye4.p(enabled, Boolean.TRUE)) {
                    if (ye4.p(enabled, Boolean.FALSE)) {
                        return "off";
                    }
                    if (enabled != null) {
                        ExecutorNotifier.unreachable();
                        return null;
                    }
                    if (parentValue != null) {
                        return "inherit";
                    }
                }
                return "on";
            case 25:
                AudioSettingsPage audioSettingsPage = (AudioSettingsPage) target;
                String pageTitle = ((Context) argument).getString(R.string.settings_audio_time_based_music_page_title);
                pageTitle.getClass();
                audioSettingsPage.openPage("audio_time_based", pageTitle);
                return gq8.a;
            case 26:
                MediaStatus mediaStatus = (MediaStatus) target;
                Context statusContext = (Context) argument;
                String statusMessage = mediaStatus.statusMessage;
                if (statusMessage != null) {
                    if (StringUtils2.isBlank(statusMessage)) {
                        statusMessage = null;
                    }
                    if (statusMessage != null) {
                        return statusMessage;
                    }
                }
                String readyText = statusContext.getString(R.string.settings_all_media_status_ready);
                readyText.getClass();
                return readyText;
            case 27:
                long size = (Long) target;
                String formatShortFileSize = Formatter.formatShortFileSize((Context) argument, size);
                formatShortFileSize.getClass();
                return formatShortFileSize;
            case 28:
                IisuSettingsCallbacks iisuSettingsCallbacks = (IisuSettingsCallbacks) target;
                iisuSettingsCallbacks.discordSetPresence.update(((Context) argument).getString(R.string.settings_discord_presence_browsing_value), null);
                return gq8.a;
            default:
                Context summaryContext = (Context) argument;
                MediaEntry mediaEntry = (MediaEntry) target;
                String summary = summaryContext.getString(R.string.settings_all_media_entry_summary, mediaEntry.title, MediaSizeFormatter.format(mediaEntry.size));
                summary.getClass();
                return summary;
        }
    }
}
