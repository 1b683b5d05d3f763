/*
 * Returns identical trophy icon options for every item: top-left corner and alpha 1f, so the icon
 * is fully opaque.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem
import com.calnovik.settings.TrophyIconCorner

internal object ShortcutCardTrophyIconOptions : (RomItem) -> TrophyIconOptions {
    override fun invoke(item: RomItem): TrophyIconOptions =
        TrophyIconOptions(
            corner = TrophyIconCorner.TopLeft,
            alpha = 1f,
        )
}
