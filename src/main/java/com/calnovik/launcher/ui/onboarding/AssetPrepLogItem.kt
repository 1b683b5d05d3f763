/*
 * Renders the log line at index from the given list as small text in the onSurfaceVariant color.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
@Suppress("FunctionName")
private fun AssetPrepLogItem(reversedLogs: List<String>, item: LazyItemScope, index: Int) {
    // index must lie within reversedLogs, or the list lookup throws.
    Text(
        text = reversedLogs[index],
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
