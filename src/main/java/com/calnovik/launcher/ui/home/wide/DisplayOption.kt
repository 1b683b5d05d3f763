/*
 * Describes one display by its id, with primary and external flags and a name that may be null.
 */
package com.calnovik.launcher.ui.home.wide

private data class DisplayOption(
    val id: Int,
    val isPrimary: Boolean,
    val isExternal: Boolean,
    val displayName: String?
)
