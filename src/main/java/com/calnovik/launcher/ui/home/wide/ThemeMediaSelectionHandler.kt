/*
 * Stores a picked media Uri into the theme being created. A null Uri is ignored; otherwise
 * resolveThemeMediaSelection converts it, and the result is written to the state field that the
 * target selects.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.resolveThemeMediaSelection
import android.content.Context
import android.net.Uri
import com.calnovik.launcher.ui.home.dialog.theme.ThemeMediaTarget
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

internal class ThemeMediaSelectionHandler(
    private val target: ThemeMediaTarget,
    private val themeCreationState: HomeThemeCreationState,
    private val callbacks: HomeSharedCallbacks,
    private val context: Context
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // Returning on null before resolving means no field is touched.
        val selectedUri = uri ?: return
        val resolved = resolveThemeMediaSelection(
            context = context,
            uri = selectedUri
        )
        // Four targets map to homeLight, homeDark, detailLight and detailDark. Any other target
        // hits the else branch, where the resolved value is discarded.
        when (target) {
            ThemeMediaTarget.HOME_LIGHT -> themeCreationState.homeLight = resolved
            ThemeMediaTarget.HOME_DARK -> themeCreationState.homeDark = resolved
            ThemeMediaTarget.DETAIL_LIGHT -> themeCreationState.detailLight = resolved
            ThemeMediaTarget.DETAIL_DARK -> themeCreationState.detailDark = resolved
            else -> Unit
        }
    }
}
