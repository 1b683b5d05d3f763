/*
 * Draws the home dashboard's jump-back card for an app or ROM target. The tile measures its
 * constraints to size the card, artwork and label font. It turns the target into an asset lookup,
 * takes the first slide image as artwork and loads it with Coil under a cache key tied to the file
 * and a reload epoch. JumpBackShortcutTileContent reports focus and bounds back into local state
 * through callbacks, and two effects pass those to onFocus and onFocusBounds. The content sits in
 * a tonal Surface with a translucent border drawn over it.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.calnovik.R
import com.calnovik.launcher.state.JumpBackTarget
import com.calnovik.launcher.ui.details.DetailAssetRequest
import com.calnovik.launcher.ui.details.rememberDetailAssets
import com.calnovik.launcher.ui.home.LocalSwapAbXy
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.resolveAppAssetDirectories
import com.calnovik.media.resolveRomAssetDirectories
import com.calnovik.roms.RomItem
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

// Focusable card for the jump-back shortcut: its artwork, its label and its focus handling.
@Composable
private fun JumpBackShortcutTile(
    target: JumpBackTarget?,
    isWideLayout: Boolean = false,
    isVirtuallyFocused: Boolean = false,
    retroAchievementStatus: RetroAchievementStatus? = null,
    retroAchievementGameId: Long? = null,
    romRenderOptions: (RomItem) -> RomRenderOptions = { RomRenderOptions() },
    onClick: () -> Unit,
    onShowDetails: (() -> Unit)? = null,
    onGridNavigation: ((KeyEvent) -> Boolean)? = null,
    modifier: Modifier = Modifier,
    onFocus: () -> Unit = {},
    onFocusBounds: (Boolean, Rect?) -> Unit = { _, _ -> },
    focusRequester: FocusRequester? = null,
    horizontalSpacing: Dp = 0.dp,
    spanCells: Int = 2
) {
    // BoxWithConstraints exposes maxWidth and maxHeight, and every size below is derived from
    // them.
    BoxWithConstraints(modifier = modifier) {
    val baseDash = 360.dp
    val spacing = horizontalSpacing.coerceAtLeast(0.dp)
    val columns = spanCells.coerceAtLeast(1)
    val totalSpacing = spacing * (columns - 1)
    // The width is split into spanCells columns minus the gaps between them. For example, 400dp
    // with 16dp spacing and 2 cells gives 16dp of gaps and a 192dp unit. The result is floored at
    // 1dp so later divisions and scales stay positive.
    val unitWidth = ((maxWidth - totalSpacing) / columns).coerceAtLeast(1.dp)
    // The unit width is scaled against a 180dp base, half of baseDash, with 0.85 and 1.4 passed as
    // the bounds.
    val unitDensity = scaleForWidth(unitWidth, baseDash / 2, 0.85f, 1.4f)
    val constraintMax = maxHeight.takeIf { it != Dp.Infinity && it > 0.dp }
    // A bounded, positive maxHeight takes priority. Otherwise the unit width is used, so with
    // infinite height and the 192dp unit above, effectiveWidth is 192dp.
    val effectiveWidth = (constraintMax ?: unitWidth).coerceAtLeast(1.dp)
    // Artwork width is a share of effectiveWidth, then clamped. In the narrow layout, 192dp × 0.62
    // gives about 119dp, which lies inside 56–210dp and is kept.
    val widthUnit = if (isWideLayout) {
        (effectiveWidth * 0.65f).coerceIn(60.dp, 220.dp)
    } else {
        (effectiveWidth * 0.62f).coerceIn(56.dp, 210.dp)
    }
    // The height follows the density scale, so a scale of 1.0 gives 120dp. The result is clamped
    // to 80–320dp.
    val unitHeight = (120.dp * unitDensity).coerceIn(80.dp, 320.dp)
    // The compact threshold is 160dp in wide layout and 150dp otherwise. A 192dp effective width
    // is therefore not compact.
    val isCompact = effectiveWidth < if (isWideLayout) 160.dp else 150.dp
    val jumpBack = stringResource(R.string.home_dashboard_jump_back)
    val baseTextStyle = MaterialTheme.typography.labelLarge
    val baseFontSize = baseTextStyle.fontSize.value
    // The theme label size is scaled by 1.05 × unitDensity and clamped to 13–26sp. A 14sp label at
    // scale 1.0 becomes 14.7sp.
    val resolvedFontSize = (baseFontSize * (1.05f * unitDensity)).coerceIn(13f, 26f).sp

    val interactionSource = remember { MutableInteractionSource() }
    var focusBounds by remember { mutableStateOf<Rect?>(null) }
    var isFocused by remember { mutableStateOf(false) }
    // Virtual focus counts for bounds reporting and the focused look. It does not trigger onFocus,
    // which only reacts to real focus.
    val isFocusedState = isFocused || isVirtuallyFocused
    // This flag remembers that a focused report was sent. It makes sure exactly one unfocused
    // report follows.
    var reportedFocus by remember { mutableStateOf(false) }
    val swapAbXy = LocalSwapAbXy.current
    val title = when (target) {
        is JumpBackTarget.App -> target.app.label
        is JumpBackTarget.Rom -> target.rom.displayName
        null -> null
    }

    val context = LocalContext.current
    // This is keyed on context, so the application context is looked up again only when the
    // composition's context changes.
    val appContext = remember(context) { context.applicationContext }
    // The request is rebuilt only when the target or context changes. A null target yields a null
    // request.
    val assetRequest = remember(target, appContext) {
        when (target) {
            is JumpBackTarget.App -> {
                val directories = resolveAppAssetDirectories(
                    context = appContext,
                    packageName = target.app.packageName
                )
                // Prefixing app keys with "app-" and ROM keys with "rom-" keeps a package name and
                // a ROM id from sharing a cache entry.
                DetailAssetRequest(
                    cacheKey = "app-${target.app.packageName}",
                    searchDirectories = directories.newDirs
                )
            }
            is JumpBackTarget.Rom -> {
                val directories = resolveRomAssetDirectories(
                    context = appContext,
                    rom = target.rom
                )
                DetailAssetRequest(
                    cacheKey = "rom-${target.rom.id}",
                    searchDirectories = directories.newDirs,
                    false,
                    systemId = target.rom.tabId,
                    romId = target.rom.id
                )
            }
            null -> null
        }
    }
    val assets = rememberDetailAssets(assetRequest)
    // The epoch is read as Compose state. A new epoch recomposes the tile and feeds the image
    // cache key below.
    val assetEpoch by AssetReloadSignal.epoch.collectAsState()
    // Only the first slide image is used. With no slide images this is null, so no painter is
    // created.
    val wheelImage = remember(assets) { assets.slideImages.firstOrNull() }
    val wheelPainter = wheelImage?.let { file ->
        val lastModified = file.lastModified()
        // The cache key changes with the file path, its modification time and the reload epoch.
        val imageRequest = remember(file.absolutePath, lastModified, assetEpoch) {
            // The path is hashed to keep the key short. When the file's modification time or the
            // reload epoch changes, the memory and disk keys change, so Coil loads the file again
            // instead of reusing a cached image.
            val cacheKey = "${file.absolutePath.hashCode()}-$lastModified-$assetEpoch"
            ImageRequest.Builder(appContext)
                .data(file)
                .size(Size.ORIGINAL)
                .memoryCacheKey("asset-$cacheKey")
                .diskCacheKey("asset-$cacheKey")
                .crossfade(true)
                .build()
        }
        rememberAsyncImagePainter(imageRequest)
    }

    // Keying on target as well as focus means onFocus fires again if the target changes while the
    // tile stays focused.
    LaunchedEffect(isFocused, target) {
        if (isFocused) {
            onFocus()
        }
    }

    // Reports the focus bounds while focused, and a single loss of focus afterwards.
    LaunchedEffect(isFocusedState, focusBounds) {
        // Each change of focus state or bounds while focused sends a new report.
        if (isFocusedState) {
            onFocusBounds(true, focusBounds)
            reportedFocus = true
        } else if (reportedFocus) {
            onFocusBounds(false, focusBounds)
            reportedFocus = false
        }
    }

    // The card corner radius is the focus-frame corner length plus 4dp. The overlay border reuses
    // the same shape so the two outlines match.
    val borderShape = RoundedCornerShape(
        HomeSharedFocusCornerFrameTokens.jumpBackCardFocused.cornerLength + 4.dp
    )
    val cardBackground = MaterialTheme.colorScheme.surface
    // Surfaces with luminance above 0.5 get a white frame. Darker surfaces get gray. Either colour
    // is then drawn at 50% alpha.
    val neutralBorder = if (cardBackground.luminance() > 0.5f) {
        Color.White
    } else {
        Color.Gray
    }
    val frameAlpha = 0.5f
    val frameColor = neutralBorder.copy(alpha = frameAlpha)
    val overlayColor = Color.White.copy(alpha = 0.5f)
    val artworkStroke = 2.dp
    val artworkShape = RoundedCornerShape(6.dp)
    val placeholderShape = RoundedCornerShape(4.dp)

    // The outer Box lets the border overlay be drawn on top of the Surface, at the Surface's own
    // size.
    Box(modifier = Modifier.fillMaxWidth()) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = borderShape,
        color = MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp),
        tonalElevation = 4.dp
    ) {
        // Focus and bounds come back only through onFocusedChanged and onFocusBoundsChanged. These
        // callbacks write the local state that the two effects above watch.
        JumpBackShortcutTileContent(
            target = target,
            focusRequester = focusRequester,
            effectiveWidth = effectiveWidth,
            interactionSource = interactionSource,
            onShowDetails = onShowDetails,
            onGridNavigation = onGridNavigation,
            isWideLayout = isWideLayout,
            onClick = onClick,
            onFocusBoundsChanged = { focusBounds = it },
            isFocused = isFocused,
            onFocusedChanged = { isFocused = it },
            wheelPainter = wheelPainter,
            unitDensity = unitDensity,
            widthUnit = widthUnit,
            overlayColor = overlayColor,
            artworkShape = artworkShape,
            artworkStroke = artworkStroke,
            placeholderShape = placeholderShape,
            unitHeight = unitHeight,
            romRenderOptions = romRenderOptions,
            retroAchievementGameId = retroAchievementGameId,
            retroAchievementStatus = retroAchievementStatus,
            title = title,
            resolvedFontSize = resolvedFontSize,
            baseTextStyle = baseTextStyle,
            jumpBack = jumpBack
        )
    }
            // matchParentSize makes the border follow the Surface's measured size without changing
            // the layout, so the 3dp frame is drawn over the card's edge.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .border(
                        BorderStroke(3.dp, frameColor),
                        borderShape
                    )
            )
        }
    }
}
