/*
 * Describes a chosen theme media file by its Uri, a video flag and an optional display name.
 */
package com.calnovik.launcher.ui.home.shared

import android.net.Uri

internal data class ThemeMediaSelection(
    val uri: Uri,
    val isVideo: Boolean,
    val displayName: String? = null
)
