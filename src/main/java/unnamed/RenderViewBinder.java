/*
 * Applies one snapshot of screen flags, callbacks and shared state holders to a CacheManager and
 * its render view each time apply runs. The steps run in a fixed order. First the pause, playback
 * and screen-swap flags on the cache manager are updated. Next, pending quick-access state is
 * restored when the home grid has just become active, and a newer frame event is replayed. Last,
 * the renderer, layout, input settings and listeners are reinstalled on the render view. The
 * pause, grid-focus and frame-event holders are shared with the caller, and apply writes
 * gridFocusState so that the next call can detect a change.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

public final class RenderViewBinder implements Callback {
    public final String $screenName;
    public final boolean $isPlaybackAllowed;
    public final int $spanCount;
    public final boolean $browserTouchEnabled;
    public final LabelStyle $textStyle;
    public final LayoutController $layoutController;
    public final StateHolder $pausedState;
    /**
     * Nullable. apply compares it with cacheManager.pendingFlagA to detect a screen swap.
     */
    public final Boolean $swapState;
    public final LayoutConfig $layoutConfig;
    public final AssetCache $touchHandler;
    public final FrameScheduler $frameScheduler;
    /**
     * Holds whether the home grid was active on the previous apply. apply reads it to find the
     * inactive-to-active transition and then overwrites it.
     */
    public final StateHolder $gridFocusState;
    public final Renderer $renderer;
    public final MotionTimingTracker $gestureHandler;
    public final AnimationTracker $animationTracker;
    public final StateHolder $settingsState;
    public final DetailPublisher $scrollController;
    public final InputTrackState $timingRecorder;
    public final ReorderController $reorderController;
    /**
     * When this count is above zero and the screen is not paused, apply refreshes the render view.
     */
    public final IntStateHolder $pendingTasks;
    public final Callback $onFocusedItemChanged;
    public final Callback $onItemVisibilityToggleRequested;
    public final Action $onForwardRequested;
    public final boolean $itemActivationEnabled;
    public final Callback $onItemMenuRequested;
    public final View $hostView;
    public final Callback $itemActivatedCallback;
    public final Callback $onGridScrollOffsetChanged;
    public final Action $onArtworkAnchorEditStopped;
    public final Typeface $typeface;
    public final ItemRenderer2 $onArtworkAnchorChanged;
    public final Callback $onItemSecondaryActionRequested;
    public final boolean $browserInputEnabled;
    public final Callback $onPlaytimeAction;
    public final Long $artworkAnchorEditStableId;
    /**
     * Holds the latest frame event. apply acts on it only when its timestamp is newer than
     * cacheManager.lastSyncMillis.
     */
    public final StateHolder $frameEventState;
    public final ItemRenderer2 $onHeroAnchorChanged;
    public final Long $heroAnchorEditStableId;
    public final boolean $horizontalScrollEnabled;
    public final Action $onItemActivated;
    public final StateHolder $focusedItemState;
    public final Action $onFillGapsRequested;
    public final Action $onBackRequested;
    public final Action $onNavigationFeedback;
    public final Action $onHeroAnchorEditStopped;
    public final boolean $artworkAnchorZoomEnabled;
    public final boolean $verticalScrollEnabled;
    public final Invokable $onPlaytimeActivityEntryActivated;
    public final boolean $focusTrapEnabled;
    public final boolean $reorderEnabled;

    /**
     * Stores each argument as given, with no checks. The nullable item callbacks are resolved
     * later in apply, where a null callback installs null on the render view.
     */
    public RenderViewBinder(boolean isPlaybackAllowed, Boolean swapState, boolean browserInputEnabled, String screenName,
            LayoutConfig layoutConfig, FrameScheduler frameScheduler, AssetCache touchHandler, Renderer renderer,
            Typeface typeface, LabelStyle textStyle, LayoutController layoutController,
            boolean verticalScrollEnabled, boolean horizontalScrollEnabled, boolean browserTouchEnabled,
            int spanCount, Callback onFocusedItemChanged, Action onNavigationFeedback,
            Callback onItemMenuRequested, Callback onItemSecondaryActionRequested,
            Callback onItemVisibilityToggleRequested, Callback onGridScrollOffsetChanged,
            Action onFillGapsRequested, ReorderController reorderController,
            boolean artworkAnchorZoomEnabled, Long artworkAnchorEditStableId,
            ItemRenderer2 onArtworkAnchorChanged, Action onArtworkAnchorEditStopped,
            Long heroAnchorEditStableId, ItemRenderer2 onHeroAnchorChanged, Action onHeroAnchorEditStopped,
            StateHolder pausedState, StateHolder gridFocusState, StateHolder frameEventState,
            IntStateHolder pendingTasks, AnimationTracker animationTracker, View hostView,
            MotionTimingTracker gestureHandler, boolean reorderEnabled, DetailPublisher scrollController,
            boolean focusTrapEnabled, InputTrackState timingRecorder, Callback onPlaytimeAction,
            StateHolder focusedItemState, StateHolder settingsState, boolean itemActivationEnabled,
            Action onItemActivated, Callback itemActivatedCallback,
            Invokable onPlaytimeActivityEntryActivated, Action onBackRequested,
            Action onForwardRequested) {
        this.$isPlaybackAllowed = isPlaybackAllowed;
        this.$swapState = swapState;
        this.$browserInputEnabled = browserInputEnabled;
        this.$screenName = screenName;
        this.$layoutConfig = layoutConfig;
        this.$frameScheduler = frameScheduler;
        this.$touchHandler = touchHandler;
        this.$renderer = renderer;
        this.$typeface = typeface;
        this.$textStyle = textStyle;
        this.$layoutController = layoutController;
        this.$verticalScrollEnabled = verticalScrollEnabled;
        this.$horizontalScrollEnabled = horizontalScrollEnabled;
        this.$browserTouchEnabled = browserTouchEnabled;
        this.$spanCount = spanCount;
        this.$onFocusedItemChanged = onFocusedItemChanged;
        this.$onNavigationFeedback = onNavigationFeedback;
        this.$onItemMenuRequested = onItemMenuRequested;
        this.$onItemSecondaryActionRequested = onItemSecondaryActionRequested;
        this.$onItemVisibilityToggleRequested = onItemVisibilityToggleRequested;
        this.$onGridScrollOffsetChanged = onGridScrollOffsetChanged;
        this.$onFillGapsRequested = onFillGapsRequested;
        this.$reorderController = reorderController;
        this.$artworkAnchorZoomEnabled = artworkAnchorZoomEnabled;
        this.$artworkAnchorEditStableId = artworkAnchorEditStableId;
        this.$onArtworkAnchorChanged = onArtworkAnchorChanged;
        this.$onArtworkAnchorEditStopped = onArtworkAnchorEditStopped;
        this.$heroAnchorEditStableId = heroAnchorEditStableId;
        this.$onHeroAnchorChanged = onHeroAnchorChanged;
        this.$onHeroAnchorEditStopped = onHeroAnchorEditStopped;
        this.$pausedState = pausedState;
        this.$gridFocusState = gridFocusState;
        this.$frameEventState = frameEventState;
        this.$pendingTasks = pendingTasks;
        this.$animationTracker = animationTracker;
        this.$hostView = hostView;
        this.$gestureHandler = gestureHandler;
        this.$reorderEnabled = reorderEnabled;
        this.$scrollController = scrollController;
        this.$focusTrapEnabled = focusTrapEnabled;
        this.$timingRecorder = timingRecorder;
        this.$onPlaytimeAction = onPlaytimeAction;
        this.$focusedItemState = focusedItemState;
        this.$settingsState = settingsState;
        this.$itemActivationEnabled = itemActivationEnabled;
        this.$onItemActivated = onItemActivated;
        this.$itemActivatedCallback = itemActivatedCallback;
        this.$onPlaytimeActivityEntryActivated = onPlaytimeActivityEntryActivated;
        this.$onBackRequested = onBackRequested;
        this.$onForwardRequested = onForwardRequested;
    }

    /**
     * Expects obj to be a CacheManager; any other type fails the cast with ClassCastException.
     * Always returns VoidResult.INSTANCE.
     */
    @Override
    public final Object apply(Object obj) {
        CacheManager cacheManager = (CacheManager) obj;
        AssetView renderView = cacheManager.getRenderView();
        boolean playbackAllowed = this.$isPlaybackAllowed;
        StateHolder pausedState = this.$pausedState;
        // Playback is turned off when it is disallowed or the screen is paused. This method only
        // ever turns it off and never turns it back on.
        if (!playbackAllowed || HomeLayoutKt.unwrapBoolean(pausedState)) {
            cacheManager.setImageWidgetPlaybackAllowed(false);
        }
        // While paused, every apply disables cache logging and resets the cache manager's state.
        if (HomeLayoutKt.unwrapBoolean(pausedState)) {
            CacheLogger.instance.setEnabled(false);
            cacheManager.resetState();
        }
        Boolean swapState = this.$swapState;
        // displayTargetAllowed is overwritten on every call. The swap handling below runs only
        // when the value differs from pendingFlagA.
        cacheManager.displayTargetAllowed = swapState;
        // A change of swap state drops any pending display state. A redraw is requested only when
        // an earlier value existed, so a change from null just records the new value. For example,
        // null to true stores true without redrawing, while true to false also redraws with reason
        // screen-swap.
        if (!Equality.areEqual(cacheManager.pendingFlagA, swapState)) {
            cacheManager.pendingDisplayState = null;
            Boolean previousSwapState = cacheManager.pendingFlagA;
            cacheManager.pendingFlagA = swapState;
            if (previousSwapState != null) {
                String.valueOf(previousSwapState.booleanValue());
                cacheManager.requestRedraw("screen-swap");
            }
        }
        boolean browserInputEnabled = this.$browserInputEnabled;
        String screenName = this.$screenName;
        // The home grid only takes input while playback is allowed and the screen is not paused
        boolean homeGridActive = playbackAllowed && !((Boolean) pausedState.getValue()).booleanValue()
                && browserInputEnabled && screenName.equals("home-grid");
        StateHolder gridFocusState = this.$gridFocusState;
        // Runs only on the transition where the grid is active now but was inactive on the
        // previous apply. It re-enables cache logging and, if quick-access state is pending, sets
        // restorePending before calling restoreItem.
        if (homeGridActive && !((Boolean) gridFocusState.getValue()).booleanValue()) {
            CacheLogger.instance.setEnabled(true);
            boolean focusRetained = this.$layoutConfig.focusRetained;
            QuickAccessState pendingQuickAccessState = cacheManager.pendingQuickAccessState;
            if (pendingQuickAccessState != null) {
                cacheManager.restorePending = true;
                cacheManager.restoreItem(pendingQuickAccessState, browserInputEnabled, focusRetained);
            }
        }
        // Written after the check above so the next apply compares against this call's result.
        // Writing it before the check would stop the restore from ever running.
        gridFocusState.setValue(Boolean.valueOf(homeGridActive));
        FrameEvent frameEvent = (FrameEvent) this.$frameEventState.getValue();
        // An event is handled once: lastSyncMillis advances to its timestamp, so an event with an
        // equal or older timestamp is ignored next time. The source type picks the handler. A
        // source of any other type only clears the pending display state and advances the
        // timestamp.
        if (frameEvent != null && frameEvent.timestamp > cacheManager.lastSyncMillis) {
            cacheManager.pendingDisplayState = null;
            cacheManager.lastSyncMillis = frameEvent.timestamp;
            FrameEventSource source = frameEvent.source;
            if (source instanceof FrameReadyEvent) {
                cacheManager.onFrameReady();
            } else if (source instanceof HomeImageWidget) {
                cacheManager.onImageWidgetChanged(((HomeImageWidget) source).payload);
            } else if (source instanceof ActivateEvent) {
                cacheManager.onActivated((ActivateEvent) source);
            }
        }
        // Reads the pause holder directly. A positive pending-task count while not paused forces a
        // refresh on every apply.
        if (!((Boolean) pausedState.getValue()).booleanValue() && this.$pendingTasks.getValue() > 0) {
            renderView.refresh();
        }
        ConcurrentHashMap lastLogTimes = ThrottledLog.lastLogTimes;
        // Logs the current browser input flag under the key host-input with phase=update. 10000L
        // is passed as the first argument.
        ThrottledLog.log(10000L, "host-input", String.valueOf(browserInputEnabled), "phase=update");
        AnimationTracker animationTracker = this.$animationTracker;
        // A new ActionHandler is built on every apply and replaces the scheduler's previous
        // handler, so it holds the current render view and pause holder.
        ActionHandler actionHandler = new ActionHandler(animationTracker, renderView, pausedState, 12);
        FrameScheduler frameScheduler = this.$frameScheduler;
        frameScheduler.handler = actionHandler;
        AssetCache touchHandler = this.$touchHandler;
        // The cache manager receives the same AssetCache instance that is passed to the
        // frame-ready listener below.
        cacheManager.setAssetCache(touchHandler);
        LayoutController layoutController = this.$layoutController;
        // The listener captures this call's values, so apply replaces it on every call rather than
        // updating it.
        FrameReadyListener frameReadyListener = new FrameReadyListener(screenName, this.$hostView, browserInputEnabled, renderView, playbackAllowed, cacheManager, this.$reorderController, this.$gestureHandler, this.$layoutConfig, this.$reorderEnabled, this.$scrollController, layoutController, this.$focusTrapEnabled, touchHandler, frameScheduler, animationTracker, this.$timingRecorder, this.$onPlaytimeAction, this.$focusedItemState, pausedState);
        renderView.setOnFrameReady(frameReadyListener);
        renderView.setOnIdleAnimationsPausedChanged(new CacheCoordinator(cacheManager, renderView, 1));
        Renderer renderer = this.$renderer;
        renderView.setRenderer(renderer);
        // The old config is read before setLayoutConfig so a change can be detected. The render
        // view is refreshed only when the old and new configs are not equal; an equal config skips
        // the refresh.
        LayoutConfig previousLayoutConfig = renderer.layoutConfig;
        LayoutConfig newLayoutConfig = this.$layoutConfig;
        renderer.setLayoutConfig(newLayoutConfig);
        // Takes the state from LifecycleObserverRegistry2, not from this binder's fields.
        renderView.setState(LifecycleObserverRegistry2.getState());
        if (!Equality.areEqual(previousLayoutConfig, newLayoutConfig)) {
            renderView.refresh();
        }
        renderer.setFont(this.$typeface, this.$textStyle);
        // The scale is set on the layout controller before the controller is attached to the
        // render view.
        layoutController.setScale(newLayoutConfig.scale);
        renderView.setLayoutController(layoutController);
        renderView.setBrowserInputEnabled(browserInputEnabled);
        renderView.setScrollEnabled(this.$verticalScrollEnabled, this.$horizontalScrollEnabled);
        renderView.setBrowserTouchEnabled(this.$browserTouchEnabled);
        // Settings are read from the holder at call time, so each apply uses the latest launcher
        // settings.
        renderView.setSwapAbXyEnabled(((LauncherSettings) this.$settingsState.getValue()).swapAbXy);
        renderView.setTouchContextMenuGestureMode(((LauncherSettings) this.$settingsState.getValue()).touchContextMenuGestureMode);
        FocusUtils.setShortcutButtons(((LauncherSettings) this.$settingsState.getValue()).retroAchievementsShortcutButton, ((LauncherSettings) this.$settingsState.getValue()).screenSwapShortcutButton, ((LauncherSettings) this.$settingsState.getValue()).appDrawerShortcutButton);
        renderView.setSpanCount(this.$spanCount);
        Callback onFocusedItemChanged = this.$onFocusedItemChanged;
        // A null callback installs null, which replaces any handler set by an earlier apply. A
        // non-null callback is wrapped with the layout controller. The same ItemCallbackAdapter
        // class wraps four callbacks, and the final integer argument tells them apart.
        renderView.setOnFocusedItemChanged(onFocusedItemChanged != null ? new ItemCallbackAdapter(layoutController, onFocusedItemChanged, 4) : null);
        renderView.setOnNavigationFeedback(this.$onNavigationFeedback);
        // Unlike the four nullable item callbacks, the activation, playtime-entry, back and
        // forward handlers are installed on every apply, whatever their wrapped values are.
        renderView.setOnItemActivated(new ItemActivatedHandler(layoutController, this.$itemActivationEnabled, this.$onItemActivated, this.$itemActivatedCallback, 1));
        renderView.setOnPlaytimeActivityEntryActivated(new PlaytimeEntryHandler(layoutController, this.$onPlaytimeActivityEntryActivated, 1));
        Callback onItemMenuRequested = this.$onItemMenuRequested;
        renderView.setOnItemMenuRequested(onItemMenuRequested != null ? new ItemCallbackAdapter(layoutController, onItemMenuRequested, 5) : null);
        Callback onItemSecondaryActionRequested = this.$onItemSecondaryActionRequested;
        renderView.setOnItemSecondaryActionRequested(onItemSecondaryActionRequested != null ? new ItemCallbackAdapter(layoutController, onItemSecondaryActionRequested, 6) : null);
        Callback onItemVisibilityToggleRequested = this.$onItemVisibilityToggleRequested;
        renderView.setOnItemVisibilityToggleRequested(onItemVisibilityToggleRequested != null ? new ItemCallbackAdapter(layoutController, onItemVisibilityToggleRequested, 7) : null);
        renderView.setOnBackRequested(new ActionAdapter(this.$onBackRequested, 3));
        // Forward requests also get the activation flag and onItemActivated, alongside
        // onForwardRequested.
        renderView.setOnForwardRequested(new ForwardRequestHandler(this.$onForwardRequested, this.$itemActivationEnabled, layoutController, this.$onItemActivated, 1));
        renderView.setOnGridScrollOffsetChanged(this.$onGridScrollOffsetChanged);
        renderView.setOnFillGapsRequested(this.$onFillGapsRequested);
        // The remaining setters pass values through unchanged, including the nullable anchor-edit
        // stable ids.
        renderView.setReorderController(this.$reorderController);
        renderView.setArtworkAnchorZoomEnabled(this.$artworkAnchorZoomEnabled);
        renderView.setArtworkAnchorEditStableId(this.$artworkAnchorEditStableId);
        renderView.setOnArtworkAnchorChanged(this.$onArtworkAnchorChanged);
        renderView.setOnArtworkAnchorEditStopped(this.$onArtworkAnchorEditStopped);
        renderView.setHeroAnchorEditStableId(this.$heroAnchorEditStableId);
        renderView.setOnHeroAnchorChanged(this.$onHeroAnchorChanged);
        renderView.setOnHeroAnchorEditStopped(this.$onHeroAnchorEditStopped);
        return VoidResult.INSTANCE;
    }
}
