/*
 * Draws one dashboard tile that returns the user to a recent app or ROM, or shows a placeholder
 * title when there is nothing to return to. The class keeps every input as a constructor value,
 * and its single composable, content(), builds the tile from them. The outer Box connects the tile
 * to its caller: it passes the shared currentBounds and hasFocus states to helpers that build its
 * position and focus callbacks, sends key events through gridKeyHandler before click handling, and
 * calls onClick only when a target exists. Inside, a loaded slide image with a scrim sits behind
 * either the placeholder text or an outlined icon at bottom-start and a label pill at bottom-end.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SportsEsports
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import com.calnovik.launcher.state.JumpBackTarget
import com.calnovik.launcher.ui.home.AppIcon
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.launcher.ui.home.resolveRomArtworkPresentation
import com.calnovik.launcher.ui.home.rememberRomArtworkPainter
import com.calnovik.launcher.ui.home.toAlignment
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment

/**
 * Holds the caller's layout metrics, callbacks and shared state so that content() can read them
 * during composition. currentBounds and hasFocus are MutableState objects owned by the caller. The
 * tile only passes them to the callback helpers and never creates them itself.
 */
class JumpBackShortcutTileContent(
    private val target: JumpBackTarget?,
    private val focusRequester: FocusRequester?,
    private val tileHeight: Dp,
    private val interactionSource: MutableInteractionSource,
    private val onShowDetails: () -> Unit,
    private val onGridNavigation: (KeyEvent) -> Boolean,
    private val isWideLayout: Boolean,
    private val onClick: () -> Unit,
    private val currentBounds: MutableState<Rect?>,
    private val hasFocus: MutableState<Boolean>,
    private val slidePainter: AsyncImagePainter?,
    private val scale: Float,
    private val iconSize: Dp,
    private val outlineColor: Color,
    private val iconStrokeShape: RoundedCornerShape,
    private val iconStrokeWidth: Dp,
    private val iconContentShape: RoundedCornerShape,
    private val labelMinWidth: Dp,
    private val romRenderOptions: (RomItem) -> RomRenderOptions,
    private val retroAchievementGameId: Long?,
    private val retroAchievementStatus: RetroAchievementStatus,
    private val targetLabel: String,
    private val labelFontSize: TextUnit,
    private val labelStyle: TextStyle,
    private val jumpLabelFull: String,
) {
    /**
     * combinedClickable is experimental foundation API, so the opt-in is required for the call
     * below to compile.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun content() {
        // The focus requester is attached only when one is given, with the empty Modifier as the
        // neutral fallback. Because it is attached before focusable() further down the chain,
        // requestFocus on it can land on this tile.
        val base = Modifier
            .then(focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier)
            .fillMaxWidth()
            .height(tileHeight)

        // remember has no keys here, so the callback is built once and keeps the currentBounds
        // object from the first composition, even if later compositions pass a different one. The
        // same applies to the focus callback on the next line.
        val boundsUpdater = remember { captureBounds(currentBounds) }
        val focusUpdater = remember { trackFocus(hasFocus) }
        // Keyed on both lambdas, so the handler is rebuilt whenever the caller passes a new
        // onShowDetails or onGridNavigation instance, and stale callbacks are never invoked.
        val keyHandler = remember(onShowDetails, onGridNavigation) {
            gridKeyHandler(
                onShowDetails = onShowDetails,
                onGridNavigation = onGridNavigation,
            )
        }

        // Modifier order matters. onPreviewKeyEvent sees keys before combinedClickable can treat
        // them as clicks. focusable and combinedClickable share one interactionSource, so focus
        // and press interactions reach the same observers. With a null target, clicking is
        // disabled but the tile can still take focus, and the ripple is drawn only in the wide
        // layout.
        Box(
            modifier = base
                .onGloballyPositioned(boundsUpdater)
                .onFocusChanged(focusUpdater)
                .focusable(interactionSource = interactionSource)
                .onPreviewKeyEvent(keyHandler)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = if (isWideLayout) rememberRipple(bounded = true) else null,
                    enabled = target != null,
                    role = Role.Button,
                    onClick = onClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The slide is drawn only after Coil reports Success. While it is loading, or if it
            // fails, no background image or scrim is drawn.
            if (slidePainter != null && slidePainter.state is AsyncImagePainter.State.Success) {
                Image(
                    painter = slidePainter,
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
                // The gradient runs from transparent at the top to 35% scrim at the bottom. This
                // darkens the lower area where the icon and label pill sit.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    MaterialTheme.colorScheme.scrim.copy(alpha = 0.18f),
                                    MaterialTheme.colorScheme.scrim.copy(alpha = 0.35f),
                                ),
                            ),
                        ),
                )
            }
            // With no target, the tile shows only the jump-back title and no icon or label.
            if (target == null) {
                // Padding scales directly with scale. Item spacing is clamped: at scale 3, 8dp
                // becomes 24dp and is cut to 18dp, and at scale 0.5 it is 4dp and is raised to
                // 6dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp * scale, vertical = 28.dp * scale),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy((8.dp * scale).coerceIn(6.dp, 18.dp)),
                ) {
                    Text(
                        text = stringResource(id = com.calnovik.R.string.home_dashboard_jump_back),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            } else {
                // At scale 0.5, 6dp is raised to 8dp, and at scale 2.5, 30dp is cut to 24dp. The
                // icon and the pill both sit inside this inset.
                val tilePadding = (12.dp * scale).coerceIn(8.dp, 24.dp)
                // Despite its name, this value becomes the label's horizontal padding. The wide
                // layout uses a slightly larger base and larger bounds.
                val iconLeadingPadding = if (isWideLayout) {
                    (16.dp * scale).coerceIn(10.dp, 26.dp)
                } else {
                    (14.dp * scale).coerceIn(8.dp, 22.dp)
                }
                // The lower bound equals the base, so any scale below 1 keeps 4dp. This value
                // becomes the label's vertical padding.
                val iconBottomPadding = (4.dp * scale).coerceIn(4.dp, 12.dp)
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(tilePadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The order draws the outline. The outline colour fills the stroke shape,
                    // padding insets the content by iconStrokeWidth, and clipping to the content
                    // shape leaves the outer band visible as a ring around the artwork.
                    Box(
                        modifier = Modifier
                            .size(iconSize)
                            .align(Alignment.BottomStart)
                            .background(outlineColor, iconStrokeShape)
                            .padding(iconStrokeWidth)
                            .clip(iconContentShape),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        when (val jumpTarget = target) {
                            is JumpBackTarget.App -> {
                                AppIcon(
                                    jumpTarget.app.packageName,
                                    jumpTarget.app.label,
                                    Modifier.fillMaxSize(),
                                    null,
                                    iconContentShape,
                                    true,
                                    ContentScale.Crop,
                                )
                            }

                            is JumpBackTarget.Rom -> {
                                // Render options are computed on each recomposition from the
                                // current ROM, not remembered.
                                val renderOptions = romRenderOptions(jumpTarget.rom)
                                // The cache tag includes the ROM id, so each ROM gets its own tag.
                                // RetroAchievements artwork is requested only when the status is
                                // Available.
                                val painter = rememberRomArtworkPainter(
                                    rom = jumpTarget.rom,
                                    retroAchievementGameId = retroAchievementGameId,
                                    retroAchievementsEnabled = retroAchievementStatus == RetroAchievementStatus.Available,
                                    cacheTag = "JumpBack-${jumpTarget.rom.id}",
                                )
                                if (painter != null) {
                                    // Native icon layout overrides the user preferences. Zoom is
                                    // turned off and alignment is forced to Center whatever
                                    // renderOptions says.
                                    val useNativeIconLayout = renderOptions.preferNativeIconSize
                                    val useZoomedArtwork = if (useNativeIconLayout) false else renderOptions.preferZoomedArtwork
                                    val artworkAlignment = if (useNativeIconLayout) {
                                        RomArtworkAlignment.Center
                                    } else {
                                        renderOptions.artworkAlignment
                                    }
                                    // This helper decides the final content scale and alignment
                                    // from the painter, given Fit as the scale to use when zoom is
                                    // not chosen.
                                    val artworkPresentation = resolveRomArtworkPresentation(
                                        painter = painter,
                                        preferZoomedArtwork = useZoomedArtwork,
                                        nativeContentScale = ContentScale.Fit,
                                        alignment = artworkAlignment.toAlignment(),
                                    )
                                    // Extreme ratios are clamped: 3.0 becomes 2.5 and 0.2 becomes
                                    // 0.4. This keeps the native layout from producing a very thin
                                    // sliver or a very wide strip.
                                    val iconAspectRatio = renderOptions.resolvedAspectRatio.coerceIn(0.4f, 2.5f)
                                    // In native layout, the image takes the full height and
                                    // derives its width from the ratio, matching height first. An
                                    // inner height of 100dp at 0.75 gives 75dp width, and the Box
                                    // below centres it. Otherwise the image fills the whole
                                    // clipped area.
                                    val artworkModifier = if (useNativeIconLayout) {
                                        Modifier
                                            .fillMaxHeight()
                                            .aspectRatio(iconAspectRatio, matchHeightConstraintsFirst = true)
                                    } else {
                                        Modifier.fillMaxSize()
                                    }

                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Image(
                                            painter = painter,
                                            contentDescription = targetLabel,
                                            modifier = artworkModifier,
                                            contentScale = artworkPresentation.contentScale,
                                            alignment = artworkPresentation.alignment,
                                        )
                                    }
                                } else {
                                    // Without a painter, a gamepad icon stands in. Its inset is
                                    // 12dp × scale, clamped to between 8dp and 18dp.
                                    Icon(
                                        imageVector = Icons.Outlined.SportsEsports,
                                        contentDescription = targetLabel,
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding((12.dp * scale).coerceIn(8.dp, 18.dp)),
                                        tint = MaterialTheme.colorScheme.primary,
                                    )
                                }
                            }
                        }
                    }
                    // RoundedCornerShape(50) rounds corners by 50 percent, giving a pill with
                    // fully round ends. The pill is pinned bottom-end with a minimum width, drawn
                    // translucent dark with a half-white 2dp border, and uses white for its
                    // content.
                    Surface(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .widthIn(min = labelMinWidth),
                        shape = RoundedCornerShape(50),
                        color = Color(0xFF2E2E2E).copy(alpha = 0.8f),
                        contentColor = Color.White,
                        border = BorderStroke(2.dp, Color.White.copy(alpha = 0.5f)),
                    ) {
                        // The label gets the scaled paddings computed above, plus the sizes and
                        // full text passed in by the caller.
                        JumpBackLabel(
                            horizontalPadding = iconLeadingPadding,
                            verticalPadding = iconBottomPadding,
                            scale = scale,
                            labelFontSize = labelFontSize,
                            labelStyle = labelStyle,
                            jumpLabelFull = jumpLabelFull,
                        )
                    }
                }
            }
        }
    }
}
