/*
 * Returns a LazyListScope builder that adds one small onSurfaceVariant Text for each recent
 * asset-prep log line, in the reverse of the state's order.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.calnovik.launcher.state.OnboardingUiState

/**
 * state is captured when this function is called, so the list shows that state's logs even if the
 * lambda runs later.
 */
@Suppress("FunctionName")
private fun AssetPrepLogList(state: OnboardingUiState): (LazyListScope) -> Unit = { lazyColumn ->
    val reversedLogs = state.assetPrepRecentLogs.reversed()
    lazyColumn.items(reversedLogs) { line ->
        Text(
            text = line,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
