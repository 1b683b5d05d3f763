/*
 * Bundles the observable UI state of a scraper screen. It holds an error message, a selection
 * index, the selected source and filters, page and scroll positions, scanning and refresh flags,
 * three screen slots, and visibility and lock flags. Every state except scope is created fresh in
 * the constructor, so each instance starts independent of any other. scope is kept exactly as
 * given.
 */
package unnamed;

public final class ScraperUiState {

    public final MutableState scope;

    public final MutableState2 errorMessage;

    public final MutableIntState selectedIndex;

    public final MutableState2 selectedSource;

    public final MutableState2 selectedFilter;

    public final MutableState2 pendingFilter;

    public final MutableIntState pageIndex;

    public final MutableIntState scrollPosition;

    public final MutableState2 isScanning;

    public final MutableState2 isRefreshing;

    public final MutableState2 currentScreen;

    public final MutableState2 previousScreen;

    public final MutableState2 backScreen;

    public final MutableState2 isVisible;

    public final MutableState2 isLocked;

    public ScraperUiState(MutableState scope, HomeSection initialScreen) {
        // Throws a NullPointerException when scope is null.
        scope.getClass();
        this.scope = scope;
        this.errorMessage = HomeComposeUtils.createMutableState(null);
        HomeComposeUtils.createMutableState(null);
        // Starts at -1, below any valid index, while pageIndex and scrollPosition start at 0.
        this.selectedIndex = new MutableIntState(-1);
        this.selectedSource = HomeComposeUtils.createMutableState(null);
        this.selectedFilter = HomeComposeUtils.createMutableState(null);
        this.pendingFilter = HomeComposeUtils.createMutableState(null);
        this.pageIndex = new MutableIntState(0);
        this.scrollPosition = new MutableIntState(0);
        // All boolean flags start false.
        this.isScanning = HomeComposeUtils.createMutableState(Boolean.FALSE);
        this.isRefreshing = HomeComposeUtils.createMutableState(Boolean.FALSE);
        // currentScreen, previousScreen and backScreen all start at initialScreen, which is not
        // checked for null.
        this.currentScreen = HomeComposeUtils.createMutableState(initialScreen);
        this.previousScreen = HomeComposeUtils.createMutableState(initialScreen);
        this.backScreen = HomeComposeUtils.createMutableState(initialScreen);
        this.isVisible = HomeComposeUtils.createMutableState(Boolean.FALSE);
        this.isLocked = HomeComposeUtils.createMutableState(Boolean.FALSE);
    }
}
