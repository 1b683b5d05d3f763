/*
 * Holds an integer id, primary and external flags, and a nullable display name as one immutable
 * value.
 */
package com.calnovik.launcher.ui.home

internal data class DisplayOption(
    val id: Int,
    val isPrimary: Boolean,
    val isExternal: Boolean,
    val displayName: String?,
)
