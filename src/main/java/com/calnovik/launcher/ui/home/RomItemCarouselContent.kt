/*
 * Draws one card of a horizontal ROM carousel for a lazy list, one call per item index. Each call
 * registers a focus requester for the ROM in a shared map, keyed by ROM id, and removes it when
 * the card leaves composition. The card's scale, opacity and stacking order come from its distance
 * to the focused index, and scale and opacity animate toward their targets. Achievement lookups
 * run only for ROMs that qualify. Activation, long-press, focus and visibility handling are packed
 * into small action objects, which get the shared mutable states and pass them on to
 * RomBrowserCarouselCard.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import androidx.documentfile.provider.DocumentFile
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.resolveRomTrophyIconOptions
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/**
 * Holds everything a card needs, fixed at construction; the MutableState fields are passed
 * straight to the action objects built in invoke, and this class itself only reads
 * virtualFocusedRomId.
 */
private class RomItemCarouselContent(
    private val items: List<RomItem>,
    private val focusedCarouselIndex: Int,
    private val maxScale: Float,
    private val horizontalNeighborDistance: Int,
    private val minScale: Float,
    private val itemWidth: Dp,
    private val showRetroAchievementsUi: Boolean,
    private val romsWithoutAchievements: Set<String>,
    private val resolveRetroAchievementGameIdForRomId: (String) -> Long?,
    private val resolveRetroAchievementStatusForRomId: (String) -> RetroAchievementStatus?,
    private val state: BrowserUiState,
    private val masteredGameIds: Set<Long>,
    private val selectedRomId: String?,
    private val useVirtualFocus: Boolean,
    private val isEditing: Boolean,
    private val onRomFocused: (String) -> Unit,
    private val onShowRetroAchievements: (String) -> Unit,
    private val onShowGameInfo: (String) -> Unit,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val folderTargets: Map<String, DocumentFile>,
    private val hiddenFolderIds: Set<String>,
    private val hiddenRomIds: Set<String>,
    private val carouselPrefetchRange: State<IntRange>,
    private val virtualFocusedRomId: MutableState<String?>,
    // RomItemActivation params
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, Uri>,
    private val context: Context,
    private val useCachedFoldersOnly: Boolean,
    private val onRomActivated: (String) -> Unit,
    private val currentRootUri: MutableState<String?>,
    private val currentRelativePath: MutableState<String?>,
    private val focusedRom: MutableState<RomItem?>,
    private val lastFocusedRomId: MutableState<String?>,
    private val pendingFocusRequest: MutableState<PendingFocusRequest?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: CoroutineScope,
    private val xmbFolderTransitionInProgress: MutableState<Boolean>,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
    private val onRomLongPressed: (String) -> Unit,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffset: MutableState<Offset>,
    private val lastControllerFocusedRomId: MutableState<String?>,
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int): Unit = with(scope) {
        val rom = items[index]
        val romId = rom.id
        // Keyed on romId, so a slot reused for a different ROM gets a new requester and does not
        // keep the old one.
        val focusRequester = remember(romId) { FocusRequester() }
        // Keyed on romId, so when the slot's ROM changes the old id's entry is removed before the
        // new one is added, and the map holds entries only for cards currently composed.
        DisposableEffect(romId) {
            focusRequesters[rom.id] = focusRequester
            onDispose {
                focusRequesters.remove(rom.id)
            }
        }

        val inFolders = isFolderItem(folderTargets, rom)
        val isHiddenItem = isRomHidden(
            hiddenFolderIds,
            hiddenRomIds,
            folderTargets,
            rom
        )
        // Zero for the focused card; it counts steps either way, so cards left and right of focus
        // are treated the same.
        val distance = abs(index - focusedCarouselIndex)
        val isHorizontalNeighbor = distance <= horizontalNeighborDistance
        // With horizontalNeighborDistance 2 and minScale 0.5, distance 1 gives 0.96 and distance 2
        // gives 0.80; distance 3 falls outside and gets 0.48, even though that is below minScale.
        val targetScale = when {
            distance == 0 -> maxScale
            isHorizontalNeighbor -> (0.96f - ((distance - 1) * 0.16f)).coerceAtLeast(minScale)
            else -> 0.48f
        }
        // Distance 1 gives 0.84, 2 gives 0.64 and 3 gives 0.44 when inside the neighbour range,
        // and never drops below 0.4 there; cards outside the range fade to 0.28.
        val targetAlpha = when {
            distance == 0 -> 1f
            isHorizontalNeighbor -> (0.84f - ((distance - 1) * 0.2f)).coerceAtLeast(0.4f)
            else -> 0.28f
        }
        // Each time the focus index moves, the target changes and the value eases toward it over
        // 220 ms, so scale and alpha slide rather than jump.
        val animatedScale by animateFloatAsState(
            targetValue = targetScale,
            animationSpec = tween(220),
            label = "carouselItemScale"
        )
        val animatedAlpha by animateFloatAsState(
            targetValue = targetAlpha,
            animationSpec = tween(220),
            label = "carouselItemAlpha"
        )
        // The focused card draws above its neighbours, and they draw above the rest, so enlarged
        // cards overlap the smaller ones next to them rather than sit under them.
        val zIndex = when {
            distance == 0 -> 2f
            isHorizontalNeighbor -> 1f
            else -> 0f
        }
        // Scale goes through graphicsLayer, so layout width stays at itemWidth and spacing does
        // not change as cards grow or shrink; only the drawn image is scaled.
        val cardModifier = Modifier
            .width(itemWidth)
            .zIndex(zIndex)
            .graphicsLayer {
                scaleX = animatedScale
                scaleY = animatedScale
                alpha = animatedAlpha
            }

        // Folders and ROMs in the exclusion set never trigger achievement lookups, and when the
        // feature is off both the game id and the status stay null.
        val achievementsEnabledForRom = showRetroAchievementsUi &&
            !inFolders &&
            rom.id !in romsWithoutAchievements
        val retroAchievementGameId =
            if (achievementsEnabledForRom) resolveRetroAchievementGameIdForRomId(rom.id) else null
        val retroAchievementStatus =
            if (achievementsEnabledForRom) resolveRetroAchievementStatusForRomId(rom.id) else null
        val trophyIconOptions = resolveRomTrophyIconOptions(state, rom)
        // Needs a resolved game id, so a folder, an excluded ROM, or a ROM with no known game is
        // never marked mastered.
        val isMastered = retroAchievementGameId != null && retroAchievementGameId in masteredGameIds
        // Items beyond the near neighbours only load artwork while inside the prefetch range
        val shouldLoadArtwork = distance <= (horizontalNeighborDistance + 1) ||
            index in carouselPrefetchRange.value
        // Artwork fill and alignment, and below them tile size, are resolved per ROM from the
        // shared UI state, so ROMs in one carousel can use different settings.
        val (fillFrameForAlignment, artworkVerticalAlignment) = resolveRomArtworkOptions(state, rom)
        val romTileSizeOptions = resolveRomTileSizeOptions(state, rom)

        // The virtual focus highlight shows only in virtual focus mode; the action objects are
        // built fresh on each recomposition from the current fields.
        RomBrowserCarouselCard(
            rom = rom,
            isSelected = romId == selectedRomId,
            isVirtualFocused = useVirtualFocus && romId == virtualFocusedRomId.value,
            isHidden = isHiddenItem,
            isEditing = isEditing,
            inFolders = inFolders,
            modifier = cardModifier,
            focusRequester = focusRequester,
            onFocused = onRomFocused,
            activation = RomItemActivation(
                folderTargets = folderTargets,
                baseRoms = baseRoms,
                romLocations = romLocations,
                context = context,
                useCachedFoldersOnly = useCachedFoldersOnly,
                isEditing = isEditing,
                onRomActivated = onRomActivated,
                currentRootUri = currentRootUri,
                currentRelativePath = currentRelativePath,
                focusedRom = focusedRom,
                lastFocusedRomId = lastFocusedRomId,
                pendingFocusRequest = pendingFocusRequest,
                forceXmbLayout = forceXmbLayout,
                coroutineScope = coroutineScope,
                xmbFolderTransitionInProgress = xmbFolderTransitionInProgress,
                xmbFolderExitProgress = xmbFolderExitProgress
            ),
            longPressAction = RomItemLongPress(
                onRomLongPressed = onRomLongPressed,
                folderTargets = folderTargets
            ),
            onShowRetroAchievements = onShowRetroAchievements,
            onShowGameInfo = onShowGameInfo,
            focusAction = RomItemFocusAction(
                rom = rom,
                interactionMode = interactionMode,
                allowAutoFocus = allowAutoFocus,
                containerOffset = containerOffset,
                lastFocusedRomId = lastFocusedRomId,
                lastControllerFocusedRomId = lastControllerFocusedRomId,
                focusedRom = focusedRom
            ),
            visibilityToggle = RomItemVisibilityToggle(
                onToggleRomVisibility = onToggleRomVisibility,
                rom = rom,
                isHidden = isHiddenItem
            ),
            retroAchievementStatus = retroAchievementStatus,
            retroAchievementGameId = retroAchievementGameId,
            trophyIconCorner = trophyIconOptions.corner,
            trophyIconAlpha = trophyIconOptions.alpha,
            isMastered = isMastered,
            tileAspectRatio = romTileSizeOptions.aspectRatio,
            useCustomIconSize = romTileSizeOptions.useCustomIconSize,
            fillFrameForAlignment = fillFrameForAlignment,
            artworkVerticalAlignment = artworkVerticalAlignment,
            loadArtwork = shouldLoadArtwork
        )
    }
}
