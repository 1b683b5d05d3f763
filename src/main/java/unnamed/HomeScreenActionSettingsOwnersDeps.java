/*
 * Holds the shared state, owners, callbacks, Android contexts, text labels, a long token and a set
 * of flags as one immutable value with value-style equality. The constructor rejects null for a
 * listed subset of its reference arguments and stores every argument unchanged in a final field.
 * equals, hashCode and toString each walk all 45 fields in declaration order, so every field takes
 * part in comparison, hashing and printing. Adding, removing or reordering a field means updating
 * the constructor and all three of those methods together.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Every field is final and set once in the constructor, and no method here changes one. Mutable
 * objects such as the map are still held by reference, so their contents can change underneath the
 * holder.
 */
public final class HomeScreenActionSettingsOwnersDeps {
    public final HomeSharedState state;
    public final Callbacks callbacks;
    public final SettingsHolder homeDialogState;
    public final Context context;
    public final Context stableContext;
    public final CoroutineScope2 coroutineScope;
    public final HomeRuntimeState runtimeState;
    public final BrowserState browserState;
    public final SelectionState selectionState;
    public final ScraperState scraperState;
    public final RetroAchievementsState retroAchievementsState;
    public final RuntimeSignals initialRuntimeSignals;
    public final SessionBootstrapOwner sessionBootstrapOwner;
    public final AppsPopupOwner appsPopupOwner;
    public final RomSearchActions earlyActionOwners;
    public final HomeDialogRoutingOwner dialogRoutes;
    public final QuickAccessWidgetState quickAccessWidgetState;
    public final HomeAppTabSelectionState appTabSelectionState;
    public final ScraperUiState transientLayoutState;
    public final FocusSignalOwner focusSignalOwner;
    public final RomBrowserEntryOwner romBrowserEntryOwner;
    public final SystemPickerRequests systemPickerRequests;
    public final StatusLiveData homeIconScrapeDialog;
    public final TextFieldNode uiSoundController;
    public final HeroMusicPlayer heroMusicPlayer;
    public final FocusController focusManager;
    /**
     * Raw Map held by reference, and its contents take part in equals through Map.equals. Editing
     * the map after construction changes which holders this one equals.
     */
    public final Map retroConsoleIdByTab;
    public final String defaultContextMenuTitle;
    public final String emptyContextMenuLabel;
    public final boolean hasSteamGridDbCredentials;
    public final boolean hasScraperVisualPrompt;
    /**
     * This plain long is compared with == in equals and folded in with LongHashing.addLong. Any
     * difference in the token makes two otherwise matching holders unequal.
     */
    public final long backgroundTaskUpdateToken;
    public final boolean effectiveWindowFocus;
    public final boolean overlayActive;
    public final boolean contextMenuSoundVisible;
    public final boolean isAddTabDialogVisible;
    public final boolean isThorMode;
    public final boolean presentationDisplayAvailable;
    public final boolean allowEditing;
    /**
     * The only reference field whose null case hashCode handles explicitly, where null adds 0. It
     * is also not among the constructor's null checks.
     */
    public final ActiveCollectionState activeCollectionState;
    public final ThemeMode currentThemeMode;
    public final ActionDispatcher3 clearSelectionAction;
    public final ActionDispatcher3 restoreFocusedRomCategorySelection;
    public final ActionCallback persistUiSessionNow;
    public final UnitCallback onRetroHashRefreshKey;

