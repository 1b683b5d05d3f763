/*
 * Turns one settings snapshot and a callbacks object into an ordered list of appearance settings
 * items: theme mode radios, a theme manager sub-page, and groups of toggles and sliders. Each item
 * reads its checked state or value through a lambda over the snapshot passed in. Each change goes
 * to a matching callback, which for toggles and slider step buttons receives that same snapshot.
 * Two parts are decided from the snapshot at build time: the dual display title group and the Make
 * Title Bigger toggle. So they only appear or disappear when the list is built again from a newer
 * snapshot. Items appear in the list in the order of the add calls below.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AllOut
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.BatteryFull
import androidx.compose.material.icons.filled.BlurOn
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.GridOn
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Opacity
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Slideshow
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.StayCurrentPortrait
import androidx.compose.material.icons.filled.Title
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.filled.VideogameAsset
import androidx.compose.material.icons.filled.ViewCarousel
import androidx.compose.material.icons.filled.ViewComfy
import androidx.compose.material.icons.filled.ViewStream
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.settingsGroup
import com.calnovik.launcher.ui.home.shared.themeModeLabel
import com.calnovik.settings.ThemeMode

// Builds the appearance settings items.
internal fun buildAppearanceSettingsItems(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    expandedGroups: Set<String>,
    onNavigateToThemeManager: () -> Unit,
): List<SettingsItem> = buildList {
    // The theme group holds one radio per ThemeMode entry, in the enum's declared order. The radio
    // whose mode equals settings.themeMode shows as checked, so exactly one is checked as long as
    // themeMode holds one of those entries.
    add(
        settingsGroup("theme", "Theme Style", Icons.Default.Palette) {
            ThemeMode.entries.forEach { mode ->
                val modeIcon = when (mode) {
                    ThemeMode.SYSTEM -> Icons.Default.AutoAwesome
                    ThemeMode.LIGHT -> Icons.Default.LightMode
                    ThemeMode.DARK -> Icons.Default.DarkMode
                }
                // The key is built from the enum name in lower case, so SYSTEM gives theme_system
                // and DARK gives theme_dark; renaming an entry therefore changes its key.
                radio(
                    key = "theme_${mode.name.lowercase()}",
                    label = themeModeLabel(mode),
                    icon = modeIcon,
                    checked = { settings.themeMode == mode },
                    onSelect = { callbacks.onThemeModeSelected(mode) },
                )
            }
        },
    )

    // This is a sub-page entry rather than a group; selecting it runs the onNavigateToThemeManager
    // lambda supplied by the caller. Its key and pageKey use the same string.
    add(
        SettingsItem.SubPage(
            key = "theme_manager",
            label = "iiSU Themes",
            description = "Manage custom themes",
            icon = Icons.Default.Palette,
            pageKey = "theme_manager",
            pageTitle = "Manage Themes",
            onAction = onNavigateToThemeManager,
        ),
    )

    add(
        settingsGroup("theme_video", "Theme Media", Icons.Default.Movie) {
            // The label names the action, not the state. When disableThemeVideos is true, the
            // toggle shows as checked with the text Enable video backgrounds; when false, it is
            // unchecked with Disable video backgrounds. The label is a plain string fixed when the
            // list is built, so it only flips after a rebuild from a new snapshot.
            toggle(
                key = "disable_theme_videos",
                label = if (settings.disableThemeVideos) "Enable video backgrounds" else "Disable video backgrounds",
                icon = Icons.Default.VideoLibrary,
                checked = { settings.disableThemeVideos },
                onToggle = { callbacks.onDisableThemeVideosToggled(settings) },
            )
        },
    )

    add(
        settingsGroup("card_effects", "Card Effects", Icons.Default.AllOut) {
            // Toggle callbacks are given the whole snapshot the list was built from rather than a
            // boolean, which leaves working out the next state to the callback.
            toggle(
                key = "glass_outline",
                label = "Glass Outline",
                icon = Icons.Default.AllOut,
                checked = { settings.showGlassOutline },
                onToggle = { callbacks.onGlassOutlineToggled(settings) },
            )
            // The slider reads the stored percentage as a Float and formats it by truncation, so
            // 37.9 shows as 37%. Dragging sends the raw Float to onGlassEffectChanged. The step
            // buttons instead hand the snapshot to their own callbacks and pass no value.
            slider(
                key = "glass_effect",
                label = "Glass Effect",
                description = "Adjust Home glass blur strength",
                icon = Icons.Default.BlurOn,
                value = { settings.glassEffectPct.toFloat() },
                format = { percentage -> "${percentage.toInt()}%" },
                onValueChange = { callbacks.onGlassEffectChanged(it) },
                onIncrement = { callbacks.onGlassEffectIncreased(settings) },
                onDecrement = { callbacks.onGlassEffectDecreased(settings) },
            )
        },
    )

    // Seven independent toggles choose where tooltips and title images are used in each browsing
    // view; none of them hides or depends on another in this builder.
    add(
        settingsGroup("tooltip_options", "Tooltips", Icons.Default.ChatBubbleOutline) {
            toggle(
                key = "tooltip_use_title_image",
                label = "Use title image for tooltip",
                icon = Icons.Default.Image,
                checked = { settings.tooltipUseTitleImage },
                onToggle = { callbacks.onTooltipUseTitleImageToggled(settings) },
            )
            toggle(
                key = "tooltip_use_for_one_row",
                label = "Use tooltip for 1 Row",
                icon = Icons.Default.ViewStream,
                checked = { settings.tooltipUseForOneRow },
                onToggle = { callbacks.onTooltipUseForOneRowToggled(settings) },
            )
            toggle(
                key = "tooltip_use_for_grids",
                label = "Use Tooltip for Consoles/Categories",
                icon = Icons.Default.GridOn,
                checked = { settings.tooltipUseForGrids },
                onToggle = { callbacks.onTooltipUseForGridsToggled(settings) },
            )
            toggle(
                key = "tooltip_use_for_roms_apps",
                label = "Use tooltip for ROMS/Apps",
                icon = Icons.Default.Apps,
                checked = { settings.tooltipUseForRomsApps },
                onToggle = { callbacks.onTooltipUseForRomsAppsToggled(settings) },
            )
            toggle(
                key = "tooltip_use_for_quick_access",
                label = "Use tooltip for QuickAccesContainer",
                icon = Icons.Default.Dashboard,
                checked = { settings.tooltipUseForQuickAccess },
                onToggle = { callbacks.onTooltipUseForQuickAccessToggled(settings) },
            )
            // These last two toggles control title images for the horizontal carousel and XMB
            // views rather than tooltips, even though they sit under the Tooltips heading.
            toggle(
                key = "title_image_for_horizontal_carousel",
                label = "Use title image for Horizontal Carousel",
                icon = Icons.Default.ViewCarousel,
                checked = { settings.titleImageForHorizontalCarousel },
                onToggle = { callbacks.onTitleImageForHorizontalCarouselToggled(settings) },
            )
            toggle(
                key = "title_image_for_xmb",
                label = "Use title image for XMB",
                icon = Icons.Default.ViewStream,
                checked = { settings.titleImageForXmb },
                onToggle = { callbacks.onTitleImageForXmbToggled(settings) },
            )
        },
    )

    // Four toggles cover the single-screen view. The title image toggle is listed whether or not
    // the focused title toggle is on, since nothing here makes one depend on the other.
    add(
        settingsGroup("single_screen_layout", "Single-screen view", Icons.Default.PhoneAndroid) {
            toggle(
                key = "force_single_screen_view_on_internal_screen",
                label = "Force single screen view on internal screen",
                icon = Icons.Default.StayCurrentPortrait,
                checked = { settings.forceSingleScreenViewOnInternalScreen },
                onToggle = { callbacks.onForceSingleScreenViewToggled(settings) },
            )
            toggle(
                key = "show_focused_title_in_single_screen_hud",
                label = "Show focused title in single-screen HUD",
                icon = Icons.Default.Title,
                checked = { settings.showFocusedTitleInSingleScreenHud },
                onToggle = { callbacks.onShowFocusedTitleInSingleScreenHudToggled(settings) },
            )
            toggle(
                key = "title_image_for_focused_in_single_screen_hud",
                label = "Use title image for focused in single-screen HUD",
                icon = Icons.Default.Image,
                checked = { settings.titleImageForFocusedInSingleScreenHud },
                onToggle = { callbacks.onTitleImageForFocusedInSingleScreenHudToggled(settings) },
            )
            toggle(
                key = "force_old_layout",
                label = "Force old layout",
                icon = Icons.Default.ViewComfy,
                checked = { settings.forceOldLayout },
                onToggle = { callbacks.onForceOldLayoutToggled(settings) },
            )
        },
    )

    add(
        settingsGroup("scrim", "Scrim", Icons.Default.Opacity) {
            // This slider follows the same pattern as Glass Effect: a stored 80 becomes 80.0f and
            // the label 80%. Drag changes and step buttons go to the scrim opacity callbacks.
            slider(
                key = "scrim_opacity",
                label = "Change background scrim opacity",
                icon = Icons.Default.Tune,
                value = { settings.scrimOpacityPct.toFloat() },
                format = { percentage -> "${percentage.toInt()}%" },
                onValueChange = { callbacks.onScrimOpacityChanged(it) },
                onIncrement = { callbacks.onScrimOpacityIncreased(settings) },
                onDecrement = { callbacks.onScrimOpacityDecreased(settings) },
            )
        },
    )

    // Title options are only shown when a dual display is present.
    if (settings.hasDualDisplay) {
        // When hasDualDisplay is false, this whole group is left out, and every later group moves
        // up one place in the returned list.
        add(
            settingsGroup("titles", "Title options for DualDisplay", Icons.Default.Title) {
                // Each title toggle passes the snapshot to its own callback, so ROMs, apps and
                // consoles are set separately.
                toggle(
                    key = "title_roms",
                    label = "Show Title of ROMs",
                    icon = Icons.Default.VideogameAsset,
                    checked = { settings.showTitleOfRoms },
                    onToggle = { callbacks.onTitleRomsToggled(settings) },
                )
                toggle(
                    key = "title_apps",
                    label = "Show Title of Apps",
                    icon = Icons.Default.Apps,
                    checked = { settings.showTitleOfApps },
                    onToggle = { callbacks.onTitleAppsToggled(settings) },
                )
                toggle(
                    key = "title_consoles",
                    label = "Show Title of Consoles",
                    icon = Icons.Default.Category,
                    checked = { settings.showTitleOfConsoles },
                    onToggle = { callbacks.onTitleConsolesToggled(settings) },
                )
            },
        )
    }

    // Five toggles, one per screen, force a vertical grid layout. Each has its own snapshot field
    // and its own callback, so home, consoles, categories, ROMs and apps are set separately.
    add(
        settingsGroup("nav_control", "Navigation Control", Icons.Default.SportsEsports) {
            toggle(
                key = "vertical_grid_home",
                label = "Vertical grid layout on home",
                icon = Icons.Default.Home,
                checked = { settings.forceVerticalGridHome },
                onToggle = { callbacks.onVerticalGridHomeToggled(settings) },
            )
            toggle(
                key = "vertical_grid_consoles",
                label = "Vertical grid layout on consoles",
                icon = Icons.Default.VideogameAsset,
                checked = { settings.forceVerticalGridConsoles },
                onToggle = { callbacks.onVerticalGridConsolesToggled(settings) },
            )
            toggle(
                key = "vertical_grid_categories",
                label = "Vertical grid layout on categories",
                icon = Icons.Default.Category,
                checked = { settings.forceVerticalGridCategories },
                onToggle = { callbacks.onVerticalGridCategoriesToggled(settings) },
            )
            toggle(
                key = "vertical_grid_roms",
                label = "Vertical grid layout on roms",
                icon = Icons.Default.VideogameAsset,
                checked = { settings.forceVerticalGridRoms },
                onToggle = { callbacks.onVerticalGridRomsToggled(settings) },
            )
            toggle(
                key = "vertical_grid_apps",
                label = "Vertical grid layout on apps",
                icon = Icons.Default.Apps,
                checked = { settings.forceVerticalGridApps },
                onToggle = { callbacks.onVerticalGridAppsToggled(settings) },
            )
        },
    )


    // These toggles for dual detail display elements are added whether or not hasDualDisplay is
    // true, unlike the title group above.
    add(
        settingsGroup("dual_detail_elements", "Manage Display Elements", Icons.Default.Tv) {
            toggle(
                key = "dual_detail_system_status",
                label = "Show System Status",
                icon = Icons.Default.BatteryFull,
                checked = { settings.showDualDetailSystemStatus },
                onToggle = { callbacks.onDualDetailSystemStatusToggled(settings) },
            )
            toggle(
                key = "dual_detail_connected_friends",
                label = "Show Connected Friends",
                icon = Icons.Default.People,
                checked = { settings.showDualDetailConnectedFriends },
                onToggle = { callbacks.onDualDetailConnectedFriendsToggled(settings) },
            )
            toggle(
                key = "dual_detail_achievements_summary",
                label = "Show Achievements Summary",
                icon = Icons.Default.EmojiEvents,
                checked = { settings.showDualDetailAchievementsSummary },
                onToggle = { callbacks.onDualDetailAchievementsSummaryToggled(settings) },
            )
            toggle(
                key = "dual_detail_button_hint",
                label = "Show Button Hint",
                icon = Icons.Default.SportsEsports,
                checked = { settings.showDualDetailButtonHint },
                onToggle = { callbacks.onDualDetailButtonHintToggled(settings) },
            )
            toggle(
                key = "dual_detail_gameplay_slides",
                label = "Show Gameplay Slides",
                icon = Icons.Default.Slideshow,
                checked = { settings.showDualDetailGameplaySlides },
                onToggle = { callbacks.onDualDetailGameplaySlidesToggled(settings) },
            )
            // Make Title Bigger is only offered while gameplay slides are off. Because this check
            // reads the snapshot at build time, turning slides on hides the toggle only once the
            // list is rebuilt. Hiding it here does not change dualDetailMakeTitleBigger.
            if (!settings.showDualDetailGameplaySlides) {
                toggle(
                    key = "dual_detail_make_title_bigger",
                    label = "Make Title Bigger",
                    icon = Icons.Default.Title,
                    checked = { settings.dualDetailMakeTitleBigger },
                    onToggle = { callbacks.onDualDetailMakeTitleBiggerToggled(settings) },
                )
            }
        },
    )
    // This is a single toggle in its own group. The snapshot field is named
    // useRetroAchievementsIcons, while the key and callback use prefer_ra_icons naming, so a
    // search for one name will not find the other.
    add(
        settingsGroup("retro_icons", "RetroAchievements", Icons.Default.EmojiEvents) {
            toggle(
                key = "prefer_ra_icons",
                label = "Prefer RetroAchievements icons on ROMs",
                icon = Icons.Default.EmojiEvents,
                checked = { settings.useRetroAchievementsIcons },
                onToggle = { callbacks.onPreferRaIconsToggled(settings) },
            )
        },
    )
}
