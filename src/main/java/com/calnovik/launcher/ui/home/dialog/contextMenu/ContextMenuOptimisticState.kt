/*
 * Holds short-lived overrides so toggles, sliders and radio groups show a user's change before the
 * real value reports it. A set call records the override, and the matching resolve call returns it
 * until the actual value agrees, then drops it. Keys join the scope key and the item or group key
 * with "|", so the same id in different scopes does not collide. The maps are Compose snapshot
 * state, so changes to them trigger recomposition.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.runtime.mutableStateMapOf
import kotlin.math.abs

class ContextMenuOptimisticState {
    private val toggleOverrides = mutableStateMapOf<String, Boolean>()
    private val sliderOverrides = mutableStateMapOf<String, Float>()
    private val radioGroupOverrides = mutableStateMapOf<String, String>()

    fun clear() {
        toggleOverrides.clear()
        sliderOverrides.clear()
        radioGroupOverrides.clear()
    }

    fun resolveToggle(
        scopeKey: String,
        itemId: String,
        actualValue: Boolean,
    ): Boolean {
        val key = scopedItemKey(scopeKey, itemId)
        val override = toggleOverrides[key] ?: return actualValue
        // Example: setToggle(true) while actual is false shows true; once actual becomes true, the
        // override is removed.
        return if (override == actualValue) {
            toggleOverrides.remove(key)
            actualValue
        } else {
            override
        }
    }

    fun setToggle(
        scopeKey: String,
        itemId: String,
        nextValue: Boolean,
    ) {
        toggleOverrides[scopedItemKey(scopeKey, itemId)] = nextValue
    }

    fun resolveSlider(
        scopeKey: String,
        itemId: String,
        actualValue: Float,
    ): Float {
        val key = scopedItemKey(scopeKey, itemId)
        val override = sliderOverrides[key] ?: return actualValue
        // Float tolerance: an override of 0.5 against an actual 0.50005 counts as agreement and is
        // removed.
        return if (abs(override - actualValue) <= 0.0001f) {
            sliderOverrides.remove(key)
            actualValue
        } else {
            override
        }
    }

    fun setSlider(
        scopeKey: String,
        itemId: String,
        nextValue: Float,
    ) {
        sliderOverrides[scopedItemKey(scopeKey, itemId)] = nextValue
    }

    fun resolveRadio(
        scopeKey: String,
        groupKey: String,
        itemId: String,
        actualSelected: Boolean,
    ): Boolean {
        val key = scopedGroupKey(scopeKey, groupKey)
        // One override per group stores the selected item id, and every radio in the group
        // resolves against it.
        val selectedOverride = radioGroupOverrides[key] ?: return actualSelected
        // Only the overridden item's own confirmation clears the override. With an override of
        // "b", item "a" resolves to false even if it is actually selected.
        if (actualSelected && selectedOverride == itemId) {
            radioGroupOverrides.remove(key)
            return true
        }
        return selectedOverride == itemId
    }

    fun setRadio(
        scopeKey: String,
        groupKey: String,
        selectedItemId: String,
    ) {
        radioGroupOverrides[scopedGroupKey(scopeKey, groupKey)] = selectedItemId
    }

    private fun scopedItemKey(
        scopeKey: String,
        itemId: String,
    ): String = "$scopeKey|$itemId"

    private fun scopedGroupKey(
        scopeKey: String,
        groupKey: String,
    ): String = "$scopeKey|$groupKey"
}

internal fun estimateContextMenuSliderStep(
    item: ContextMenuItem.Slider,
    fallbackSegments: Int = 20,
): Float {
    // Example: a range of 0..1 with 20 steps gives 21 segments, about 0.0476 each. With steps of 0
    // or less, the range is split into fallbackSegments. An empty or reversed range returns 0.
    val range = item.valueRange.endInclusive - item.valueRange.start
    val safeRange = range.coerceAtLeast(0f)
    if (safeRange <= 0f) return 0f

    // Continuous sliders (no steps) are split into fallbackSegments; the step never drops below a tiny minimum.
    val segments = if (item.steps > 0) item.steps + 1 else fallbackSegments
    return (safeRange / segments).coerceAtLeast(0.0001f)
}
