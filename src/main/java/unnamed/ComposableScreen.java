/*
 * Composable entry that wraps a large set of screen callbacks and state holders and hands them on
 * to a content lambda. On each call it checks the changed bits with the composer. It then either
 * skips through composer.X or builds two things: a lookup function over items, cached through the
 * composer, and a remembered SettingsScreenContent4 lambda. ViewBinder.bind receives both,
 * together with the view model's state and ys7.c. The fields are fixed at construction, so one
 * instance always renders the same inputs.
 */
package unnamed;

import java.util.List;

public final class ComposableScreen implements ComposableFunction3 {

    /**
     * Source of the state passed to ViewBinder.bind, and also passed into the content lambda
     * itself.
     */
    public final LoginViewModel viewModel;
    /**
     * Used only to build the ItemLookupFunction; it is not passed into SettingsScreenContent4.
     */
    public final List items;
    public final CopyResult copyResult;
    public final wr2 onConfirm;
    public final wr2 onCancel;
    public final wr2 onBack;
    public final wr2 onAction;
    public final ActionCallback onPrimaryClick;
    public final ActionCallback onSecondaryClick;
    public final ActionCallback onTertiaryClick;
    public final ActionCallback onLeadingClick;
    public final ActionCallback onTrailingClick;
    public final wr2 titleProvider;
    public final wr2 subtitleProvider;
    public final wr2 placeholderProvider;
    public final ActionCallback onSubmit;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean enabled;
    public final boolean visible;
    public final Invokable onDismissRequest;
    public final ActionCallback onLoadStart;
    public final ActionCallback onLoadEnd;
    public final wr2 onItemClick;
    public final lh5 focusedState;
    public final wr2 onFocusChange;
    public final wr2 onSelectionChange;
    public final ActionCallback onScrollEnd;
    public final ActionCallback onScrollStart;
    public final ScraperState scraperState;
    public final wr2 onHeaderClick;
    public final wr2 onFooterClick;
    public final wr2 onDrag;
    public final wr2 onDrop;
    public final wr2 onSwipe;
    public final wr2 onDoubleTap;
    public final wr2 onLongPress;
    public final wr2 onRefreshRequest;
    public final ActionCallback onLeadingIconClick;
    public final ActionCallback onTrailingIconClick;
    public final ActionCallback onIconClick;
    public final ActionCallback onDeleteClick;
    public final String contentDescription;
    public final lh5 primaryLabelState;
    public final lh5 secondaryLabelState;
    public final lh5 tertiaryLabelState;
    public final ComposableFunction3 callbacks;
    public final ActionCallback onNavigate;
    public final wr2 onSaveRequested;
    public final wr2 onRetryRequested;
    public final wr2 onErrorShown;
    public final wr2 onLoadingShown;
    public final wr2 onEmptyShown;
    public final wr2 onSearchChanged;
    public final ActionCallback onFilterChanged;
    public final ActionCallback onSortChanged;
    public final ActionCallback onPageChanged;
    public final ActionCallback onMoreClick;
    public final ActionCallback onHelpClick;
    public final ActionCallback onCloseClick;

