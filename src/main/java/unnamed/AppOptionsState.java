/*
 * Holds an immutable snapshot of app options UI state: the constructor null-checks selected
 * arguments and copies the others into final fields, and the class has no behaviour of its own.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class AppOptionsState {
    public final FriendsUiState layoutSpec;
    public final ActiveCollectionState theme;
    public final boolean isCompact;
    public final boolean isDarkMode;
    public final boolean isTablet;
    public final HomeGlassPerformanceConfig colorScheme;
    public final boolean isAnimated;
    public final Map labels;
    public final Set enabledIds;
    public final String title;
    public final Action iconProvider;
    public final ClosePopupAction navigator;
    public final Map counts;
    public final int columnCount;
    public final ItemActivationCallback filterState;
    public final Function1 contentProvider;
    public final int visibleCount;
    public final boolean isExpanded;
    public final int maxItems;
    public final boolean isLoading;

    /**
     * Primitives map by position: z, z2, z3 and z4 set isCompact, isDarkMode, isTablet and
     * isAnimated; i sets columnCount, i2 visibleCount, z5 isExpanded, i3 maxItems and z6
     * isLoading.
     */
    public AppOptionsState(FriendsUiState layoutSpec, Function1 onSecondaryAction, Function1 onVisibilityToggle, ActiveCollectionState theme, boolean z, boolean z2, boolean z3, HomeGlassPerformanceConfig colorScheme, boolean z4, Map labels, Set enabledIds, String title, Action iconProvider, ClosePopupAction navigator, Map counts, int i, ItemActivationCallback filterState, Action onHeaderAction, Invokable itemFormatter, Action onPrimaryAction, Action onLongPress, Function1 onScrollOffset, Function1 contentProvider, Function1 onPlaytime, Function1 onSelected, Function1 onChanged, Action onClear, Action onOpenDetails, int i2, boolean z5, int i3, boolean z6) {
        // Each getClass call throws NullPointerException for a null argument before any field is
        // assigned; theme, labels, title, iconProvider, navigator, counts, filterState and
        // contentProvider are not checked here and may be stored as null.
        layoutSpec.getClass();
        onSecondaryAction.getClass();
        onVisibilityToggle.getClass();
        colorScheme.getClass();
        enabledIds.getClass();
        onHeaderAction.getClass();
        itemFormatter.getClass();
        onPrimaryAction.getClass();
        onLongPress.getClass();
        onScrollOffset.getClass();
        onPlaytime.getClass();
        onSelected.getClass();
        onChanged.getClass();
        onOpenDetails.getClass();
        this.layoutSpec = layoutSpec;
        this.theme = theme;
        this.isCompact = z;
        this.isDarkMode = z2;
        this.isTablet = z3;
        this.colorScheme = colorScheme;
        this.isAnimated = z4;
        this.labels = labels;
        this.enabledIds = enabledIds;
        this.title = title;
        this.iconProvider = iconProvider;
        this.navigator = navigator;
        this.counts = counts;
        this.columnCount = i;
        this.filterState = filterState;
        this.contentProvider = contentProvider;
        this.visibleCount = i2;
        this.isExpanded = z5;
        this.maxItems = i3;
        this.isLoading = z6;
    }
}
