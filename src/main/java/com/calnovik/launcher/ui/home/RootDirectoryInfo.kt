package com.calnovik.launcher.ui.home

import android.net.Uri

/**
 * Represents a single ROOT directory entry.
 */
internal data class RootDirectoryInfo(
    val uri: Uri,
    val label: String
)