    /**
     * Stores every argument unchanged; invoke later forwards all of them except items, in
     * declaration order, to SettingsScreenContent4.
     */
    public ComposableScreen(LoginViewModel viewModel, List items, CopyResult copyResult, wr2 onConfirm, wr2 onCancel, wr2 onBack, wr2 onAction, ActionCallback onPrimaryClick, ActionCallback onSecondaryClick, ActionCallback onTertiaryClick, ActionCallback onLeadingClick, ActionCallback onTrailingClick, wr2 titleProvider, wr2 subtitleProvider, wr2 placeholderProvider, ActionCallback onSubmit, boolean showHeader, boolean showFooter, boolean enabled, boolean visible, Invokable onDismissRequest, ActionCallback onLoadStart, ActionCallback onLoadEnd, wr2 onItemClick, lh5 focusedState, wr2 onFocusChange, wr2 onSelectionChange, ActionCallback onScrollEnd, ActionCallback onScrollStart, ScraperState scraperState, wr2 onHeaderClick, wr2 onFooterClick, wr2 onDrag, wr2 onDrop, wr2 onSwipe, wr2 onDoubleTap, wr2 onLongPress, wr2 onRefreshRequest, ActionCallback onLeadingIconClick, ActionCallback onTrailingIconClick, ActionCallback onIconClick, ActionCallback onDeleteClick, String contentDescription, lh5 primaryLabelState, lh5 secondaryLabelState, lh5 tertiaryLabelState, ComposableFunction3 callbacks, ActionCallback onNavigate, wr2 onSaveRequested, wr2 onRetryRequested, wr2 onErrorShown, wr2 onLoadingShown, wr2 onEmptyShown, wr2 onSearchChanged, ActionCallback onFilterChanged, ActionCallback onSortChanged, ActionCallback onPageChanged, ActionCallback onMoreClick, ActionCallback onHelpClick, ActionCallback onCloseClick) {
        this.viewModel = viewModel;
        this.items = items;
        this.copyResult = copyResult;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.onLeadingClick = onLeadingClick;
        this.onTrailingClick = onTrailingClick;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.placeholderProvider = placeholderProvider;
        this.onSubmit = onSubmit;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.enabled = enabled;
        this.visible = visible;
        this.onDismissRequest = onDismissRequest;
        this.onLoadStart = onLoadStart;
        this.onLoadEnd = onLoadEnd;
        this.onItemClick = onItemClick;
        this.focusedState = focusedState;
        this.onFocusChange = onFocusChange;
        this.onSelectionChange = onSelectionChange;
        this.onScrollEnd = onScrollEnd;
        this.onScrollStart = onScrollStart;
        this.scraperState = scraperState;
        this.onHeaderClick = onHeaderClick;
        this.onFooterClick = onFooterClick;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.onSwipe = onSwipe;
        this.onDoubleTap = onDoubleTap;
        this.onLongPress = onLongPress;
        this.onRefreshRequest = onRefreshRequest;
        this.onLeadingIconClick = onLeadingIconClick;
        this.onTrailingIconClick = onTrailingIconClick;
        this.onIconClick = onIconClick;
        this.onDeleteClick = onDeleteClick;
        this.contentDescription = contentDescription;
        this.primaryLabelState = primaryLabelState;
        this.secondaryLabelState = secondaryLabelState;
        this.tertiaryLabelState = tertiaryLabelState;
        this.callbacks = callbacks;
        this.onNavigate = onNavigate;
        this.onSaveRequested = onSaveRequested;
        this.onRetryRequested = onRetryRequested;
        this.onErrorShown = onErrorShown;
        this.onLoadingShown = onLoadingShown;
        this.onEmptyShown = onEmptyShown;
        this.onSearchChanged = onSearchChanged;
        this.onFilterChanged = onFilterChanged;
        this.onSortChanged = onSortChanged;
        this.onPageChanged = onPageChanged;
        this.onMoreClick = onMoreClick;
        this.onHelpClick = onHelpClick;
        this.onCloseClick = onCloseClick;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ky0 composer;
        int changed;
        UnitFunction content;
        ke2 modifier;
        composer = (ky0) o1;
        changed = ((Integer) o2).intValue();
        // Both tests use the changed bits: bit 0 is passed as is, and the second test is false
        // only when bits 0 and 4 read exactly 16; for example 16 gives false and 17 or 0 give
        // true.
        if (composer.U(changed & 1, (changed & 17) != 16)) {
            modifier = ys7.c;
            LoginViewModel loginViewModel = this.viewModel;
            xu5 achievementsViewModel = loginViewModel.state;
            List list = this.items;
            boolean itemsChanged = composer.h(list);
            Object cached = composer.R();
            // The lookup function is rebuilt and handed to composer.n0 when composer.h(list) is
            // true or the value from composer.R() is ey0.a; otherwise the earlier instance is used
            // again.
            if (itemsChanged
            || cached == ey0.a) {
                        cached = new ItemLookupFunction(7, list);
                        composer.n0(cached);
            }
             // The lambda is remembered under a fixed integer key, and every field except items is
             // captured in the same order as declared.
             content = ViewBinder.rememberLambda(1600322057, new SettingsScreenContent4
                     (loginViewModel, 
                             this.copyResult, 
                             this.onConfirm, this.onCancel, this.onBack, this.onAction, this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, this.onLeadingClick, this.onTrailingClick, this.titleProvider, this.subtitleProvider, this.placeholderProvider, this.onSubmit, this.showHeader, this.showFooter, this.enabled, this.visible, this.onDismissRequest, this.onLoadStart, this.onLoadEnd, this.onItemClick, this.focusedState, this.onFocusChange, this.onSelectionChange, this.onScrollEnd, this.onScrollStart, this.scraperState, this.onHeaderClick, this.onFooterClick, this.onDrag, this.onDrop, this.onSwipe, this.onDoubleTap, this.onLongPress, this.onRefreshRequest, this.onLeadingIconClick, this.onTrailingIconClick, this.onIconClick, this.onDeleteClick, this.contentDescription, this.primaryLabelState, this.secondaryLabelState, this.tertiaryLabelState, this.callbacks, this.onNavigate, this.onSaveRequested, this.onRetryRequested, this.onErrorShown, this.onLoadingShown, this.onEmptyShown, this.onSearchChanged, this.onFilterChanged, this.onSortChanged, this.onPageChanged, this.onMoreClick, this.onHelpClick, this.onCloseClick), composer);
                            // The cast to wr2 holds because the cached value is either the
                            // ItemLookupFunction built above or an earlier one stored the same
                            // way.
                            ViewBinder.bind(achievementsViewModel, modifier, (wr2) cached, null,  null, null, content, composer, 1572912, 56);
        } else {
                        // Taken when the check above returns false; no content is built on this
                        // path.
                        composer.X();
        }
        return gq8.a;
    }
}