    /**
     * Takes one argument per field in declaration order. Swapping arguments of the same type, such
     * as the two Context values or the runs of boolean flags, still compiles, so callers must keep
     * the positions straight.
     */
    public HomeScreenActionSettingsOwnersDeps(HomeSharedState state, Callbacks callbacks, SettingsHolder homeDialogState, Context context, Context stableContext, CoroutineScope2 coroutineScope, HomeRuntimeState runtimeState, BrowserState browserState, SelectionState selectionState, ScraperState scraperState, RetroAchievementsState retroAchievementsState, RuntimeSignals initialRuntimeSignals, SessionBootstrapOwner sessionBootstrapOwner, AppsPopupOwner appsPopupOwner, RomSearchActions earlyActionOwners, HomeDialogRoutingOwner dialogRoutes, QuickAccessWidgetState quickAccessWidgetState, HomeAppTabSelectionState appTabSelectionState, ScraperUiState transientLayoutState, FocusSignalOwner focusSignalOwner, RomBrowserEntryOwner romBrowserEntryOwner, SystemPickerRequests systemPickerRequests, StatusLiveData homeIconScrapeDialog, TextFieldNode uiSoundController, HeroMusicPlayer heroMusicPlayer, FocusController focusManager, Map retroConsoleIdByTab, String defaultContextMenuTitle, String emptyContextMenuLabel, boolean hasSteamGridDbCredentials, boolean hasScraperVisualPrompt, long backgroundTaskUpdateToken, boolean effectiveWindowFocus, boolean overlayActive, boolean contextMenuSoundVisible, boolean isAddTabDialogVisible, boolean isThorMode, boolean presentationDisplayAvailable, boolean allowEditing, ActiveCollectionState activeCollectionState, ThemeMode currentThemeMode, ActionDispatcher3 clearSelectionAction, ActionDispatcher3 restoreFocusedRomCategorySelection, ActionCallback persistUiSessionNow, UnitCallback onRetroHashRefreshKey) {
        // getClass() serves as a null check: a null in any of these eighteen arguments throws
        // NullPointerException before any field is assigned. The other reference arguments are not
        // checked here. equals and hashCode call methods directly on most of them, such as state,
        // context and retroConsoleIdByTab, so callers must pass those non-null too.
        homeDialogState.getClass();
        browserState.getClass();
        selectionState.getClass();
        scraperState.getClass();
        retroAchievementsState.getClass();
        sessionBootstrapOwner.getClass();
        dialogRoutes.getClass();
        appTabSelectionState.getClass();
        transientLayoutState.getClass();
        focusSignalOwner.getClass();
        romBrowserEntryOwner.getClass();
        homeIconScrapeDialog.getClass();
        focusManager.getClass();
        emptyContextMenuLabel.getClass();
        currentThemeMode.getClass();
        restoreFocusedRomCategorySelection.getClass();
        persistUiSessionNow.getClass();
        onRetroHashRefreshKey.getClass();
        // Arguments are stored exactly as given, with no copying, so the holder shares the very
        // objects the caller passed in.
        this.state = state;
        this.callbacks = callbacks;
        this.homeDialogState = homeDialogState;
        this.context = context;
        this.stableContext = stableContext;
        this.coroutineScope = coroutineScope;
        this.runtimeState = runtimeState;
        this.browserState = browserState;
        this.selectionState = selectionState;
        this.scraperState = scraperState;
        this.retroAchievementsState = retroAchievementsState;
        this.initialRuntimeSignals = initialRuntimeSignals;
        this.sessionBootstrapOwner = sessionBootstrapOwner;
        this.appsPopupOwner = appsPopupOwner;
        this.earlyActionOwners = earlyActionOwners;
        this.dialogRoutes = dialogRoutes;
        this.quickAccessWidgetState = quickAccessWidgetState;
        this.appTabSelectionState = appTabSelectionState;
        this.transientLayoutState = transientLayoutState;
        this.focusSignalOwner = focusSignalOwner;
        this.romBrowserEntryOwner = romBrowserEntryOwner;
        this.systemPickerRequests = systemPickerRequests;
        this.homeIconScrapeDialog = homeIconScrapeDialog;
        this.uiSoundController = uiSoundController;
        this.heroMusicPlayer = heroMusicPlayer;
        this.focusManager = focusManager;
        this.retroConsoleIdByTab = retroConsoleIdByTab;
        this.defaultContextMenuTitle = defaultContextMenuTitle;
        this.emptyContextMenuLabel = emptyContextMenuLabel;
        this.hasSteamGridDbCredentials = hasSteamGridDbCredentials;
        this.hasScraperVisualPrompt = hasScraperVisualPrompt;
        this.backgroundTaskUpdateToken = backgroundTaskUpdateToken;
        this.effectiveWindowFocus = effectiveWindowFocus;
        this.overlayActive = overlayActive;
        this.contextMenuSoundVisible = contextMenuSoundVisible;
        this.isAddTabDialogVisible = isAddTabDialogVisible;
        this.isThorMode = isThorMode;
        this.presentationDisplayAvailable = presentationDisplayAvailable;
        this.allowEditing = allowEditing;
        this.activeCollectionState = activeCollectionState;
        this.currentThemeMode = currentThemeMode;
        this.clearSelectionAction = clearSelectionAction;
        this.restoreFocusedRomCategorySelection = restoreFocusedRomCategorySelection;
        this.persistUiSessionNow = persistUiSessionNow;
        this.onRetroHashRefreshKey = onRetroHashRefreshKey;
    }

