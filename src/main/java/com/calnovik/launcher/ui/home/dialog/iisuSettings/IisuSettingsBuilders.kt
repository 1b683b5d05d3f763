/*
 * Turns a settings snapshot and a callbacks bundle into lists of SettingsItem rows for the iiSU
 * settings dialog, covering each top-level page and the sub-pages reached from it. Every builder
 * reads the snapshot it was given when the list is built. Inline toggle handlers send the negation
 * of that captured value, so a list must be rebuilt from a fresh snapshot after each change for
 * the next press to act on current state. Sub-pages are chosen by string page ids: the ids that
 * top-level rows pass to onNavigateToSubPage match the cases dispatched by
 * buildUpdatesSubPageItems and buildIntegrationsSubPageItems. Small helpers convert blur slider
 * positions, summarize update states and format sizes and dates for display.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.RocketLaunch
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.filled.Vibration
import androidx.compose.material.icons.filled.VolumeUp
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.settingsGroup
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.HomeGlassSettings
import kotlin.math.round
import kotlin.ranges.coerceIn
import androidx.compose.material.icons.filled.AllOut
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.BatteryFull
import androidx.compose.material.icons.filled.BlurOn
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.GridOn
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
import com.calnovik.launcher.ui.home.shared.themeModeLabel
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.ThemeMode
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.icons.filled.Description
import com.calnovik.update.ArtifactUpdateState
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import android.content.Context
import androidx.compose.material.icons.filled.Forum
import com.calnovik.R
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Sync
import com.calnovik.discord.DiscordConnectionState

// Slider position 0..1 maps linearly onto the blur radius, starting at 2 dp.
private val HomeGlassSliderSpan = 14f

/**
 * Converts a stored blur radius into a slider position. It normalizes the radius through
 * HomeGlassSettings, subtracts the 2 dp floor and divides by the span. A normalized radius of 9
 * gives (9 - 2) / 14 = 0.5, and 16 gives 1.0. The subtraction is done on Int and the division on
 * Float, so the result is not truncated. Nothing clamps the result here, so a normalized radius
 * outside 2..16 yields a position outside 0..1.
 */
internal fun homeGlassBlurDpToSliderValue(blurRadiusDp: Int): Float {
    // Keeps the division below from running with a zero or negative span.
    if (HomeGlassSliderSpan <= 0f) return 0f
    return (HomeGlassSettings.normalizeBlurRadiusDp(blurRadiusDp) - 2) / HomeGlassSliderSpan
}

/**
 * Inverse of homeGlassBlurDpToSliderValue: it clamps the position to 0..1, scales it onto 2..16
 * dp, rounds and normalizes. Position 0.5 gives 0.5 * 14 + 2 = 9 dp. Position 0.25 gives 5.5,
 * which kotlin.math.round sends to the even neighbour 6.
 */
internal fun sliderValueToHomeGlassBlurDp(sliderValue: Float): Int {
    // With no usable span the radius falls back to 8 dp instead of scaling by the span.
    if (HomeGlassSliderSpan <= 0f) return 8
    // Clamping means slider input below 0 or above 1 can never produce a raw radius below 2 or
    // above 16.
    val normalized = sliderValue.coerceIn(0f, 1f)
    val rawDp = (normalized * HomeGlassSliderSpan) + 2f
    // round returns a Float, so it is converted to Int before normalizeBlurRadiusDp receives it.
    return HomeGlassSettings.normalizeBlurRadiusDp(round(rawDp).toInt())
}

/**
 * Builds the General page: a launch-behavior group, a home layout group, a bottom-screen toggle on
 * dual-display devices and a metadata refresh action. onDismiss closes the dialog after the
 * choices that change the home layout or the home display location.
 */
internal fun buildGeneralSettingsItems(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    onDismiss: () -> Unit
): List<SettingsItem> {
    val thorDisplayEnabled = settings.dualDisplayHomeLocation == DualDisplayHomeLocation.ThorExternal

    return buildList {
        add(settingsGroup("launcher", "Launch Behavior", Icons.Default.RocketLaunch) {
                // Sends the opposite of the snapshot value. A second press sends the same value
                // again unless the page was rebuilt from a new snapshot in between.
                toggle("force_iisu", "Enable iiSU Launch on Home Button Press", icon = Icons.Default.Home, isChecked = { settings.forceIiSuOnLaunch }, onToggle = { callbacks.onForceIiSuOnLaunchChange(!settings.forceIiSuOnLaunch) })
            })

        // The group holds only the Standard radio, so it shows as selected only when the
        // snapshot's layout mode is Standard. Picking it also dismisses the dialog.
        val layoutGroup = settingsGroup("layout", "Home Layout", Icons.Default.Dashboard) {
            radio("layout_standard", "Standard Layout", icon = Icons.Default.GridView, isSelected = { settings.homeLayoutMode == HomeLayoutMode.Standard }, onSelect = { callbacks.onHomeLayoutModeChange(HomeLayoutMode.Standard); onDismiss() })
        }
        add(layoutGroup)

        // Devices without a second display get no location toggle, so their list is one item
        // shorter.
        if (settings.hasDualDisplay) {
            // Checked means the home screen is on the ThorExternal display. Toggling switches
            // between ThorExternal and PrimaryHome based on the snapshot, then dismisses the
            // dialog.
            add(SettingsItem.Toggle(
                    itemId = "display_thor_toggle",
                    label = "Show Home on Bottom screen",
                    icon = Icons.Default.SwapVert,
                    isChecked = { settings.dualDisplayHomeLocation == DualDisplayHomeLocation.ThorExternal },
                    onToggle = {
                        val newValue = if (settings.dualDisplayHomeLocation == DualDisplayHomeLocation.ThorExternal) {
                            DualDisplayHomeLocation.PrimaryHome
                        } else {
                            DualDisplayHomeLocation.ThorExternal
                        }
                        callbacks.onDualDisplayHomeLocationChange(newValue)
                        onDismiss()
                    }
                )
            )
        }

        // The dialog is dismissed before the refresh callback runs, so the refresh starts with the
        // dialog already closing.
        add(SettingsItem.Action(
                itemId = "refresh_metadata",
                label = "Refresh all metadata",
                icon = Icons.Default.Refresh,
                onAction = {
                    onDismiss()
                    callbacks.onRefreshMetadata()
                }
            )
        )
    }
}

/**
 * Returns a one-row list whose toggle flips the A/B and X/Y swap based on the snapshot value.
 */
internal fun buildControllerSettingsItems(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks
): List<SettingsItem> {
    return listOf(
        SettingsItem.Toggle(
            itemId = "swap_ab_xy",
            label = "Swap A/B and X/Y buttons",
            icon = Icons.Default.SwapHoriz,
            isChecked = { settings.swapAbXy },
            onToggle = { callbacks.onSwapAbXyChange(!settings.swapAbXy) }
        )
    )
}

