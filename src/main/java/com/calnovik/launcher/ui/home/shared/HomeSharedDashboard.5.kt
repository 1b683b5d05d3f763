package com.calnovik.launcher.ui.home.shared

import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.SportsEsports
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.ui.home.AppIcon
import com.calnovik.launcher.ui.home.LocalSwapAbXy
import com.calnovik.launcher.ui.home.RetroAchievementIndicator
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.launcher.ui.home.RomArtworkPresentation
import com.calnovik.launcher.ui.home.homeCardEffect
import com.calnovik.launcher.ui.home.rememberRomArtworkPainter
import com.calnovik.launcher.ui.home.resolveRomArtworkPresentation
import com.calnovik.launcher.ui.home.toAlignment
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment
import kotlin.comparisons.minOf
import kotlin.ranges.coerceIn

/**
 * Quick access tile for an app or ROM shortcut. Tapping launches it and long-pressing opens
 * settings, but both are suppressed while editing, when the X face key or the close button removes
 * it instead. Focus bounds are reported to the host so it can draw a shared focus frame.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
/** Renders one quick access shortcut card. */
private fun QuickAccessShortcutCard(
    item: QuickAccessShortcutItem,
    isEditing: Boolean,
    isVirtuallyFocused: Boolean = false,
    cellAspectRatio: Float = 1f,
    isGrabbed: Boolean = false,
    retroAchievementStatus: RetroAchievementStatus? = null,
    retroAchievementGameId: Long? = null,
    masteredGameIds: Set<Long> = emptySet(),
    tabIconPainter: Painter? = null,
    assetLogSource: String = "Home",
    isWideLayout: Boolean = false,
    romRenderOptions: (RomItem) -> RomRenderOptions = { item -> defaultRomRenderOptions(item) },
    trophyIconOptions: (RomItem) -> TrophyIconOptions = { item -> defaultTrophyIconOptions(item) },
    onLaunch: () -> Unit,
    onOpenSettings: () -> Unit,
    onRemove: () -> Unit,
    onFocus: () -> Unit,
    onFocusBounds: (Boolean, Rect) -> Unit,
    onShowRetroAchievements: (() -> Unit)? = null,
    onShowDetails: (() -> Unit)? = null,
    onGridNavigation: ((KeyEvent) -> Boolean)? = null,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
) {
    // One interaction source is shared by focusable and combinedClickable, so focus and press
    // state both come from the same tile.
    val focusInteractionSource = remember { MutableInteractionSource() }
    val isFocused by focusInteractionSource.collectIsFocusedAsState()
    val hasVisualFocus = isFocused || isVirtuallyFocused
    val isPressed by focusInteractionSource.collectIsPressedAsState()
    // Grabbed beats pressed, and pressed beats focused. A grabbed tile stays enlarged even while
    // the press is still held.
    val targetScale =
        when {
            isGrabbed -> 1.16f
            isPressed -> 0.97f
            hasVisualFocus -> 1.03f
            else -> 1.0f
        }
    val scale by animateFloatAsState(targetValue = targetScale, label = "quickAccessScale")
    // While editing, alternate tiles tilt in opposite directions. The sign is tied to item.key so
    // a tile keeps its direction across recompositions. A negative hashCode gives a remainder of 0
    // or -1, and -1 falls to the negative sign, so every key still gets a sign.
    val wiggleDegrees = rememberEditModeWiggleRotationDegrees(isEditing)
    // Stagger signs using a stable value derived from the shortcut key.
    val wiggleSign = remember(item.key) { if ((item.key.hashCode() % 2) == 0) 1f else -1f }
    // A grabbed tile is held level so it reads as lifted rather than wiggling.
    val wiggleRotationZ =
        if (!isEditing || isGrabbed) {
            0f
        } else {
            wiggleSign * wiggleDegrees
        }
    // These are root-relative bounds of the unscaled outer Box. They are null until the first
    // layout pass, and nothing is reported before then.
    var focusBounds by remember { mutableStateOf<Rect?>(null) }
    // Whether visual focus was last reported to the host, so a focus loss is reported only once.
    var lastReportedFocus by remember(item.key) { mutableStateOf(false) }
    // Read here but not used in this composable.
    val swapAbXy = LocalSwapAbXy.current
    // Only real focus triggers onFocus. Virtual focus changes the visuals and the reported bounds,
    // but never calls onFocus. Keying on item re-fires the callback when a focused tile is rebound
    // to a different shortcut.
    LaunchedEffect(isFocused, item) {
        if (isFocused) onFocus()
    }
    // Reported bounds follow the target scale rather than the animated one.
    val scaledFocusBounds =
        remember(focusBounds, targetScale) { focusBounds?.let { scaleBoundsAboutCenter(it, targetScale) } }
    // Focus gain is reported every time the bounds or the target scale change, so the host's frame
    // follows a tile being grabbed or released. A loss is sent once, after a reported gain, so
    // unfocused tiles stay silent.
    LaunchedEffect(hasVisualFocus, scaledFocusBounds) {
        val bounds = scaledFocusBounds ?: return@LaunchedEffect
        if (hasVisualFocus) {
            onFocusBounds(true, bounds)
            lastReportedFocus = true
        } else if (lastReportedFocus) {
            onFocusBounds(false, bounds)
            lastReportedFocus = false
        }
    }
    // The outer Box keeps the cell's layout size. Scale and rotation go on the inner layer, so
    // animations never shift neighbouring tiles or the measured bounds.
    Box(
        modifier =
            modifier
                .aspectRatio(cellAspectRatio)
                .onGloballyPositioned { coordinates -> focusBounds = coordinates.boundsInRoot() },
    ) {
        // graphicsLayer comes before the focus and click modifiers. Its transform therefore also
        // applies to hit testing, so the touch area scales and rotates with the drawn card.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                        rotationZ = wiggleRotationZ
                    }.then(
                        if (focusRequester != null) {
                            Modifier.focusRequester(focusRequester)
                        } else {
                            Modifier
                        },
                    ).focusable(interactionSource = focusInteractionSource)
                    .combinedClickable(
                        interactionSource = focusInteractionSource,
                        indication = null,
                        onLongClick = if (isEditing) null else ({ onOpenSettings() }),
                        onClick = { if (!isEditing) onLaunch() },
                    ).onPreviewKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                        // Let the host grid handle the key first.
                        val handledByHost = onGridNavigation?.invoke(event) == true
                        // Host grid navigation wins. Keys it consumes never reach the shortcut
                        // actions below.
                        if (handledByHost) return@onPreviewKeyEvent true
                        val keyCode = event.nativeKeyEvent.keyCode
                        // Shortcut keys act only on KeyDown with repeatCount 0, so holding a key
                        // fires once. Repeats are still consumed, so they do not leak to other
                        // handlers.
                        if (!isEditing) {
                            // The RetroAchievements key applies only to ROM shortcuts with a
                            // handler set. On app shortcuts the key is left unhandled.
                            val isRaShortcut =
                                item is QuickAccessRomShortcut &&
                                    onShowRetroAchievements != null &&
                                    LauncherInputKeys.isRetroAchievementsShortcutKeyCode(keyCode)
                            if (isRaShortcut) {
                                if (event.nativeKeyEvent.repeatCount == 0) {
                                    onShowRetroAchievements?.invoke()
                                }
                                return@onPreviewKeyEvent true
                            } else if (onShowDetails != null && LauncherInputKeys.isSelectKey(keyCode)) {
                                if (event.nativeKeyEvent.repeatCount == 0) {
                                    onShowDetails?.invoke()
                                }
                                return@onPreviewKeyEvent true
                            }
                            // Unhandled keys return false so default focus movement and clicks
                            // still work.
                            false
                        } else {
                            // In edit mode the X face key removes the tile. This matches the close
                            // button drawn in the corner.
                            when {
                                LauncherInputKeys.isFaceXKey(keyCode) -> {
                                    if (event.nativeKeyEvent.repeatCount == 0) {
                                        onRemove()
                                    }
                                    true
                                }
                                else -> false
                            }
                        }
                    },
        ) {
            val focusFrameStyle = HomeSharedFocusCornerFrameTokens.quickAccessTileFocused
            // The clip shape uses the focus frame's corner length as its radius, so the card edges
            // line up with the focus frame.
            val cardShape = remember(focusFrameStyle.cornerLength) { RoundedCornerShape(focusFrameStyle.cornerLength) }
            Box(modifier = Modifier.fillMaxSize().background(Color.Transparent)) {
                BoxWithConstraints(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(Color.Transparent)
                            .clip(cardShape)
                            .homeCardEffect(focusFrameStyle.cornerLength),
                ) {
                    // The trophy size is based on the shorter edge, so non-square cells do not get
                    // an oversized indicator.
                    val cardEdge = minOf(maxWidth, maxHeight)
                    val trophySize = trophyIndicatorSizeForTile(cardEdge)
                    Box(
                        modifier = Modifier.matchParentSize().background(Color.Transparent),
                        contentAlignment = Alignment.Center,
                    ) {
                        when (item) {
                            is QuickAccessAppShortcut -> {
                                AppIcon(
                                    item.app.packageName,
                                    item.app.label,
                                    Modifier.fillMaxSize(),
                                    null,
                                    cardShape,
                                    false,
                                    ContentScale.Fit,
                                    if (isWideLayout) {
                                        "QuickAccess-Wide-${item.app.packageName}"
                                    } else {
                                        "QuickAccess-Home-${item.app.packageName}"
                                    },
                                )
                            }
                            is QuickAccessRomShortcut -> {
                                // The URI scheme marks a ROM entry as a folder or tab shortcut
                                // rather than a real ROM. These entries skip render options and
                                // RetroAchievements icon preference.
                                val isFolderRom = item.rom.romUri.scheme == "iisufolder"
                                val isTabRom = item.rom.romUri.scheme == "iisutab"
                                val quickAccessArtLogSource = "QuickAccess-$assetLogSource-${item.rom.id}"
                                if (isTabRom) {
                                    Log.d(
                                        "QuickAccessAssets",
                                        "[$assetLogSource] Tab shortcut romId=${item.rom.id} " +
                                            "tab=${item.rom.tabId} rel=${item.rom.assetRelativePath} " +
                                            "uri=${item.rom.romUri} hasIcon=${tabIconPainter != null}",
                                    )
                                } else {
                                    Log.d(
                                        "QuickAccessAssets",
                                        "[$assetLogSource] Loading quick access ROM art romId=${item.rom.id} " +
                                            "tab=${item.rom.tabId} rel=${item.rom.assetRelativePath} " +
                                            "retroGameId=$retroAchievementGameId " +
                                            "showRA=${retroAchievementStatus == RetroAchievementStatus.Available}",
                                    )
                                }
                                // A tab shortcut shows only the painter passed in by the host, and
                                // it may be null.
                                val artworkPainter =
                                    if (isTabRom) {
                                        tabIconPainter
                                    } else {
                                        rememberRomArtworkPainter(
                                            rom = item.rom,
                                            retroAchievementGameId = retroAchievementGameId,
                                            preferRetroAchievementsIcon =
                                                !isFolderRom &&
                                                    retroAchievementStatus == RetroAchievementStatus.Available,
                                            logSource = quickAccessArtLogSource,
                                        )
                                    }
                                if (!isFolderRom && artworkPainter == null) {
                                    Log.d(
                                        "QuickAccessAssets",
                                        "[$assetLogSource] No ROM artwork resolved, showing fallback " +
                                            "romId=${item.rom.id} tab=${item.rom.tabId}",
                                    )
                                }
                                if (isFolderRom && artworkPainter == null) {
                                    Log.d(
                                        "QuickAccessAssets",
                                        "[$assetLogSource] Folder shortcut missing artwork " +
                                            "romId=${item.rom.id} tab=${item.rom.tabId} " +
                                            "rel=${item.rom.assetRelativePath}",
                                    )
                                }
                                // Render options are per ROM and apply only to real ROMs. Folder
                                // and tab entries use defaults.
                                val renderOptions = if (isFolderRom || isTabRom) null else romRenderOptions(item.rom)
                                if (artworkPainter != null) {
                                    val artworkPresentation =
                                        if (isTabRom) {
                                            RomArtworkPresentation(
                                                contentScale = ContentScale.Fit,
                                                alignment = Alignment.Center,
                                            )
                                        } else {
                                            // preferNativeIconSize overrides both zoomed artwork
                                            // and the configured alignment. With it set, the art
                                            // is centred and not zoomed.
                                            resolveRomArtworkPresentation(
                                                painter = artworkPainter,
                                                preferZoomedArtwork = !(renderOptions?.preferNativeIconSize ?: false) && (renderOptions?.preferZoomedArtwork ?: false),
                                                defaultContentScale = ContentScale.FillBounds,
                                                defaultAlignment =
                                                    toAlignment(
                                                        renderOptions?.takeUnless { it.preferNativeIconSize }?.artworkAlignment
                                                            ?: RomArtworkAlignment.Center,
                                                    ),
                                            )
                                        }
                                    // The aspect ratio is clamped to 0.4..2.5 so extreme values
                                    // cannot make a sliver or a band. Without render options it is
                                    // 1f. For example, 3.0 becomes 2.5.
                                    val nativeAspectRatio =
                                        renderOptions
                                            ?.resolvedAspectRatio
                                            ?.coerceIn(0.4f, 2.5f)
                                            ?: 1f
                                    // Native size fills the height and derives the width from the
                                    // aspect ratio. With matchHeightConstraintsFirst the height is
                                    // tried first. For example, a 100dp tall cell and a ratio of
                                    // 0.75 gives a 75dp wide image.
                                    val finalImageModifier =
                                        if (renderOptions?.preferNativeIconSize == true) {
                                            Modifier
                                                .fillMaxHeight()
                                                .aspectRatio(nativeAspectRatio, matchHeightConstraintsFirst = true)
                                        } else {
                                            Modifier.fillMaxSize()
                                        }
                                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                        androidx.compose.foundation.Image(
                                            painter = artworkPainter,
                                            contentDescription = item.rom.displayName,
                                            modifier = finalImageModifier,
                                            alignment = artworkPresentation.alignment,
                                            contentScale = artworkPresentation.contentScale,
                                        )
                                    }
                                } else {
                                    // Fallback when no artwork resolved. Folders get a bundled
                                    // folder image and ROMs get a tinted controller icon.
                                    Box(
                                        modifier =
                                            Modifier
                                                .fillMaxSize()
                                                .clip(cardShape)
                                                .background(Color.Transparent),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        if (isFolderRom) {
                                            androidx.compose.foundation.Image(
                                                painter = painterResource(id = R.drawable.no_folder_icon),
                                                contentDescription = item.rom.displayName,
                                                modifier = Modifier.fillMaxSize(),
                                                contentScale = ContentScale.FillBounds,
                                            )
                                        } else {
                                            androidx.compose.material3.Icon(
                                                imageVector = Icons.Outlined.SportsEsports,
                                                contentDescription = item.rom.displayName,
                                                modifier = Modifier.fillMaxSize().padding(12.dp),
                                                tint = MaterialTheme.colorScheme.primary,
                                            )
                                        }
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                    if (item is QuickAccessRomShortcut) {
                        // The trophy shows while status is Available or Loading. Any other status,
                        // or null, shows none.
                        when (retroAchievementStatus) {
                            RetroAchievementStatus.Available,
                            RetroAchievementStatus.Loading,
                            -> {
                                val options = trophyIconOptions(item.rom)
                                val alignment = options.corner.toBoxAlignment()
                                // A null alignment from the corner option means the trophy is
                                // hidden.
                                if (alignment != null) {
                                    // Without a game id the game never counts as mastered.
                                    val isMastered =
                                        retroAchievementGameId?.let { it in masteredGameIds } ?: false
                                    RetroAchievementIndicator(
                                        status = retroAchievementStatus,
                                        isMastered = isMastered,
                                        iconSize = trophySize,
                                        alpha = options.alpha,
                                        modifier =
                                            Modifier
                                                .align(alignment)
                                                .padding(4.dp),
                                    )
                                }
                            }
                            else -> Unit
                        }
                    }
                    // The close button is drawn last, so it sits above the artwork and the trophy.
                    if (isEditing) {
                        IconButton(
                            onClick = onRemove,
                            colors =
                                IconButtonDefaults.iconButtonColors(
                                    containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(8.dp),
                                    contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                ),
                            modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).size(32.dp),
                        ) {
                            androidx.compose.material3.Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = stringResource(R.string.remove_quick_access_item),
                            )
                        }
                    }
                }
            }
        }
    }
}
