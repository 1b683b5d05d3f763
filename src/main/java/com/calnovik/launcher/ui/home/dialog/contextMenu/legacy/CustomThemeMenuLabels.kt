/*
 * Holds eight immutable label strings for a theme menu in one value, compared field by field as a
 * data class.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

data class CustomThemeMenuLabels(
    val createNewThemeLabel: String,
    val manageThemesLabel: String,
    val importExportThemeLabel: String,
    val reloadThemesLabel: String,
    val importThemeLabel: String,
    val exportThemeLabel: String,
    val exportThemeTitle: String,
    val backLabel: String
)
