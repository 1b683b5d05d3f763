/*
 * Reacts to focus landing on a ROM category. It always records the selection. For real categories
 * it also stores the id and warms icon caches in the background before it notifies the shared
 * callbacks.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.shared.preloadPlatformIcon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class HandleCategoryFocusedLambda(
    private val coroutineScope: CoroutineScope,
    private val callbacks: com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
    private val focusedRomCategoryId: MutableState<String>,
    private val stableContext: Context,
    private val homeSharedState: com.calnovik.launcher.ui.home.shared.HomeSharedState,
) : (RomCategorySelection) -> Unit {
    override fun invoke(category: RomCategorySelection) {
        focusedRomCategory.value = category
        // Add-action entries become the focused selection, but they leave the focused id unchanged
        // and trigger no preloading.
        if (!category.isAddAction) {
            focusedRomCategoryId.value = category.id
            // Preloading runs on the IO dispatcher and is not awaited, so the callback below fires
            // right away.
            coroutineScope.launch(Dispatchers.IO) {
                preloadPlatformIcon(stableContext, category.label, category.platformId)
                // Only the first eight matching ROMs, in the map's iteration order, are preloaded.
                // A category with three ROMs preloads three; one with none preloads nothing.
                homeSharedState.browserState.availableRoms.values
                    .filter { it.tabId == category.id }
                    .take(8)
                    .forEach { preloadRomIcon(stableContext, it) }
            }
        }
        callbacks.onRomCategoryFocused(category)
    }
}
