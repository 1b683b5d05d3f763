/*
 * Describes one launcher tab by id, label and filter, visible by default with order 0.
 */
package com.calnovik.settings

data class LauncherTabConfig(
    val id: String,
    val label: String,
    val filter: LauncherTabFilter,
    val isVisible: Boolean = true,
    val order: Int = 0,
)
