/*
 * Counts of active background tasks and of those needing attention, both default zero.
 */
package com.calnovik.notifications

data class BackgroundTaskUiSummary(
    val activeCount: Int = 0,
    val attentionCount: Int = 0,
)
