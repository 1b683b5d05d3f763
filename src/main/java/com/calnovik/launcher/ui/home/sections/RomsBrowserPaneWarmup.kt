/*
 * Suspends while it passes the context, the visible ROM list and the title flag unchanged to
 * preloadVisibleRomsForWarmup.
 */
package com.calnovik.launcher.ui.home.sections

import android.content.Context
import com.calnovik.roms.RomItem

private suspend fun romsBrowserPaneWarmup(
    context: Context,
    visibleRoms: List<RomItem>,
    shouldPreloadTitle: Boolean
) {
    preloadVisibleRomsForWarmup(
        context,
        visibleRoms,
        shouldPreloadTitle
    )
}
