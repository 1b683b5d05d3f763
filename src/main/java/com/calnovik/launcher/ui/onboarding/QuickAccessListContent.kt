/*
 * Fills a lazy list with one AppRow per candidate app, sharing one selection set and toggle
 * callback.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.calnovik.apps.InstalledApp

private class QuickAccessListContent(
    private val candidates: List<InstalledApp>,
    private val selections: Set<String>,
    private val onToggle: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Rows follow the order of candidates, and every row reads the same selections set.
        scope.items(candidates) { app ->
            AppRow(app = app, selections = selections, onToggle = onToggle)
        }
    }
}