    @Override
    public final boolean equals(Object obj) {
        // A reference to this same instance falls through to return true. Anything that is not an
        // instance of this class, null included, is rejected before the cast.
        if (this != obj) {
            if (!(obj instanceof HomeScreenActionSettingsOwnersDeps)) {
                return false;
            }
            HomeScreenActionSettingsOwnersDeps homeScreenActionSettingsOwnersDeps = (HomeScreenActionSettingsOwnersDeps) obj;
            // Fields are compared in declaration order, and && stops at the first mismatch. The
            // style differs per field. == demands the same reference for callbacks, runtimeState,
            // initialRuntimeSignals, appsPopupOwner, earlyActionOwners, quickAccessWidgetState,
            // heroMusicPlayer, currentThemeMode and clearSelectionAction. Direct equals is called
            // on receivers that must be non-null, Equality.areEqual covers the rest, and
            // primitives use ==.
            return this.state.equals(homeScreenActionSettingsOwnersDeps.state) && this.callbacks == homeScreenActionSettingsOwnersDeps.callbacks && Equality.areEqual(this.homeDialogState, homeScreenActionSettingsOwnersDeps.homeDialogState) && this.context.equals(homeScreenActionSettingsOwnersDeps.context) && this.stableContext.equals(homeScreenActionSettingsOwnersDeps.stableContext) && this.coroutineScope.equals(homeScreenActionSettingsOwnersDeps.coroutineScope) && this.runtimeState == homeScreenActionSettingsOwnersDeps.runtimeState && Equality.areEqual(this.browserState, homeScreenActionSettingsOwnersDeps.browserState) && Equality.areEqual(this.selectionState, homeScreenActionSettingsOwnersDeps.selectionState) && Equality.areEqual(this.scraperState, homeScreenActionSettingsOwnersDeps.scraperState) && Equality.areEqual(this.retroAchievementsState, homeScreenActionSettingsOwnersDeps.retroAchievementsState) && this.initialRuntimeSignals == homeScreenActionSettingsOwnersDeps.initialRuntimeSignals && Equality.areEqual(this.sessionBootstrapOwner, homeScreenActionSettingsOwnersDeps.sessionBootstrapOwner) && this.appsPopupOwner == homeScreenActionSettingsOwnersDeps.appsPopupOwner && this.earlyActionOwners == homeScreenActionSettingsOwnersDeps.earlyActionOwners && Equality.areEqual(this.dialogRoutes, homeScreenActionSettingsOwnersDeps.dialogRoutes) && this.quickAccessWidgetState == homeScreenActionSettingsOwnersDeps.quickAccessWidgetState && Equality.areEqual(this.appTabSelectionState, homeScreenActionSettingsOwnersDeps.appTabSelectionState) && Equality.areEqual(this.transientLayoutState, homeScreenActionSettingsOwnersDeps.transientLayoutState) && Equality.areEqual(this.focusSignalOwner, homeScreenActionSettingsOwnersDeps.focusSignalOwner) && Equality.areEqual(this.romBrowserEntryOwner, homeScreenActionSettingsOwnersDeps.romBrowserEntryOwner) && this.systemPickerRequests.equals(homeScreenActionSettingsOwnersDeps.systemPickerRequests) && Equality.areEqual(this.homeIconScrapeDialog, homeScreenActionSettingsOwnersDeps.homeIconScrapeDialog) && this.uiSoundController.equals(homeScreenActionSettingsOwnersDeps.uiSoundController) && this.heroMusicPlayer == homeScreenActionSettingsOwnersDeps.heroMusicPlayer && Equality.areEqual(this.focusManager, homeScreenActionSettingsOwnersDeps.focusManager) && this.retroConsoleIdByTab.equals(homeScreenActionSettingsOwnersDeps.retroConsoleIdByTab) && this.defaultContextMenuTitle.equals(homeScreenActionSettingsOwnersDeps.defaultContextMenuTitle) && Equality.areEqual(this.emptyContextMenuLabel, homeScreenActionSettingsOwnersDeps.emptyContextMenuLabel) && this.hasSteamGridDbCredentials == homeScreenActionSettingsOwnersDeps.hasSteamGridDbCredentials && this.hasScraperVisualPrompt == homeScreenActionSettingsOwnersDeps.hasScraperVisualPrompt && this.backgroundTaskUpdateToken == homeScreenActionSettingsOwnersDeps.backgroundTaskUpdateToken && this.effectiveWindowFocus == homeScreenActionSettingsOwnersDeps.effectiveWindowFocus && this.overlayActive == homeScreenActionSettingsOwnersDeps.overlayActive && this.contextMenuSoundVisible == homeScreenActionSettingsOwnersDeps.contextMenuSoundVisible && this.isAddTabDialogVisible == homeScreenActionSettingsOwnersDeps.isAddTabDialogVisible && this.isThorMode == homeScreenActionSettingsOwnersDeps.isThorMode && this.presentationDisplayAvailable == homeScreenActionSettingsOwnersDeps.presentationDisplayAvailable && this.allowEditing == homeScreenActionSettingsOwnersDeps.allowEditing && Equality.areEqual(this.activeCollectionState, homeScreenActionSettingsOwnersDeps.activeCollectionState) && this.currentThemeMode == homeScreenActionSettingsOwnersDeps.currentThemeMode && this.clearSelectionAction == homeScreenActionSettingsOwnersDeps.clearSelectionAction && Equality.areEqual(this.restoreFocusedRomCategorySelection, homeScreenActionSettingsOwnersDeps.restoreFocusedRomCategorySelection) && Equality.areEqual(this.persistUiSessionNow, homeScreenActionSettingsOwnersDeps.persistUiSessionNow) && Equality.areEqual(this.onRetroHashRefreshKey, homeScreenActionSettingsOwnersDeps.onRetroHashRefreshKey);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the usual 31-based polynomial. Each step adds a field's hash to the running value
        // and multiplies by 31, and int overflow wraps silently.
        int hash = this.state.hashCode() * 31;
        // Each HashCombine, HashMix, DataClassHashing or LongHashing helper takes a field, the
        // running hash and 31. Its result replaces hash as the next running value.
        hash = HashCombine.addCallbacks(this.callbacks, hash, 31);
        // Worked step: a running hash of 62 and a homeDialogState hash of 5 give (5 + 62) * 31 =
        // 2077.
        hash = (this.homeDialogState.hashCode() + hash) * 31;
        hash = (this.context.hashCode() + hash) * 31;
        hash = (this.stableContext.hashCode() + hash) * 31;
        hash = (this.coroutineScope.hashCode() + hash) * 31;
        hash = HashCombine.addRuntimeState(this.runtimeState, hash, 31);
        hash = HashCombine.addBrowserState(this.browserState, hash, 31);
        hash = (this.selectionState.hashCode() + hash) * 31;
        hash = HashCombine.addScraperState(this.scraperState, hash, 31);
        hash = HashMix.addAchievementsState(this.retroAchievementsState, hash, 31);
        hash = (this.initialRuntimeSignals.hashCode() + hash) * 31;
        hash = (this.sessionBootstrapOwner.hashCode() + hash) * 31;
        hash = (this.appsPopupOwner.hashCode() + hash) * 31;
        hash = (this.earlyActionOwners.hashCode() + hash) * 31;
        hash = (this.dialogRoutes.hashCode() + hash) * 31;
        hash = HashMix.addWidgetState(this.quickAccessWidgetState, hash, 31);
        hash = (this.appTabSelectionState.hashCode() + hash) * 31;
        hash = (this.transientLayoutState.hashCode() + hash) * 31;
        hash = (this.focusSignalOwner.hashCode() + hash) * 31;
        hash = (this.romBrowserEntryOwner.hashCode() + hash) * 31;
        hash = (this.systemPickerRequests.hashCode() + hash) * 31;
        hash = (this.homeIconScrapeDialog.hashCode() + hash) * 31;
        hash = (this.uiSoundController.hashCode() + hash) * 31;
        hash = (this.heroMusicPlayer.hashCode() + hash) * 31;
        hash = (this.focusManager.hashCode() + hash) * 31;
        // The nested calls run innermost first, so the map, the two labels and the two flags are
        // folded in declaration order. addMap takes the field first, while addString and
        // addBoolean take it last.
        hash = DataClassHashing.addBoolean(DataClassHashing.addBoolean(DataClassHashing.addString(DataClassHashing.addString(DataClassHashing.addMap(this.retroConsoleIdByTab, hash, 31), 31, this.defaultContextMenuTitle), 31, this.emptyContextMenuLabel), 31, this.hasSteamGridDbCredentials), 31, this.hasScraperVisualPrompt);
        hash = LongHashing.addLong(this.backgroundTaskUpdateToken, hash, 31);
        hash = DataClassHashing.addBoolean(hash, 31, this.effectiveWindowFocus);
        hash = DataClassHashing.addBoolean(hash, 31, this.overlayActive);
        hash = DataClassHashing.addBoolean(hash, 31, this.contextMenuSoundVisible);
        hash = DataClassHashing.addBoolean(hash, 31, this.isAddTabDialogVisible);
        hash = DataClassHashing.addBoolean(hash, 31, this.isThorMode);
        hash = DataClassHashing.addBoolean(hash, 31, this.presentationDisplayAvailable);
        hash = DataClassHashing.addBoolean(hash, 31, this.allowEditing);
        ActiveCollectionState activeCollectionState = this.activeCollectionState;
        // A null activeCollectionState contributes 0 before the usual multiply by 31.
        hash = (hash + (activeCollectionState == null ? 0 : activeCollectionState.hashCode())) * 31;
        hash = (this.currentThemeMode.hashCode() + hash) * 31;
        hash = (this.clearSelectionAction.hashCode() + hash) * 31;
        hash = HashCombine.addAction(this.restoreFocusedRomCategorySelection, hash, 31);
        hash = HashCombine.addAction(this.persistUiSessionNow, hash, 31);
        // The last field is added without a trailing * 31, which closes the polynomial. A field
        // appended after it needs this line turned into a normal multiply step, and that changes
        // the hash of every instance.
        return this.onRetroHashRefreshKey.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Output starts with the class name and lists every field as name=value in declaration
        // order. StringBuilder.append prints objects through their own toString, writes null as
        // null and writes the long token in decimal.
        StringBuilder sb = new StringBuilder("HomeScreenActionSettingsOwnersDeps(state=");
        sb.append(this.state);
        sb.append(", callbacks=");
        sb.append(this.callbacks);
        sb.append(", homeDialogState=");
        sb.append(this.homeDialogState);
        sb.append(", context=");
        sb.append(this.context);
        sb.append(", stableContext=");
        sb.append(this.stableContext);
        sb.append(", coroutineScope=");
        sb.append(this.coroutineScope);
        sb.append(", runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", browserState=");
        sb.append(this.browserState);
        sb.append(", selectionState=");
        sb.append(this.selectionState);
        sb.append(", scraperState=");
        sb.append(this.scraperState);
        sb.append(", retroAchievementsState=");
        sb.append(this.retroAchievementsState);
        sb.append(", initialRuntimeSignals=");
        sb.append(this.initialRuntimeSignals);
        sb.append(", sessionBootstrapOwner=");
        sb.append(this.sessionBootstrapOwner);
        sb.append(", appsPopupOwner=");
        sb.append(this.appsPopupOwner);
        sb.append(", earlyActionOwners=");
        sb.append(this.earlyActionOwners);
        sb.append(", dialogRoutes=");
        sb.append(this.dialogRoutes);
        sb.append(", quickAccessWidgetState=");
        sb.append(this.quickAccessWidgetState);
        sb.append(", appTabSelectionState=");
        sb.append(this.appTabSelectionState);
        sb.append(", transientLayoutState=");
        sb.append(this.transientLayoutState);
        sb.append(", focusSignalOwner=");
        sb.append(this.focusSignalOwner);
        sb.append(", romBrowserEntryOwner=");
        sb.append(this.romBrowserEntryOwner);
        sb.append(", systemPickerRequests=");
        sb.append(this.systemPickerRequests);
        sb.append(", homeIconScrapeDialog=");
        sb.append(this.homeIconScrapeDialog);
        sb.append(", uiSoundController=");
        sb.append(this.uiSoundController);
        sb.append(", heroMusicPlayer=");
        sb.append(this.heroMusicPlayer);
        sb.append(", focusManager=");
        sb.append(this.focusManager);
        sb.append(", retroConsoleIdByTab=");
        sb.append(this.retroConsoleIdByTab);
        sb.append(", defaultContextMenuTitle=");
        sb.append(this.defaultContextMenuTitle);
        sb.append(", emptyContextMenuLabel=");
        sb.append(this.emptyContextMenuLabel);
        sb.append(", hasSteamGridDbCredentials=");
        sb.append(this.hasSteamGridDbCredentials);
        sb.append(", hasScraperVisualPrompt=");
        sb.append(this.hasScraperVisualPrompt);
        sb.append(", backgroundTaskUpdateToken=");
        sb.append(this.backgroundTaskUpdateToken);
        sb.append(", effectiveWindowFocus=");
        sb.append(this.effectiveWindowFocus);
        sb.append(", overlayActive=");
        sb.append(this.overlayActive);
        sb.append(", contextMenuSoundVisible=");
        sb.append(this.contextMenuSoundVisible);
        sb.append(", isAddTabDialogVisible=");
        sb.append(this.isAddTabDialogVisible);
        sb.append(", isThorMode=");
        sb.append(this.isThorMode);
        sb.append(", presentationDisplayAvailable=");
        sb.append(this.presentationDisplayAvailable);
        sb.append(", allowEditing=");
        sb.append(this.allowEditing);
        sb.append(", activeCollectionState=");
        sb.append(this.activeCollectionState);
        sb.append(", currentThemeMode=");
        sb.append(this.currentThemeMode);
        sb.append(", clearSelectionAction=");
        sb.append(this.clearSelectionAction);
        sb.append(", restoreFocusedRomCategorySelection=");
        sb.append(this.restoreFocusedRomCategorySelection);
        sb.append(", persistUiSessionNow=");
        sb.append(this.persistUiSessionNow);
        sb.append(", onRetroHashRefreshKey=");
        sb.append(this.onRetroHashRefreshKey);
        // The closing parenthesis pairs with the one opened in the builder's initial text.
        sb.append(')');
        return sb.toString();
    }
}
