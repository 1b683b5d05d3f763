/*
 * Immutable bundle of a context, a coroutine scope, several state objects, two flags, a label and
 * many callbacks, handed around as one value. The constructor rejects null for part of its
 * arguments and then stores every argument as given. equals, hashCode and toString each cover
 * every field in declaration order, so a change in any single field, such as a flipped flag, gives
 * a bundle that is not equal to the old one. Nothing is reassigned after construction, so a new
 * value always means a new instance.
 */
package unnamed;

import android.content.Context;

public final class HomeDialogPopupProgressLayerDeps {

    public final Context context;
    public final nb1 coroutineScope;
    public final UiStateHolder runtimeState;
    public final ScraperState scraperState;
    public final HomeIconScrapeDialog homeIconScrapeDialog;
    public final FocusSignalOwner focusSignalOwner;
    public final AppsPopupOwner appsPopupOwner;
    public final HomeAppTabSelectionState appTabSelectionState;
    public final TransformStateHolder homeDialogState;
    public final BrowserState browserState;
    public final String changeCommandLabel;
    /**
     * Both flags and changeCommandLabel are plain values, so two bundles that differ only in one
     * of them are unequal.
     */
    public final boolean showCommandPicker;
    public final boolean isDialogSystemPickerOpen;
    /**
     * Callback fields are stored as given. equals compares most of them through ye4.p, so whether
     * a re-created callback counts as equal depends on that method.
     */
    public final wr2 onShowCommandPickerChange;
    public final Bounds onAppFocused;
    public final wr2 onOpenAppOptions;
    public final Invokable onAppBrowserItemContextMenu;
    public final ItemActivationCallback onAppActivated;
    public final ManualSearchDismissCallback openIisuSettingsFromDialogSystem;
    public final ManualSearchDismissCallback openThorSettingsFromDialogSystem;
    public final Action onShowDiscordOverlay;
    public final Invokable onScraperVisualAssetSelection;
    public final wr2 onScraperSkipSelection;
    public final wr2 onScraperCancelSelectionRun;
    public final ComposableFunction3 onApplySteamGridDbHomeIcon;
    public final Action onDismissHomeIconScrapeDialog;
    public final ItemRenderer2 onUpdateRomCommandPreference;

    public HomeDialogPopupProgressLayerDeps(Context context, nb1 coroutineScope, UiStateHolder uiStateHolder, ScraperState scraperState,
            HomeIconScrapeDialog homeIconScrapeDialog, FocusSignalOwner focusSignalOwner,
            AppsPopupOwner appsPopupOwner, HomeAppTabSelectionState appTabSelectionState,
            TransformStateHolder homeDialogState, BrowserState browserState, String changeCommandLabel,
            boolean showCommandPicker, boolean isDialogSystemPickerOpen,
            wr2 onShowCommandPickerChange, Bounds onAppFocused,
            wr2 onOpenAppOptions, Invokable onAppBrowserItemContextMenu,
            ItemActivationCallback onAppActivated, ManualSearchDismissCallback openIisuSettingsFromDialogSystem,
            ManualSearchDismissCallback openThorSettingsFromDialogSystem, Action onShowDiscordOverlay,
            Invokable onScraperVisualAssetSelection, wr2 onScraperSkipSelection,
            wr2 onScraperCancelSelectionRun, ComposableFunction3 onApplySteamGridDbHomeIcon,
            Action onDismissHomeIconScrapeDialog, ItemRenderer2 onUpdateRomCommandPreference) {
        // Only these arguments are checked, and a null throws NullPointerException before any
        // field is set. context, coroutineScope, homeIconScrapeDialog, focusSignalOwner,
        // appsPopupOwner, appTabSelectionState, onAppFocused, onAppActivated and the two
        // ManualSearchDismissCallback fields are not checked here, yet equals and hashCode call
        // methods on them. They must therefore be non-null too.
        scraperState.getClass();
        homeDialogState.getClass();
        browserState.getClass();
        changeCommandLabel.getClass();
        onShowCommandPickerChange.getClass();
        onOpenAppOptions.getClass();
        onAppBrowserItemContextMenu.getClass();
        onShowDiscordOverlay.getClass();
        onScraperVisualAssetSelection.getClass();
        onScraperSkipSelection.getClass();
        onScraperCancelSelectionRun.getClass();
        onApplySteamGridDbHomeIcon.getClass();
        onDismissHomeIconScrapeDialog.getClass();
        onUpdateRomCommandPreference.getClass();
        // References are assigned with no copying, so the bundle shares its state objects with the
        // caller, and changes made through them are visible through both.
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.runtimeState = uiStateHolder;
        this.scraperState = scraperState;
        this.homeIconScrapeDialog = homeIconScrapeDialog;
        this.focusSignalOwner = focusSignalOwner;
        this.appsPopupOwner = appsPopupOwner;
        this.appTabSelectionState = appTabSelectionState;
        this.homeDialogState = homeDialogState;
        this.browserState = browserState;
        this.changeCommandLabel = changeCommandLabel;
        this.showCommandPicker = showCommandPicker;
        this.isDialogSystemPickerOpen = isDialogSystemPickerOpen;
        this.onShowCommandPickerChange = onShowCommandPickerChange;
        this.onAppFocused = onAppFocused;
        this.onOpenAppOptions = onOpenAppOptions;
        this.onAppBrowserItemContextMenu = onAppBrowserItemContextMenu;
        this.onAppActivated = onAppActivated;
        this.openIisuSettingsFromDialogSystem = openIisuSettingsFromDialogSystem;
        this.openThorSettingsFromDialogSystem = openThorSettingsFromDialogSystem;
        this.onShowDiscordOverlay = onShowDiscordOverlay;
        this.onScraperVisualAssetSelection = onScraperVisualAssetSelection;
        this.onScraperSkipSelection = onScraperSkipSelection;
        this.onScraperCancelSelectionRun = onScraperCancelSelectionRun;
        this.onApplySteamGridDbHomeIcon = onApplySteamGridDbHomeIcon;
        this.onDismissHomeIconScrapeDialog = onDismissHomeIconScrapeDialog;
        this.onUpdateRomCommandPreference = onUpdateRomCommandPreference;
    }