/**
 * Builds the audio page, where the haptics row depends on the UI sounds flag in the snapshot.
 */
internal fun buildAudioSettingsItems(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks
): List<SettingsItem> {
    return buildList {
        add(
            SettingsItem.Toggle(
                itemId = "ui_sounds",
                label = "Enable UI sounds",
                icon = Icons.Default.VolumeUp,
                isChecked = { settings.uiSoundsEnabled },
                onToggle = { callbacks.onUiSoundsEnabledChange(!settings.uiSoundsEnabled) }
            )
        )

        // With UI sounds off, the haptics row is left out rather than shown disabled. Turning
        // sounds off hides haptics on the next rebuild but does not change hapticsEnabled here.
        if (settings.uiSoundsEnabled) {
            add(
                SettingsItem.Toggle(
                    itemId = "haptics",
                    label = "Enable Haptics",
                    icon = Icons.Default.Vibration,
                    isChecked = { settings.hapticsEnabled },
                    onToggle = { callbacks.onHapticsEnabledChange(!settings.hapticsEnabled) }
                )
            )
        }
    }
}

// Builds the appearance settings items.
internal fun buildAppearanceSettingsItems(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    expandedGroups: Set<String>,
    onNavigateToThemeManager: () -> Unit,
): List<SettingsItem> = buildList {
    // Adds one radio per ThemeMode entry, in declaration order. Each id is theme_ plus the
    // lowercased mode name, so DARK becomes theme_dark.
    add(
        settingsGroup("theme", "Theme Style", Icons.Default.Palette) {
            ThemeMode.entries.forEach { mode ->
                val modeIcon = when (mode) {
                    ThemeMode.SYSTEM -> Icons.Default.AutoAwesome
                    ThemeMode.LIGHT -> Icons.Default.LightMode
                    ThemeMode.DARK -> Icons.Default.DarkMode
                }
                radio(
                    id = "theme_${mode.name.lowercase()}",
                    label = themeModeLabel(mode),
                    icon = modeIcon,
                    isSelected = { settings.themeMode == mode },
                    onSelect = { callbacks.onThemeModeChange(mode) },
                )
            }
        },
    )

    // Opens the theme manager through the caller's navigation lambda, which is passed straight
    // through. The item also carries a page id and page title.
    add(
        SettingsItem.SubPage(
            itemId = "theme_manager",
            label = "iiSU Themes",
            description = "Manage custom themes",
            icon = Icons.Default.Palette,
            pageId = "theme_manager",
            pageTitle = "Manage Themes",
            onNavigate = onNavigateToThemeManager,
        ),
    )

    add(
        settingsGroup("theme_video", "Theme Media", Icons.Default.Movie) {
            // The label names the action a press would take: it reads Enable video backgrounds
            // while videos are disabled, and the reverse otherwise. isChecked still reports the
            // disabled flag itself.
            toggle(
                id = "disable_theme_videos",
                label = if (settings.disableThemeVideos) "Enable video backgrounds" else "Disable video backgrounds",
                icon = Icons.Default.VideoLibrary,
                isChecked = { settings.disableThemeVideos },
                onToggle = DisableThemeVideosToggle(callbacks, settings),
            )
        },
    )

    // Card effects pair the outline toggle with a blur slider. The outline uses handler objects
    // for both its checked state and its toggle, built from the snapshot and the callbacks.
    add(
        settingsGroup("card_effects", "Card Effects", Icons.Default.AllOut) {
            toggle(
                id = "glass_outline",
                label = "Glass Outline",
                icon = Icons.Default.AllOut,
                isChecked = GlassOutlineChecked(settings),
                onToggle = GlassOutlineToggle(callbacks, settings),
            )
            // Each slider handler is an object built from the snapshot, the callbacks or both, and
            // HomeGlassBlurLabel is passed as it stands. The converters above map radii of 2..16
            // dp onto positions 0..1.
            slider(
                id = "glass_effect",
                label = "Glass Effect",
                description = "Adjust Home glass blur strength",
                icon = Icons.Default.BlurOn,
                value = HomeGlassBlurSliderValue(settings),
                valueLabel = HomeGlassBlurLabel,
                onValueChange = HomeGlassBlurSliderChange(callbacks),
                onIncrease = HomeGlassBlurIncrease(settings, callbacks),
                onDecrease = HomeGlassBlurDecrease(settings, callbacks),
            )
        },
    )

    // Seven independent tooltip and title-image toggles. Each reads its own snapshot flag, and
    // none of them hides another.
    add(
        settingsGroup("tooltip_options", "Tooltips", Icons.Default.ChatBubbleOutline) {
            toggle(
                id = "tooltip_use_title_image",
                label = "Use title image for tooltip",
                icon = Icons.Default.Image,
                isChecked = { settings.tooltipUseTitleImage },
                onToggle = TooltipUseTitleImageToggle(callbacks, settings),
            )
            toggle(
                id = "tooltip_use_for_one_row",
                label = "Use tooltip for 1 Row",
                icon = Icons.Default.ViewStream,
                isChecked = { settings.tooltipUseForOneRow },
                onToggle = TooltipUseForOneRowToggle(callbacks, settings),
            )
            toggle(
                id = "tooltip_use_for_grids",
                label = "Use Tooltip for Consoles/Categories",
                icon = Icons.Default.GridOn,
                isChecked = { settings.tooltipUseForGrids },
                onToggle = TooltipUseForGridsToggle(callbacks, settings),
            )
            toggle(
                id = "tooltip_use_for_roms_apps",
                label = "Use tooltip for ROMS/Apps",
                icon = Icons.Default.Apps,
                isChecked = { settings.tooltipUseForRomsApps },
                onToggle = TooltipUseForRomsAppsToggle(callbacks, settings),
            )
            toggle(
                id = "tooltip_use_for_quick_access",
                label = "Use tooltip for QuickAccesContainer",
                icon = Icons.Default.Dashboard,
                isChecked = { settings.tooltipUseForQuickAccess },
                onToggle = TooltipUseForQuickAccessToggle(callbacks, settings),
            )
            toggle(
                id = "title_image_for_horizontal_carousel",
                label = "Use title image for Horizontal Carousel",
                icon = Icons.Default.ViewCarousel,
                isChecked = { settings.titleImageForHorizontalCarousel },
                onToggle = TitleImageForHorizontalCarouselToggle(callbacks, settings),
            )
            // This row shares the ViewStream icon with the 1 Row toggle, so only the ids tell the
            // two rows apart.
            toggle(
                id = "title_image_for_xmb",
                label = "Use title image for XMB",
                icon = Icons.Default.ViewStream,
                isChecked = { settings.titleImageForXmb },
                onToggle = TitleImageForXmbToggle(callbacks, settings),
            )
        },
    )

    // Four single-screen toggles, each with its own handler object built from the callbacks and
    // the snapshot.
    add(
        settingsGroup("single_screen_layout", "Single-screen view", Icons.Default.PhoneAndroid) {
            toggle(
                id = "force_single_screen_view_on_internal_screen",
                label = "Force single screen view on internal screen",
                icon = Icons.Default.StayCurrentPortrait,
                isChecked = { settings.forceSingleScreenViewOnInternalScreen },
                onToggle = ForceSingleScreenViewToggle(callbacks, settings),
            )
            toggle(
                id = "show_focused_title_in_single_screen_hud",
                label = "Show focused title in single-screen HUD",
                icon = Icons.Default.Title,
                isChecked = { settings.showFocusedTitleInSingleScreenHud },
                onToggle = ShowFocusedTitleInSingleScreenHudToggle(callbacks, settings),
            )
            toggle(
                id = "title_image_for_focused_in_single_screen_hud",
                label = "Use title image for focused in single-screen HUD",
                icon = Icons.Default.Image,
                isChecked = { settings.titleImageForFocusedInSingleScreenHud },
                onToggle = TitleImageForFocusedInSingleScreenHudToggle(callbacks, settings),
            )
            toggle(
                id = "force_old_layout",
                label = "Force old layout",
                icon = Icons.Default.ViewComfy,
                isChecked = { settings.forceOldLayout },
                onToggle = ForceOldLayoutToggle(callbacks, settings),
            )
        },
    )

    // The scrim slider uses the same value, label, change, increase and decrease shape as the
    // glass slider, with handler objects specific to background scrim opacity.
    add(
        settingsGroup("scrim", "Scrim", Icons.Default.Opacity) {
            slider(
                id = "scrim_opacity",
                label = "Change background scrim opacity",
                icon = Icons.Default.Tune,
                value = BackgroundSkrimOpacityProvider(settings),
                valueLabel = BackgroundSkrimOpacityFormatter,
                onValueChange = BackgroundSkrimOpacityChanger(callbacks),
                onIncrease = IncreaseBackgroundSkrimOpacity(settings, callbacks),
                onDecrease = DecreaseBackgroundSkrimOpacity(settings, callbacks),
            )
        },
    )

    // Title options are only shown when a dual display is present.
    if (settings.hasDualDisplay) {
        add(
            settingsGroup("titles", "Title options for DualDisplay", Icons.Default.Title) {
                // Three independent toggles for ROM, app and console titles, each built from the
                // callbacks and the snapshot.
                toggle(
                    id = "title_roms",
                    label = "Show Title of ROMs",
                    icon = Icons.Default.VideogameAsset,
                    isChecked = { settings.showRomsTitleSection },
                    onToggle = ToggleShowRomsTitleSection(callbacks, settings),
                )
                toggle(
                    id = "title_apps",
                    label = "Show Title of Apps",
                    icon = Icons.Default.Apps,
                    isChecked = { settings.showAppsTitleSection },
                    onToggle = ToggleShowAppsTitleSection(callbacks, settings),
                )
                toggle(
                    id = "title_consoles",
                    label = "Show Title of Consoles",
                    icon = Icons.Default.Category,
                    isChecked = { settings.showConsolesTitleSection },
                    onToggle = ToggleShowConsolesTitleSection(callbacks, settings),
                )
            },
        )
    }

    // Five vertical-grid toggles, one per screen. The consoles and roms rows share the
    // VideogameAsset icon.
    add(
        settingsGroup("nav_control", "Navigation Control", Icons.Default.SportsEsports) {
            toggle(
                id = "vertical_grid_home",
                label = "Vertical grid layout on home",
                icon = Icons.Default.Home,
                isChecked = { settings.verticalGridLayoutOnHome },
                onToggle = ToggleVerticalGridLayoutOnHome(callbacks, settings),
            )
            toggle(
                id = "vertical_grid_consoles",
                label = "Vertical grid layout on consoles",
                icon = Icons.Default.VideogameAsset,
                isChecked = { settings.verticalGridLayoutOnConsoles },
                onToggle = ToggleVerticalGridLayoutOnConsoles(callbacks, settings),
            )
            toggle(
                id = "vertical_grid_categories",
                label = "Vertical grid layout on categories",
                icon = Icons.Default.Category,
                isChecked = { settings.verticalGridLayoutOnCategories },
                onToggle = ToggleVerticalGridLayoutOnCategories(callbacks, settings),
            )
            toggle(
                id = "vertical_grid_roms",
                label = "Vertical grid layout on roms",
                icon = Icons.Default.VideogameAsset,
                isChecked = { settings.verticalGridLayoutOnRoms },
                onToggle = ToggleVerticalGridLayoutOnRoms(callbacks, settings),
            )
            toggle(
                id = "vertical_grid_apps",
                label = "Vertical grid layout on apps",
                icon = Icons.Default.Apps,
                isChecked = { settings.verticalGridLayoutOnApps },
                onToggle = ToggleVerticalGridLayoutOnApps(callbacks, settings),
            )
        },
    )


    // Three rows here use inline lambdas that negate the snapshot value and call the callback
    // directly; the others use handler objects. Both forms take the same snapshot.
    add(
        settingsGroup("dual_detail_elements", "Manage Display Elements", Icons.Default.Tv) {
            toggle(
                id = "dual_detail_system_status",
                label = "Show System Status",
                icon = Icons.Default.BatteryFull,
                isChecked = { settings.showDualDetailSystemStatus },
                onToggle = ToggleShowDualDetailSystemStatus(callbacks, settings),
            )
            toggle(
                id = "dual_detail_connected_friends",
                label = "Show Connected Friends",
                icon = Icons.Default.People,
                isChecked = { settings.showDualDetailConnectedFriends },
                onToggle = { callbacks.onDualDetailShowConnectedFriendsChange(!settings.showDualDetailConnectedFriends) },
            )
            toggle(
                id = "dual_detail_achievements_summary",
                label = "Show Achievements Summary",
                icon = Icons.Default.EmojiEvents,
                isChecked = { settings.showDualDetailAchievementsSummary },
                onToggle = { callbacks.onDualDetailShowAchievementsSummaryChange(!settings.showDualDetailAchievementsSummary) },
            )
            toggle(
                id = "dual_detail_button_hint",
                label = "Show Button Hint",
                icon = Icons.Default.SportsEsports,
                isChecked = { settings.showDualDetailButtonHint },
                onToggle = { callbacks.onDualDetailShowButtonHintChange(!settings.showDualDetailButtonHint) },
            )
            toggle(
                id = "dual_detail_gameplay_slides",
                label = "Show Gameplay Slides",
                icon = Icons.Default.Slideshow,
                isChecked = { settings.showDualDetailGameplaySlides },
                onToggle = ToggleDualDetailShowGameplaySlides(callbacks, settings),
            )
            // Make Title Bigger is offered only while gameplay slides are off in the snapshot.
            // With slides on, the row is absent and its stored value is left untouched here.
            if (!settings.showDualDetailGameplaySlides) {
                toggle(
                    id = "dual_detail_make_title_bigger",
                    label = "Make Title Bigger",
                    icon = Icons.Default.Title,
                    isChecked = { settings.dualDetailMakeTitleBigger },
                    onToggle = ToggleDualDetailMakeTitleBigger(callbacks, settings),
                )
            }
        },
    )
    // A single group with one toggle that chooses RetroAchievements icons for ROMs.
    add(
        settingsGroup("retro_icons", "RetroAchievements", Icons.Default.EmojiEvents) {
            toggle(
                id = "prefer_ra_icons",
                label = "Prefer RetroAchievements icons on ROMs",
                icon = Icons.Default.EmojiEvents,
                isChecked = { settings.preferRetroAchievementsIcon },
                onToggle = PreferRetroAchievementsIconToggle(callbacks, settings),
            )
        },
    )
}

