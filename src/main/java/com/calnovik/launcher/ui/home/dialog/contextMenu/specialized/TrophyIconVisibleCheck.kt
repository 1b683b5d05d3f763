/*
 * Returns true when the trophy options name any corner other than Hidden, as a no-argument check
 * of whether the icon is visible.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.TrophyIconOptions
import com.calnovik.settings.TrophyIconCorner

internal class TrophyIconVisibleCheck(
    private val options: TrophyIconOptions,
) : () -> Boolean {
    override fun invoke() = options.corner != TrophyIconCorner.Hidden
}
