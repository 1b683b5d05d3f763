/*
 * Renders one achievement cell of a lazy grid and connects it to focus bookkeeping that all cells
 * share. For the item at the given index, it registers a focus requester under the achievement id
 * as a string. It also records the cell's layout bounds in a shared map and builds remembered
 * focus and activation handlers over the shared key states before handing them to the tile. Every
 * cell uses the same maps and state holders, so cells coordinate only through these id-string
 * keys.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import com.calnovik.retroachievements.RetroAchievement
import com.calnovik.retroachievements.RetroAchievementsGameDetails

/**
 * One instance serves as the item content for a grid, and every cell it composes writes into the
 * same maps and states.
 */
private class RetroAchievementGridItem(
    private val items: List<RetroAchievement>,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val details: RetroAchievementsGameDetails,
    private val useVirtualFocus: Boolean,
    private val achievementBoundsByKey: SnapshotStateMap<String, androidx.compose.ui.geometry.Rect>,
    private val lastFocusedAchievementKey: MutableState<String?>,
    private val onAchievementFocused: (String) -> Unit,
    private val lastActivatedAchievementKey: MutableState<String?>,
    private val onAchievementActivated: (String) -> Unit,
    private val ignoreFocusLoss: Boolean,
    private val virtualFocusedKey: MutableState<String?>,
    private val focusFrameOverrideBounds: MutableState<androidx.compose.ui.geometry.Rect?>,
    private val focusedAchievementKey: MutableState<String?>,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable

    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // The index must lie within items, or this line throws.
        val achievement = items[index]
        val key = achievement.id.toString()
        // Keyed on the id, so a cell keeps its requester across recompositions and gets a new one
        // when this index shows a different achievement.
        val requester = remember(achievement.id) { FocusRequester() }
        val registration = remember(focusRequesters, key, requester) { RetroAchievementFocusRegistration(focusRequesters, key, requester) }
        // Keyed on key, so the registration effect is disposed and run again whenever the cell
        // starts showing a different achievement.
        DisposableEffect(key, registration)
        val progress = details.gameId
        // Example: with virtual focus on and virtualFocusedKey holding "42", only the cell whose
        // id is 42 is marked; with virtual focus off, no cell is marked.
        val isVirtualFocused = useVirtualFocus && virtualFocusedKey.value == key
        val baseModifier =
            Modifier
                .onGloballyPositioned(remember(achievementBoundsByKey, key) { RetroAchievementBoundsTracker(achievementBoundsByKey, key) })
        val onFocused = remember(lastFocusedAchievementKey, onAchievementFocused) { RetroAchievementFocusHandler(onAchievementFocused, focusFrameOverrideBounds, focusedAchievementKey, lastFocusedAchievementKey) }
        val onActivated = remember(lastActivatedAchievementKey, onAchievementActivated) { RetroAchievementActivationHandler(onAchievementActivated, lastActivatedAchievementKey) }
        RetroAchievementTile(progress, achievement, onFocused, onActivated, baseModifier, requester, ignoreFocusLoss, isVirtualFocused)
        // Seed the last focused key with the first achievement when nothing was focused yet
        if (index == 0 && lastFocusedAchievementKey.value == null) {
            lastFocusedAchievementKey.value = key
        }
    }
}
