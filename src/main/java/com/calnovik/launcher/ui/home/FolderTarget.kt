/*
 * Identifies a folder by an optional root URI plus path segments beneath it.
 */
package com.calnovik.launcher.ui.home

internal data class FolderTarget(
    val rootUri: String?,
    val pathSegments: List<String>,
)
