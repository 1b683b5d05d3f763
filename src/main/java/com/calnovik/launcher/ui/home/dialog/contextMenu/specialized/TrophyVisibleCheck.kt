/*
 * Reports whether the trophy icon is shown: true for any corner except Hidden, so TopLeft gives
 * true.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.TrophyIconOptions
import com.calnovik.settings.TrophyIconCorner

internal class TrophyVisibleCheck(
    private val trophyOptions: TrophyIconOptions,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return trophyOptions.corner != TrophyIconCorner.Hidden
    }
}
