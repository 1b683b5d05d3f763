package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource

import com.calnovik.R
import com.calnovik.launcher.state.RomCategorySelection

/**
 * Content of the trailing "add category" item in the tab carousel, which behaves as an action
 * rather than a real category.
 */
internal class AddCategoryItemContent(
    private val useVirtualFocus: Boolean,
    private val onAddCategory: () -> Unit,
    private val initialFocusRequester: FocusRequester,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val virtualFocusedKey: MutableState<String?>,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val containerOffset: MutableState<Offset>,
    private val focusedArrowCenterPx: MutableState<Float?>,
    private val focusedCategoryId: MutableState<String?>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val addCategoryLabel = stringResource(R.string.browser_add_tab)
        // Rebuilt only when the label changes, so focus callbacks keep comparing against a stable
        // item with id "add-category".
        val addCategoryItem = remember(addCategoryLabel) {
            RomCategorySelection(
                id = "add-category",
                label = addCategoryLabel,
                count = 0,
                entries = emptyList(),
                isAction = true,
            )
        }
        // Registers the initial focus requester once for the lifetime of this item
        remember {
            // FocusRequesterEffect is not shown here; remembering it keeps one instance, so
            // DisposableEffect(Unit) runs it once and disposes it when the item leaves
            // composition.
            FocusRequesterEffect(focusRequesters, initialFocusRequester)
        }.also { effect -> DisposableEffect(Unit, effect) }
        // Highlighting follows the virtual focus key only when virtual focus is on; otherwise real
        // focus drives the visuals.
        RomCategoryCarouselItem(
            addCategoryLabel,
            rememberVectorPainter(Icons.Outlined.Add),
            false,
            null,
            focusRequester = initialFocusRequester,
            isHighlighted = useVirtualFocus && virtualFocusedKey.value == addCategoryItem.id,
            onClick = onAddCategory,
            onFocusedRectChanged = TabRectFocusAction(
                tabSelection = addCategoryItem,
                onCategoryFocused = onCategoryFocused,
                useVirtualFocus = useVirtualFocus,
                containerOffset = containerOffset,
                focusedArrowCenterPx = focusedArrowCenterPx,
                focusedCategoryId = focusedCategoryId,
            ),
            onFocusChanged = TabFocusGainedAction(onCategoryFocused, addCategoryItem),
        )
    }
}
