/*
 * Bundles the trophy icon's placement corner with an alpha value.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.settings.TrophyIconCorner

internal data class TrophyIconOptions(
    val corner: TrophyIconCorner,
    val alpha: Float
)
