/*
 * Chooses and draws one screen for a navigation key, using values captured when the object is
 * built. The constructor only stores its 34 arguments, and `invoke` reads them back on every call.
 * `invoke` checks the key in a fixed order: null, then membership in `KnownScreens.keys`, then the
 * literal names of six screens. Each match runs one `FilterMatcher` or `QuickAccessIcons` call
 * inside its own composer group, and a key that matches nothing gets an empty group. `invoke`
 * always returns `VoidResult.INSTANCE`.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ThemeScreenRouter implements ComposableContent {
    /**
     * Every field is final, so the values used for routing are fixed for the life of this
     * instance; a new state needs a new router.
     */
    public final List list;
    public final Set variantKeys;
    public final int index;
    public final boolean isInPip;
    public final String selectedItem;
    public final Object context;
    public final UnitCallback overKey;
    public final String visibleFromIndex;
    public final Map visibleToIndex;
    public final BiCallback appPickerRotation;
    public final UnitCallback appPickerSelectedItem;
    public final UnitCallback appPickerEnabled;
    public final UnitCallback appPickerVisible;
    public final UnitCallback filteredAppList;
    public final UnitCallback defaultRowCount;
    public final WindowSize avoidBottomRow;
    public final String avoidBottomRow2;
    public final List navIconND;
    public final int pipPosition;
    public final List displaySize;
    public final SettingsState bounds;
    public final PlatformEnv panForBounds;
    public final ScreenState pip;
    public final ActionHandler isPipPrimaryDisplay;
    public final ActionCallback pipCorner;
    public final UnitCallback cycleAll;
    public final UnitCallback popupOptions;
    public final String selectedPackId;
    public final UnitCallback popupEdit;
    public final String popupSimple;
    public final ActionCallback themeSelect;
    public final UnitCallback gradientPack;
    public final UnitCallback position;
    public final String themeName;

    /**
     * Copies each argument into the field of the same name without checks, so a null argument is
     * only noticed when a branch of `invoke` uses it.
     */
    public ThemeScreenRouter(List list, Set variantKeys, int index, boolean isInPip, String selectedItem, Object context, UnitCallback overKey, String visibleFromIndex, Map visibleToIndex, BiCallback appPickerRotation, UnitCallback appPickerSelectedItem, UnitCallback appPickerEnabled, UnitCallback appPickerVisible, UnitCallback filteredAppList, UnitCallback defaultRowCount, WindowSize avoidBottomRow, String avoidBottomRow2, List navIconND, int pipPosition, List displaySize, SettingsState bounds, PlatformEnv panForBounds, ScreenState pip, ActionHandler isPipPrimaryDisplay, ActionCallback pipCorner, UnitCallback cycleAll, UnitCallback popupOptions, String selectedPackId, UnitCallback popupEdit, String popupSimple, ActionCallback themeSelect, UnitCallback gradientPack, UnitCallback position, String themeName) {
        this.list = list;
        this.variantKeys = variantKeys;
        this.index = index;
        this.isInPip = isInPip;
        this.selectedItem = selectedItem;
        this.context = context;
        this.overKey = overKey;
        this.visibleFromIndex = visibleFromIndex;
        this.visibleToIndex = visibleToIndex;
        this.appPickerRotation = appPickerRotation;
        this.appPickerSelectedItem = appPickerSelectedItem;
        this.appPickerEnabled = appPickerEnabled;
        this.appPickerVisible = appPickerVisible;
        this.filteredAppList = filteredAppList;
        this.defaultRowCount = defaultRowCount;
        this.avoidBottomRow = avoidBottomRow;
        this.avoidBottomRow2 = avoidBottomRow2;
        this.navIconND = navIconND;
        this.pipPosition = pipPosition;
        this.displaySize = displaySize;
        this.bounds = bounds;
        this.panForBounds = panForBounds;
        this.pip = pip;
        this.isPipPrimaryDisplay = isPipPrimaryDisplay;
        this.pipCorner = pipCorner;
        this.cycleAll = cycleAll;
        this.popupOptions = popupOptions;
        this.selectedPackId = selectedPackId;
        this.popupEdit = popupEdit;
        this.popupSimple = popupSimple;
        this.themeSelect = themeSelect;
        this.gradientPack = gradientPack;
        this.position = position;
        this.themeName = themeName;
    }

    // Routes the current screen key to the composable that renders it.
    @Override // unnamed.ComposableContent
    public final Object invoke(Object scope, Object key, Object composer, Object changed) {
        // These casts throw ClassCastException if the composer passes other types; the key must be
        // a String or null.
        ComposeScope composeScope = (ComposeScope) scope;
        String screen = (String) key;
        GroupComposer composer2 = (GroupComposer) composer;
        ((Integer) changed).getClass();
        // Calling `getClass` on the scope throws NullPointerException early when the scope is
        // null, although the scope is not used after this.
        composeScope.getClass();
        // Locals for fields that several branches pass on, read once at the start whatever screen
        // is chosen.
        Set set = this.variantKeys;
        boolean hasOverlay = this.isInPip;
        String screenToEdit = this.selectedItem;
        Object screenHeight = this.context;
        UnitCallback widthDp = this.overKey;
        String msLowBatteryCritical = this.visibleFromIndex;
        Map overKeyMap = this.visibleToIndex;
        BiCallback appHeight = this.appPickerRotation;
        UnitCallback displayNames = this.appPickerSelectedItem;
        UnitCallback disabledApps = this.appPickerEnabled;
        UnitCallback cyclerButtons = this.appPickerVisible;
        UnitCallback defaultFullscreenPos = this.filteredAppList;
        UnitCallback cancelBtnText = this.defaultRowCount;
        WindowSize appLabelStyle = this.avoidBottomRow;
        String pipPositionDragOffsetY = this.avoidBottomRow2;
        // A null key is handled first, so the `equals` calls further down always run on a non-null
        // string.
        if (screen == null) {
            // Each branch opens a group with its own integer key and closes it in the same branch,
            // so groups stay balanced; removing an `endGroup` would leave the composer's group
            // nesting open.
            composer2.startGroup(-646325999);
            List screenAspectRatio = this.list;
            // Unlike the known-screen branch, this one builds its item set from `list` and
            // `variantKeys` instead of passing a stored list.
            ItemSet itemSet = ScreenUtils.toItemSet(screenAspectRatio, set);
            FilterMatcher.itemList(screenAspectRatio, set, this.index, itemSet, hasOverlay, screenToEdit, screenHeight, widthDp, msLowBatteryCritical, overKeyMap, appHeight, displayNames, disabledApps, cyclerButtons, defaultFullscreenPos, cancelBtnText, appLabelStyle, pipPositionDragOffsetY, composer2, 0, 0, 0);
            composer2.endGroup(false);
        } else {
            // Membership in `KnownScreens.keys` is tested before any literal name, so a key that
            // is in that set and also equals "theme_manager" takes the `FilterMatcher` branch.
            boolean contains = KnownScreens.keys.contains(screen);
            int pipPosition = this.pipPosition;
            if (contains) {
                composer2.startGroup(-645069662);
                // Same call as the null-key branch but with `navIconND`, `pipPosition` and
                // `displaySize` in place of `list`, `index` and the computed item set.
                FilterMatcher.itemList(this.navIconND, set, pipPosition, this.displaySize, hasOverlay, screenToEdit, screenHeight, widthDp, msLowBatteryCritical, overKeyMap, appHeight, displayNames, disabledApps, cyclerButtons, defaultFullscreenPos, cancelBtnText, appLabelStyle, pipPositionDragOffsetY, composer2, 0, 0, 0);
                composer2.endGroup(false);
            } else {
                // The values below are copied once and shared by the six named-screen branches
                // that follow.
                boolean equals = screen.equals("theme_manager");
                SettingsState bounds = this.bounds;
                PlatformEnv panForBounds = this.panForBounds;
                ScreenState pip = this.pip;
                ActionHandler isPipPrimaryDisplay = this.isPipPrimaryDisplay;
                ActionCallback pipCorner = this.pipCorner;
                UnitCallback cycleAll = this.cycleAll;
                UnitCallback popupOptions = this.popupOptions;
                String selectedPackId = this.selectedPackId;
                UnitCallback popupEdit = this.popupEdit;
                UnitCallback gradientPack = this.gradientPack;
                if (equals) {
                    composer2.startGroup(-643832359);
                    QuickAccessIcons.themeManager(bounds, panForBounds, pip, pipPosition, isPipPrimaryDisplay, pipCorner, cycleAll, popupOptions, selectedPackId, popupEdit, this.popupSimple, this.themeSelect, gradientPack, displayNames, composer2, 0);
                    composer2.endGroup(false);
                } else {
                    boolean equals1 = screen.equals("theme_create");
                    UnitCallback position = this.position;
                    if (equals1) {
                        composer2.startGroup(-642781800);
                        // Passes single fields of `bounds`, not the whole object as
                        // `theme_manager` does, together with the `position` callback, which only
                        // `theme_create` and `theme_edit` receive.
                        QuickAccessIcons.themeCreate(pip, pipPosition, panForBounds, pipCorner, isPipPrimaryDisplay, cycleAll, bounds.setting_custom_theme_name, bounds.availableThemes, bounds.hasDualDisplay, bounds.setting_home_glass_tint_color, bounds.setting_custom_selection_gradient_enabled, bounds.setting_focus_indicator_primary_color, bounds.setting_focus_indicator_secondary_color, popupEdit, gradientPack, displayNames, msLowBatteryCritical, overKeyMap, appHeight, disabledApps, cyclerButtons, position, composer2, 0);
                        composer2.endGroup(false);
                    } else if ("platform_pack_manager".equals(screen)) {
                        composer2.startGroup(-641108978);
                        // Takes the smallest argument set of the named screens and gets no
                        // selected pack id.
                        QuickAccessIcons.platformPackManager(bounds, panForBounds, pip, pipPosition, isPipPrimaryDisplay, pipCorner, popupOptions, popupEdit, composer2, 0);
                        composer2.endGroup(false);
                    } else if ("platform_pack_options".equals(screen)) {
                        composer2.startGroup(-640473912);
                        // Find the platform pack whose id matches the selected one, or null if none does
                        Iterator iterator = bounds.availablePlatformPacks.iterator();
                        // Stays null when no pack matches, and in that case null is passed on as
                        // the pack.
                        Object matchingPack = null;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object candidate = iterator.next();
                            // The first pack with an equal id wins, so for ids "a", "b", "a" and a
                            // selected "a" the pack at position 0 is used. A null `selectedPackId`
                            // matches no pack if `id` is a String, but a pack whose `id` is null
                            // throws NullPointerException. An element that is not a PackItem
                            // throws ClassCastException.
                            if (((PackItem) candidate).id.equals(selectedPackId)) {
                                matchingPack = candidate;
                                break;
                            }
                        }
                        // Passes the full pack list as well, so the callee gets both the match and
                        // all the choices.
                        QuickAccessIcons.platformPackOptions((PackItem) matchingPack, bounds.availablePlatformPacks, panForBounds, pipPosition, pipCorner, popupEdit, composer2, 0);
                        composer2.endGroup(false);
                    } else {
                        boolean equals2 = screen.equals("theme_options");
                        String themeName = this.themeName;
                        if (equals2) {
                            composer2.startGroup(-639890151);
                            // A null `themeName` becomes the empty string, so `themeOptions` is
                            // never passed null for the key.
                            String themeKey = themeName == null ? "" : themeName;
                            QuickAccessIcons.themeOptions(themeKey, bounds, panForBounds, pipPosition, pipCorner, isPipPrimaryDisplay, cycleAll, bounds.setting_custom_theme_name, bounds.availableThemes, pip, popupEdit, displayNames, gradientPack, composer2, 0);
                            composer2.endGroup(false);
                        } else if ("theme_edit".equals(screen)) {
                            composer2.startGroup(-638901065);
                            // Same null-to-empty rule as `theme_options`. Beyond that, the
                            // argument list matches `theme_create` apart from the leading key and
                            // the order of the callbacks.
                            String themeKey = themeName == null ? "" : themeName;
                            QuickAccessIcons.themeEdit(themeKey, pip, pipPosition, panForBounds, pipCorner, isPipPrimaryDisplay, cycleAll, bounds.setting_custom_theme_name, bounds.availableThemes, bounds.hasDualDisplay, bounds.setting_home_glass_tint_color, bounds.setting_custom_selection_gradient_enabled, bounds.setting_focus_indicator_primary_color, bounds.setting_focus_indicator_secondary_color, popupEdit, displayNames, gradientPack, msLowBatteryCritical, overKeyMap, appHeight, disabledApps, cyclerButtons, position, composer2, 0);
                            composer2.endGroup(false);
                        } else {
                            // An unknown key draws nothing, but an empty group is still started
                            // and ended like in every other branch.
                            composer2.startGroup(-637230413);
                            composer2.endGroup(false);
                        }
                    }
                }
            }
        }
        // Returned on every path; the work is done by the calls made through the composer.
        return VoidResult.INSTANCE;
    }
}