/**
 * Builds the Updates page. It has one sub-page row for the app itself and one for each of four
 * downloaded artifacts, each with a one-line status as its description. Each row's onNavigate
 * passes the same page id and title that buildUpdatesSubPageItems dispatches on.
 */
internal fun buildUpdatesSettingsItems(
    settings: IisuSettingsSnapshot,
    onNavigateToSubPage: (String, String) -> Unit
): List<SettingsItem> {
    // The branch order sets the precedence: a running check wins, then an available update, then
    // an error, then a finished check. A snapshot with both an error and an update for version 2.1
    // shows Update available: v2.1.
    val appUpdateDescription = when {
        settings.updateIsChecking -> "Checking for updates..."
        settings.updateAvailable != null -> "Update available: v${settings.updateAvailable.version}"
        // isNullOrBlank treats empty and whitespace-only error text as no error.
        !settings.updateError.isNullOrBlank() -> "Last check failed"
        settings.updateHasCheckedForUpdates -> "No new updates found"
        else -> "Check for new iiSU releases"
    }
    // All four artifacts share summarizeArtifactUpdateState. Only the idle text differs; they all
    // use the same Update available prefix.
    val emuladoresJsonDescription = summarizeArtifactUpdateState(
        settings.emuladoresJsonUpdateState,
        "Update emuladores.json",
        "Update available"
    )
    val supportedEmulatorsJsonDescription = summarizeArtifactUpdateState(
        settings.supportedEmulatorsJsonUpdateState,
        "Update supported_emulators.json",
        "Update available"
    )
    val emulatorOptionsJsonDescription = summarizeArtifactUpdateState(
        settings.emulatorOptionsJsonUpdateState,
        "Update emulator_options.json",
        "Update available"
    )
    val starterPackDescription = summarizeArtifactUpdateState(
        settings.starterPackUpdateState,
        "Update iiSU starter media pack",
        "Update available"
    )
    // These page ids must match the string cases in buildUpdatesSubPageItems. An id that matches
    // none of them lands on that function's empty-list branch.
    return listOf(
        SettingsItem.SubPage(
            itemId = "updates_check_iisu",
            label = "Check iiSU Updates",
            description = appUpdateDescription,
            icon = Icons.Default.Download,
            pageId = "updates_check_iisu",
            pageTitle = "Check iiSU Updates",
            onNavigate = {
                onNavigateToSubPage("updates_check_iisu", "Check iiSU Updates")
            }
        ),
        SettingsItem.SubPage(
            itemId = "updates_emuladores_json",
            label = "Update emuladores.json",
            description = emuladoresJsonDescription,
            icon = Icons.Default.Storage,
            pageId = "updates_emuladores_json",
            pageTitle = "Update emuladores.json",
            onNavigate = {
                onNavigateToSubPage("updates_emuladores_json", "Update emuladores.json")
            }
        ),
        SettingsItem.SubPage(
            itemId = "updates_supported_emulators_json",
            label = "Update supported_emulators.json",
            description = supportedEmulatorsJsonDescription,
            icon = Icons.Default.Storage,
            pageId = "updates_supported_emulators_json",
            pageTitle = "Update supported_emulators.json",
            onNavigate = {
                onNavigateToSubPage(
                    "updates_supported_emulators_json",
                    "Update supported_emulators.json"
                )
            }
        ),
        SettingsItem.SubPage(
            itemId = "updates_emulator_options_json",
            label = "Update emulator_options.json",
            description = emulatorOptionsJsonDescription,
            icon = Icons.Default.Storage,
            pageId = "updates_emulator_options_json",
            pageTitle = "Update emulator_options.json",
            onNavigate = {
                onNavigateToSubPage(
                    "updates_emulator_options_json",
                    "Update emulator_options.json"
                )
            }
        ),
        SettingsItem.SubPage(
            itemId = "updates_starter_pack",
            label = "Update iiSU Starter Pack",
            description = starterPackDescription,
            icon = Icons.Default.Download,
            pageId = "updates_starter_pack",
            pageTitle = "Update iiSU Starter Pack",
            onNavigate = {
                onNavigateToSubPage("updates_starter_pack", "Update iiSU Starter Pack")
            }
        )
    )
}

