/*
 * Fills a lazy list with one FolderRow per detected folder, in list order.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.calnovik.launcher.state.DetectedRomFolder

private class RomFolderListContent(
    private val folders: List<DetectedRomFolder>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // An empty folders list adds no items to the list.
        scope.items(folders) { folder ->
            FolderRow(folder = folder)
        }
    }
}
