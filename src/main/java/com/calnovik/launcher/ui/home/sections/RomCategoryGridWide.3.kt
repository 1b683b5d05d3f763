package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.ui.home.LocalSwapAbXy
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment

@Composable
fun RomCategoryCarouselItem(
    label: String,
    icon: Painter,
    hasResolvedIcon: Boolean,
    romCount: Int?,
    previewRoms: List<RomItem> = emptyList(),
    retroAchievementGameIds: Map<String, Long> = emptyMap(),
    preferZoomedRomArtwork: Boolean = false,
    romArtworkAlignment: RomArtworkAlignment = RomArtworkAlignment.Center,
    isGrabbed: Boolean = false,
    wiggleRotationZ: Float = 0f,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    onFocusBounds: ((Boolean, Rect) -> Unit)? = null,
    onFocusChange: ((Boolean) -> Unit)? = null,
    forceFocused: Boolean = false,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // forceFocused lets a caller draw the item in its focused style without real focus, for
    // example while another element holds focus. Size, scale, text style and preview all follow
    // isActive, not isFocused.
    val isActive = forceFocused || isFocused
    // The bounds are kept in a plain state holder so onFocusChanged can read the last measured
    // position. onFocusChanged itself receives no coordinates.
    val currentBounds = remember { mutableStateOf<Rect?>(null) }
    val itemHeight by animateDpAsState(
        targetValue = if (isActive) 220.dp else 160.dp,
        label = "romCategoryCarouselHeight",
    )
    val itemScale by animateFloatAsState(
        targetValue = when {
            // Grabbed takes priority over focus. A grabbed item grows past its focused size to
            // 1.12, while an unfocused item shrinks to 0.9.
            isGrabbed -> 1.12f
            isActive -> 1f
            else -> 0.9f
        },
        label = "romCategoryCarouselScale",
    )
    val iconSize by animateDpAsState(
        targetValue = if (isActive) 128.dp else 92.dp,
        label = "romCategoryCarouselIcon",
    )
    val countText = when {
        // A null count means the count is unknown, so no count line is shown. Zero gets its own
        // "no games" string instead of a plural.
        romCount == null -> null
        romCount > 0 -> pluralStringResource(
            R.plurals.home_rom_category_games_count,
            romCount,
            romCount,
        )
        else -> stringResource(R.string.home_rom_category_no_games)
    }
    // At most three preview tiles are shown. Keying remember on the list recomputes the slice only
    // when a new list instance arrives.
    val previewTiles = remember(previewRoms) { previewRoms.take(3) }
    val swapAbXy = LocalSwapAbXy.current
    // The graphicsLayer scale and rotation are applied first. They change only drawing, so the
    // layout size and the reported boundsInRoot come from the layout, not the scaled drawing.
    val focusableModifier = modifier
        .graphicsLayer {
            scaleX = itemScale
            scaleY = itemScale
            rotationZ = wiggleRotationZ
        }
        .then(
            if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
        )
        .onGloballyPositioned { coordinates ->
            val bounds = coordinates.boundsInRoot()
            currentBounds.value = bounds
            // While this item is focused or force-focused, every re-layout reports the new bounds,
            // so a focus highlight follows the item as its height and scale animate.
            if (isActive) onFocusBounds?.invoke(true, bounds)
        }
        .onFocusChanged { state ->
            onFocusChange?.invoke(state.isFocused)
            // Focus can arrive before the first layout pass. Rect.Zero then stands in for the
            // bounds, and the next onGloballyPositioned call corrects them while the item is
            // active.
            val bounds = currentBounds.value ?: Rect.Zero
            if (state.isFocused) {
                onFocusBounds?.invoke(true, bounds)
            } else {
                onFocusBounds?.invoke(false, bounds)
            }
        }
        .focusable(interactionSource = interactionSource)
        .then(
            Modifier.combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
                onLongClick = onLongClick,
            ),
        )
        .onPreviewKeyEvent(
            remember(onClick) {
                { event: KeyEvent ->
                    if (event.type != KeyEventType.KeyDown) {
                        // Only KeyDown is handled. Without this check, the KeyUp of the same press
                        // would fire onClick a second time.
                        false
                    } else if (LauncherInputKeys.isActivateKey(
                            event.nativeKeyEvent.keyCode,
                        )
                    ) {
                        // Activate keys are consumed here in the preview pass, ahead of
                        // combinedClickable's own key handling. Each press therefore calls onClick
                        // once, for whatever keys LauncherInputKeys treats as activate.
                        onClick()
                        true
                    } else {
                        false
                    }
                }
            },
        )
        .indication(interactionSource, indication = null)
    Surface(
        modifier = focusableModifier,
        color = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = null,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 32.dp, vertical = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(28.dp),
            ) {
                // A resolved icon is drawn bare. A fallback icon gets a rounded, outlined tile so
                // it reads as a placeholder.
                val iconFrameModifier = if (hasResolvedIcon) {
                    Modifier
                } else {
                    Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .background(MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp))
                        .border(
                            width = 2.dp,
                            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.28f),
                            shape = RoundedCornerShape(24.dp),
                        )
                }
                Box(
                    modifier = Modifier
                        .size(iconSize)
                        .then(iconFrameModifier),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = icon,
                        contentDescription = label,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = if (hasResolvedIcon || romCount == null) {
                            ContentScale.Fit
                        } else {
                            ContentScale.FillBounds
                        },
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = label,
                        style = if (isActive) {
                            MaterialTheme.typography.headlineMedium
                        } else {
                            MaterialTheme.typography.headlineSmall
                        },
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    countText?.let {
                        Text(
                            text = it,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                    // The preview appears only on the active item, and only when there are ROMs to
                    // show. It fades in over 200 ms and out over a shorter 140 ms.
                    AnimatedVisibility(
                        visible = isActive && previewTiles.isNotEmpty(),
                        enter = fadeIn(animationSpec = tween(durationMillis = 200)),
                        exit = fadeOut(animationSpec = tween(durationMillis = 140)),
                    ) {
                        RomCategoryCarouselPreview(
                            previewRoms = previewTiles,
                            retroAchievementGameIds = retroAchievementGameIds,
                            accessibilityLabel = label,
                            preferZoomedArtwork = preferZoomedRomArtwork,
                            artworkAlignment = romArtworkAlignment,
                        )
                    }
                }
            }
        }
    }
}