/**
 * Dispatches an updates sub-page id to its builder. The app page has a builder of its own. The
 * four artifact pages share buildArtifactUpdateSubPageItems and differ only in id prefix, title,
 * state and callbacks. An unknown id returns an empty list.
 */
internal fun buildUpdatesSubPageItems(
    pageId: String,
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks
): List<SettingsItem> {
    return when (pageId) {
        "updates_check_iisu" -> buildApkUpdatesSubPageItems(settings, callbacks)
        "updates_emuladores_json" -> {
            // The id prefix equals the page id, so item ids such as updates_emuladores_json_check
            // stay unique across pages.
            buildArtifactUpdateSubPageItems(
                sectionIdPrefix = "updates_emuladores_json",
                titleLabel = "emuladores.json",
                state = settings.emuladoresJsonUpdateState,
                onCheck = callbacks.onCheckEmuladoresJsonUpdates,
                onApply = callbacks.onApplyEmuladoresJsonUpdate,
                onOpenReleasePage = callbacks.onOpenEmuladoresJsonUpdatePage,
                onClearError = callbacks.onClearEmuladoresJsonUpdateError,
                checkActionLabel = "Check emuladores.json Update",
                applyActionLabel = "Apply emuladores.json Update"
            )
        }
        "updates_supported_emulators_json" -> {
            buildArtifactUpdateSubPageItems(
                sectionIdPrefix = "updates_supported_emulators_json",
                titleLabel = "supported_emulators.json",
                state = settings.supportedEmulatorsJsonUpdateState,
                onCheck = callbacks.onCheckSupportedEmulatorsJsonUpdates,
                onApply = callbacks.onApplySupportedEmulatorsJsonUpdate,
                onOpenReleasePage = callbacks.onOpenSupportedEmulatorsJsonUpdatePage,
                onClearError = callbacks.onClearSupportedEmulatorsJsonUpdateError,
                checkActionLabel = "Check supported_emulators.json Update",
                applyActionLabel = "Apply supported_emulators.json Update"
            )
        }
        "updates_emulator_options_json" -> {
            buildArtifactUpdateSubPageItems(
                sectionIdPrefix = "updates_emulator_options_json",
                titleLabel = "emulator_options.json",
                state = settings.emulatorOptionsJsonUpdateState,
                onCheck = callbacks.onCheckEmulatorOptionsJsonUpdates,
                onApply = callbacks.onApplyEmulatorOptionsJsonUpdate,
                onOpenReleasePage = callbacks.onOpenEmulatorOptionsJsonUpdatePage,
                onClearError = callbacks.onClearEmulatorOptionsJsonUpdateError,
                checkActionLabel = "Check emulator_options.json Update",
                applyActionLabel = "Apply emulator_options.json Update"
            )
        }
        "updates_starter_pack" -> {
            buildArtifactUpdateSubPageItems(
                sectionIdPrefix = "updates_starter_pack",
                titleLabel = "iiSU Starter Pack",
                state = settings.starterPackUpdateState,
                onCheck = callbacks.onCheckStarterPackUpdates,
                onApply = callbacks.onApplyStarterPackUpdate,
                onOpenReleasePage = callbacks.onOpenStarterPackUpdatePage,
                onClearError = callbacks.onClearStarterPackUpdateError,
                checkActionLabel = "Check Starter Pack Updates",
                applyActionLabel = "Apply Starter Pack Update"
            )
        }
        else -> emptyList()
    }
}

