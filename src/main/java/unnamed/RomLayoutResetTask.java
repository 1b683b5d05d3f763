/*
 * Resets the browser UI held on a shared UiStateHolder. It clears the preview and selection
 * signals, removes a preview overlay, and restores the normal title. It then applies any pending
 * layout modes to the tab being shown and clears all pending values. The steps run in a fixed
 * order: ROM category mode, app category mode, the orientation action, the ROM layout of a
 * selected platform, clearing of the ROM pending values, the XMB render action, the pending
 * selection, and the pending app category mode last.
 */
package unnamed;

public final class RomLayoutResetTask implements Action0 {
    public final Action0 clearPreviewAction;
    public final UiStateHolder state;
    public final String normalTitle;
    public final Action0 romCategoryAction;
    public final Action0 appCategoryAction;
    public final Action0 appAction;
    /**
     * Chooses which one of portraitAction and horizontalModeAction runs on each invoke.
     */
    public final boolean usePortraitDefault;
    public final Action0 portraitAction;
    public final Action0 horizontalModeAction;
    public final Action0 xmbRenderAction;
    public final Action1 romCategoryListSink;
    public final Action1 romCategoryXmbSink;
    public final Action1 appCategoryListSink;
    public final Action1 appCategoryXmbSink;
    public final Action1 romLayoutModeSink;
    public final Action1 romListLayoutSink;
    public final Action2 pendingSelectionHandler;

    public RomLayoutResetTask(Action0 clearPreviewAction, UiStateHolder state, String normalTitle, Action0 romCategoryAction,
            Action0 appCategoryAction, Action0 appAction, boolean usePortraitDefault, Action0 portraitAction,
            Action0 horizontalModeAction, Action0 xmbRenderAction, Action1 romCategoryListSink,
            Action1 romCategoryXmbSink, Action1 appCategoryListSink, Action1 appCategoryXmbSink,
            Action1 romLayoutModeSink, Action1 romListLayoutSink, Action2 pendingSelectionHandler) {
        this.clearPreviewAction = clearPreviewAction;
        this.state = state;
        this.normalTitle = normalTitle;
        this.romCategoryAction = romCategoryAction;
        this.appCategoryAction = appCategoryAction;
        this.appAction = appAction;
        this.usePortraitDefault = usePortraitDefault;
        this.portraitAction = portraitAction;
        this.horizontalModeAction = horizontalModeAction;
        this.xmbRenderAction = xmbRenderAction;
        this.romCategoryListSink = romCategoryListSink;
        this.romCategoryXmbSink = romCategoryXmbSink;
        this.appCategoryListSink = appCategoryListSink;
        this.appCategoryXmbSink = appCategoryXmbSink;
        this.romLayoutModeSink = romLayoutModeSink;
        this.romListLayoutSink = romListLayoutSink;
        this.pendingSelectionHandler = pendingSelectionHandler;
    }

