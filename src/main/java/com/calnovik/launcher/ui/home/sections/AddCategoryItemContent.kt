/*
 * Renders the carousel entry that triggers adding a category instead of showing one, using a
 * synthetic RomCategorySelection with zero ROMs and isAddAction set. The caller passes in shared
 * focus state (the requester map, virtual focus key, container offset, arrow centre, focused id),
 * and this item reads or writes those same objects so it takes part in focus tracking like real
 * tabs. Focus gain is reported through both the bounds callback and the focus-change callback.
 */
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
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The label also keys the remember below, so a changed string resource rebuilds the
        // selection with the new text.
        val addCategoryLabel = stringResource(R.string.browser_add_tab)
        val addCategoryItem = remember(addCategoryLabel) {
            // The id "add-category" is what virtualFocusedKey is compared against and what
            // TabRectFocusAction writes into focusedCategoryId.
            RomCategorySelection(
                id = "add-category",
                label = addCategoryLabel,
                romCount = 0,
                isAddAction = true,
            )
        }
        // Registers the initial focus requester once for the lifetime of this item
        DisposableEffect(Unit, effect = AddCategoryFocusEffect(focusRequesters, initialFocusRequester))
        // The item counts as focused only in virtual focus mode when the shared key equals
        // "add-category"; otherwise real focus applies.
        RomCategoryCarouselItem(
            addCategoryLabel,
            rememberVectorPainter(Icons.Outlined.Add),
            false,
            null,
            focusRequester = initialFocusRequester,
            forceFocused = useVirtualFocus && virtualFocusedKey.value == addCategoryItem.id,
            onClick = onAddCategory,
            onFocusBounds = TabRectFocusAction(
                tabSelection = addCategoryItem,
                onCategoryFocused = onCategoryFocused,
                useVirtualFocus = useVirtualFocus,
                containerOffset = containerOffset,
                focusedArrowCenterPx = focusedArrowCenterPx,
                focusedCategoryId = focusedCategoryId,
            ),
            onFocusChange = TabFocusGainedAction(onCategoryFocused, addCategoryItem),
        )
    }
}
