/*
 * Factory callback that, given an Android Context, creates a CacheManager, takes its AssetView,
 * pushes every stored setting and callback into that view, and returns the CacheManager. The
 * constructor only stores values; all the work happens in invoke. Each call to invoke builds a
 * fresh CacheManager, ActionHandler and listener set. Settings from settingsFlow are read once, at
 * that moment. adapterHolder, focusState, frontLayer and the shared state pair are each handed to
 * more than one listener, so those listeners see the same instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

public final class RenderViewFactory implements Function1 {
    /**
     * Drives both the view's browser-input setting and the FrameReadyListener, and is logged when
     * invoke runs.
     */
    public final boolean inputEnabled;
    /**
     * Receives the ActionHandler built in invoke as its inputHandler; each call to invoke replaces
     * the handler set by the previous one.
     */
    public final FrameScheduler frontLayer;
    public final AssetCache focusState;
    /**
     * Installed on the view and also captured by every forwarding wrapper. Focused, menu,
     * activated and forwarded items are therefore all handled against this same controller.
     */
    public final LayoutController adapterHolder;
    public final LayoutConfig dataSource;
    public final Renderer renderer;
    public final Typeface typeface;
    public final TextStyle textStyle;
    public final boolean mirrorX;
    public final boolean mirrorY;
    public final boolean touchEnabled;
    public final int columnCount;
    /**
     * May be null, as may the menu, secondary action and visibility toggle callbacks. A null one
     * installs a null listener for the matching view event.
     */
    public final Function1 onFocusedItemChanged;
    public final Action onNavigationFeedback;
    public final Function1 onItemMenuRequested;
    public final Function1 onItemSecondaryActionRequested;
    public final Function1 onItemVisibilityToggleRequested;
    public final Function1 onGridScrollOffsetChanged;
    public final Action onFillGapsRequested;
    public final ReorderController reorderController;
    public final boolean artworkAnchorZoomEnabled;
    public final Long artworkAnchorEditStableId;
    public final AnchorChangedCallback onArtworkAnchorChanged;
    public final Action onArtworkAnchorEditStopped;
    public final Long heroAnchorEditStableId;
    public final AnchorChangedCallback onHeroAnchorChanged;
    public final Action onHeroAnchorEditStopped;
    /**
     * Shared with its state holder by the ActionHandler and the FrameReadyListener built in
     * invoke.
     */
    public final KeySet sharedState;
    public final MutableState sharedStateHolder;
    public final String hostKey;
    public final View hostView;
    public final MotionTimingTracker frameListener;
    public final boolean trackAnimations;
    public final DetailPublisher gestureHandler;
    public final boolean hasPendingFrames;
    public final boolean trailingFlag;
    public final InputTrackState gestureConfig;
    public final Function1 onRenderCallback;
    public final MutableState focusStateFlow;
    /**
     * Read only inside invoke. This class does not push later changes to its value into an
     * already-built view.
     */
    public final MutableState settingsFlow;
    /**
     * Passed with onItemActivated to both the activation wrapper and the forward listener, so it
     * governs both paths.
     */
    public final boolean isItemActivationEnabled;
    public final Action onItemActivated;
    public final Function1 itemActivationFilter;
    public final Invokable onPlaytimeActivityEntryActivated;
    public final Action onBackRequested;
    public final Action onForwardRequested;

    public RenderViewFactory(boolean inputEnabled, FrameScheduler frontLayer, AssetCache focusState, LayoutController adapterHolder, LayoutConfig dataSource, Renderer renderer, Typeface typeface, TextStyle textStyle, boolean mirrorX, boolean mirrorY, boolean touchEnabled, int columnCount, Function1 onFocusedItemChanged, Action onNavigationFeedback, Function1 onItemMenuRequested, Function1 onItemSecondaryActionRequested, Function1 onItemVisibilityToggleRequested, Function1 onGridScrollOffsetChanged, Action onFillGapsRequested, ReorderController reorderController, boolean artworkAnchorZoomEnabled, Long artworkAnchorEditStableId, AnchorChangedCallback onArtworkAnchorChanged, Action onArtworkAnchorEditStopped, Long heroAnchorEditStableId, AnchorChangedCallback onHeroAnchorChanged, Action onHeroAnchorEditStopped, KeySet sharedState, MutableState sharedStateHolder, String hostKey, View hostView, MotionTimingTracker frameListener, boolean trackAnimations, DetailPublisher gestureHandler, boolean hasPendingFrames, boolean trailingFlag, InputTrackState gestureConfig, Function1 onRenderCallback, MutableState focusStateFlow, MutableState settingsFlow, boolean isItemActivationEnabled, Action onItemActivated, Function1 itemActivationFilter, Invokable onPlaytimeActivityEntryActivated, Action onBackRequested, Action onForwardRequested) {
        this.inputEnabled = inputEnabled;
        this.frontLayer = frontLayer;
        this.focusState = focusState;
        this.adapterHolder = adapterHolder;
        this.dataSource = dataSource;
        this.renderer = renderer;
        this.typeface = typeface;
        this.textStyle = textStyle;
        this.mirrorX = mirrorX;
        this.mirrorY = mirrorY;
        this.touchEnabled = touchEnabled;
        this.columnCount = columnCount;
        this.onFocusedItemChanged = onFocusedItemChanged;
        this.onNavigationFeedback = onNavigationFeedback;
        this.onItemMenuRequested = onItemMenuRequested;
        this.onItemSecondaryActionRequested = onItemSecondaryActionRequested;
        this.onItemVisibilityToggleRequested = onItemVisibilityToggleRequested;
        this.onGridScrollOffsetChanged = onGridScrollOffsetChanged;
        this.onFillGapsRequested = onFillGapsRequested;
        this.reorderController = reorderController;
        this.artworkAnchorZoomEnabled = artworkAnchorZoomEnabled;
        this.artworkAnchorEditStableId = artworkAnchorEditStableId;
        this.onArtworkAnchorChanged = onArtworkAnchorChanged;
        this.onArtworkAnchorEditStopped = onArtworkAnchorEditStopped;
        this.heroAnchorEditStableId = heroAnchorEditStableId;
        this.onHeroAnchorChanged = onHeroAnchorChanged;
        this.onHeroAnchorEditStopped = onHeroAnchorEditStopped;
        this.sharedState = sharedState;
        this.sharedStateHolder = sharedStateHolder;
        this.hostKey = hostKey;
        this.hostView = hostView;
        this.frameListener = frameListener;
        this.trackAnimations = trackAnimations;
        this.gestureHandler = gestureHandler;
        this.hasPendingFrames = hasPendingFrames;
        this.trailingFlag = trailingFlag;
        this.gestureConfig = gestureConfig;
        this.onRenderCallback = onRenderCallback;
        this.focusStateFlow = focusStateFlow;
        this.settingsFlow = settingsFlow;
        this.isItemActivationEnabled = isItemActivationEnabled;
        this.onItemActivated = onItemActivated;
        this.itemActivationFilter = itemActivationFilter;
        this.onPlaytimeActivityEntryActivated = onPlaytimeActivityEntryActivated;
        this.onBackRequested = onBackRequested;
        this.onForwardRequested = onForwardRequested;
    }

    @Override
    public final Object invoke(Object o) {
        // A null Context throws NullPointerException here, before any object is built.
        Context context = (Context) o;
        context.getClass();
        CacheManager cacheManager = new CacheManager(context);
        AssetView renderView = cacheManager.getRenderView();
        ConcurrentHashMap entries = DebugLog.entries;
        boolean inputEnabled = this.inputEnabled;
        // Logs the input-enabled flag as text under the host-input tag with phase=factory, before
        // any wiring is done.
        DebugLog.log(10000L, "host-input", String.valueOf(inputEnabled), "phase=factory");
        KeySet sharedState;
        MutableState sharedStateHolder;
        // The ActionHandler ties the shared key set and its state holder to this CacheManager. It
        // then becomes frontLayer's input handler, replacing whatever an earlier call installed.
        ActionHandler handler = new ActionHandler(sharedState = this.sharedState, cacheManager, sharedStateHolder = this.sharedStateHolder, 11);
        FrameScheduler frontLayer = this.frontLayer;
        frontLayer.inputHandler = handler;
        AssetCache focusState = this.focusState;
        cacheManager.setAssetCache(focusState);
        ReorderController reorderController;
        LayoutConfig dataSource;
        LayoutController adapterHolder;
        // The frame-ready listener captures most of the stored state plus the new view and
        // CacheManager. It receives the same focusState, frontLayer and shared state objects that
        // were just wired above.
        renderView.setOnFrameReady(new FrameReadyListener(this.hostKey, this.hostView, inputEnabled, renderView, reorderController = this.reorderController, this.frameListener, dataSource = this.dataSource, this.trackAnimations, this.gestureHandler, adapterHolder = this.adapterHolder, this.hasPendingFrames, this.trailingFlag, focusState, frontLayer, sharedState, this.gestureConfig, cacheManager, this.onRenderCallback, this.focusStateFlow, sharedStateHolder));
        renderView.setOnIdleAnimationsPausedChanged(new PlaybackToggleAction(cacheManager, renderView, 0));
        // The data source's spec is applied to the layout controller before the controller is
        // attached to the view. The renderer is attached to the view first and given the layout
        // config afterwards.
        adapterHolder.applySpec(dataSource.spec);
        renderView.setLayoutController(adapterHolder);
        Renderer renderer = this.renderer;
        renderView.setRenderer(renderer);
        renderer.setLayoutConfig(dataSource);
        renderView.setObserverRegistry(LifecycleObserverRegistry2.current());
        renderer.setFont(this.typeface, this.textStyle);
        renderView.setBrowserInputEnabled(inputEnabled);
        renderView.setMirrored(this.mirrorX, this.mirrorY);
        renderView.setBrowserTouchEnabled(this.touchEnabled);
        MutableState settings = this.settingsFlow;
        // Swap-buttons, context-menu gesture mode and focus repeat tuning all come from the
        // current AppSettingsState value. Focus tuning goes through FocusUtils rather than the
        // view.
        renderView.setSwapAbXyEnabled(((AppSettingsState) settings.getValue()).swapAbXyEnabled);
        renderView.setTouchContextMenuGestureMode(((AppSettingsState) settings.getValue()).touchContextMenuGestureMode);
        FocusUtils.applyFocusTuning(((AppSettingsState) settings.getValue()).focusRepeatDelay, ((AppSettingsState) settings.getValue()).focusRepeatInterval, ((AppSettingsState) settings.getValue()).focusAcceleration);
        renderView.setColumnCount(this.columnCount);
        Function1 focusedCallback = this.onFocusedItemChanged;
        // Optional callbacks are wrapped in a ForwardingLookup around adapterHolder only when
        // non-null. Modes 0 to 3 are paired with focus, menu, secondary action and visibility
        // toggle, in that order.
        renderView.setOnFocusedItemChanged(focusedCallback != null ? new ForwardingLookup(adapterHolder, focusedCallback, 0) : null);
        renderView.setOnNavigationFeedback(this.onNavigationFeedback);
        boolean activationEnabled;
        Action onItemActivated;
        // The activation listener is always installed, even when activation is disabled; the
        // enabled flag and the filter are handed to the wrapper instead of leaving the listener
        // unset.
        renderView.setOnItemActivated(new ForwardingCollector(adapterHolder, activationEnabled = this.isItemActivationEnabled, onItemActivated = this.onItemActivated, this.itemActivationFilter, 0));
        renderView.setOnPlaytimeActivityEntryActivated(new PlaytimeActivatedListener(adapterHolder, this.onPlaytimeActivityEntryActivated, 0));
        Function1 menuCallback = this.onItemMenuRequested;
        renderView.setOnItemMenuRequested(menuCallback != null ? new ForwardingLookup(adapterHolder, menuCallback, 1) : null);
        Function1 secondaryCallback = this.onItemSecondaryActionRequested;
        renderView.setOnItemSecondaryActionRequested(secondaryCallback != null ? new ForwardingLookup(adapterHolder, secondaryCallback, 2) : null);
        Function1 visibilityCallback = this.onItemVisibilityToggleRequested;
        renderView.setOnItemVisibilityToggleRequested(visibilityCallback != null ? new ForwardingLookup(adapterHolder, visibilityCallback, 3) : null);
        // BackListener is built with the extra value 2 and ForwardListener with 0. The setters
        // after this pass stored values straight to the view.
        renderView.setOnBackRequested(new BackListener(this.onBackRequested, 2));
        renderView.setOnForwardRequested(new ForwardListener(this.onForwardRequested, activationEnabled, adapterHolder, onItemActivated, 0));
        renderView.setOnGridScrollOffsetChanged(this.onGridScrollOffsetChanged);
        renderView.setOnFillGapsRequested(this.onFillGapsRequested);
        renderView.setReorderController(reorderController);
        renderView.setArtworkAnchorZoomEnabled(this.artworkAnchorZoomEnabled);
        renderView.setArtworkAnchorEditStableId(this.artworkAnchorEditStableId);
        renderView.setOnArtworkAnchorChanged(this.onArtworkAnchorChanged);
        renderView.setOnArtworkAnchorEditStopped(this.onArtworkAnchorEditStopped);
        renderView.setHeroAnchorEditStableId(this.heroAnchorEditStableId);
        renderView.setOnHeroAnchorChanged(this.onHeroAnchorChanged);
        renderView.setOnHeroAnchorEditStopped(this.onHeroAnchorEditStopped);
        // The caller receives the CacheManager, not the view; the view stays reachable through
        // getRenderView.
        return cacheManager;
    }
}
