/*
 * Adds one small text row per entry of the state's hash log list to a lazy list, in reverse order,
 * coloured with the theme's onSurfaceVariant.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.calnovik.launcher.state.OnboardingUiState

private class HashConsolesLogsContent(
    private val state: OnboardingUiState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // reversed() builds a reversed copy, so the last log line appears first; an empty list
        // adds no rows.
        lazyColumn.items(items = state.hashRecentLogs.reversed()) { line: String ->
            Text(
                text = line,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
