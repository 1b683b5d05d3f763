/*
 * Draft theme preview holding four optional media selections, one for each pairing of home or
 * detail with light or dark.
 */
package com.calnovik.launcher.ui.theme

import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection

internal data class ThemeDraftPreview(
    val homeLight: ThemeMediaSelection?,
    val homeDark: ThemeMediaSelection?,
    val detailLight: ThemeMediaSelection?,
    val detailDark: ThemeMediaSelection?,
)