    /**
     * A field added to the class must go into equals, hashCode and toString alike. If it were
     * compared in equals but folded differently in hashCode, equal bundles could hash differently
     * and break hash-based collections.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HomeDialogPopupProgressLayerDeps) {
            HomeDialogPopupProgressLayerDeps that = (HomeDialogPopupProgressLayerDeps) obj;
            // Fields are compared in declaration order, and the chain stops at the first mismatch.
            // runtimeState, homeIconScrapeDialog, focusSignalOwner, appsPopupOwner and
            // onAppFocused use ==, so distinct but otherwise equal instances make the bundles
            // unequal. context, coroutineScope, appTabSelectionState, onAppActivated and the two
            // ManualSearchDismissCallback fields call equals on this side's value. The flags use
            // ==, and the rest go through ye4.p.
            return this.context.equals(that.context)
                    && this.coroutineScope.equals(that.coroutineScope)
                    && this.runtimeState == that.runtimeState
                    && ye4.p(this.scraperState, that.scraperState)
                    && this.homeIconScrapeDialog == that.homeIconScrapeDialog
                    && this.focusSignalOwner == that.focusSignalOwner
                    && this.appsPopupOwner == that.appsPopupOwner
                    && this.appTabSelectionState.equals(that.appTabSelectionState)
                    && ye4.p(this.homeDialogState, that.homeDialogState)
                    && ye4.p(this.browserState, that.browserState)
                    && ye4.p(this.changeCommandLabel, that.changeCommandLabel)
                    && this.showCommandPicker == that.showCommandPicker
                    && this.isDialogSystemPickerOpen == that.isDialogSystemPickerOpen
                    && ye4.p(this.onShowCommandPickerChange, that.onShowCommandPickerChange)
                    && this.onAppFocused == that.onAppFocused
                    && ye4.p(this.onOpenAppOptions, that.onOpenAppOptions)
                    && ye4.p(this.onAppBrowserItemContextMenu, that.onAppBrowserItemContextMenu)
                    && this.onAppActivated.equals(that.onAppActivated)
                    && this.openIisuSettingsFromDialogSystem.equals(that.openIisuSettingsFromDialogSystem)
                    && this.openThorSettingsFromDialogSystem.equals(that.openThorSettingsFromDialogSystem)
                    && ye4.p(this.onShowDiscordOverlay, that.onShowDiscordOverlay)
                    && ye4.p(this.onScraperVisualAssetSelection, that.onScraperVisualAssetSelection)
                    && ye4.p(this.onScraperSkipSelection, that.onScraperSkipSelection)
                    && ye4.p(this.onScraperCancelSelectionRun, that.onScraperCancelSelectionRun)
                    && ye4.p(this.onApplySteamGridDbHomeIcon, that.onApplySteamGridDbHomeIcon)
                    && ye4.p(this.onDismissHomeIconScrapeDialog, that.onDismissHomeIconScrapeDialog)
                    && ye4.p(this.onUpdateRomCommandPreference, that.onUpdateRomCommandPreference);
        }
        // Any object that is not this class, including null, is unequal, because instanceof is
        // false for null.
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is a running fold: each step adds the next field's hash to the accumulator and
        // then multiplies by 31, in the same field order as equals. For example, a context hash of
        // 2 and a coroutineScope hash of 5 give i = 62 and i1 = (5 + 62) * 31 = 2077. int overflow
        // wraps silently, which is harmless for a hash.
        int i = this.context.hashCode() * 31;
        int i1 = (this.coroutineScope.hashCode() + i) * 31;
        // From here some steps go through ComposeUtil, CommonUtils and HashCombiner helpers that
        // take the accumulator and the multiplier 31 in differing argument orders. When adding a
        // field of the same type, copy an existing call.
        int h = ComposeUtil.hashUiState(this.runtimeState, i1, 31);
        int j = ComposeUtil.hashScraperState(this.scraperState, h, 31);
        int i2 = (this.homeIconScrapeDialog.hashCode() + j) * 31;
        int i3 = (this.focusSignalOwner.hashCode() + i2) * 31;
        int i4 = (this.appsPopupOwner.hashCode() + i3) * 31;
        int i5 = (this.appTabSelectionState.hashCode() + i4) * 31;
        int i6 = (this.homeDialogState.hashCode() + i5) * 31;
        // Nested calls run innermost first: browserState, then changeCommandLabel,
        // showCommandPicker, isDialogSystemPickerOpen and finally onShowCommandPickerChange. This
        // keeps the declaration order.
        int b = CommonUtils.hashFunction(HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashString(ComposeUtil.hashBrowserState(this.browserState, i6, 31), 31, this.changeCommandLabel), 31, this.showCommandPicker), 31, this.isDialogSystemPickerOpen), this.onShowCommandPickerChange, 31);
        // onAppFocused is folded inline, then onOpenAppOptions through hashFunction, then
        // onAppBrowserItemContextMenu through hashInvokable.
        int d = ComposeUtil.hashInvokable(CommonUtils.hashFunction((this.onAppFocused.hashCode() + b) * 31, this.onOpenAppOptions, 31), 31, this.onAppBrowserItemContextMenu);
        int i7 = (this.onAppActivated.hashCode() + d) * 31;
        int i8 = (this.openIisuSettingsFromDialogSystem.hashCode() + i7) * 31;
        int i9 = (this.openThorSettingsFromDialogSystem.hashCode() + i8) * 31;
        // Innermost first: the overlay action, then the visual asset selection callback, then the
        // skip and cancel callbacks, in declaration order.
        int b1 = CommonUtils.hashFunction(CommonUtils.hashFunction(ComposeUtil.hashInvokable(ComposeUtil.hashAction(this.onShowDiscordOverlay, i9, 31), 31, this.onScraperVisualAssetSelection), this.onScraperSkipSelection, 31), this.onScraperCancelSelectionRun, 31);
        int g = ComposeUtil.hashComposableFunction(this.onApplySteamGridDbHomeIcon, b1, 31);
        int f = ComposeUtil.hashAction(this.onDismissHomeIconScrapeDialog, g, 31);
        // The last field is added without a trailing multiply by 31, so its hash shifts the result
        // by exactly its own value.
        return this.onUpdateRomCommandPreference.hashCode() + f;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order as name=value. The holder passed as
        // uiStateHolder appears under its field name runtimeState.
        return "HomeDialogPopupProgressLayerDeps("
                + "context=" + context
                + ", coroutineScope=" + coroutineScope
                + ", runtimeState=" + runtimeState
                + ", scraperState=" + scraperState
                + ", homeIconScrapeDialog=" + homeIconScrapeDialog
                + ", focusSignalOwner=" + focusSignalOwner
                + ", appsPopupOwner=" + appsPopupOwner
                + ", appTabSelectionState=" + appTabSelectionState
                + ", homeDialogState=" + homeDialogState
                + ", browserState=" + browserState
                + ", changeCommandLabel=" + changeCommandLabel
                + ", showCommandPicker=" + showCommandPicker
                + ", isDialogSystemPickerOpen=" + isDialogSystemPickerOpen
                + ", onShowCommandPickerChange=" + onShowCommandPickerChange
                + ", onAppFocused=" + onAppFocused
                + ", onOpenAppOptions=" + onOpenAppOptions
                + ", onAppBrowserItemContextMenu=" + onAppBrowserItemContextMenu
                + ", onAppActivated=" + onAppActivated
                + ", openIisuSettingsFromDialogSystem=" + openIisuSettingsFromDialogSystem
                + ", openThorSettingsFromDialogSystem=" + openThorSettingsFromDialogSystem
                + ", onShowDiscordOverlay=" + onShowDiscordOverlay
                + ", onScraperVisualAssetSelection=" + onScraperVisualAssetSelection
                + ", onScraperSkipSelection=" + onScraperSkipSelection
                + ", onScraperCancelSelectionRun=" + onScraperCancelSelectionRun
                + ", onApplySteamGridDbHomeIcon=" + onApplySteamGridDbHomeIcon
                + ", onDismissHomeIconScrapeDialog=" + onDismissHomeIconScrapeDialog
                + ", onUpdateRomCommandPreference=" + onUpdateRomCommandPreference
                + ")";
    }
}
