/*
 * Bundles eleven immutable strings for a theme-creation menu into one value that compares by
 * content and supports copy with changes.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

data class CustomThemeCreationLabels(
    val menuTitle: String,
    val themeNameLabel: String,
    val homeLightLabel: String,
    val homeDarkLabel: String,
    val detailLightLabel: String,
    val detailDarkLabel: String,
    val notSetLabel: String,
    val selectedLabel: String,
    val resetDraftLabel: String,
    val createThemeLabel: String,
    val creatingThemeLabel: String
)
