/*
 * Builds one composition pass of a context menu screen. Unless the composer reports all four
 * arguments unchanged, it derives a normalized home UI state, a menu model, an environment, an
 * action set, a UI model and interaction handlers, in that order, each built from the outputs of
 * the step before. These are kept across passes through the composer's remembered values. The
 * collected pieces go to ContextMenuLayout.render, and then grid and screen-swap settings read
 * from the menu model are provided as local values around the ContextMenuContent body. On both the
 * executed and the skipped path, a restart scope is registered so the composer can replay the call
 * with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.calnovik.R;

import java.time.ZonedDateTime;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stateless holder with one shared INSTANCE, which is also passed as the receiver into the
 * RecomposeAction that replays ContextMenu.
 */
public final class ContextMenuScreen {
    public static final ContextMenuScreen INSTANCE = new ContextMenuScreen();

    /**
     * Must run inside an open composer pass. startRestartGroup is matched by endRestartGroup on
     * both paths, while startReplaceGroup is matched by endReplaceGroup only when the body runs.
     * The changed argument carries caller-known change bits in a three-bit slot per parameter:
     * modifier 0xE, state 0x70, callbacks 0x380, settings 0x1C00.
     */
    public final void ContextMenu(
            UiModifier modifier,
            HomeSharedState state,
            Callbacks callbacks,
            SettingsHolder settings,
            ComposerHandle composer,
            int changed
    ) {
        // Calling getClass on a null reference throws NullPointerException, so a null modifier or
        // settings fails here, before any group work is done.
        modifier.getClass();
        settings.getClass();
        composer.startRestartGroup(1825200952);
        int dirty;
        // When the caller left a slot's low two bits at zero, the composer is asked, and the slot
        // gets its "changed" bit (4, 32, 256, 2048) or its "same" bit (2, 16, 128, 1024).
        // Otherwise the caller's bits are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // For state and callbacks, the slot's third bit (0x40, 0x200) makes the comparison use
        // changedInstance rather than changed.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(callbacks) : composer.changedInstance(callbacks)) ? 256 : 128;
        }
        // The mask 0x493 keeps bit 0 plus the "same" bit of each slot. The value 1170 means all
        // four were reported unchanged with bit 0 clear, and only then is the second shouldExecute
        // argument false. Example: if modifier changed, its slot holds 4 instead of 2, the masked
        // value becomes 1168, and the body runs.
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.changed(settings) ? 2048 : 1024) : dirty;
        // Skips the body when no parameter changed since the last composition.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            composer.startReplaceGroup(1671495044);
            CoroutineScope2 scope;
            // Every remembered value below follows one pattern: read the stored value, and build
            // and store a new one only when it is the EMPTY marker or one of its keys changed.
            // This scope has no keys, so it is built once and reused by the handlers, actions,
            // interactions and content.
            Object scopeHolder = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
            if (scopeHolder == emptyMarker) {
                scopeHolder = ObjectEquality.createCompositionScope(composer);
                composer.updateRememberedValue(scopeHolder);
            }
            scope = (CoroutineScope2) scopeHolder;
            // The event player comes from a composition local, not from the arguments. It is
            // handed to the action set, the UI model and the interactions.
            UiEventPlayer eventPlayer = (UiEventPlayer) composer.consume(UiEvents.localPlayer());
            ActionCallback enterAction = UiEvents.rememberEventAction(UiEventType.EnterConsolesApps, composer);
            ActionCallback exitAction = UiEvents.rememberEventAction(UiEventType.ExitConsolesApps, composer);
            // The hero music player is remembered here and passed on to the menu model, the UI
            // model and the interactions.
            HeroMusicPlayer player = ScreenUtils.rememberHeroMusicPlayer(composer);
            HomeSection initialSection = state.getInitialSection();
            boolean freezeHomeGridContent = state.isFreezeHomeGridContent();
            int tabCount = state.getTabCount();
            // The normalized UI state below is rebuilt only on the first pass or when the section
            // ordinal, the freeze flag or the tab count changes. Other changes to HomeUiStore's
            // current value do not reach uiState until one of these three keys moves.
            boolean sectionChanged = composer.changed(initialSection.ordinal()) | composer.changed(freezeHomeGridContent) | composer.changed(tabCount);
            Object uiStateHolder = composer.rememberedValue();
            if (sectionChanged || uiStateHolder == emptyMarker) {
                UiStateFlow stateFlow = HomeUiStore.STATE;
                HomeUiState current = HomeUiStore.current();
                AtomicBoolean menuFlag = ContextMenuFlags.ACTIVE;
                // When no platform-category submenu path is set and the quick-access focused key
                // is valid, HomeUiStore's current state is replaced by a HomeUiState.copy built
                // from the shown arguments. Otherwise the current state is used as it is.
                HomeUiState normalized = current.getPlatformCategorySubmenuPath() == null && QuickAccessKeys.isValid(current.getQuickAccessFocusedKey())
                        ? HomeUiState.copy(current, null, null, null, null, 0, null, false, 0, 0, null, 0, null, false, 0, null,
                        -268435457, 4194303) : current;
                // The condition is zero only when the grid is not frozen, the tab count is at most
                // 0, the store is not busy and there is no submenu path; that case stores a copy
                // whose list argument is EmptyLists.EMPTY. Example: frozen false, tabCount 0, not
                // busy, no path gives the emptied copy, while tabCount 2 keeps normalized.
                if ((!state.isFreezeHomeGridContent() && state.getTabCount() <= 0 && !HomeUiStore.isBusy() && normalized.getPlatformCategorySubmenuPath() == null ? 0 : 1) != 0) {
                    uiStateHolder = normalized;
                } else {
                    uiStateHolder = HomeUiState.copy(normalized, null, EmptyLists.EMPTY, null, null, 0, null, false, 0, 0, null, 0, null, false, 0, null,
                            -503316486, 4194303);
                }
                composer.updateRememberedValue(uiStateHolder);
            }
            // These four values are handed to launchedEffect as its keys: the initial section, the
            // active section, the focused quick-access key and the submenu path.
            Object[] effectKeys = new Object[4];
            HomeUiState uiState = (HomeUiState) uiStateHolder;
            String menuTitle = StringResolver.stringResource(R.string.context_menu_title, composer);
            // Shifting by 3 moves the state slot from bits 4–6 down to bits 1–3, the
            // first-parameter slot of ContextMenuModels.remember. Example: state reported changed
            // (32) gives 4 there, and modelFlags is 4 | 0x48 = 0x4C.
            int stateBits = dirtyAll >> 3;
            int modelFlags = stateBits & 0xe | 0x48;
            ContextMenuModel menuModel = ContextMenuModels.remember(state, uiState, player, menuTitle, composer, modelFlags);
            effectKeys[0] = state.getInitialSection();
            effectKeys[1] = uiState.getActiveSection();
            effectKeys[2] = uiState.getQuickAccessFocusedKey();
            effectKeys[3] = uiState.getPlatformCategorySubmenuPath();
            int stateDirty = dirtyAll & 0x70;
            // stateDirty equal to 32 means the state slot recorded a change. When the caller set
            // bit 0x40, changedInstance is asked instead. A new BlockingTask is built whenever
            // state or uiState changed, so the effect callback always captures the current pair.
            boolean effectChanged = (stateDirty == 32 || (dirtyAll & 0x40) != 0 && composer.changedInstance(state)) | composer.changedInstance(uiState);
            Object effectHolder = composer.rememberedValue();
            if (effectChanged || effectHolder == emptyMarker) {
                effectHolder = new BlockingTask(state, uiState, null, 1);
                composer.updateRememberedValue(effectHolder);
            }
            ObjectEquality.launchedEffect(effectKeys, (BiCallback) effectHolder, composer);
            BrowserFocusState focusState = KeynotePlayer.rememberFocus(state.getBrowserState(), composer);
            boolean callbacksChanged = composer.changedInstance(callbacks);
            Object dismissHolder = composer.rememberedValue();
            // The dismiss action wraps callbacks and is rebuilt only when the callbacks instance
            // changes. It is passed to rememberRuntime together with uiState and the menu model.
            if (callbacksChanged || dismissHolder == emptyMarker) {
                dismissHolder = new CallbackAction(callbacks, 3);
                composer.updateRememberedValue(dismissHolder);
            }
            RuntimeSignals runtime = ContextMenuEffects.rememberRuntime(uiState, menuModel, (ActionCallback) dismissHolder, composer);
            Object statusHolder = composer.rememberedValue();
            // The status holder has no keys, so the first StatusLiveData is kept for every later
            // pass. It is shared by the UI model and the content lambda.
            if (statusHolder == emptyMarker) {
                statusHolder = new StatusLiveData();
                composer.updateRememberedValue(statusHolder);
            }
            StatusLiveData statusLiveData = (StatusLiveData) statusHolder;
            settings.isShowDialogs();
            settings.isAllowAppEditing();
            StringResolver.stringResource(R.string.context_menu_add_tab_set_name, composer);
            boolean editable = state.isEditable();
            // submenuSelected is true only while the menu model's selected entry is a
            // SubmenuEntry. It feeds the handlers, the actions, the UI model and render.
            boolean submenuSelected = menuModel.getSelectedEntryState().getValue() instanceof SubmenuEntry;
            // stateBits & 0x70 moves the callbacks slot (bits 7–9) down to bits 4–6, the
            // second-parameter slot, next to state in the first.
            int handlerFlags = modelFlags | stateBits & 0x70;
            AvailabilityState availability = AvailabilityUtils.rememberAvailability(state, callbacks, composer);
            BrowserState browserState = state.getBrowserState();
            SelectionModel selection = state.getSelection();
            FilterState filter = state.getFilter();
            LayoutConfig layout = state.getLayout();
            boolean available = availability.isAvailable();
            boolean hasProfile;
            // The profile counts as present when its id is non-null, whatever the id's value.
            if (state.getProfile().getId() != null) {
                hasProfile = true;
            } else {
                hasProfile = false;
            }
            // stateBits & 0x380 moves the settings slot from bits 10–12 down to bits 7–9. Together
            // with handlerFlags, this gives state, callbacks and settings the first three
            // parameter slots of ContextMenuHandlers.remember. The environment's outputs below
            // feed every later step.
            ContextMenuEnvironment environment = ContextMenuHandlers.remember(state, callbacks, settings, menuModel, browserState, selection, filter, scope, uiState,
                    enterAction, exitAction, layout, submenuSelected, available, editable, hasProfile, composer,
                    stateBits & 0x380 | handlerFlags | 0x8248000);
            Context context = environment.getContext();
            Context displayContext = environment.getDisplayContext();
            GameActions gameActions = environment.getGameActions();
            LaunchState launchState = environment.getLaunchState();
            MenuState menuState = environment.getMenuState();
            GameDetails gameDetails = environment.getGameDetails();
            CoreActions coreActions = environment.getCoreActions();
            TabController tabController = environment.getTabController();
            boolean editMode = environment.isEditMode();
            boolean compactMode = environment.isCompactMode();
            int columnCount = environment.getColumnCount();
            boolean dualScreen = environment.isDualScreen();
            boolean favorite = environment.isFavorite();
            boolean hidden = environment.isHidden();
            HeroItem heroItem = environment.getHeroItem();
            DownloadState downloadState = environment.getDownloadState();
            boolean scraping = environment.isScraping();
            boolean offline = environment.isOffline();
            boolean expanded = environment.isExpanded();
            boolean pinned = environment.isPinned();
            boolean installed = environment.isInstalled();
            Map shortcuts = environment.getShortcuts();
            SwitchAction onCancel = environment.getOnCancel();
            int selectedIndex = environment.getSelectedIndex();
            CoreMenu coreMenu = environment.getCoreMenu();
            SwitchAction onOpenCore = coreMenu.getOnOpen();
            CoreOption primaryOption = coreMenu.getPrimaryOption();
            CoreOption secondaryOption = coreMenu.getSecondaryOption();
            CoreOption tertiaryOption = coreMenu.getTertiaryOption();
            boolean coreMenuVisible = coreMenu.isVisible();
            // The change-core label is read now but only used by the content lambda at the end.
            String changeCoreLabel = StringResolver.stringResource(R.string.context_menu_change_core, composer);
            ItemAction onRename = environment.getOnRename();
            ItemAction onDelete = environment.getOnDelete();
            SwitchAction onRefresh = environment.getOnRefresh();
            ActivityHandle activityHandle = environment.getActivityHandle();
            InputHandler inputHandler = environment.getInputHandler();
            View view = environment.getView();
            TimeFormatter timeFormatter = environment.getTimeFormatter();
            ZonedDateTime time = environment.getTime();
            String timeText = environment.getTimeText();
            boolean timeVisible = environment.isTimeVisible();
            // Binds the menu model to the environment's context and the current browser state
            // during each executed pass.
            ContextMenuEffects.bind(context, state.getBrowserState(), menuModel, composer, 64);
            BrowserState actionBrowserState = state.getBrowserState();
            FilterState actionFilter = state.getFilter();
            PlatformList platforms = state.getPlatforms();
            GameList games = state.getGames();
            UserProfile profile = state.getProfile();
            boolean loading = state.isLoading();
            boolean singleScreen = state.isSingleScreen();
            boolean hasHero = heroItem != null;
            ItemAction onChangeCore = coreActions.getOnChangeCore();
            BiCallback onMoveItem = callbacks.getOnMoveItem();
            BiCallback onSwapItem = callbacks.getOnSwapItem();
            BiCallback onRenameItem = callbacks.getOnRenameItem();
            BiCallback onSetIcon = callbacks.getOnSetIcon();
            BiCallback onSetColor = callbacks.getOnSetColor();
            UnitCallback onOpenItem = callbacks.getOnOpenItem();
            UnitCallback onPinItem = callbacks.getOnPinItem();
            UnitCallback onHideItem = callbacks.getOnHideItem();
            UnitCallback onShowItem = callbacks.getOnShowItem();
            UnitCallback onSelectCore = callbacks.getOnSelectCore();
            UnitCallback onClearCore = callbacks.getOnClearCore();
            UnitCallback onAddToTab = callbacks.getOnAddToTab();
            UnitCallback onRemoveFromTab = callbacks.getOnRemoveFromTab();
            UnitCallback onInstall = callbacks.getOnInstall();
            BiCallback onMoveToTab = callbacks.getOnMoveToTab();
            UnitCallback onOpenSettings = callbacks.getOnOpenSettings();
            // The action set is built from the environment outputs, the runtime, the callbacks and
            // the focus state. The tab, edit, artwork, dialog, launch, game-menu, download and
            // picker parts read from it feed the UI model, the interactions and render, so it must
            // come before all three.
            ActionSet actions = ContextMenuActions.rememberActions(new ActionDeps(context, displayContext, scope, menuModel, actionBrowserState, actionFilter,
                    platforms, focusState, games, profile, callbacks, uiState, runtime, launchState, gameDetails, downloadState, availability,
                    gameActions, null, loading, eventPlayer, editMode, dualScreen, singleScreen, submenuSelected, hasHero, menuTitle, shortcuts,
                    onOpenCore, primaryOption, secondaryOption, tertiaryOption, onCancel, onChangeCore, onMoveItem, onSwapItem, onRenameItem,
                    onSetIcon, onSetColor, onOpenItem, onPinItem, onHideItem, onShowItem, onSelectCore, onClearCore, onAddToTab,
                    onRemoveFromTab, onInstall, onMoveToTab, onOpenSettings), composer);
            TabActions tabActions = actions.getTabActions();
            EditActions editActions = actions.getEditActions();
            ArtworkActions artworkActions = actions.getArtworkActions();
            DialogState renameDialog = actions.getRenameDialog();
            DialogState deleteDialog = actions.getDeleteDialog();
            DialogState coreDialog = actions.getCoreDialog();
            boolean actionsChanged = composer.changedInstance(actions);
            Object actionsHolder = composer.rememberedValue();
            // The DeferredAction over actions is rebuilt only when the actions instance changes.
            // That same wrapper reaches rememberState, the interactions, the SwitchAction built
            // for render, and the content lambda.
            if (actionsChanged || actionsHolder == emptyMarker) {
                actionsHolder = new DeferredAction(actions);
                composer.updateRememberedValue(actionsHolder);
            }
            ActionFunction deferredActions = (ActionFunction) actionsHolder;
            Map iconMap = actions.getIconMap();
            Map colorMap = actions.getColorMap();
            LaunchActions launchActions = actions.getLaunchActions();
            GameMenuActions gameMenuActions = actions.getGameMenuActions();
            DownloadActions downloadActions = actions.getDownloadActions();
            PickerActions pickerActions = actions.getPickerActions();
            String emptyStateText = StringResolver.stringResource(R.string.context_menu_empty_state, composer);
            BrowserState stateBrowserState = state.getBrowserState();
            FilterState stateFilter = state.getFilter();
            SelectionModel stateSelection = state.getSelection();
            PlatformList statePlatforms = state.getPlatforms();
            boolean dimmed = state.getDisplaySettings().isDimmed();
            boolean stateHasHero = heroItem != null;
            // The runtime timestamp is a snapshot taken on this pass, handed to the UI model as a
            // plain long.
            long timestamp = runtime.getTiming().getTimestamp();
            boolean consolesMode = state.isConsolesMode();
            LayoutConfig stateLayout = state.getLayout();
            ActionCallback deferredAction = (ActionCallback) deferredActions;
            boolean environmentChanged = composer.changed(environment);
            Object environmentHolder = composer.rememberedValue();
            // The environment callback is keyed on changed(environment), so an equal environment
            // keeps the existing wrapper.
            if (environmentChanged || environmentHolder == emptyMarker) {
                environmentHolder = new SwitchCallback(13, environment);
                composer.updateRememberedValue(environmentHolder);
            }
            UnitCallback environmentCallback = (UnitCallback) environmentHolder;
            // The UI model is built from outputs of the environment, the actions and the runtime.
            // Its detail, rename, grid, group, scroll and preview parts are needed by the
            // interactions and by render, so this call must come before both.
            ContextMenuUiState uiModel = ContextMenuStates.rememberState(new StateDeps(state, callbacks, settings, context, displayContext, scope, menuModel,
                    stateBrowserState, stateFilter, stateSelection, statePlatforms, runtime, menuState, launchState, gameActions, pickerActions,
                    downloadState, launchActions, editActions, gameMenuActions, artworkActions, availability, statusLiveData, eventPlayer, player,
                    inputHandler, shortcuts, menuTitle, emptyStateText, dimmed, stateHasHero, timestamp, favorite, offline, pinned,
                    submenuSelected, consolesMode, timeVisible, editable, tabController, stateLayout, onOpenCore, onRefresh, deferredAction,
                    environmentCallback), composer);
            DetailPanel detailPanel = uiModel.getDetailPanel();
            RenameState renameState = uiModel.getRenameState();
            GridState gridState = uiModel.getGridState();
            GroupState groupState = uiModel.getGroupState();
            ActionCallback onConfirm = uiModel.getOnConfirm();
            WallpaperState wallpaperState = uiModel.getWallpaperState();
            CoreListState coreListState = uiModel.getCoreListState();
            BadgeState badgeState = uiModel.getBadgeState();
            PreviewState previewState = uiModel.getPreviewState();
            boolean previewVisible = uiModel.isPreviewVisible();
            ActionCallback onPreview = uiModel.getOnPreview();
            ScrollModel mainScroll = uiModel.getMainScroll();
            ScrollAnchor mainPosition = uiModel.getMainPosition();
            ScrollModel sideScroll = uiModel.getSideScroll();
            ScrollAnchor sidePosition = uiModel.getSidePosition();
            BrowserState interactionBrowserState = state.getBrowserState();
            FilterState interactionFilter = state.getFilter();
            PlatformList interactionPlatforms = state.getPlatforms();
            GameList interactionGames = state.getGames();
            ThemeConfig theme = state.getTheme();
            // From here, each wrapper is rebuilt only when the object it captures changes, so an
            // unchanged capture hands the same callback instance downstream on every pass.
            boolean tabControllerChanged = composer.changedInstance(tabController);
            Object tabHolder = composer.rememberedValue();
            if (tabControllerChanged || tabHolder == emptyMarker) {
                tabHolder = new SwitchAction(16, tabController);
                composer.updateRememberedValue(tabHolder);
            }
            ActionCallback onTab = (ActionCallback) tabHolder;
            boolean openCoreChanged = composer.changed(onOpenCore);
            Object openCoreHolder = composer.rememberedValue();
            if (openCoreChanged || openCoreHolder == emptyMarker) {
                openCoreHolder = new SwitchAction(17, onOpenCore);
                composer.updateRememberedValue(openCoreHolder);
            }
            ActionCallback onOpenCoreAction = (ActionCallback) openCoreHolder;
            boolean gameActionsChanged = composer.changedInstance(gameActions);
            Object gameActionsHolder = composer.rememberedValue();
            if (gameActionsChanged || gameActionsHolder == emptyMarker) {
                gameActionsHolder = new DeferredAction(gameActions);
                composer.updateRememberedValue(gameActionsHolder);
            }
            ActionCallback gameActionsCallback = (ActionCallback) (ActionFunction) gameActionsHolder;
            // Two FlagAction wrappers capture the editable and offline flags. Each is keyed on its
            // own boolean, so flipping one does not rebuild the other.
            boolean editableChanged = composer.changed(editable);
            Object editableHolder = composer.rememberedValue();
            if (editableChanged || editableHolder == emptyMarker) {
                editableHolder = new FlagAction(1, editable);
                composer.updateRememberedValue(editableHolder);
            }
            ActionCallback editableCallback = (ActionCallback) editableHolder;
            boolean offlineChanged = composer.changed(offline);
            Object offlineHolder = composer.rememberedValue();
            if (offlineChanged || offlineHolder == emptyMarker) {
                offlineHolder = new FlagAction(1, offline);
                composer.updateRememberedValue(offlineHolder);
            }
            ActionCallback offlineCallback = (ActionCallback) offlineHolder;
            UnitCallback onAvailabilityChange = availability.getOnChange();
            PickerRequest pickerRequest = pickerActions.getRequest();
            // The picker request wrapper follows pickerActions.getRequest(), so a new request
            // object produces a new callback.
            boolean requestChanged = composer.changed(pickerRequest);
            Object requestHolder = composer.rememberedValue();
            if (requestChanged || requestHolder == emptyMarker) {
                requestHolder = new RequestAction(pickerRequest);
                composer.updateRememberedValue(requestHolder);
            }
            UnitCallback onRequest = (UnitCallback) (ActionFunction) requestHolder;
            ActionCallback onClose = callbacks.getOnClose();
            boolean launchRunning = launchState.isRunning();
            LayoutConfig interactionLayout = state.getLayout();
            boolean searchOpen = state.isSearchOpen();
            boolean menuOpen = state.isMenuOpen();
            // The same ContextMenuFlags.ACTIVE flag is handed to the interactions here and read
            // into the locals at the UI-state step and before render.
            AtomicBoolean interactionFlag = ContextMenuFlags.ACTIVE;
            // The interactions combine the environment, the actions, the UI-model parts and the
            // wrappers above. Their pointer, touch, key, focus, scroll and dialog handlers are
            // passed to render and to the content lambda.
            Interactions interactions = ContextMenuInteractions.rememberInteractions(new InteractionDeps(activityHandle, state, callbacks, context,
                    displayContext, scope, view, inputHandler, menuModel, interactionBrowserState, interactionFilter, focusState,
                    interactionPlatforms, interactionGames, editActions, runtime, gridState, artworkActions, gameMenuActions, groupState,
                    downloadState, downloadActions, launchActions, shortcuts, colorMap, renameState, coreListState, badgeState, tabActions,
                    pickerActions, eventPlayer, menuTitle, theme, onTab, onOpenCoreAction, gameActionsCallback, tertiaryOption, primaryOption,
                    secondaryOption, deleteDialog, coreDialog, onRename, onDelete, renameDialog, editableCallback, offlineCallback,
                    deferredAction, onAvailabilityChange, onRequest, onClose, columnCount, hidden, launchRunning, scraping, installed,
                    editMode, dualScreen, interactionLayout, searchOpen, menuOpen, coreMenuVisible, interactionFlag, player),
                    composer);
            PointerHandler pointerHandler = interactions.getPointerHandler();
            TouchHandler touchHandler = interactions.getTouchHandler();
            EditorState editorState = interactions.getEditorState();
            ZoomState zoomState = interactions.getZoomState();
            SearchQuery searchQuery = interactions.getSearchQuery();
            KeyHandler keyHandler = interactions.getKeyHandler();
            FocusHandler focusHandler = interactions.getFocusHandler();
            ScrollHandler scrollHandler = interactions.getScrollHandler();
            DialogHost dialogHost = interactions.getDialogHost();
            // Whether the dialog is open and its content are read once per pass from the dialog
            // host and handed to render.
            boolean dialogOpen = dialogHost.isOpen();
            DialogContent dialogContent = dialogHost.getContent();
            BrowserState layoutBrowserState = state.getBrowserState();
            FilterState layoutFilter = state.getFilter();
            boolean appsMode = state.isAppsMode();
            boolean layoutConsolesMode = state.isConsolesMode();
            boolean gamesMode = state.isGamesMode();
            boolean platformsMode = state.isPlatformsMode();
            PlatformList layoutPlatforms = state.getPlatforms();
            ActionCallback onDismiss = callbacks.getOnDismiss();
            ActionCallback onBack = callbacks.getOnBack();
            ActionCallback layoutOnClose = callbacks.getOnClose();
            // The confirm wrapper is keyed on the UI model's onConfirm. The next two wrappers are
            // keyed on the UI model itself and on the deferred actions.
            boolean confirmChanged = composer.changed(onConfirm);
            Object confirmHolder = composer.rememberedValue();
            if (confirmChanged || confirmHolder == emptyMarker) {
                confirmHolder = new WrappedAction(onConfirm, 26);
                composer.updateRememberedValue(confirmHolder);
            }
            ActionCallback onConfirmAction = (ActionCallback) confirmHolder;
            boolean uiModelChanged = composer.changedInstance(uiModel);
            Object uiModelHolder = composer.rememberedValue();
            if (uiModelChanged || uiModelHolder == emptyMarker) {
                uiModelHolder = new SwitchAction(18, uiModel);
                composer.updateRememberedValue(uiModelHolder);
            }
            ActionCallback uiModelCallback = (ActionCallback) uiModelHolder;
            boolean deferredChanged = composer.changed(deferredActions);
            Object deferredHolder = composer.rememberedValue();
            if (deferredChanged || deferredHolder == emptyMarker) {
                deferredHolder = new SwitchAction(15, deferredActions);
                composer.updateRememberedValue(deferredHolder);
            }
            ActionCallback deferredCallback = (ActionCallback) deferredHolder;
            ActionCallback onNext = uiModel.getOnNext();
            ActionCallback onPrevious = uiModel.getOnPrevious();
            LayoutConfig layoutConfig = state.getLayout();
            SortOrder sortOrder = state.getSortOrder();
            ViewMode viewMode = state.getViewMode();
            PanelMode panelMode = state.getPanelMode();
            UnitCallback onFavorite = callbacks.getOnFavorite();
            UnitCallback onUnfavorite = callbacks.getOnUnfavorite();
            UnitCallback onLaunch = callbacks.getOnLaunch();
            UnitCallback layoutOnSelectCore = callbacks.getOnSelectCore();
            UnitCallback layoutOnClearCore = callbacks.getOnClearCore();
            UnitCallback layoutOnOpenItem = callbacks.getOnOpenItem();
            ActionCallback onRefreshItem = callbacks.getOnRefreshItem();
            ActionCallback onScrape = callbacks.getOnScrape();
            ActionCallback onShare = callbacks.getOnShare();
            BiCallback onReorder = callbacks.getOnReorder();
            ActionCallback onAddTab = callbacks.getOnAddTab();
            UnitCallback onRemoveTab = callbacks.getOnRemoveTab();
            UnitCallback layoutOnAddToTab = callbacks.getOnAddToTab();
            UnitCallback layoutOnRemoveFromTab = callbacks.getOnRemoveFromTab();
            TriCallback onMoveBetween = callbacks.getOnMoveBetween();
            UnitCallback onSort = callbacks.getOnSort();
            BiCallback onSetArtwork = callbacks.getOnSetArtwork();
            ActionCallback onPickArtwork = callbacks.getOnPickArtwork();
            ActionCallback onClearArtwork = callbacks.getOnClearArtwork();
            UnitCallback onSetHero = callbacks.getOnSetHero();
            UnitCallback onSetLogo = callbacks.getOnSetLogo();
            UnitCallback onSetBackground = callbacks.getOnSetBackground();
            UnitCallback onSetVideo = callbacks.getOnSetVideo();
            ActionCallback onResetArtwork = callbacks.getOnResetArtwork();
            // The primary and secondary core options each get their own SwitchCallback, keyed only
            // on that option.
            boolean primaryChanged = composer.changed(primaryOption);
            Object primaryHolder = composer.rememberedValue();
            if (primaryChanged || primaryHolder == emptyMarker) {
                primaryHolder = new SwitchCallback(11, primaryOption);
                composer.updateRememberedValue(primaryHolder);
            }
            UnitCallback onPrimaryOption = (UnitCallback) primaryHolder;
            boolean secondaryChanged = composer.changed(secondaryOption);
            Object secondaryHolder = composer.rememberedValue();
            if (secondaryChanged || secondaryHolder == emptyMarker) {
                secondaryHolder = new SwitchCallback(12, secondaryOption);
                composer.updateRememberedValue(secondaryHolder);
            }
            UnitCallback onSecondaryOption = (UnitCallback) secondaryHolder;
            AtomicBoolean layoutFlag = ContextMenuFlags.ACTIVE;
            // The flags keep the modifier (0xE), state (0x70) and callbacks (0x380) slots in
            // place. Shifting left by 9 moves the settings slot from bits 10–12 to bits 19–21,
            // render's seventh parameter slot. Example: settings changed (2048) becomes 0x100000.
            ContextMenuLayout.render(modifier, state, callbacks, layoutBrowserState, layoutFilter, menuModel, settings, inputHandler, dialogHost,
                    groupState, downloadState, offline, launchState, heroItem, editMode, favorite, compactMode, appsMode, layoutConsolesMode,
                    gamesMode, platformsMode, submenuSelected, menuTitle, renameState, layoutPlatforms, pickerActions, shortcuts, gridState,
                    tabActions, runtime, gameDetails, gameMenuActions, wallpaperState, coreListState, searchQuery, onDismiss, onBack,
                    layoutOnClose, onConfirmAction, uiModelCallback, deferredCallback, onNext, onPrevious, layoutConfig, sortOrder, viewMode,
                    panelMode, onFavorite, onUnfavorite, onLaunch, layoutOnSelectCore, layoutOnClearCore, layoutOnOpenItem, onRefreshItem,
                    onScrape, onShare, onReorder, onAddTab, onRemoveTab, layoutOnAddToTab, layoutOnRemoveFromTab, onMoveBetween, onSort,
                    onSetArtwork, onPickArtwork, onClearArtwork, onSetHero, onSetLogo, onSetBackground, onSetVideo, onResetArtwork,
                    focusHandler, touchHandler, pointerHandler, time, timeFormatter, timeText, previewVisible, coreMenuVisible, mainScroll,
                    sideScroll, editorState, launchActions, dialogOpen, editable, onPrimaryOption, onSecondaryOption, availability,
                    tabController, dualScreen, dialogContent, selectedIndex, coreDialog, displayContext, columnCount, zoomState,
                    sidePosition, onDelete, deleteDialog, mainPosition, scrollHandler, environment, iconMap, onRename, editActions,
                    downloadActions, focusState, colorMap, expanded, state.getGames(), uiModel.getOnSubmit(), composer,
                    dirtyAll & 0x380 | (dirtyAll & 0xe | 0x40 | stateDirty | 0x200) | 0x9000 | dirtyAll << 9 & 0x380000 | 0x40000000);
            // With the WiiSu theme style, wiiSu is 1, which forces a horizontal grid and enables
            // the column settings below.
            ThemeStyle themeStyle = (ThemeStyle) menuModel.getThemeStyleState().getValue();
            int wiiSu;
            if (themeStyle == ThemeStyle.WiiSu) {
                wiiSu = 1;
            } else {
                wiiSu = 0;
            }
            // The grid flags are read from the menu model's observable states at this pass. They
            // are copied into a new GridConfig each time the body runs.
            boolean singleScreenGrid = (Boolean) menuModel.getHorizontalGridOnSingleScreenState().getValue();
            boolean dualScreenGrid = (Boolean) menuModel.getHorizontalGridOnDualScreenState().getValue();
            // The WiiSu style always uses the horizontal grid.
            Boolean horizontalGrid = wiiSu != 0 ? Boolean.TRUE : (Boolean) menuModel.getHorizontalGridState().getValue();
            ObservableValue platformsOverrideState = menuModel.horizontalGridOverrideOnPlatformsState;
            // An unset override state is reported through throwUninitializedProperty. The
            // following throw null raises NullPointerException if that call returns.
            if (platformsOverrideState == null) {
                ObjectEquality.throwUninitializedProperty("horizontalGridOverrideOnPlatformsState");
                throw null;
            }
            Boolean platformsOverride = (Boolean) platformsOverrideState.getValue();
            ObservableValue gamesOverrideState = menuModel.horizontalGridOverrideOnGamesState;
            if (gamesOverrideState == null) {
                ObjectEquality.throwUninitializedProperty("horizontalGridOverrideOnGamesState");
                throw null;
            }
            Boolean gamesOverride = (Boolean) gamesOverrideState.getValue();
            Boolean appsOverride = (Boolean) menuModel.getHorizontalGridOverrideOnAppsState().getValue();
            // The column count is read only for WiiSu, choosing the single- or dual-screen setting
            // by state.isSingleScreen(). Other styles pass 0. Example: WiiSu on a single screen
            // with a single-screen setting of 5 gives 5.
            int columns = wiiSu != 0
                    ? state.isSingleScreen() ? ((Number) menuModel.getSingleScreenColumnsState().getValue()).intValue() : ((Number) menuModel.getDualScreenColumnsState().getValue()).intValue() : 0;
            GridConfig gridConfig = new GridConfig(singleScreenGrid, dualScreenGrid, horizontalGrid, platformsOverride, gamesOverride, appsOverride, columns);
            LocalValue gridValue = GridLocals.gridConfig().provides(gridConfig);
            LocalValue swapValue = ScreenSwapLocals.enabled().provides(menuModel.getScreenSwapState().getValue());
            // Screen swap counts as active only when swapping is enabled and the active state is
            // also true.
            LocalValue swapActiveValue = ScreenSwapLocals.active().provides((Boolean) menuModel.getScreenSwapState().getValue() && (Boolean) menuModel.getScreenSwapActiveState().getValue());
            LocalKey shortcutKey = ScreenSwapLocals.shortcutButton();
            ObservableValue shortcutState = menuModel.screenSwapShortcutButtonState;
            if (shortcutState == null) {
                ObjectEquality.throwUninitializedProperty("screenSwapShortcutButtonState");
                throw null;
            }
            // These six local values are in scope for the ContextMenuContent lambda, which is
            // remembered and receives state, the runtime, the menu model, the actions, the scroll
            // models and the handlers built above.
            LocalsProvider.provide(new LocalValue[]{gridValue, swapValue, swapActiveValue, shortcutKey.provides(shortcutState.getValue()),
                            HomeLocals.SINGLE_SCREEN.provides(state.isSingleScreen()), HomeLocals.THEME_STYLE.provides(themeStyle)},
                    ComposableLambdas.remember(669653627,
                    new ContextMenuContent(state, runtime, callbacks, context, displayContext, scope, state, callbacks, menuModel, statusLiveData,
                    gameMenuActions, launchState, launchActions, settings, changeCoreLabel, availability, sideScroll, sidePosition, pickerActions,
                    renameState, detailPanel, onOpenCore, gameActions, tabActions, searchQuery, primaryOption, deleteDialog, downloadState,
                    downloadActions, editable, editMode, dualScreen, emptyStateText, onPreview, keyHandler, zoomState, focusState, previewState,
                    mainScroll, mainPosition, onCancel, deferredActions), composer), composer,
                    56);
            // Closes the replace group opened before the scope was remembered. It runs only on the
            // executed path.
            composer.endReplaceGroup();
        } else {
            // On the skip path the body's stored values are left untouched and the composer moves
            // to the end of the group.
            composer.skipToGroupEnd();
        }
        // A non-null restart scope receives a RecomposeAction holding this object, the four
        // arguments and the original changed bits, so ContextMenu can be called again with them.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new RecomposeAction(this, modifier, state, callbacks, settings, changed, 3));
        }
    }
}
