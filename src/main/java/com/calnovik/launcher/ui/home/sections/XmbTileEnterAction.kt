/*
 * Click handler for one category tile. Invoking it forwards the shared coroutine scope, the enter
 * and return flags, the enter animation, both callbacks and the tab map to
 * XmbOverlayState.triggerXmbEnter, together with this tile's tab id.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserTabState
import kotlinx.coroutines.CoroutineScope

internal class XmbTileEnterAction(
    private val tab: BrowserTabState,
    private val coroutineScope: CoroutineScope,
    private val xmbEnterInProgress: MutableState<Boolean>,
    private val xmbReturnInProgress: MutableState<Boolean>,
    private val xmbEnterProgress: Animatable<Float, AnimationVector1D>,
    private val onAddCategory: () -> Unit,
    private val tabsById: Map<String, BrowserTabState>,
    private val onCategorySelected: (BrowserTabState) -> Unit
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Only tab.id is taken from tab. All other arguments pass through in the order they were
        // given to the constructor.
        XmbOverlayState.triggerXmbEnter(coroutineScope, xmbEnterInProgress, xmbReturnInProgress, xmbEnterProgress, onAddCategory, tabsById, onCategorySelected, tab.id)
    }
}