/**
 * Builds the app update page. The Check action always comes first, followed by exactly one status
 * branch chosen from the snapshot. A running check beats an error, an error beats an available
 * update, and an update beats the checked and idle states. Each branch returns early, so later
 * branches never add rows.
 */
private fun buildApkUpdatesSubPageItems(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks
): List<SettingsItem> {
    // update and progress are read once into local vals. The lambdas below capture these values,
    // and update can be smart-cast after its null check.
    val update = settings.updateAvailable
    val progress = settings.updateDownloadProgress
    val items = mutableListOf<SettingsItem>()

    items.add(
        SettingsItem.Action(
            itemId = "updates_check_now",
            label = "Check iiSU Updates",
            icon = Icons.Default.Refresh,
            onAction = callbacks.onCheckForUpdates
        )
    )

    // While a check runs, only the Check action and a status row are shown. Version, download and
    // install controls stay hidden until the check ends.
    if (settings.updateIsChecking) {
        items.add(
            SettingsItem.Info(
                itemId = "updates_status_checking",
                label = "Status",
                icon = Icons.Default.Refresh,
                value = { "Checking for updates..." }
            )
        )
        return items
    }

    // Error rows come before any update details. A snapshot with both an error and an available
    // update therefore shows only the error and Clear Error.
    if (!settings.updateError.isNullOrBlank()) {
        items.add(
            SettingsItem.Info(
                itemId = "updates_status_error",
                label = "Status",
                icon = Icons.Default.ErrorOutline,
                value = { settings.updateError.orEmpty() },
                valueColor = { MaterialTheme.colorScheme.error }
            )
        )
        items.add(
            SettingsItem.Action(
                itemId = "updates_clear_error",
                label = "Clear Error",
                icon = Icons.Default.Clear,
                onAction = callbacks.onUpdateClearError
            )
        )
        return items
    }

    // Rows for an available update are added in this order: status, version, published date,
    // optional size and notes, one download-or-install control, the GitHub link and, unless
    // downloading, Not now.
    if (update != null) {
        items.add(
            SettingsItem.Info(
                itemId = "updates_status_available",
                label = "Status",
                icon = Icons.Default.CheckCircle,
                value = { "Update available" }
            )
        )
        items.add(
            SettingsItem.Info(
                itemId = "updates_version",
                label = "Version",
                icon = Icons.Default.Info,
                value = { "v${update.version}" }
            )
        )
        // formatUpdatePublishedDate shows the raw string whenever parsing fails.
        items.add(
            SettingsItem.Info(
                itemId = "updates_published",
                label = "Published",
                icon = Icons.Default.Event,
                value = { formatUpdatePublishedDate(update.publishedDate) }
            )
        )
        // The size row appears only when the update reports a byte count.
        update.apkSizeBytes?.let { size ->
            items.add(
                SettingsItem.Info(
                    itemId = "updates_size",
                    label = "Size",
                    icon = Icons.Default.Storage,
                    value = { formatUpdateFileSize(size) }
                )
            )
        }

        // Notes are trimmed once here, and whitespace-only notes produce no markdown box.
        val releaseNotes = update.releaseNotes.trim()
        if (releaseNotes.isNotBlank()) {
            items.add(
                SettingsItem.MarkdownBox(
                    itemId = "updates_release_notes",
                    label = "Release Notes",
                    markdown = { releaseNotes },
                    icon = Icons.Default.Info
                )
            )
        }

        // Three-way choice for the download control. While downloading, a read-only status row is
        // shown. After a completed download, Install is offered. Otherwise Download is offered.
        // The label is fixed when the list is built, so new progress shows only after a rebuild.
        if (settings.updateIsDownloading) {
            val downloadingLabel = when {
                // A complete flag wins over the percent, so a finished download reads Download
                // complete even while updateIsDownloading is still true. Progress at 42 that is
                // not complete reads Downloading... 42%.
                progress?.isComplete == true -> "Download complete"
                progress != null -> "Downloading... ${progress.progressPercent}%"
                else -> "Downloading..."
            }
            items.add(
                SettingsItem.Info(
                    itemId = "updates_download_status",
                    label = "Download",
                    icon = Icons.Default.Download,
                    value = { downloadingLabel }
                )
            )
        } else if (progress?.isComplete == true) {
            // Install is offered only when no download is running and progress reports complete. A
            // null progress falls through to the Download action.
            items.add(
                SettingsItem.Action(
                    itemId = "updates_install",
                    label = "Install Update",
                    icon = Icons.Default.PlayArrow,
                    onAction = callbacks.onUpdateInstall
                )
            )
        } else {
            items.add(
                SettingsItem.Action(
                    itemId = "updates_download",
                    label = "Download Update",
                    icon = Icons.Default.Download,
                    onAction = callbacks.onUpdateDownload
                )
            )
        }

        items.add(
            SettingsItem.Action(
                itemId = "updates_view_github",
                label = "View on GitHub",
                icon = Icons.AutoMirrored.Filled.OpenInNew,
                onAction = callbacks.onUpdateViewGitHub
            )
        )

        // Not now is withheld during a download, so the update cannot be dismissed from this page
        // mid-transfer.
        if (!settings.updateIsDownloading) {
            items.add(
                SettingsItem.Action(
                    itemId = "updates_not_now",
                    label = "Not now",
                    icon = Icons.Default.Close,
                    onAction = callbacks.onUpdateDismiss
                )
            )
        }
        return items
    }

    // Reached only with no check running, no error and no update, so a finished check here means
    // nothing new was found.
    if (settings.updateHasCheckedForUpdates) {
        items.add(
            SettingsItem.Info(
                itemId = "updates_status_none",
                label = "Status",
                icon = Icons.Default.CheckCircle,
                value = { "No new updates found" }
            )
        )
        return items
    }

    // The default status when no check has finished according to this snapshot.
    items.add(
        SettingsItem.Info(
            itemId = "updates_status_idle",
            label = "Status",
            icon = Icons.Default.Info,
            value = { "Not checked yet" }
        )
    )

    return items
}

