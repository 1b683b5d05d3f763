/*
 * Holds one theme choice: its name, display label, selection and default flags, and an optional
 * preview file.
 */
package com.calnovik.launcher.ui.theme

import java.io.File

data class ThemeOption(
    val name: String,
    val displayName: String,
    val isSelected: Boolean,
    val isDefault: Boolean = false,
    val previewFile: File? = null,
)
