package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Code
import androidx.compose.ui.graphics.vector.ImageVector

/** An open source library listed in the About settings. */
data class OpenSourceLibrary(
    val id: String,
    val name: String,
    val license: String,
    val url: String,
    val icon: ImageVector = Icons.Default.Code,
)
