/*
 * Fills a lazy column with an optional add-category row, then one row per ordered tab, keyed by
 * tab id. Each tab row picks its icon, remembers a selection with up to three preview ROMs, and
 * registers its focus requester in the shared map while composed, so awaitFocusRequester can wait
 * for it. Virtual focus and controller grab come from the shared mutable states. A focus event
 * writes the last focused tab id before calling the focus callback.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.painter.Painter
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

/**
 * Because it implements a function of LazyListScope, an instance can be passed wherever lazy
 * column content is expected.
 */
internal class RomCategoryGridContent(
    private val showAddCategoryButton: Boolean,
    private val orderedTabs: List<BrowserTabState>,
    private val useVirtualFocus: Boolean,
    private val onAddCategory: () -> Unit,
    private val initialFocusRequester: FocusRequester,
    private val listCollapsedHeight: Float,
    private val listFocusedHeight: Float,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val virtualFocusedKeyDelegate: MutableState<String?>,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val lastFocusedCategoryIdDelegate: MutableState<String?>,
    private val romsByTab: Map<String, List<RomItem>>,
    private val tabArtworkOptions: (String) -> Pair<Boolean, RomArtworkAlignment>,
    private val retroAchievementGameIds: Map<String, Long?>,
    private val controllerGrabbedKeyDelegate: MutableState<String?>,
    private val onCategorySelected: (BrowserTabState) -> Unit,
    private val onCategoryLongPress: (BrowserTabState) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        if (showAddCategoryButton) {
            // This fixed key shares the lazy list's key space with tab ids, so no tab may use this
            // id.
            lazyColumn.item(key = "add-category-list") {
                AddCategoryItemContent(
                    isListFocused = useVirtualFocus,
                    onAddCategory = onAddCategory,
                    initialFocusRequester = initialFocusRequester,
                    listCollapsedHeight = listCollapsedHeight,
                    listFocusedHeight = listFocusedHeight,
                    focusRequesters = focusRequesters,
                    virtualFocusedKeyDelegate = virtualFocusedKeyDelegate,
                    onCategoryFocused = onCategoryFocused,
                    lastFocusedCategoryIdDelegate = lastFocusedCategoryIdDelegate,
                )
            }
        }
        // Tab ids key the lazy items, the focus requester map, romsByTab and tabArtworkOptions, so
        // each id must be unique within orderedTabs.
        lazyColumn.itemsIndexed(
            items = orderedTabs,
            key = { _, state -> state.id },
        ) { index, state ->
            val tabRoms = romsByTab[state.id].orEmpty()
            val filter = state.filter
            val platformFilter = filter as? LauncherTabFilter.Platform
            val launcherDisplayLabel = state.label
            // For non-platform filters the tab id is used as the platform id, e.g. a tab with id
            // "favorites" is looked up as platform "favorites".
            val categoryPlatformId = platformFilter?.platformId ?: state.id
            val artwork = rememberPlatformAssets(
                launcherLabel = launcherDisplayLabel,
                platformId = categoryPlatformId,
            )
            // The custom painter is only requested when the platform assets report an icon file;
            // otherwise the generic drawable is used directly.
            val hasCustomIcon = artwork.iconFile != null
            val customIconPainter: Painter = if (hasCustomIcon) {
                rememberPlatformIconPainter(
                    launcherLabel = launcherDisplayLabel,
                    platformId = categoryPlatformId,
                    fallbackAssets = artwork,
                )
            } else {
                painterResource(R.drawable.no_console_icon)
            }
            // Only an AsyncImagePainter can report a load result here; its Error and Empty states
            // count as missing, while loading or success keep the custom icon.
            val isIconError = customIconPainter is AsyncImagePainter &&
                (customIconPainter.state is AsyncImagePainter.State.Error ||
                    customIconPainter.state is AsyncImagePainter.State.Empty)
            // Example: an icon file exists but loading fails, so hasIcon is false and the generic
            // icon is drawn.
            val hasIcon = hasCustomIcon && !isIconError
            // Fall back to the generic console icon when the custom icon failed or is empty
            val placeholderPainter = if (hasIcon) {
                customIconPainter
            } else {
                painterResource(R.drawable.no_console_icon)
            }
            // Recomputed only when the tab's ROM list changes; fewer than three ROMs yields all of
            // them.
            val previewRoms = remember(tabRoms) { tabRoms.take(3) }
            // categoryPlatformId and emulatorName both derive from state.id and platformFilter,
            // which are keys, so the selection stays in step with them.
            val selection = remember(
                state.id,
                launcherDisplayLabel,
                state.badgeCount,
                platformFilter,
                previewRoms,
            ) {
                RomCategorySelection(
                    tabId = state.id,
                    launcherLabel = launcherDisplayLabel,
                    badgeCount = state.badgeCount,
                    platformId = categoryPlatformId,
                    emulatorName = platformFilter?.emulatorName,
                    previewRoms = previewRoms,
                )
            }
            // Without virtual focus, no row is marked as virtually focused, even if the key
            // matches.
            val isVirtualFocused = useVirtualFocus &&
                virtualFocusedKeyDelegate.value == state.id
            // One requester per item, kept across recompositions.
            val focusRequester = remember { FocusRequester() }
            // The first tab takes the shared initial requester only when it is the first row; when
            // the add row is shown, that requester goes to the add row instead.
            val resolvedFocusRequester = if (!showAddCategoryButton && index == 0) {
                initialFocusRequester
            } else {
                focusRequester
            }
            // A change of id or requester disposes the old registration and registers the new one.
            DisposableEffect(state.id, resolvedFocusRequester) {
                focusRequesters[state.id] = resolvedFocusRequester
                onDispose {
                    // The identity check keeps a requester registered later under the same id from
                    // being removed.
                    if (focusRequesters[state.id] === resolvedFocusRequester) {
                        focusRequesters.remove(state.id)
                    }
                }
            }
            val (showRetroAchievements, artworkAlignment) = tabArtworkOptions(state.id)
            // Grab state is checked whether or not virtual focus is in use.
            val isControllerGrabbed = controllerGrabbedKeyDelegate.value == state.id
            RomCategoryListItem(
                label = launcherDisplayLabel,
                customIconPainter = placeholderPainter,
                hasCustomIcon = hasIcon,
                badgeCount = state.badgeCount,
                previewRoms = previewRoms,
                retroAchievementGameIds = retroAchievementGameIds,
                platformFilter = platformFilter,
                showRetroAchievements = showRetroAchievements,
                artworkAlignment = artworkAlignment,
                isControllerGrabbed = isControllerGrabbed,
                onClick = { onCategorySelected(state) },
                modifier = Modifier.fillMaxWidth(),
                onLongPress = { onCategoryLongPress(state) },
                focusRequester = resolvedFocusRequester,
                onFocus = {
                    lastFocusedCategoryIdDelegate.value = selection.tabId
                    onCategoryFocused(selection)
                },
                isVirtualFocused = isVirtualFocused,
                listCollapsedHeight = listCollapsedHeight,
                listFocusedHeight = listFocusedHeight,
            )
        }
    }
}
