/*
 * Renders one tile of the vertical ROM carousel inside a BoxWithConstraints. The center item is
 * sized and aligned differently from its neighbours and is drawn as a featured card, while every
 * other item is drawn as an artwork card. A holder object takes the browser settings, the
 * achievement lookups, the shared MutableState holders and the callbacks. Its composable invoke
 * works out width, scale, achievement data and whether artwork may load. It then hands those
 * values to the chosen card, together with the activate, long-press, hover and visibility handlers
 * built from the same inputs.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.resolveRomTrophyIconOptions
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every input a single tile needs so the tile can be invoked with only the constraints
 * scope. The MutableState and Animatable fields are passed on as the same objects, so the handlers
 * built from them work on the holders the caller supplied rather than on copies.
 */
private class RomBrowserSurfaceTileContent(
    private val verticalArtworkSize: Dp,
    private val isCenterItem: Boolean,
    private val animatedScale: State<Float>,
    private val transformOrigin: TransformOrigin,
    private val showRetroAchievementsUi: Boolean,
    private val isFolder: Boolean,
    private val romsWithoutAchievements: Set<String>,
    private val rom: RomItem,
    private val resolveRetroAchievementGameIdForRomId: (String) -> Long?,
    private val resolveRetroAchievementStatusForRomId: (String) -> RetroAchievementStatus?,
    private val browserState: BrowserUiState,
    private val masteredGameIds: Set<Long>,
    private val distance: Int,
    private val configuredVerticalNeighbors: Int,
    private val index: Int,
    private val playtimeLabel: String?,
    private val playtimeValue: String,
    private val useVirtualFocus: Boolean,
    private val isHidden: Boolean,
    private val isEditing: Boolean,
    private val focusRequester: FocusRequester,
    private val onRomFocused: (RomItem) -> Unit,
    private val onShowRetroAchievements: (RomItem) -> Unit,
    private val onShowGameInfo: (RomItem) -> Unit,
    private val useTitleImageForCarousel: Boolean,
    private val verticalPrefetchRange: State<IntRange>,
    private val virtualFocusedRomId: MutableState<String?>,
    private val folderTargets: Map<String, FolderTarget>,
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, RomLocation>,
    private val context: Context,
    private val useCachedFoldersOnly: Boolean,
    private val onRomActivated: (RomItem) -> Unit,
    private val currentRootUri: MutableState<String?>,
    private val currentRelativePath: MutableState<String?>,
    private val focusedRom: MutableState<FocusedRom>,
    private val lastFocusedRomId: MutableState<String?>,
    private val pendingFocusRequest: MutableState<String?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: CoroutineScope,
    private val xmbFolderTransitionInProgress: MutableState<Boolean>,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
    private val onRomLongPressed: (RomItem) -> Unit,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffset: MutableState<Offset>,
    private val lastControllerFocusedRomId: MutableState<String?>,
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit
) {
    // Being a @Composable operator, an instance is called like a function from inside a
    // BoxWithConstraints content block, which supplies the scope.
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // The side width never drops below the artwork size. For example, with maxWidth 400dp the
        // 32% share is 128dp, so a 150dp artwork size yields 150dp while the center item gets
        // 280dp.
        val sideWidth = maxOf(verticalArtworkSize, scope.maxWidth * 0.32f)
        val itemWidth = if (isCenterItem) scope.maxWidth * 0.7f else sideWidth
        val emphasizedAlignment = if (isCenterItem) Alignment.Center else Alignment.CenterStart
        // Both values are copied to locals because inside the GraphicsLayerScope block the name
        // transformOrigin refers to the layer's own property, not this class's field.
        val origin = transformOrigin
        val scale = animatedScale
        // The block is remembered per State object and origin, so it is rebuilt only when those
        // change. Because scale.value is read inside the layer block, scale animation frames are
        // picked up when the layer is updated instead of recomposing the whole tile.
        val layerBlock: GraphicsLayerScope.() -> Unit = remember(animatedScale, transformOrigin) {
            {
                scaleX = scale.value
                scaleY = scale.value
                transformOrigin = origin
            }
        }
        // align is only available inside the box scope, so the modifier chain is built with the
        // scope as receiver.
        val tileModifier = with(scope) {
            Modifier
                .fillMaxHeight()
                .width(itemWidth)
                .graphicsLayer(layerBlock)
                .align(emphasizedAlignment)
        }
        // Achievement data is looked up only for non-folder items whose id is not in the
        // known-without-achievements set; otherwise both the game id and the status stay null.
        val shouldLoadAchievements = showRetroAchievementsUi && !isFolder &&
            !romsWithoutAchievements.contains(rom.id)
        val achievementGameId = if (shouldLoadAchievements) {
            resolveRetroAchievementGameIdForRomId(rom.id)
        } else {
            null
        }
        val achievementStatus = if (shouldLoadAchievements) {
            resolveRetroAchievementStatusForRomId(rom.id)
        } else {
            null
        }
        val trophyIconOptions = browserState.resolveRomTrophyIconOptions(rom)
        // The plate is shown only when a game id was resolved and that id is in the mastered set,
        // so a null id always means no plate.
        val achievementsMastered = achievementGameId != null &&
            masteredGameIds.contains(achievementGameId)
        // The artwork options pair carries the alignment flag first and the alignment value
        // second.
        val artworkOptions = browserState.resolveRomArtworkOptions(rom)
        val tileOptions = browserState.resolveRomTileSizeOptions(rom)
        // Items far from the center only load artwork inside the prefetch window.
        val withinPrefetchRange = if (distance > configuredVerticalNeighbors + 1) {
            // Tiles more than one position past the configured neighbour count load artwork only
            // when their index lies inside the prefetch range. For example, with 2 neighbours a
            // tile at distance 3 always loads, while one at distance 4 with index 25 and range
            // 10..20 does not. If the range is empty, such as 1..0, no distant tile loads.
            val range = verticalPrefetchRange.value
            !(index < range.first || index > range.last)
        } else {
            // Tiles at or inside neighbours + 1 load artwork regardless of the prefetch range.
            true
        }
        val iconSizeEnabled = tileOptions.useCustomIconSize
        val iconAspectRatio = tileOptions.aspectRatio
        val useArtworkAlignment = artworkOptions.first
        val artworkAlignment = artworkOptions.second
        // The two branches differ in card type, in isSelected, in playtime text, in the
        // title-image flag and in which builder family creates the handlers. The sizing,
        // achievement and artwork values are passed to both in the same way.
        if (isCenterItem) {
            // Focus is drawn as virtual focus only when that mode is on and this item's id matches
            // the virtually focused id. The handlers are built again on each composition from the
            // current inputs, so they always see the latest isEditing and isHidden values.
            RomBrowserVerticalCarouselFeaturedCard(
                item = rom,
                playtimeLabel = playtimeLabel,
                playtimeValue = playtimeValue,
                isSelected = true,
                isFocused = useVirtualFocus && rom.id == virtualFocusedRomId.value,
                isHidden = isHidden,
                isEditing = isEditing,
                isFolder = isFolder,
                modifier = tileModifier,
                focusRequester = focusRequester,
                onFocus = onRomFocused,
                onActivate = buildRomActivateHandler(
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
                onLongPress = buildRomLongPressHandler(
                    folderTargets = folderTargets,
                    onRomLongPressed = onRomLongPressed
                ),
                onTrophyClick = onShowRetroAchievements,
                onInfoClick = onShowGameInfo,
                onPointerHover = buildRomPointerHoverHandler(
                    rom = rom,
                    interactionMode = interactionMode,
                    allowAutoFocus = allowAutoFocus,
                    containerOffset = containerOffset,
                    lastFocusedRomId = lastFocusedRomId,
                    lastControllerFocusedRomId = lastControllerFocusedRomId,
                    focusedRom = focusedRom
                ),
                onToggleVisibility = buildRomVisibilityToggleHandler(
                    rom = rom,
                    isHidden = isHidden,
                    onToggleRomVisibility = onToggleRomVisibility
                ),
                artworkSize = verticalArtworkSize,
                achievementStatus = achievementStatus,
                achievementGameId = achievementGameId,
                trophyIconCorner = trophyIconOptions.corner,
                trophyIconAlpha = trophyIconOptions.alpha,
                trophyIconHasPlate = achievementsMastered,
                useCustomIconSize = iconSizeEnabled,
                iconAspectRatio = iconAspectRatio,
                useArtworkAlignment = useArtworkAlignment,
                artworkAlignment = artworkAlignment,
                loadArtwork = withinPrefetchRange,
                artworkForThumbnails = useTitleImageForCarousel
            )
        } else {
            // Side tiles always pass isSelected = false and take no playtime or title-image
            // option. Their handlers come from the buildRomArtwork* builders instead of the ones
            // the featured card uses.
            RomBrowserVerticalCarouselArtworkCard(
                item = rom,
                isSelected = false,
                isFocused = useVirtualFocus && rom.id == virtualFocusedRomId.value,
                isHidden = isHidden,
                isEditing = isEditing,
                isFolder = isFolder,
                modifier = tileModifier,
                focusRequester = focusRequester,
                onFocus = onRomFocused,
                onActivate = buildRomArtworkActivateHandler(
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
                onLongPress = buildRomArtworkLongPressHandler(
                    folderTargets = folderTargets,
                    onRomLongPressed = onRomLongPressed
                ),
                onTrophyClick = onShowRetroAchievements,
                onInfoClick = onShowGameInfo,
                onPointerHover = buildRomArtworkPointerHoverHandler(
                    rom = rom,
                    interactionMode = interactionMode,
                    allowAutoFocus = allowAutoFocus,
                    containerOffset = containerOffset,
                    lastFocusedRomId = lastFocusedRomId,
                    lastControllerFocusedRomId = lastControllerFocusedRomId,
                    focusedRom = focusedRom
                ),
                onToggleVisibility = buildRomArtworkVisibilityToggleHandler(
                    rom = rom,
                    isHidden = isHidden,
                    onToggleRomVisibility = onToggleRomVisibility
                ),
                artworkSize = verticalArtworkSize,
                achievementStatus = achievementStatus,
                achievementGameId = achievementGameId,
                trophyIconCorner = trophyIconOptions.corner,
                trophyIconAlpha = trophyIconOptions.alpha,
                trophyIconHasPlate = achievementsMastered,
                useCustomIconSize = iconSizeEnabled,
                iconAspectRatio = iconAspectRatio,
                useArtworkAlignment = useArtworkAlignment,
                artworkAlignment = artworkAlignment,
                loadArtwork = withinPrefetchRange
            )
        }
    }
}
