package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.ui.home.localSwapAbXy
import com.calnovik.launcher.ui.home.shared.rememberPlatformListBackgroundPainter
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.RomArtworkAlignment

// Focus-aware platform tile: artwork, title, achievement ratio or game count,
// and a preview pane of the first few roms while focused.
@Composable
fun RomCategoryListItem(
    label: String,
    icon: Painter,
    hasResolvedIcon: Boolean = true,
    romCount: Int?,
    roms: List<RomItem>,
    retroAchievementGameIds: Map<String, Long>,
    platformFilter: LauncherTabFilter.Platform?,
    preferZoomedRomArtwork: Boolean = false,
    romArtworkAlignment: RomArtworkAlignment = RomArtworkAlignment.Center,
    isGrabbed: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    onFocusChange: ((Boolean) -> Unit)? = null,
    forceFocused: Boolean = false,
    collapsedHeight: Dp = 120.dp,
    focusedHeight: Dp = 190.dp,
) {
    // One source is shared by focusable and combinedClickable, so the focus state read here and
    // the ripple both follow the same interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // forceFocused lets a parent show the expanded layout without real focus; every focus-driven
    // visual below reads this value, not isFocused alone.
    val effectiveFocused = forceFocused || isFocused
    // Only a grabbed tile scales up, to 1.06 of its size; focus alone changes height and elevation
    // but not scale.
    val scale by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (isGrabbed) 1.06f else 1f,
        label = "romCategoryListScale"
    )
    // The height animates between the two given sizes, so the tile grows from 120dp to 190dp on
    // focus by default.
    val itemHeight by animateDpAsState(
        targetValue = if (effectiveFocused) focusedHeight else collapsedHeight,
        label = "romCategoryListHeight"
    )
    // The background depends on the focus state, so a focused and an unfocused tile may use
    // different artwork; a null result falls back to a plain surface fill.
    val listBackgroundPainter = rememberPlatformListBackgroundPainter(
        label,
        effectiveFocused,
        platformFilter?.platformId
    )
    // The preview holds at most three roms and is recomputed only when the roms list instance
    // changes; an empty list hides the preview pane entirely.
    val listPreviewRoms = remember(roms) { roms.take(3) }
    val swapAbXy = localSwapAbXy.current

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = Color.Transparent,
        tonalElevation = if (effectiveFocused) 6.dp else 4.dp,
        shadowElevation = if (effectiveFocused) 8.dp else 0.dp
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
        ) {
            if (listBackgroundPainter != null) {
                Image(
                    painter = listBackgroundPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.FillBounds
                )
            } else {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(MaterialTheme.colorScheme.surface)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Scaling in a graphics layer enlarges the drawn row without changing its
                        // measured size, so neighbouring tiles do not shift while one is grabbed.
                        scaleX = scale
                        scaleY = scale
                    }
                    .then(focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier)
                    .onFocusChanged {
                        // The callback reports forceFocused OR the real focus, so a forced tile
                        // never reports losing focus to its parent even when focus moves away.
                        onFocusChange?.invoke(forceFocused || it.isFocused)
                    }
                    .focusable(interactionSource = interactionSource)
                    .combinedClickable(
                        onClick = onClick,
                        onLongClick = onLongClick,
                        interactionSource = interactionSource,
                        indication = rememberRipple()
                    )
                    .onPreviewKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                        // Only KeyDown is handled, so one press fires onClick once; the matching
                        // KeyUp falls through as unhandled.
                        when (event.key) {
                            Key.DirectionCenter,
                            Key.Enter,
                            Key.NumPadEnter -> {
                                // DPAD center and both Enter keys are consumed here before
                                // combinedClickable sees them, so a key press always reaches
                                // onClick and never the long-click path.
                                onClick()
                                true
                            }

                            else -> false
                        }
                    }
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (effectiveFocused) {
                    val iconWidth = 120.dp
                    val iconTopTrim = 12.dp
                    val iconRightTrim = 6.dp
                    val achievementsOffsetY = 18.dp
                    val achievementsInsetX = 14.dp
                    Box(
                        modifier = Modifier
                            .width(iconWidth)
                            .fillMaxHeight()
                            .clip(
                                RoundedCornerShape(
                                    topStart = 26.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 26.dp
                                )
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = icon,
                            contentDescription = label,
                            modifier = if (hasResolvedIcon) {
                                // The two offsets add up to a shift of 6dp right and 12dp down
                                // from the top-start corner of the 120dp-wide artwork column.
                                Modifier
                                    .size(96.dp)
                                    .offset(x = 0.dp, y = iconTopTrim)
                                    .offset(x = iconRightTrim, y = 0.dp)
                            } else {
                                // Without a resolved icon the placeholder is stretched over the
                                // whole column instead of drawn as a 96dp glyph.
                                Modifier.fillMaxSize()
                            },
                            contentScale = if (hasResolvedIcon) ContentScale.Fit else ContentScale.FillBounds
                        )

                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The badge sits 18dp above the bottom edge and is pushed 14dp left of
                            // centre by the end padding, overlapping the lower part of the
                            // artwork.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = achievementsOffsetY, end = achievementsInsetX)
                                    .width(100.dp)
                                    .height(60.dp)
                                    .background(
                                        MaterialTheme.colorScheme.surface,
                                        RoundedCornerShape(12.dp)
                                    )
                                    .border(
                                        2.dp,
                                        MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                                        RoundedCornerShape(12.dp)
                                    )
                                    .padding(6.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Icon(
                                            imageVector = Icons.Filled.EmojiEvents,
                                            contentDescription = null,
                                            tint = MaterialTheme.colorScheme.onSurface
                                        )
                                        Spacer(Modifier.width(2.dp))
                                        // The ratio text comes from a fixed string resource and
                                        // does not use retroAchievementGameIds or the roms.
                                        Text(
                                            text = stringResource(R.string.sample_achievement_ratio),
                                            style = MaterialTheme.typography.bodyLarge,
                                            color = MaterialTheme.colorScheme.onSurface,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                    Spacer(Modifier.height(2.dp))
                                    // A null count hides the count line; zero shows the no-games
                                    // text rather than a plural form.
                                    if (romCount != null) {
                                        val gameCountLabel = if (romCount > 0) {
                                            // The count is passed both as the plural selector and
                                            // as the format argument, so the shown number always
                                            // matches the chosen plural form.
                                            pluralStringResource(
                                                R.plurals.home_rom_category_games_count,
                                                romCount,
                                                romCount
                                            )
                                        } else {
                                            stringResource(R.string.home_rom_category_no_games)
                                        }
                                        Text(
                                            text = gameCountLabel,
                                            style = MaterialTheme.typography.bodyLarge,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            fontWeight = FontWeight.Bold,
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val iconWidth = 120.dp
                    Box(
                        modifier = Modifier
                            .width(iconWidth)
                            .fillMaxHeight()
                            .clip(
                                RoundedCornerShape(
                                    topStart = 26.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 26.dp
                                )
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Unfocused, a resolved icon is drawn smaller, at 84dp, and centred, where
                        // the focused layout uses 96dp anchored at the top-start.
                        Image(
                            painter = icon,
                            contentDescription = label,
                            modifier = if (hasResolvedIcon) Modifier.size(84.dp) else Modifier.fillMaxSize(),
                            contentScale = if (hasResolvedIcon) ContentScale.Fit else ContentScale.FillBounds
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(horizontal = 20.dp, vertical = 18.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The weighted spacer pushes the title to the bottom of the column.
                    Spacer(modifier = Modifier.weight(1f))
                    // The title is shown only while collapsed; when focused the preview pane takes
                    // its place.
                    if (!effectiveFocused) {
                        Text(
                            text = label,
                            style = MaterialTheme.typography.headlineMedium,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // Fade-in runs for 200ms and fade-out for 140ms, so the preview leaves faster than
                // it appears.
                AnimatedVisibility(
                    visible = effectiveFocused && listPreviewRoms.isNotEmpty(),
                    enter = fadeIn(animationSpec = tween(durationMillis = 200)),
                    exit = fadeOut(animationSpec = tween(durationMillis = 140))
                ) {
                    // The platform filter's name is preferred as the preview title, with the tile
                    // label used when there is no filter.
                    PlatformRomPreview(
                        listPreviewRoms,
                        retroAchievementGameIds,
                        platformFilter?.name ?: label,
                        preferZoomedRomArtwork,
                        romArtworkAlignment,
                        autoPlay = effectiveFocused,
                        platform = platformFilter
                    )
                }
            }
        }
    }
}
