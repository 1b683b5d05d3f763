/*
 * Records a focused category as both the currently focused and the last selected app category id,
 * then forwards it to the shared ROM-category focus callback. Both writes happen before the
 * callback, so the stored ids already match the category when the callback runs.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class HandleAppCategoryFocusedAction(
    private val callbacks: HomeSharedCallbacks,
    private val focusedAppCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
) : (RomCategorySelection) -> Unit {
    override fun invoke(category: RomCategorySelection) {
        HomeScreenRuntimeHost.writeFocusedAppCategoryId(
            state = focusedAppCategoryId,
            value = category.id,
        )
        HomeScreenRuntimeHost.writeLastSelectedAppCategoryId(
            state = lastSelectedAppCategoryId,
            value = category.id,
        )
        callbacks.onRomCategoryFocused(category)
    }
}
