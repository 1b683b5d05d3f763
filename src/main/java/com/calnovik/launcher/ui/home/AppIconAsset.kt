/*
 * Wraps an optional icon file; a null iconFile means there is no file.
 */
package com.calnovik.launcher.ui.home

import java.io.File

internal data class AppIconAsset(
    val iconFile: File?
)
