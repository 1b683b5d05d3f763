/*
 * Wraps XmbOverlayState.triggerXmbEnter as a no-argument function so the add-category tile can
 * hand it on as a plain callback. Every constructor value is forwarded unchanged, and the tab id
 * is fixed to the "add-category" key that AddCategoryFocusEffect also uses.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.calnovik.launcher.state.BrowserTabState

/** Triggers the XMB enter transition for the add-category tile. */
internal class AddCategoryEnterAction(
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val xmbEnterInProgress: androidx.compose.runtime.MutableState<Boolean>,
    private val xmbReturnInProgress: androidx.compose.runtime.MutableState<Boolean>,
    private val xmbEnterProgress: Animatable<Float, AnimationVector1D>,
    private val onAddCategory: () -> Unit,
    private val tabsById: Map<String, BrowserTabState>,
    private val onCategorySelected: (BrowserTabState) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // The id is a fixed literal rather than a BrowserTabState id. The choice between
        // onAddCategory and onCategorySelected is therefore left to triggerXmbEnter, which
        // receives both callbacks and tabsById.
        XmbOverlayState.triggerXmbEnter(
            coroutineScope = coroutineScope,
            xmbEnterInProgress = xmbEnterInProgress,
            xmbReturnInProgress = xmbReturnInProgress,
            xmbEnterProgress = xmbEnterProgress,
            onAddCategory = onAddCategory,
            tabsById = tabsById,
            onCategorySelected = onCategorySelected,
            tabId = "add-category",
        )
    }
}
