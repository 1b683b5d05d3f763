/*
 * Draws a floating label or title-image bubble for the focused launcher grid item, positioned from
 * that item's bounds in home-screen coordinates. In single-row mode the bubble spans the container
 * width at the top and is joined to the item by a vertical connector and a rotated-square pointer.
 * Values from the last shown item are kept so the bubble can fade out after focus is lost. In
 * multi-row mode the bubble appears only after focus has stayed on one key for the dwell delay. It
 * then grows from a compact box centred on the item to its place above the item, driven by two
 * Animatables, and shrinks back before its snapshot is cleared. Bubble height comes from a fixed
 * image height, from an invisible copy of the text measured on the previous frame, or from a
 * default estimate.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import java.io.File
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ランチャーグリッドの選択項目に対してホーム画面内座標を基準とした吹き出しを描画する。
 *
 * @param focusedBounds 選択項目のホーム画面内座標でのアイコン範囲
 * @param label 吹き出しに表示する項目名
 * @param containerSize 吹き出しを重ねるホーム画面全体の大きさ
 * @param isSingleRow 単段グリッドとして表示すべきか
 */
@Composable
fun GridFocusTooltip(
    focusedBounds: Rect?,
    label: String?,
    containerSize: IntSize,
    isSingleRow: Boolean,
    focusKey: String? = null,
    titleImageFile: File? = null,
    showTooltip: Boolean = true,
    modifier: Modifier = Modifier,
    horizontalOverflowAllowance: Dp = 0.dp,
    zIndex: Float = 4f,
) {
    // Returning here skips every remembered value below, so while this is false the snapshots and
    // Animatables leave the composition and start fresh when it turns true again.
    if (!showTooltip) return

    val safeLabel = label?.trim().orEmpty()
    val hasDisplayTarget = safeLabel.isNotEmpty() || titleImageFile != null
    // The result is never null. A non-blank focusKey wins; otherwise a blank label falls back to
    // the image path, or "" without an image. Example: focusKey "  ", label "Maps" gives "Maps".
    val safeFocusKey = focusKey?.trim()?.ifEmpty { null }
        ?: if (safeLabel.isBlank()) titleImageFile?.absolutePath.orEmpty() else safeLabel
    // Bounds, something to draw and a non-empty container are all required before anything counts
    // as shown.
    val shouldShow = focusedBounds != null &&
        hasDisplayTarget &&
        containerSize.width > 0 &&
        containerSize.height > 0
    // These three hold the last shown single-row item, so the fade-out still has a rect and
    // content after shouldShow turns false.
    var lastFocusedBounds by remember { mutableStateOf<Rect?>(null) }
    var lastFocusedLabel by remember { mutableStateOf("") }
    var lastFocusedTitleImageFile by remember { mutableStateOf<File?>(null) }
    // This holds the full measured size of the invisible text; only its height is read.
    var shownTooltipHeight by remember { mutableStateOf(IntSize.Zero) }
    // This is the multi-row dwell flag: it becomes true only after focus stays on one key for
    // TooltipShowDelayMillis.
    var stableTooltipFocus by remember { mutableStateOf(false) }
    // The expanded* values are the multi-row snapshot that is actually drawn. They are filled on
    // entry and cleared only after the exit animation ends.
    var expandedFocusedBounds by remember { mutableStateOf<Rect?>(null) }
    var expandedFocusedLabel by remember { mutableStateOf("") }
    var expandedFocusedTitleImageFile by remember { mutableStateOf<File?>(null) }
    var expandedFocusKey by remember { mutableStateOf<String?>(null) }
    var isExpandedTooltipVisible by remember { mutableStateOf(false) }
    // expandedProgress drives position and scale, and expandedAlpha drives opacity; both run from
    // 0 to 1.
    val expandedProgress = remember { Animatable(0f) }
    val expandedAlpha = remember { Animatable(0f) }

    // The snapshot is copied only while showing, so when shouldShow drops it keeps the previous
    // item's values.
    LaunchedEffect(shouldShow, focusedBounds, safeLabel, titleImageFile) {
        if (shouldShow) {
            lastFocusedBounds = focusedBounds
            lastFocusedLabel = safeLabel
            lastFocusedTitleImageFile = titleImageFile
        }
    }
    // The effect is keyed on the focus key, so moving to another item cancels a pending delay and
    // restarts it. The flag becomes true only after 250 ms without a key change. Single-row mode
    // follows shouldShow with no delay.
    LaunchedEffect(isSingleRow, shouldShow, safeFocusKey) {
        if (isSingleRow) {
            stableTooltipFocus = shouldShow
        } else if (!shouldShow || safeFocusKey.isBlank()) {
            stableTooltipFocus = false
        } else {
            stableTooltipFocus = false
            delay(TooltipShowDelayMillis)
            stableTooltipFocus = true
        }
    }
    val showForReuse = shouldShow && (isSingleRow || stableTooltipFocus)
    // The focusedBounds null check repeats a condition already inside shouldShow.
    val shouldShowExpandedTooltip = !isSingleRow && showForReuse && focusedBounds != null

    // This runs the multi-row enter and exit transitions, and restarts whenever the mode, the show
    // condition or the focus key changes.
    LaunchedEffect(isSingleRow, shouldShowExpandedTooltip, safeFocusKey) {
        // Switching to single row clears the multi-row snapshot at once, with no exit animation.
        if (isSingleRow) {
            isExpandedTooltipVisible = false
            expandedFocusedBounds = null
            expandedFocusedLabel = ""
            expandedFocusedTitleImageFile = null
            expandedFocusKey = null
            expandedProgress.snapTo(0f)
            expandedAlpha.snapTo(0f)
            return@LaunchedEffect
        }

        // Both Animatables snap to 0 first, so each new item grows from the compact state even if
        // a previous exit was only part done.
        if (shouldShowExpandedTooltip && focusedBounds != null) {
            expandedFocusedBounds = focusedBounds
            expandedFocusedLabel = safeLabel
            expandedFocusedTitleImageFile = titleImageFile
            expandedFocusKey = safeFocusKey
            isExpandedTooltipVisible = true
            expandedProgress.snapTo(0f)
            expandedAlpha.snapTo(0f)
            // coroutineScope suspends until both parallel 180 ms animations finish or the effect
            // is cancelled.
            coroutineScope {
                launch {
                    expandedProgress.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(durationMillis = TooltipAnimationMillis, easing = FastOutSlowInEasing),
                    )
                }
                launch {
                    expandedAlpha.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(durationMillis = TooltipAnimationMillis, easing = FastOutSlowInEasing),
                    )
                }
            }
        } else if (isExpandedTooltipVisible) {
            coroutineScope {
                launch {
                    expandedProgress.animateTo(
                        targetValue = 0f,
                        animationSpec = tween(durationMillis = TooltipAnimationMillis, easing = FastOutSlowInEasing),
                    )
                }
                launch {
                    expandedAlpha.animateTo(
                        targetValue = 0f,
                        animationSpec = tween(durationMillis = TooltipAnimationMillis, easing = FastOutSlowInEasing),
                    )
                }
            }
            isExpandedTooltipVisible = false
            expandedFocusedBounds = null
            expandedFocusedLabel = ""
            expandedFocusedTitleImageFile = null
            expandedFocusKey = null
        }
    }
    // While the same key stays expanded, the snapshot follows new bounds, label or image, for
    // example when the grid scrolls, without replaying the entry animation.
    LaunchedEffect(isSingleRow, shouldShow, safeFocusKey, focusedBounds, safeLabel, titleImageFile) {
        if (isSingleRow || !isExpandedTooltipVisible || safeFocusKey != expandedFocusKey) {
            return@LaunchedEffect
        }
        if (shouldShow && focusedBounds != null) {
            expandedFocusedBounds = focusedBounds
            expandedFocusedLabel = safeLabel
            expandedFocusedTitleImageFile = titleImageFile
        }
    }

    // Single row uses live values while showing and the last snapshot while fading; multi-row uses
    // only the expanded snapshot.
    val shownFocusedBounds = if (isSingleRow) {
        if (shouldShow) focusedBounds else lastFocusedBounds
    } else {
        expandedFocusedBounds
    }
    val shownFocusedLabel = if (isSingleRow) {
        if (shouldShow) safeLabel else lastFocusedLabel
    } else {
        expandedFocusedLabel
    }
    val shownFocusedTitleImageFile = if (isSingleRow) {
        if (shouldShow) titleImageFile else lastFocusedTitleImageFile
    } else {
        expandedFocusedTitleImageFile
    }
    // These early returns sit before the animateFloatAsState calls, so those animations restart
    // from their targets whenever drawing resumes.
    val focusRect = shownFocusedBounds ?: return
    if (shownFocusedLabel.isBlank() && shownFocusedTitleImageFile == null) return
    // Multi-row draws nothing unless the expanded flag is set, including during the exit
    // animation.
    if (!isSingleRow && !isExpandedTooltipVisible) return

    // Only single-row mode draws with this visibility; multi-row opacity comes from expandedAlpha.
    val targetTooltipVisibility = if (showForReuse) 1f else 0f
    val tooltipVisibility by animateFloatAsState(
        targetValue = targetTooltipVisibility,
        animationSpec = tween(
            durationMillis = TooltipAnimationMillis,
            easing = FastOutSlowInEasing,
        ),
        label = "gridTooltipVisibility",
    )

    // A single-row bubble stays composed while it fades out and is dropped once fully transparent
    // and not showing.
    if (isSingleRow && tooltipVisibility <= 0f && !showForReuse) return

    val density = LocalDensity.current
    val colorScheme = MaterialTheme.colorScheme
    val tooltipBackground = colorScheme.surfaceColorAtElevation(2.dp)
        .copy(alpha = if (isSingleRow) 0.95f else 0.92f)
    val tooltipBorder = colorScheme.primary.copy(alpha = 0.38f)
    val tooltipConnectorColor = tooltipBorder.copy(alpha = 0.72f)
    val tooltipText = colorScheme.onSurface
    // The preferred bubble width is 1.2 times the item width, capped at 1.5 times.
    val tooltipWidthFactor = 1.2f
    val tooltipMaxWidthFactor = 1.5f
    val textStyle = if (isSingleRow) {
        MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold)
    } else {
        MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
    }
    val marginXDp = if (isSingleRow) 14.dp else 10.dp
    val marginYDp = if (isSingleRow) 10.dp else 8.dp
    val gapDp = if (isSingleRow) 12.dp else 0.dp
    val connectorWidthDp = if (isSingleRow) 2.dp else 0.dp
    val pointerTipInsetDp = if (isSingleRow) 32.dp else 4.dp
    val connectorTipInsetDp = if (isSingleRow) 2.dp else 0.dp
    // A negative allowance is treated as 0.
    val horizontalOverflow = with(density) { horizontalOverflowAllowance.toPx() }.coerceAtLeast(0f)
    val marginX = with(density) { marginXDp.toPx() }
    val marginY = with(density) { marginYDp.toPx() }
    val gap = with(density) { gapDp.toPx() }
    val connectorWidth = with(density) { connectorWidthDp.toPx() }
    val pointerTipInset = with(density) { pointerTipInsetDp.toPx() }
    val connectorTipInset = with(density) { connectorTipInsetDp.toPx() }
    val minTooltipWidth = with(density) { (if (isSingleRow) 120.dp else 76.dp).toPx() }
    // This is at least 1 px even when the margins exceed the container width.
    val availableWidth = (containerSize.width - marginX * 2f).coerceAtLeast(1f)
    // Example at density 2 with the 76 dp (152 px) minimum: a 100 px item gives max 150→152 and
    // width 120→152. A 200 px item in a 1000 px space gives max 300 and width 240. The available
    // width wins over the minimum when smaller.
    val maxTooltipWidth = (focusRect.width * tooltipMaxWidthFactor).coerceAtLeast(minTooltipWidth).coerceAtMost(availableWidth)
    val tooltipWidth = (focusRect.width * tooltipWidthFactor).coerceAtLeast(minTooltipWidth).coerceAtMost(maxTooltipWidth)
    // An image bubble has a fixed height of 88 dp in single row or 56 dp otherwise, and never uses
    // the measured text height.
    val titleImageHeight = if (shownFocusedTitleImageFile != null) {
        with(density) { (if (isSingleRow) 88.dp else 56.dp).toPx() }
    } else {
        null
    }
    // A measured height greater than 0 comes from the invisible text on a previous frame; until
    // then a 74 dp or 48 dp default is used.
    val estimatedTooltipHeight = (titleImageHeight ?: if (shownTooltipHeight.height > 0) {
        shownTooltipHeight.height.toFloat()
    } else {
        with(density) { (if (isSingleRow) 74.dp else 48.dp).toPx() }
    })
    // 単段表示では選択項目の上の空き領域いっぱいまで吹き出しを伸ばす
    val clampedTooltipHeight = if (isSingleRow) {
        // Example at density 2: container height 1000, marginY 20 and gap 24 give an upper end of
        // 956. Item top 600 minus 20 minus the 64 px inset gives height 516, clamped between the
        // estimate and 956.
        val fullHeightEnd = (containerSize.height.toFloat() - marginY - gap)
            .coerceAtLeast(estimatedTooltipHeight)
        (focusRect.top - marginY - pointerTipInset)
            .coerceAtLeast(estimatedTooltipHeight)
            .coerceIn(estimatedTooltipHeight, fullHeightEnd)
    } else {
        estimatedTooltipHeight
    }
    val bubbleWidth = if (isSingleRow) availableWidth else tooltipWidth
    // The clamped centre is used for the final position and the pointer; the compact start
    // position uses the raw centre.
    val focusCenterX = focusRect.center.x.coerceIn(0f, containerSize.width.toFloat())
    // The bubble may overhang each side by horizontalOverflow. The max is raised to at least the
    // min so the later coerceIn gets a valid range.
    val minCompactLeft = marginX - horizontalOverflow
    val maxCompactLeft = (containerSize.width.toFloat() - marginX - bubbleWidth + horizontalOverflow)
        .coerceAtLeast(minCompactLeft)
    val compactLeft = if (isSingleRow) {
        marginX
    } else {
        (focusRect.center.x - bubbleWidth / 2f)
            .coerceIn(minCompactLeft, maxCompactLeft)
    }
    // Multi-row expansion starts from a box centred vertically on the item.
    val compactTop = if (isSingleRow) {
        marginY
    } else {
        focusRect.center.y - clampedTooltipHeight / 2f
    }
    val tooltipLeft = if (isSingleRow) {
        marginX
    } else {
        (focusCenterX - bubbleWidth / 2f)
            .coerceIn(minCompactLeft, maxCompactLeft)
    }
    // Multi-row places the bubble 6 dp above the item top, since gap is 0 there. Example at
    // density 2: top 300 and height 96 give 300 - 96 - 12 = 192. The clamp lets the bubble leave
    // the top edge entirely but keeps its bottom marginY inside the container.
    val tooltipTop = if (isSingleRow) {
        marginY
    } else {
        val overlappingTop = focusRect.top - clampedTooltipHeight - gap - with(density) { 6.dp.toPx() }
        val minTooltipTop = -clampedTooltipHeight - gap - marginY
        val maxTooltipTop = (containerSize.height - clampedTooltipHeight - marginY)
            .coerceAtLeast(minTooltipTop)
        overlappingTop
            .coerceIn(minTooltipTop, maxTooltipTop)
    }
    // With a 24 px gap, the pointer square starts 10.8 px above the bubble bottom so it overlaps
    // the bubble, and the connector starts 3.6 px below the bubble bottom.
    val pointerTop = tooltipTop + clampedTooltipHeight - gap * 0.45f
    val connectorTop = pointerTop + gap * 0.6f
    // The connector ends just above the item, and never lower than the container bottom minus the
    // inset; only single row draws it.
    val connectorBottom = if (isSingleRow) {
        (focusRect.top - connectorTipInset)
            .coerceAtMost(containerSize.height - connectorTipInset)
    } else {
        (focusRect.top - pointerTipInset)
            .coerceAtMost(containerSize.height - pointerTipInset)
    }
    // These animated copies let the single-row bubble, pointer and connector slide between items
    // instead of jumping.
    val animatedTooltipLeft by animateFloatAsState(
        targetValue = tooltipLeft,
        animationSpec = tween(
            durationMillis = TooltipAnimationMillis,
            easing = FastOutSlowInEasing,
        ),
        label = "gridTooltipLeft",
    )
    val animatedTooltipTop by animateFloatAsState(
        targetValue = tooltipTop,
        animationSpec = tween(
            durationMillis = TooltipAnimationMillis,
            easing = FastOutSlowInEasing,
        ),
        label = "gridTooltipTop",
    )
    // The pointer stays at least one gap from either bubble edge; with multi-row's zero gap the
    // range is the whole bubble width.
    val pointerCenterX = focusCenterX
        .coerceIn(tooltipLeft + gap, tooltipLeft + bubbleWidth - gap)
    val animatedPointerCenterX by animateFloatAsState(
        targetValue = pointerCenterX,
        animationSpec = tween(
            durationMillis = TooltipAnimationMillis,
            easing = FastOutSlowInEasing,
        ),
        label = "gridTooltipPointerX",
    )
    val animatedPointerTop by animateFloatAsState(
        targetValue = pointerTop,
        animationSpec = tween(
            durationMillis = TooltipAnimationMillis,
            easing = FastOutSlowInEasing,
        ),
        label = "gridTooltipPointerTop",
    )
    val animatedConnectorBottom by animateFloatAsState(
        targetValue = connectorBottom,
        animationSpec = tween(
            durationMillis = TooltipAnimationMillis,
            easing = FastOutSlowInEasing,
        ),
        label = "gridTooltipConnectorBottom",
    )
    // Multi-row interpolates from the compact start to the final place. Example: progress 0.5
    // gives scale 0.84 and a position halfway between.
    val transitionProgress = if (isSingleRow) 1f else expandedProgress.value
    val visibleLeft = if (isSingleRow) animatedTooltipLeft else compactLeft.lerpTo(tooltipLeft, transitionProgress)
    val visibleTop = if (isSingleRow) animatedTooltipTop else compactTop.lerpTo(tooltipTop, transitionProgress)
    val visibleWidth = bubbleWidth
    val visibleHeight = clampedTooltipHeight
    val visibleScale = if (isSingleRow) 1f else 0.68f + transitionProgress * 0.32f
    val visibleAlpha = if (isSingleRow) tooltipVisibility else expandedAlpha.value
    // This is the pointer's x relative to the bubble's left edge, used as the scale anchor.
    val visiblePointerFocusX = if (isSingleRow) {
        animatedPointerCenterX - visibleLeft
    } else {
        bubbleWidth / 2f
    }
    // The anchor is the bottom edge at the pointer, clamped to 10–90 % of the width. Example: a
    // pointer 50 px into a 1000 px bubble gives 0.05, which becomes 0.1.
    val transformFocusX = (visiblePointerFocusX / visibleWidth).coerceIn(0.1f, 0.9f)
    // The connector is drawn only when it is taller than 1 px.
    val connectorHeight = (animatedConnectorBottom - connectorTop).coerceAtLeast(0f)

    Box(
        modifier = modifier
            .fillMaxSize()
            .zIndex(zIndex),
        contentAlignment = Alignment.TopStart,
    ) {
        if (isSingleRow && connectorHeight > 1f) {
            Box(
                modifier = Modifier
                    .offset {
                        IntOffset(
                            x = (animatedPointerCenterX - connectorWidth / 2f).roundToInt(),
                            y = connectorTop.roundToInt(),
                        )
                    }
                    .width(with(density) { connectorWidthDp })
                    .height(with(density) { connectorHeight.toDp() })
                    .alpha(tooltipVisibility)
                    .background(
                        color = tooltipConnectorColor,
                        shape = RoundedCornerShape(999.dp),
                    ),
            )
        }

        // The pointer is a gap-sized square rotated 45° and offset by half its size so it centres
        // on the pointer x. Offscreen compositing applies alpha to background and border together.
        if (isSingleRow) {
            Box(
                modifier = Modifier
                    .offset {
                        IntOffset(
                            x = (animatedPointerCenterX - gap / 2f).roundToInt(),
                            y = animatedPointerTop.roundToInt(),
                        )
                    }
                    .size(with(density) { gapDp })
                    .graphicsLayer {
                        rotationZ = 45f
                        scaleX = visibleScale
                        scaleY = visibleScale
                        alpha = tooltipVisibility
                        compositingStrategy = CompositingStrategy.Offscreen
                    }
                    .background(
                        color = tooltipBackground,
                        shape = RoundedCornerShape(6.dp),
                    )
                    .border(
                        width = 2.dp,
                        color = tooltipBorder,
                        shape = RoundedCornerShape(6.dp),
                    ),
            )
        }

        // This is the bubble itself: offset to the interpolated position, then scaled and faded
        // from the bottom anchor.
        Box(
            modifier = Modifier
                .offset {
                    IntOffset(
                        x = visibleLeft.roundToInt(),
                        y = visibleTop.roundToInt(),
                    )
                }
                .width(with(density) { visibleWidth.toDp() })
                .height(with(density) { visibleHeight.toDp() })
                .graphicsLayer {
                    scaleX = visibleScale
                    scaleY = visibleScale
                    alpha = visibleAlpha
                    transformOrigin = TransformOrigin(transformFocusX, 1f)
                    compositingStrategy = CompositingStrategy.Offscreen
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Background and border sit in their own box, while content sits in a separate clipped
            // box on top.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = tooltipBackground,
                        shape = RoundedCornerShape(if (isSingleRow) 22.dp else 16.dp),
                    )
                    .border(
                        width = 2.dp,
                        color = tooltipBorder,
                        shape = RoundedCornerShape(if (isSingleRow) 22.dp else 16.dp),
                    ),
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(if (isSingleRow) 22.dp else 16.dp)),
                contentAlignment = Alignment.Center,
            ) {
                val titleImageFileForDisplay = shownFocusedTitleImageFile
                // A title image takes precedence over the label, and a non-blank label serves as
                // its content description.
                if (titleImageFileForDisplay != null) {
                    AsyncImage(
                        model = titleImageFileForDisplay,
                        contentDescription = shownFocusedLabel.ifBlank { null },
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = if (isSingleRow) 20.dp else 12.dp,
                                vertical = if (isSingleRow) 14.dp else 8.dp,
                            ),
                        contentScale = ContentScale.Fit,
                    )
                } else {
                    Text(
                        text = shownFocusedLabel,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = if (isSingleRow) 20.dp else 14.dp,
                                vertical = if (isSingleRow) 14.dp else 10.dp,
                            )
                            .alpha(visibleAlpha),
                        color = tooltipText,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = textStyle,
                    )
                }
            }
        }

        // 吹き出しの高さを測るための不可視テキスト
        if (shownFocusedTitleImageFile == null) {
            // It uses the same width, padding, style and line limit as the visible text, so its
            // height matches. onSizeChanged comes before padding, so the measured size includes
            // the padding and feeds estimatedTooltipHeight on the next composition.
            Text(
                text = shownFocusedLabel,
                modifier = Modifier
                    .offset {
                        IntOffset(
                            x = visibleLeft.roundToInt(),
                            y = visibleTop.roundToInt(),
                        )
                    }
                    .width(with(density) { visibleWidth.toDp() })
                    .onSizeChanged {
                        shownTooltipHeight = it
                    }
                    .padding(
                        horizontal = if (isSingleRow) 20.dp else 14.dp,
                        vertical = if (isSingleRow) 14.dp else 10.dp,
                    )
                    .alpha(0f),
                color = Color.Transparent,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textStyle,
            )
        }
    }
}

/**
 * Progress 0 returns the receiver and 1 returns the target. Example: 100f.lerpTo(200f, 0.25f) =
 * 125.
 */
private fun Float.lerpTo(target: Float, progress: Float): Float =
    this + (target - this) * progress

/**
 * One duration is shared by every tween here, so position, scale and fade stay in step.
 */
private const val TooltipAnimationMillis = 180

/**
 * This is how long focus must stay on one key before the multi-row bubble expands.
 */
private const val TooltipShowDelayMillis = 250L
