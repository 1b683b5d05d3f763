/*
 * Builds the home screen's primary navigation: the ordered section tabs with their normal and
 * selected drawables and localized labels, a square icon button that swaps drawables on selection,
 * and a profile button that shows an avatar or fallback icon and can pulse on a timer. A
 * width-based scale factor clamped to a range and display labels for layout and theme settings
 * come from plain helpers. The tab list and both buttons read resources, so they must run inside
 * composition; the helpers can be called anywhere.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.calnovik.R
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.ThemeMode

import kotlinx.coroutines.delay

/**
 * Each entry holds the section, its unselected drawable, its selected drawable and its label, and
 * list order is the order the tabs are given to callers; labels come from stringResource, which is
 * why this builder is composable.
 */
@Composable
internal fun primaryNavItems(): List<PrimaryNavItem> =
    listOf(
        PrimaryNavItem(
            HomePrimarySection.Home,
            R.drawable.flat_home,
            R.drawable.home_selected,
            stringResource(R.string.home_tab_home)
        ),
        PrimaryNavItem(
            HomePrimarySection.Roms,
            R.drawable.flat_rom,
            R.drawable.rom_selected,
            stringResource(R.string.home_tab_roms)
        ),
        PrimaryNavItem(
            HomePrimarySection.RetroAchievements,
            R.drawable.flat_retro,
            R.drawable.retro_selected,
            stringResource(R.string.home_tab_retroachievements)
        ),
        PrimaryNavItem(
            HomePrimarySection.Friends,
            R.drawable.flat_friends,
            R.drawable.friends_selected,
            stringResource(R.string.home_tab_friends)
        ),
        PrimaryNavItem(
            HomePrimarySection.Apps,
            R.drawable.flat_apps,
            R.drawable.apps_selected,
            stringResource(R.string.home_tab_apps)
        )
    )

@Composable
internal fun NavigationIconButton(
    iconRes: Int,
    selectedIconRes: Int,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 56.dp
) {
    // canFocus = false keeps directional focus traversal from landing on the button, while touch
    // clicks still reach onClick.
    Surface(
        onClick = onClick,
        modifier = modifier
            .size(size)
            .focusProperties { canFocus = false },
        shape = RoundedCornerShape(0.dp),
        color = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The drawable is chosen per recomposition, so flipping selected swaps the image
            // without any extra state here.
            Icon(
                painter = painterResource(if (selected) selectedIconRes else iconRes),
                contentDescription = label,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(6.dp), // keeps icon breathing room inside the button
                tint = Color.Unspecified // preserves drawable colors
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ProfileIconButton(
   modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.usericon,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    size: Dp = 92.dp,
    shouldNudge: Boolean = false,
    avatarPainter: Painter? = null,
    nudgeDelayMillis: Long = 4000L,
    nudgeScaleUp: Float = 1.16f,
    nudgeScaleDown: Float = .94f
) {
    // Remembered so the animation value survives recomposition; 1f means the button's natural
    // size.
    val scale = remember { Animatable(1f) }

    // Repeats the nudge while shouldNudge holds; scaling via graphicsLayer doesn't affect layout.
    LaunchedEffect(shouldNudge) {
        // A change of shouldNudge restarts this effect and cancels the running loop, so snapping
        // back to 1f keeps the button from staying stuck mid-pulse.
        if (!shouldNudge) {
            scale.snapTo(1f)
            return@LaunchedEffect
        }

        // The loop ends only when the effect is cancelled. With defaults each cycle waits 4000 ms
        // and then pulses 120 + 120 + 160 = 400 ms, so a nudge starts about every 4.4 s.
        while (shouldNudge) {
            delay(nudgeDelayMillis)
            scale.animateTo(nudgeScaleUp, tween(120))
            scale.animateTo(nudgeScaleDown, tween(120))
            scale.animateTo(1f, tween(160))
        }
    }

    // Clicks come from combinedClickable rather than Surface's onClick so an optional long-press
    // can be attached; a null onLongClick leaves only the tap.
    Surface(
        modifier = modifier
            .size(size)
            .focusProperties { canFocus = false }
            .combinedClickable(
                onClick = onClick,
                onLongClick = onLongClick
            )
            .graphicsLayer {
                // Reading scale.value inside the graphicsLayer block lets each animation frame
                // update the layer without recomposing the button.
                scaleX = scale.value
                scaleY = scale.value
            },
        shape = RoundedCornerShape(0.dp),
        color = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // A supplied avatar takes priority; Crop fills the square and the circular clip then
            // masks it, with the translucent white ring drawn around it.
            if (avatarPainter != null) {
                Image(
                    painter = avatarPainter,
                    contentDescription = stringResource(R.string.home_tab_profile),
                    modifier = Modifier
                        .fillMaxSize()
                        .border(2.dp, Color.White.copy(alpha = 0.5f), CircleShape)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            } else {
                // The fallback icon gets the same ring and circular clip, so both cases share one
                // outline.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = stringResource(R.string.home_tab_profile),
                    modifier = Modifier
                        .fillMaxSize()
                        .border(2.dp, Color.White.copy(alpha = 0.5f), CircleShape)
                        .clip(CircleShape),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

internal fun scaleForWidth(
    current: Dp,
    reference: Dp,
    min: Float,
    max: Float
): Float {
    // Infinite width (as from unbounded constraints), NaN or a non-positive width returns the
    // neutral factor 1f instead of a meaningless ratio.
    if (current.value.isInfinite() || current.value.isNaN() || current <= 0.dp) return 1f
    // Example: current 540.dp over reference 360.dp gives 1.5, clamped to 1.2 when max is 1.2;
    // 300.dp gives about 0.833, kept if min is 0.8. coerceIn throws if min exceeds max.
    return (current / reference).coerceIn(min, max)
}

/**
 * Fixed English labels for the two known modes; any other value falls back to its enum constant
 * name.
 */
internal fun homeLayoutModeLabel(mode: HomeLayoutMode): String =
    when (mode) {
        HomeLayoutMode.Standard -> "Standard"
        HomeLayoutMode.Wide -> "Wide"
        else -> mode.name
    }

/**
 * Same pattern as the layout label: three fixed names, with the enum constant name for any other
 * mode.
 */
internal fun themeModeLabel(mode: ThemeMode): String =
    when (mode) {
        ThemeMode.SYSTEM -> "System"
        ThemeMode.LIGHT -> "Light"
        ThemeMode.DARK -> "Dark"
        else -> mode.name
    }
