/*
 * Receives the Uri returned from a theme media pick and stores the resolved selection in the draft
 * slot named by the target given at construction.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.resolveThemeMediaSelection

import android.content.Context
import android.net.Uri

import com.calnovik.launcher.ui.home.dialog.theme.ThemeMediaTarget
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

internal class ThemeMediaResultCallback(
    private val target: ThemeMediaTarget,
    private val themeCreationState: HomeThemeCreationState,
    private val callbacks: HomeSharedCallbacks,
    private val context: Context,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null Uri returns at once, so the draft keeps its current value and nothing is
        // resolved.
        uri ?: return
        // Resolution runs before the target is checked, so targets outside the four handled cases
        // still trigger it.
        val selection = resolveThemeMediaSelection(context, uri)
        // Only the home and detail light and dark slots are written; any other target falls to the
        // else branch and leaves the draft unchanged.
        when (target) {
            ThemeMediaTarget.HOME_LIGHT -> themeCreationState.homeLight = selection
            ThemeMediaTarget.HOME_DARK -> themeCreationState.homeDark = selection
            ThemeMediaTarget.DETAIL_LIGHT -> themeCreationState.detailLight = selection
            ThemeMediaTarget.DETAIL_DARK -> themeCreationState.detailDark = selection
            else -> Unit
        }
    }
}
