/*
 * Value carrying a tab id, a nullable root URI string and ordered path segments.
 */
package com.calnovik.launcher.ui.home

data class FolderNavigationRequest(
    val tabId: String,
    val rootUri: String?,
    val pathSegments: List<String>,
)
