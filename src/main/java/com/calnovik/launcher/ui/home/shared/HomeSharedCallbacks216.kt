/*
 * Ignores the console tag and the TrophyIconCorner value, so whichever corner is passed, nothing
 * changes.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.settings.TrophyIconCorner

internal object HomeSharedCallbacks216 : Function2<String, TrophyIconCorner, Unit> {
    override fun invoke(consoleTag: String, value: TrophyIconCorner) = Unit
}
