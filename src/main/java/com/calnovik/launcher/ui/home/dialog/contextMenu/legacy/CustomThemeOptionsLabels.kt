/*
 * Carries seven immutable label strings for per-theme options in one value with content-based
 * equality and copy.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

data class CustomThemeOptionsLabels(
    val applyThemeLabel: String,
    val deleteThemeLabel: String,
    val editThemeLabel: String,
    val backLabel: String,
    val editThemeTitle: String,
    val saveThemeLabel: String,
    val savingThemeLabel: String
)
