/*
 * Captures every argument of one HomeContent call so the same call can be repeated later, as a
 * two-argument function that receives a Composer and an int. The constructor stores each argument
 * in a field, and invoke passes the fields back to HomeContentKt.HomeContent in one fixed order,
 * followed by the composer and flags derived from the captured $$changed. Constructor parameters,
 * field declarations and the HomeContent argument list all follow that same order, with $$changed
 * supplied as the final constructor argument. Adding or moving a value means keeping all three
 * lists aligned, since many neighbouring values share a type and a swap still compiles.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class HomeContentLambda implements Function2 {
    /**
     * Taken from the last constructor argument and used only in invoke, where its lowest bit is
     * set before the flags are computed.
     */
    public final int $$changed;
    public final LauncherState $drawerState;
    public final LoadingState $hiddenComponents;
    public final Modifier $modifier;
    public final ThemeMode $themeConfig;
    public final HomeRole $userPreferences;
    public final boolean $$dirty;
    public final boolean $$dirty1;
    public final boolean $$dirty2;
    public final boolean $$dirty3;
    public final String $$dirty4;
    public final HomeGlassCardStyle $$dirty5;
    public final SingleScreenHomeGlassMode $$dirty6;
    public final boolean $$dirty7;
    public final int $homeComponents;
    public final int $wallpaperBackground;
    public final boolean $doesNotHaveDesktopIcons;
    public final boolean $shouldAutoStartTour;
    public final boolean $shouldShowIntroOnHome;
    public final boolean $shortcutsAndWidgetsDisabled;
    public final float $shortcutsAndWidgetsUnderlineAlpha;
    public final float $shortcutsAndWidgetsShadeAlpha;
    public final float $maxHiddenComponents;
    public final boolean $bright;
    public final boolean $$dirty8;
    public final boolean $$dirty9;
    public final boolean $$dirty10;
    public final boolean $$dirty11;
    public final boolean $$dirty12;
    public final String $dropHandler;
    public final boolean $$dirty13;
    public final RetroShortcutButton $navigationHandler;
    public final boolean $$dirty14;
    public final boolean $$dirty15;
    public final boolean $$dirty16;
    public final boolean $$dirty17;
    public final boolean $$dirty18;
    public final Alignment2 $alignment;
    public final int $index;
    public final int $isLoading;
    public final boolean $$dirty19;
    public final boolean $hideBackgroundForNonAppDrawer;
    public final Map $active;
    public final Map $bookmarks;
    public final Map $dimensions;
    public final List $focusedLayers;
    public final boolean $pendingPlans;
    public final List $shortcutsState;
    public final boolean $$dirty20;
    public final boolean $favoritesChanged;
    public final ActionCallback $tagSource;
    public final UnitCallback $onTagsListener;

    /**
     * Parameter positions match the field declaration order from $drawerState through
     * $onTagsListener, so z6 goes to $doesNotHaveDesktopIcons and i6 goes to $$changed.
     */
    public HomeContentLambda(LauncherState launcherState, LoadingState loadingState, Modifier modifier, ThemeMode themeMode, HomeRole homeRole, boolean z, boolean z2, boolean z3, boolean z4, String str, HomeGlassCardStyle homeGlassCardStyle, SingleScreenHomeGlassMode singleScreenHomeGlassMode, boolean z5, int i, int i2, boolean z6, boolean z7, boolean z8, boolean z9, float f, float f2, float f3, boolean z10, boolean z11, boolean z12, boolean z13, boolean z14, boolean z15, String str2, boolean z16, RetroShortcutButton retroShortcutButton, boolean z17, boolean z18, boolean z19, boolean z20, boolean z21, Alignment2 alignment2, int i3, int i4, boolean z22, boolean z23, Map map, Map map2, Map map3, List list, boolean z24, List list2, boolean z25, boolean z26, ActionCallback actionCallback, UnitCallback unitCallback, int i5, int i6) {
        // Assignments run in a different order from the parameters; what matters is only that each
        // parameter reaches the field at its own position.
        this.$drawerState = launcherState;
        this.$hiddenComponents = loadingState;
        this.$modifier = modifier;
        this.$themeConfig = themeMode;
        this.$userPreferences = homeRole;
        this.$doesNotHaveDesktopIcons = z6;
        this.$shouldShowIntroOnHome = z8;
        this.$shortcutsAndWidgetsDisabled = z9;
        this.$shouldAutoStartTour = z7;
        this.$dropHandler = str2;
        this.$$dirty5 = homeGlassCardStyle;
        this.$$dirty6 = singleScreenHomeGlassMode;
        this.$wallpaperBackground = i2;
        this.$$changed = i6;
        this.$shortcutsAndWidgetsUnderlineAlpha = f;
        this.$shortcutsAndWidgetsShadeAlpha = f2;
        this.$maxHiddenComponents = f3;
        this.$bright = z10;
        this.$$dirty = z;
        this.$$dirty9 = z12;
        this.$navigationHandler = retroShortcutButton;
        this.$$dirty14 = z17;
        this.$alignment = alignment2;
        this.$isLoading = i4;
        this.$index = i3;
        this.$$dirty3 = z4;
        this.$$dirty8 = z11;
        this.$$dirty10 = z13;
        this.$hideBackgroundForNonAppDrawer = z23;
        this.$active = map;
        this.$bookmarks = map2;
        this.$pendingPlans = z24;
        this.$shortcutsState = list2;
        this.$$dirty20 = z25;
        this.$dimensions = map3;
        this.$$dirty2 = z3;
        this.$$dirty16 = z19;
        this.$tagSource = actionCallback;
        this.$onTagsListener = unitCallback;
        this.$favoritesChanged = z26;
        this.$focusedLayers = list;
        this.$homeComponents = i;
        this.$$dirty1 = z2;
        this.$$dirty17 = z20;
        this.$$dirty18 = z21;
        this.$$dirty19 = z22;
        this.$$dirty4 = str;
        this.$$dirty11 = z14;
        this.$$dirty12 = z15;
        this.$$dirty7 = z5;
        this.$$dirty15 = z18;
        this.$$dirty13 = z16;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, otherwise this cast throws ClassCastException.
        unnamed.Composer composer = (unnamed.Composer) obj;
        ((Number) obj2).intValue();
        // Flags come from the captured $$changed with the lowest bit set, not from the
        // incoming int.
        int flags = DataStoreWriter.computeFlags(this.$$changed | 1);
        // Every captured field is passed in declaration order, then the composer and the computed
        // flags as the last two arguments.
        HomeContentKt.HomeContent(this.$drawerState, this.$hiddenComponents, this.$modifier, this.$themeConfig, this.$userPreferences, this.$$dirty, this.$$dirty1, this.$$dirty2, this.$$dirty3, this.$$dirty4, this.$$dirty5, this.$$dirty6, this.$$dirty7, this.$homeComponents, this.$wallpaperBackground, this.$doesNotHaveDesktopIcons, this.$shouldAutoStartTour, this.$shouldShowIntroOnHome, this.$shortcutsAndWidgetsDisabled, this.$shortcutsAndWidgetsUnderlineAlpha, this.$shortcutsAndWidgetsShadeAlpha, this.$maxHiddenComponents, this.$bright, this.$$dirty8, this.$$dirty9, this.$$dirty10, this.$$dirty11, this.$$dirty12, this.$dropHandler, this.$$dirty13, this.$navigationHandler, this.$$dirty14, this.$$dirty15, this.$$dirty16, this.$$dirty17, this.$$dirty18, this.$alignment, this.$index, this.$isLoading, this.$$dirty19, this.$hideBackgroundForNonAppDrawer, this.$active, this.$bookmarks, this.$dimensions, this.$focusedLayers, this.$pendingPlans, this.$shortcutsState, this.$$dirty20, this.$favoritesChanged, this.$tagSource, this.$onTagsListener, composer, flags);
        // The call's result is not used, and callers always receive Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