/**
 * Builds the page for one artifact update. Check and Installed rows always come first. Exactly one
 * status branch follows, in priority order: checking, error, available update, checked with
 * nothing new, idle. Unlike the app page, it builds one list without early returns. The apply and
 * release-page rows depend on the artifact's own state and update fields.
 */
private fun buildArtifactUpdateSubPageItems(
    sectionIdPrefix: String,
    titleLabel: String,
    state: ArtifactUpdateState,
    onCheck: () -> Unit,
    onApply: () -> Unit,
    onOpenReleasePage: () -> Unit,
    onClearError: () -> Unit,
    checkActionLabel: String,
    applyActionLabel: String,
): List<SettingsItem> {
    val updateInfo = state.updateAvailable

    return buildList {
        add(
            SettingsItem.Action(
                itemId = "${sectionIdPrefix}_check",
                label = checkActionLabel,
                icon = Icons.Default.Refresh,
                onAction = onCheck
            )
        )
        // A null or blank installed version is shown as Unknown.
        add(
            SettingsItem.Info(
                itemId = "${sectionIdPrefix}_installed_version",
                label = "Installed",
                icon = Icons.Default.Info,
                value = {
                    state.installedVersion?.takeIf { it.isNotBlank() } ?: "Unknown"
                }
            )
        )

        // Status text and error colour on this page come from helper functions such as
        // CheckingForUpdatesText and ArtifactUpdateErrorColor rather than string literals.
        if (state.isChecking) {
            add(
                SettingsItem.Info(
                    itemId = "${sectionIdPrefix}_status_checking",
                    label = "Status",
                    icon = Icons.Default.Refresh,
                    value = { CheckingForUpdatesText() }
                )
            )
        } else if (!state.errorMessage.isNullOrBlank()) {
            // While an error is present, any available update details stay hidden until Clear
            // Error resets them.
            add(
                SettingsItem.Info(
                    itemId = "${sectionIdPrefix}_status_error",
                    label = "Status",
                    icon = Icons.Default.ErrorOutline,
                    value = { state.errorMessage.orEmpty() },
                    valueColor = { ArtifactUpdateErrorColor() }
                )
            )
            add(
                SettingsItem.Action(
                    itemId = "${sectionIdPrefix}_clear_error",
                    label = "Clear Error",
                    icon = Icons.Default.Clear,
                    onAction = onClearError
                )
            )
        } else if (updateInfo != null) {
            add(
                SettingsItem.Info(
                    itemId = "${sectionIdPrefix}_status_available",
                    label = "Status",
                    icon = Icons.Default.CheckCircle,
                    value = { "$titleLabel update available" }
                )
            )
            add(
                SettingsItem.Info(
                    itemId = "${sectionIdPrefix}_version",
                    label = "Version",
                    icon = Icons.Default.Info,
                    value = { "v${updateInfo.version}" }
                )
            )
            // The published row is skipped for a null or blank date. Otherwise the date goes
            // through formatUpdatePublishedDate, which shows the raw text when it cannot parse it.
            updateInfo.publishedDate
                ?.takeIf { it.isNotBlank() }
                ?.let { publishedDate ->
                    add(
                        SettingsItem.Info(
                            itemId = "${sectionIdPrefix}_published",
                            label = "Published",
                            icon = Icons.Default.Event,
                            value = {
                                formatUpdatePublishedDate(publishedDate)
                            }
                        )
                    )
                }
            // Size comes from the apkSizeBytes field of the artifact's update info, and the row is
            // skipped when that field is null.
            updateInfo.apkSizeBytes?.let { sizeBytes ->
                add(
                    SettingsItem.Info(
                        itemId = "${sectionIdPrefix}_size",
                        label = "Size",
                        icon = Icons.Default.Storage,
                        value = { formatUpdateFileSize(sizeBytes) }
                    )
                )
            }
            // Release notes are trimmed and left out when blank.
            updateInfo.releaseNotes.trim()
                .takeIf { it.isNotBlank() }
                ?.let { releaseNotes ->
                    add(
                        SettingsItem.MarkdownBox(
                            itemId = "${sectionIdPrefix}_notes",
                            label = "Release Notes",
                            markdown = { releaseNotes },
                            icon = Icons.Default.Description
                        )
                    )
                }
            // While applying, a status row replaces the apply action, so no apply action is
            // offered until applying ends.
            if (state.isApplying) {
                add(
                    SettingsItem.Info(
                        itemId = "${sectionIdPrefix}_apply_status",
                        label = "Apply",
                        icon = Icons.Default.Download,
                        value = { ApplyingUpdateText() }
                    )
                )
            } else {
                add(
                    SettingsItem.Action(
                        itemId = "${sectionIdPrefix}_apply",
                        label = applyActionLabel,
                        icon = Icons.Default.Download,
                        onAction = onApply
                    )
                )
            }
            // View Release appears only when the update carries a non-blank release page URL. The
            // action calls onOpenReleasePage without passing that URL.
            if (!updateInfo.releasePageUrl.isNullOrBlank()) {
                add(
                    SettingsItem.Action(
                        itemId = "${sectionIdPrefix}_view_release",
                        label = "View Release",
                        icon = Icons.AutoMirrored.Filled.OpenInNew,
                        onAction = onOpenReleasePage
                    )
                )
            }
        } else if (state.hasChecked) {
            add(
                SettingsItem.Info(
                    itemId = "${sectionIdPrefix}_status_none",
                    label = "Status",
                    icon = Icons.Default.CheckCircle,
                    value = { NoNewUpdatesText() }
                )
            )
        } else {
            add(
                SettingsItem.Info(
                    itemId = "${sectionIdPrefix}_status_idle",
                    label = "Status",
                    icon = Icons.Default.Info,
                    value = { PressCheckHintText() }
                )
            )
        }
    }
}

/**
 * Builds the one-line summary for an artifact's top-level row. Precedence is checking, applying,
 * available update, error, checked, idle, so applying outranks a pending update and an update
 * outranks an error. With version 3 available and nothing running, it yields Update available: v3
 * using the shared prefix.
 */
