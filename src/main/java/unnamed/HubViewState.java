/*
 * Gathers everything the hub screen needs into one object at construction. Fields are copied from
 * a HomeContextSystemState, a SessionBootstrapOwner and a SettingsHolder, and references to the
 * other inputs are kept. Values taken from state holders, ready and maxCount, are read once, so
 * later changes to those holders do not show here. The two MutableState2 holders are created fresh
 * for each instance. Construction fails when the SettingsHolder has no listener. The getters only
 * return stored fields, though several getter names differ from the field they return.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.time.ZonedDateTime;
import java.util.Map;

public final class HubViewState {

    /**
     * context comes from the system state's stableContext, while appContext comes from its
     * context; they are separate sources.
     */
    public final Context context;
    public final Context appContext;
    public final ResourceHolder presentation;
    /**
     * isTablet is copied from the SessionBootstrapOwner, not from the system state.
     */
    public final boolean isTablet;
    public final View anchorView;
    public final ZonedDateTime timestamp;
    public final RomSearchActions settings;
    public final String title;
    public final boolean isNew;
    public final ResultRegistryOwner callback;
    public final FocusController layoutInfo;
    public final AppsPopupOwner handler;
    public final SessionBootstrapOwner config;
    public final SettingsHolder spec;
    public final ActiveCollectionState theme;
    public final boolean visible;
    public final boolean loading;
    public final int limit;
    public final int maxCount;
    public final boolean expanded;
    public final boolean highlighted;
    public final ScraperModeState uiState;
    public final QuickAccessWidgetState animator;
    public final boolean compact;
    public final boolean pinned;
    public final boolean offline;
    public final boolean animated;
    public final ActionDispatcher3 footer;
    public final boolean ready;
    public final Map extras;
    public final CategoryFocusCallback leftCallout;
    public final ActionDispatcher3 overlays;
    public final GestureStateHolder scene;
    public final CategoryFocusCallback rightCallout;
    public final SystemStatus source;
    public final MutableState2 leftAnimator;
    public final MutableState2 rightAnimator;

    public HubViewState(HomeContextSystemState systemState, RomSearchActions settings, AppsPopupOwner handler, SessionBootstrapOwner config, SettingsHolder spec, ResourceHolder presentation) {
        settings.getClass();

        this.settings = settings;
        this.handler = handler;
        this.config = config;
        this.spec = spec;
        this.presentation = presentation;
        // leftAnimator starts at null and rightAnimator at 0L.
        this.leftAnimator = HomeComposeUtils.createMutableState(null);
        this.rightAnimator = HomeComposeUtils.createMutableState(0L);
        this.appContext = systemState.context;
        this.context = systemState.stableContext;
        this.source = systemState.homeSystemStatus;
        this.timestamp = systemState.homeDateTime;
        this.title = systemState.homeTimeText;
        this.isNew = systemState.presentationDisplayAvailable;
        this.callback = systemState.registryOwner;
        this.layoutInfo = systemState.focusManager;
        this.anchorView = systemState.hostView;
        this.theme = config.theme;
        this.visible = config.visible;
        this.loading = config.loading;
        this.limit = config.limit;
        this.expanded = config.expanded;
        this.isTablet = config.isTablet;
        this.highlighted = config.highlighted;
        this.uiState = config.uiState;
        this.animator = config.animator;
        this.compact = config.compact;
        this.pinned = config.pinned;
        this.offline = config.offline;
        this.animated = config.animated;
        // readyState is read once and unboxed; a null value throws NullPointerException here.
        this.ready = ((Boolean)config.readyState.getValue()).booleanValue();
        // extras is the SettingsHolder's items map itself, so changes made to that map show
        // through this field.
        this.extras = spec.items;
        this.overlays = spec.observer;
        // maxCount is the options int state's value at construction time.
        this.maxCount = spec.options.getIntValue();
        GestureStateHolder scene = spec.listener;
        // A null listener goes to CoroutineErrors.throwIllegalState with "Required value was
        // null." instead of completing, and the three presentation loaders are assigned only on
        // the non-null path.
        if(scene != null){
            this.scene = scene;
            // rightCallout takes the thumbLoader and leftCallout the previewLoader.
            this.rightCallout = presentation.thumbLoader;
            this.leftCallout = presentation.previewLoader;
            this.footer = presentation.taskRunner;
            return;
        }
        CoroutineErrors.throwIllegalState("Required value was null.");
        throw null;
    }

    public final Map getExtras() {
        return this.extras;
    }

    public final ScraperModeState getUiState() {
        return this.uiState;
    }

    public final SessionBootstrapOwner getConfig() {
        return this.config;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    public final Context getContext() {
        return this.context;
    }

    public final boolean isCompact() {
        return this.compact;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final ActiveCollectionState getTheme() {
        return this.theme;
    }

    public final AppsPopupOwner getHandler() {
        return this.handler;
    }

    public final ActionDispatcher3 getOverlays() {
        return this.overlays;
    }

    /**
     * Returns the ResourceHolder passed as presentation, not the spec field.
     */
    public final ResourceHolder getSpec() {
        return this.presentation;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final Context getAppContext() {
        return this.appContext;
    }

    public final boolean isAnimated() {
        return this.animated;
    }

    public final boolean isOffline() {
        return this.offline;
    }

    /**
     * Returns the RomSearchActions passed as settings.
     */
    public final RomSearchActions getSource() {
        return this.settings;
    }

    public final boolean isTablet() {
        return this.isTablet;
    }

    /**
     * Returns the SettingsHolder held in spec.
     */
    public final SettingsHolder getRegistry() {
        return this.spec;
    }

    public final FocusController getLayoutInfo() {
        return this.layoutInfo;
    }

    public final GestureStateHolder getScene() {
        return this.scene;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final CategoryFocusCallback getLeftCallout() {
        return this.leftCallout;
    }

    public final CategoryFocusCallback getRightCallout() {
        return this.rightCallout;
    }

    public final ZonedDateTime getTimestamp() {
        return this.timestamp;
    }

    public final int getLimit() {
        return this.limit;
    }

    /**
     * Returns the SystemStatus copied from the system state's homeSystemStatus.
     */
    public final SystemStatus getApi() {
        return this.source;
    }

    /**
     * Holds the system state's homeTimeText.
     */
    public final String getTitle() {
        return this.title;
    }

    public final View getAnchorView() {
        return this.anchorView;
    }

    public final boolean isPinned() {
        return this.pinned;
    }

    /**
     * Holds presentationDisplayAvailable from the system state.
     */
    public final boolean isNew() {
        return this.isNew;
    }

    public final QuickAccessWidgetState getAnimator() {
        return this.animator;
    }

    public final ResultRegistryOwner getCallback() {
        return this.callback;
    }

    public final ActionDispatcher3 getFooter() {
        return this.footer;
    }
}
