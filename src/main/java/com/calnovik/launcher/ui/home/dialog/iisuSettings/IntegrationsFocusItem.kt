/*
 * Focuses an Integrations item by its position in flatToRender, choosing which focus index to
 * write by whether the sub-page is active.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState

internal class IntegrationsFocusItem(
    private val flatToRender: List<String>,
    private val isIntegrationsSubPageActive: Boolean,
    private val subPageFocusedIndex: MutableIntState,
    private val focusedItemIndex: MutableIntState,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        val idx = flatToRender.indexOf(itemId)
        // Ids missing from flatToRender change neither focus index.
        if (idx < 0) return
        if (isIntegrationsSubPageActive) writeFocusedIndex(subPageFocusedIndex, idx)
        else writeFocusedIndex(focusedItemIndex, idx)
    }
}
