/*
 * Progress snapshot for a job: processed out of total, with optional ROM and tab labels.
 */
package com.calnovik.igdb

data class IgdbJobState(
    val label: String,
    val processed: Int,
    val total: Int,
    val currentRomName: String? = null,
    val tabLabel: String? = null,
    val isActive: Boolean = false,
)
