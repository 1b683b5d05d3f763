/*
 * Renders a synthetic add-category entry in a lazy list and ties it into the shared focus
 * bookkeeping. Each composition builds a placeholder selection with a fixed id and registers the
 * given initial requester under that id in the shared requester map. It then draws a list item
 * that reports focus through the same path as real categories. The item shows a virtual highlight
 * only when virtual focus is on and the shared key matches the fixed id.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.calnovik.R
import com.calnovik.launcher.state.RomCategorySelection

internal class RomCategoryItemContent(
    private val useVirtualFocus: Boolean,
    private val onAddCategory: () -> Unit,
    private val initialFocusRequester: FocusRequester,
    private val listCollapsedHeight: Dp,
    private val listFocusedHeight: Dp,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val virtualFocusedKey: MutableState<String?>,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val lastFocusedCategoryId: MutableState<String?>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        val addCategoryLabel = stringResource(R.string.browser_add_tab)
        // Keyed on the label, so the placeholder is rebuilt only when the localized string
        // changes; its zero count and empty system list mark it as having no content.
        val category = remember(addCategoryLabel) {
            RomCategorySelection(
                id = "add-category",
                label = addCategoryLabel,
                totalGameCount = 0,
                installedSystems = emptyList(),
                isAddCategory = true
            )
        }
        // The initial requester doubles as this item's requester, so focus requested through it
        // lands on the add entry.
        val addFocusRequester = initialFocusRequester
        // Keep the add-category requester registered only while this item is composed.
        DisposableEffect(Unit) {
            focusRequesters["add-category"] = addFocusRequester
            onDispose {
                // This is an identity check: if another item has since stored its own requester
                // under this key, that registration is left in place.
                if (focusRequesters["add-category"] === addFocusRequester) {
                    focusRequesters.remove("add-category")
                }
            }
        }
        RomCategoryListItem(
            label = addCategoryLabel,
            icon = rememberVectorPainter(Icons.Outlined.Add),
            systemIconResId = null,
            installedSystems = emptyList(),
            badges = emptyMap(),
            autoLaunchPlatformId = null,
            onAddCategory = onAddCategory,
            modifier = Modifier.fillMaxWidth(),
            focusRequester = addFocusRequester,
            onFocusChanged = { focused: Boolean ->
                if (focused) {
                    // Like CategoryFocusListener, this stores the id before the callback runs and
                    // ignores focus loss.
                    lastFocusedCategoryId.value = category.id
                    onCategoryFocused(category)
                }
            },
            isVirtuallyFocused = useVirtualFocus && virtualFocusedKey.value == category.id,
            collapsedHeight = listCollapsedHeight,
            focusedHeight = listFocusedHeight
        )
    }
}
