/*
 * Describes one display by id, with primary and external flags and an optional name.
 */
package com.calnovik.launcher.ui.home.shared

data class DisplayOption(
    val id: Int,
    val isPrimary: Boolean,
    val isExternal: Boolean,
    val displayName: String?
)
