/*
 * Renders one category tile of the wide ROM grid for a lazy-list index. It looks up the tab at
 * that index and builds a remembered RomCategorySelection with up to three preview ROMs. It then
 * chooses the tile's focus requester and icon painter and works out the edit-mode wiggle, and
 * hands all of it to RomCategoryCarouselItem. The MutableState holders for grabbed key, virtual
 * focus key, container offset, arrow center and focused id come from the caller, so every tile
 * reads and writes the same values. The caller must pass an index inside items.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImagePainter

import com.calnovik.R
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.shared.rememberPlatformAssets
import com.calnovik.launcher.ui.home.shared.rememberPlatformIconPainter
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.RomArtworkAlignment

internal class RomCategoryGridWideItemContent(
    private val items: List<BrowserTabState>,
    private val romsByTab: Map<String, List<RomItem>>,
    private val showAddCategoryButton: Boolean,
    private val initialFocusRequester: FocusRequester,
    private val tabArtworkOptions: (String) -> Pair<Boolean, RomArtworkAlignment>,
    private val isEditing: Boolean,
    private val editModeWiggleDegrees: Float,
    private val useVirtualFocus: Boolean,
    private val retroAchievementGameIds: Map<String, Long>,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val controllerGrabbedKeyDelegate: MutableState<String?>,
    private val virtualFocusedKeyDelegate: MutableState<String?>,
    private val onCategorySelected: (BrowserTabState) -> Unit,
    private val onCategoryLongPress: (BrowserTabState) -> Unit,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val containerOffsetDelegate: MutableState<Offset>,
    private val focusedArrowCenterPxDelegate: MutableState<Float?>,
    private val focusedCategoryIdDelegate: MutableState<String?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws if the index is outside the list, so the lazy list's item count must
        // match items.size.
        val item = items[index]
        val filter = item.filter
        val platformTab = filter as? LauncherTabFilter.Platform
        // A tab with no entry in romsByTab gets an empty list, so the preview and selection are
        // still built with no ROMs.
        val romTitles = romsByTab[item.id] ?: emptyList()
        // Recomputed only when the romTitles list changes; five ROMs give the first three, one ROM
        // gives just that one.
        val previewTitles = remember(romTitles) { romTitles.take(3) }
        val itemId = item.id
        val label = item.label
        val badgeCount = item.badgeCount
        // Remembered on its inputs, so the focus callbacks get the same selection object across
        // recompositions until one of these values changes.
        val selection =
            remember(itemId, label, badgeCount, platformTab, previewTitles) {
                RomCategorySelection(
                    id = itemId,
                    label = label,
                    romCount = badgeCount,
                    platformId = platformTab?.platformId ?: item.id,
                    emulatorName = platformTab?.emulatorName,
                    previewRoms = previewTitles,
                )
            }
        val localFocusRequester = remember { FocusRequester() }
        // Only the tile at index 0 uses the shared initial requester, and only when no
        // add-category button is shown; every other tile gets its own remembered requester.
        val focusRequester =
            if (!showAddCategoryButton && index == 0) initialFocusRequester else localFocusRequester
        // Restarts whenever itemId or the chosen requester changes, and hands the shared
        // focusRequesters map this tile's item and requester.
        DisposableEffect(itemId, focusRequester, effect = TabFocusRequesterEffect(focusRequesters, item, focusRequester))
        // Non-Platform filters fall back to the tab id, the same rule used for the selection's
        // platformId.
        val platformId = platformTab?.platformId ?: item.id
        val platformAssets = rememberPlatformAssets(label, platformId)
        val customCategoryIcon = platformAssets.iconFile != null
        val iconPainter =
            if (customCategoryIcon) {
                rememberPlatformIconPainter(label, platformId, assets = platformAssets)
            } else {
                painterResource(R.drawable.no_console_icon)
            }
        // Only an AsyncImagePainter has a load state, so the bundled resource painter yields null
        // here and never counts as an error.
        val platformIconState = (iconPainter as? AsyncImagePainter)?.state
        val isIconError =
            platformIconState is AsyncImagePainter.State.Error ||
                platformIconState is AsyncImagePainter.State.Empty
        // A custom icon whose load ends in Error or Empty counts as absent, and the tile switches
        // to the bundled no-console drawable.
        val hasPlatformIcon = customCategoryIcon && !isIconError
        val fallbackPainter =
            if (hasPlatformIcon) {
                iconPainter
            } else {
                painterResource(R.drawable.no_console_icon)
            }
        val (showTabName, alignment) = tabArtworkOptions(item.id)
        val isControllerTouched = controllerGrabbedKeyDelegate.value == item.id
        // Tiles wiggle left or right depending on their id.
        val wiggleMultiplier =
            remember(itemId) { if (itemId.hashCode() % 2 == 0) 1f else -1f }
        // The grabbed tile is never rotated; with 3 degrees and a multiplier of -1f, the other
        // tiles in edit mode turn -3 degrees.
        val wiggleRotation =
            if (isEditing && !isControllerTouched) {
                editModeWiggleDegrees * wiggleMultiplier
            } else {
                0f
            }
        // Forces the focused look only when virtual focus is on and the shared key matches this
        // tile's id.
        val isVirtuallyFocused = useVirtualFocus && virtualFocusedKeyDelegate.value == item.id
        RomCategoryCarouselItem(
            label = label,
            icon = fallbackPainter,
            hasResolvedIcon = hasPlatformIcon,
            romCount = badgeCount,
            previewRoms = previewTitles,
            retroAchievementGameIds = retroAchievementGameIds,
            preferZoomedRomArtwork = showTabName,
            romArtworkAlignment = alignment,
            isGrabbed = isControllerTouched,
            wiggleRotationZ = wiggleRotation,
            onClick = TabSelectedAction(onCategorySelected, item),
            onLongClick = TabLongPressAction(onCategoryLongPress, item),
            focusRequester = focusRequester,
            onFocusBounds = TabRectFocusAction(
                tabSelection = selection,
                onCategoryFocused = onCategoryFocused,
                useVirtualFocus = useVirtualFocus,
                containerOffset = containerOffsetDelegate,
                focusedArrowCenterPx = focusedArrowCenterPxDelegate,
                focusedCategoryId = focusedCategoryIdDelegate,
            ),
            onFocusChange = TabFocusGainedAction(onCategoryFocused, selection),
            forceFocused = isVirtuallyFocused,
        )
    }
}
