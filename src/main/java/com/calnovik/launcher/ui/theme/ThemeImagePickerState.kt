/*
 * Holds an immutable snapshot of a theme image picker: its visibility, chosen image, target theme
 * and mode, progress, and result messages.
 */
package com.calnovik.launcher.ui.theme

import android.net.Uri

/**
 * The defaults describe a hidden, idle picker with no image, an empty theme name, not dark mode, a
 * HOME background and no messages; since every field is a val, changes need copy().
 */
data class ThemeImagePickerState(
    val isVisible: Boolean = false,
    val selectedImageUri: Uri? = null,
    val themeName: String = "",
    val isForDarkMode: Boolean = false,
    val backgroundType: ThemeBackgroundType = ThemeBackgroundType.HOME, // Default to HOME
    val isProcessing: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null
)