private fun summarizeArtifactUpdateState(
    state: ArtifactUpdateState,
    idleDescription: String,
    updatePrefix: String,
): String = when {
    state.isChecking -> "Checking for updates..."
    state.isApplying -> "Applying update..."
    state.updateAvailable != null -> "$updatePrefix: v${state.updateAvailable.version}"
    !state.errorMessage.isNullOrBlank() -> "Last check failed"
    state.hasChecked -> "No new updates found"
    else -> idleDescription
}

/**
 * Formats a byte count with 1024-based units and one decimal, using Locale.US so the separator is
 * always a dot. 1536 gives 1.5 KB, 5242880 gives 5.0 MB and 512 gives 512 B. Anything from one
 * mebibyte upward stays in MB, since there is no larger unit.
 */
private fun formatUpdateFileSize(bytes: Long): String {
    val kilobytes = bytes / 1024.0
    val megabytes = kilobytes / 1024.0
    return when {
        megabytes >= 1.0 -> String.format(Locale.US, "%.1f MB", megabytes)
        kilobytes >= 1.0 -> String.format(Locale.US, "%.1f KB", kilobytes)
        else -> "$bytes B"
    }
}

/**
 * Parses a UTC timestamp ending in a literal Z and renders it as an abbreviated month, day and
 * year in the device locale. The output formatter keeps the default time zone, so the shown day is
 * local and can differ from the UTC day. Any parse failure, including fractional seconds or a
 * numeric offset in place of Z, is caught and the input string is returned unchanged.
 */
private fun formatUpdatePublishedDate(isoDate: String): String = runCatching {
    // The Z is quoted, so it is matched as a plain character rather than read as a zone. The UTC
    // zone set next supplies the offset instead.
    val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    // Both formatters are created on each call and never shared between calls or threads.
    val output = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    // parse throws on text it cannot read rather than returning null, so failures reach
    // runCatching. The let only deals with the nullable return type.
    input.parse(isoDate)?.let(output::format)
}.getOrNull() ?: isoDate

// Maps a region code to its display label; unknown non-blank codes are shown as given.
private fun regionLabel(region: String): String {
    // Matching uses the trimmed, lowercased form, so " EU " and "Europe" both give EU. The
    // fallback returns the caller's original string, untrimmed and in its original case, so "kr"
    // stays "kr".
    val normalized = region.trim().lowercase()
    return when (normalized) {
        "europe", "eu" -> "EU"
        "jp", "japan" -> "JP"
        "na", "us", "usa" -> "USA"
        "wor", "world" -> "World"
        else -> region.ifBlank { "World" }
    }
}

/**
 * Trims and uppercases a language code, so " en " becomes EN. A blank or whitespace-only code also
 * becomes EN.
 */
private fun languageLabel(language: String): String {
    val normalized = language.trim().uppercase()
    return normalized.ifBlank { "EN" }
}

/**
 * Chooses the ES-DE status line from string resources. No linked folder wins, then an active sync,
 * then a stored last-sync message, then whether the folder is accessible. Because the message is
 * checked first, a non-blank last message is shown even when the folder is no longer accessible.
 */
private fun esDeStatusDescription(
    snapshot: IisuSettingsSnapshot,
    context: Context
): String {
    val rootPath = snapshot.esDeRootPath
    val lastStatus = snapshot.esDeLastSyncMessage
    // A null or blank root path means nothing is linked, whatever the sync and status fields say.
    if (rootPath.isNullOrBlank()) return context.getString(R.string.settings_esde_no_folder_linked)
    if (snapshot.esDeSyncInProgress) {
        return context.getString(R.string.settings_esde_sync_in_progress)
    }
    return when {
        // This resource takes the root path and the last message as its two format arguments.
        !lastStatus.isNullOrBlank() ->
            context.getString(R.string.settings_esde_linked_with_status_line_break, rootPath, lastStatus)
        snapshot.esDeLinkedAndAccessible -> context.getString(R.string.settings_esde_linked, rootPath)
        else -> context.getString(R.string.settings_esde_linked_unavailable, rootPath)
    }
}

/**
 * Builds the top-level Integrations page, whose single row opens the Discord page.
 */
internal fun buildIntegrationsSettingsItems(
    onNavigateToSubPage: (String, String) -> Unit
): List<SettingsItem> {
    return listOf(
        SettingsItem.SubPage(
            itemId = "integrations_discord",
            label = "Discord Integration",
            description = "Configure Discord Social SDK",
            icon = Icons.Default.Forum,
            pageId = "integrations_discord",
            pageTitle = "Discord Integration",
            onNavigate = { onNavigateToSubPage("integrations_discord", "Discord Integration") }
        )
    )
}

/**
 * Builds the Discord sub-pages by id. The login and presence pages return from inside the first
 * when. Every other id, including integrations_discord, falls through to the second when, which
 * builds the main Discord page or an empty list. On the main page, each call to the three-argument
 * onNavigateToSubPage passes a page id, a title and integrations_discord.
 */
