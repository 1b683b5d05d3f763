package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem
import com.calnovik.settings.TrophyIconCorner

/**
 * Default provider for trophy icon placement.
 */
private val HomeDashboardTrophyOptions: (RomItem) -> TrophyIconOptions = {
    TrophyIconOptions(
        TrophyIconCorner.TopLeft,
        1.0f,
    )
}