    @Override
    public final Object invoke() {
        // The global preview and selection signals are set to null before clearPreviewAction runs.
        PreviewSignals.primary.set(null);
        PreviewSignals.secondary.set(null);
        SelectionSignals.current.set(null);
        this.clearPreviewAction.invoke();
        UiStateHolder state = this.state;
        // Only a PreviewOverlay is replaced; any other overlay is left as it is.
        if (state.overlayState().getValue() instanceof PreviewOverlay) {
            state.overlayState().setValue(NoOverlay.INSTANCE);
        }
        state.titleState().setValue(normalTitle);
        // The tab is read once, for the ROM category check only. Later checks re-read
        // browserTabState, so they see any tab change made by the actions invoked in between.
        Object tab = state.browserTabState().getValue();
        CategoryLayoutMode xmb = CategoryLayoutMode.Xmb;
        CategoryLayoutMode list = CategoryLayoutMode.List;
        BrowserTab roms = BrowserTab.Roms;
        // ROM category list: restore the pending category layout mode
        if (tab == roms && state.selectedPlatformState().getValue() == null) {
            ValueHolder pendingRomCategoryMode = state.pendingRomCategoryLayoutModeState;
            // A null holder means this pending state was never set up. The throw null after
            // throwUninitialized ensures the path ends in an exception even if that call returns.
            if (pendingRomCategoryMode == null) {
                Checks.throwUninitialized("pendingRomCategoryLayoutModeState");
                throw null;
            }
            CategoryLayoutMode mode = (CategoryLayoutMode) pendingRomCategoryMode.getValue();
            // A null pending mode leaves the current mode and both sinks untouched, but
            // romCategoryAction still runs. For a pending List mode, the list sink gets true and
            // the XMB sink gets false.
            if (mode != null) {
                state.romCategoryLayoutModeState().setValue(mode);
                Boolean isList = mode == list;
                romCategoryListSink.invoke(isList);
                Boolean isXmb = mode == xmb;
                romCategoryXmbSink.invoke(isXmb);
            }
            romCategoryAction.invoke();
        }
        if (state.browserTabState().getValue() == BrowserTab.Apps) {
            // With no app category selected, the pending app mode is restored the same way as the
            // ROM case. With a category selected, only appAction runs, and the pending app mode
            // waits for the final clear.
            if (state.selectedAppCategoryState().getValue() == null) {
                ValueHolder pendingAppCategoryMode = state.pendingAppCategoryLayoutModeState;
                if (pendingAppCategoryMode == null) {
                    Checks.throwUninitialized("pendingAppCategoryLayoutModeState");
                    throw null;
                }
                CategoryLayoutMode mode = (CategoryLayoutMode) pendingAppCategoryMode.getValue();
                if (mode != null) {
                    state.appCategoryLayoutModeState().setValue(mode);
                    Boolean isList = mode == list;
                    appCategoryListSink.invoke(isList);
                    Boolean isXmb = mode == xmb;
                    appCategoryXmbSink.invoke(isXmb);
                }
                appCategoryAction.invoke();
            } else {
                appAction.invoke();
            }
        }
        if (this.usePortraitDefault) {
            portraitAction.invoke();
        } else {
            horizontalModeAction.invoke();
        }
        // ROM list of a platform: restore the pending layout mode and list layout
        if (state.browserTabState().getValue() == roms && state.selectedPlatformState().getValue() != null) {
            ValueHolder pendingLayoutMode = state.pendingRomLayoutModeState;
            if (pendingLayoutMode == null) {
                Checks.throwUninitialized("pendingRomLayoutModeState");
                throw null;
            }
            AppBrowserLayoutMode layoutMode = (AppBrowserLayoutMode) pendingLayoutMode.getValue();
            // Each pending value reaches its sink only when it is non-null. The layout revision is
            // bumped in either case.
            if (layoutMode != null) {
                romLayoutModeSink.invoke(layoutMode);
            }
            ValueHolder pendingListLayout = state.pendingRomListLayoutState;
            if (pendingListLayout == null) {
                Checks.throwUninitialized("pendingRomListLayoutState");
                throw null;
            }
            AppBrowserListLayout listLayout = (AppBrowserListLayout) pendingListLayout.getValue();
            if (listLayout != null) {
                romListLayoutSink.invoke(listLayout);
            }
            MutableValueHolder revision = state.romLayoutRevisionState();
            // Adds 1 to the revision, so the revision changes even when no pending value was
            // applied.
            MiscUtils.increment((Number) revision.getValue(), 1, revision);
        }
        // The three ROM pending values are cleared on every call, whatever tab is shown, so none
        // of them can carry over to a later call.
        MutableValueHolder pendingRomLayoutMode = state.pendingRomLayoutModeState;
        if (pendingRomLayoutMode == null) {
            Checks.throwUninitialized("pendingRomLayoutModeState");
            throw null;
        }
        pendingRomLayoutMode.setValue(null);
        MutableValueHolder pendingRomListLayout = state.pendingRomListLayoutState;
        if (pendingRomListLayout == null) {
            Checks.throwUninitialized("pendingRomListLayoutState");
            throw null;
        }
        pendingRomListLayout.setValue(null);
        MutableValueHolder pendingRomCategoryLayoutMode = state.pendingRomCategoryLayoutModeState;
        if (pendingRomCategoryLayoutMode == null) {
            Checks.throwUninitialized("pendingRomCategoryLayoutModeState");
            throw null;
        }
        pendingRomCategoryLayoutMode.setValue(null);
        // Runs after the ROM pending values are cleared and before the pending selection is handed
        // on.
        xmbRenderAction.invoke();
        // The pair is read as a String key and a SelectionTarget; other types throw
        // ClassCastException. The pending selection is cleared afterwards even when it was already
        // null.
        ValuePair pendingSelection = (ValuePair) state.pendingSelectionState().getValue();
        if (pendingSelection != null) {
            String key = (String) pendingSelection.first;
            SelectionTarget target = (SelectionTarget) pendingSelection.second;
            pendingSelectionHandler.invoke(key, target);
        }
        state.pendingSelectionState().setValue(null);
        MutableValueHolder pendingAppCategoryLayoutMode = state.pendingAppCategoryLayoutModeState;
        if (pendingAppCategoryLayoutMode == null) {
            Checks.throwUninitialized("pendingAppCategoryLayoutModeState");
            throw null;
        }
        // The pending app category mode is cleared last, after the selection handler has run.
        pendingAppCategoryLayoutMode.setValue(null);
        return UnitResult.INSTANCE;
    }
}