internal fun buildIntegrationsSubPageItems(
    pageId: String,
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    onNavigateToSubPage: (String, String, String) -> Unit
): List<SettingsItem> {
    val integrations = settings.discordIntegration
        // This when is a statement, not the function's result. Its branches return from the
        // function, and ids it does not list pass through it without effect.
        when (pageId) {
            /** Integrations > Log in (Discord) */
            "integrations_discord_login" -> {
                val discordUi = settings.discordUiState
                // An exhaustive mapping with no else, so a new DiscordConnectionState fails to
                // compile until it is given a label.
                val statusLabel = when (discordUi.connectionState) {
                    DiscordConnectionState.Disabled -> "Disabled"
                    DiscordConnectionState.SdkUnavailable -> "SDK Unavailable"
                    DiscordConnectionState.NotConfigured -> "Not Configured"
                    DiscordConnectionState.Connecting -> "Connecting…"
                    DiscordConnectionState.Connected -> "Connected"
                    DiscordConnectionState.Disconnected -> "Disconnected"
                    DiscordConnectionState.Authorizing -> "Authorizing…"
                    DiscordConnectionState.Error -> "Error"
                }
                // Prefers displayName, then username. With no current user, or with both names
                // null, the row reads Not logged in.
                val userLabel = discordUi.currentUser?.displayName
                    ?: discordUi.currentUser?.username
                    ?: "Not logged in"

                // Status and user labels are captured as strings here, so connection changes
                // appear only after the page is rebuilt.
                return buildList {
                        add(SettingsItem.Info(itemId = "discord_login_status", label = "Status", icon = Icons.Default.Info, value = { statusLabel }))
                        add(SettingsItem.Info(itemId = "discord_login_user", label = "User", icon = Icons.Default.AccountCircle, value = { userLabel }))

                        // Reads the nested discordIntegration flag directly rather than the
                        // integrations local, though both come from the same snapshot.
                        add(
                            SettingsItem.Toggle(
                                itemId = "discord_use_profile_picture", label = "Use Discord Profile Picture", icon = Icons.Default.AccountCircle,
                                isChecked = { settings.discordIntegration.useDiscordProfilePicture },
                                onToggle = { callbacks.onDiscordUseProfilePictureChange(!settings.discordIntegration.useDiscordProfilePicture) }
                            )
                        )

                        val sdkVersion = discordUi.sdkVersion
                        // The SDK version row is added only for a non-blank version, and its value
                        // lambda rereads discordUi.sdkVersion.
                        if (!sdkVersion.isNullOrBlank()) {
                            add(SettingsItem.Info(itemId = "discord_sdk_version", label = "SDK Version", icon = Icons.Default.Code, value = { discordUi.sdkVersion.orEmpty() }))
                        }
                        val lastError = discordUi.lastErrorMessage
                        // Null, empty and whitespace-only errors produce no row at all.
                        if (!lastError.isNullOrBlank()) {
                            // Shows the captured lastError local, coloured by
                            // IntegrationsErrorColor.
                            add(
                                SettingsItem.Info(
                                    itemId = "discord_last_error",
                                    label = "Last error",
                                    icon = Icons.Default.ErrorOutline,
                                    value = { lastError },
                                    valueColor = { IntegrationsErrorColor() }
                                )
                            )
                        }

                        // Connect is offered in every state except Connected, including
                        // Connecting, Authorizing and Error. Only a connected session gets
                        // Disconnect and the social experience link.
                        if (discordUi.connectionState != DiscordConnectionState.Connected) {
                            add(SettingsItem.Action(itemId = "discord_login_connect", label = "Connect to Discord", icon = Icons.Default.Public, onAction = callbacks.onDiscordLogin))
                        } else {
                            add(SettingsItem.Action(itemId = "discord_login_disconnect", label = "Disconnect", icon = Icons.Default.CloudOff, onAction = callbacks.onDiscordDisconnect))
                            add(SettingsItem.Action(itemId = "discord_social_experience", label = "Discord Social Experience", icon = Icons.AutoMirrored.Filled.OpenInNew, onAction = callbacks.onOpenDiscordSocialExperience))
                        }
                        // Refresh is appended last in every connection state.
                        add(SettingsItem.Action(itemId = "discord_login_refresh", label = "Refresh", icon = Icons.Default.Refresh, onAction = callbacks.onDiscordRefresh))
                    }
            }

            /** Integrations > Manage presence (Discord) */
            "integrations_discord_presence" -> {
                    val discordUi = settings.discordUiState

                    return buildList {
                        // A read-only row. richPresenceEnabled can be changed from the main
                        // Discord page, not from this one.
                        add(
                            SettingsItem.Info(
                                itemId = "discord_presence_enabled",
                                label = "Rich Presence",
                                icon = Icons.Default.SportsEsports,
                                value = { if (settings.discordIntegration.richPresenceEnabled) "Enabled" else "Disabled" }
                            )
                        )

                        val last = discordUi.lastPresenceStatus
                        // The last presence status appears only when it is non-blank.
                        if (!last.isNullOrBlank()) {
                            add(SettingsItem.Info(itemId = "discord_presence_last_status", label = "Last presence", icon = Icons.Default.Info, value = { last }))
                        }

                        // Three toggles choose what presence shows, and each sends the negation of
                        // its snapshot flag.
                        add(SettingsItem.Toggle(
                            itemId = "discord_presence_show_current_console_category", label = "Show Current Console/Category", icon = Icons.Default.GridView,
                            isChecked = { settings.discordIntegration.showPresenceCurrentConsoleCategory },
                            onToggle = { callbacks.onDiscordPresenceShowCurrentConsoleCategoryChange(!settings.discordIntegration.showPresenceCurrentConsoleCategory) }
                        ))
                        add(SettingsItem.Toggle(
                            itemId = "discord_presence_show_current_rom_app", label = "Show Current ROM/App", icon = Icons.Default.SportsEsports,
                            isChecked = { settings.discordIntegration.showPresenceCurrentRomApp },
                            onToggle = { callbacks.onDiscordPresenceShowCurrentRomAppChange(!settings.discordIntegration.showPresenceCurrentRomApp) }
                        ))
                        add(SettingsItem.Toggle(
                            itemId = "discord_presence_show_browsing_iisu", label = "Show \"Browsing iiSU\"", icon = Icons.Default.Home,
                            isChecked = { settings.discordIntegration.showPresenceBrowsingIiSu },
                            onToggle = { callbacks.onDiscordPresenceShowBrowsingIiSuChange(!settings.discordIntegration.showPresenceBrowsingIiSu) }
                        ))

                        // Sets a fixed presence text, passing null as the second argument.
                        add(SettingsItem.Action(itemId = "discord_presence_default", label = "Set Presence: Browsing iiSU Launcher", icon = Icons.Default.SportsEsports,
                            onAction = { callbacks.onDiscordSetPresence("Browsing iiSU Launcher", null) }
                        ))
                        add(SettingsItem.Action(itemId = "discord_presence_clear", label = "Clear Presence", icon = Icons.Default.Clear,
                            onAction = callbacks.onDiscordClearPresence
                        ))
                    }
            }
        }

        // Builds the main Discord page: three toggles and two sub-page rows. The toggles use the
        // integrations local read at the top of the function.
        return when (pageId) {
            /** Integrations > Discord */
            "integrations_discord" -> listOf(
                SettingsItem.Toggle(
                    itemId = "discord_enabled", label = "Enable Discord Integration", icon = Icons.Default.Link,
                    isChecked = { integrations.enabled },
                    onToggle = { callbacks.onDiscordIntegrationEnabledChange(!integrations.enabled) }
                ),
                SettingsItem.Toggle(
                    itemId = "discord_auto_connect", label = "Auto-connect", icon = Icons.Default.Sync,
                    isChecked = { integrations.autoConnect },
                    onToggle = { callbacks.onDiscordAutoConnectChange(!integrations.autoConnect) }
                ),
                SettingsItem.Toggle(
                    itemId = "discord_rich_presence", label = "Enable Rich Presence", icon = Icons.Default.SportsEsports,
                    isChecked = { integrations.richPresenceEnabled },
                    onToggle = { callbacks.onDiscordRichPresenceEnabledChange(!integrations.richPresenceEnabled) }
                ),

                SettingsItem.SubPage(
                    itemId = "discord_login_options", label = "Login options", description = "Connect and manage Discord Social SDK", icon = Icons.Default.Person,
                    pageId = "integrations_discord_login", pageTitle = "Login options"
                ) { onNavigateToSubPage("integrations_discord_login", "Login options", "integrations_discord") },

                SettingsItem.SubPage(
                    itemId = "discord_presence_page", label = "Presence", description = "Manage Rich Presence", icon = Icons.Default.SportsEsports,
                    pageId = "integrations_discord_presence", pageTitle = "Presence"
                ) { onNavigateToSubPage("integrations_discord_presence", "Presence", "integrations_discord") }
            )

            else -> emptyList()
        }
    }
