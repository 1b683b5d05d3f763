/*
 * Draws an eye icon whose picture shows the current hidden state. Its description names the
 * opposite action, worded for either a folder or a ROM.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.calnovik.R

internal class RomBrowserItemVisibilityIcon(private val isHidden: Boolean, private val isFolder: Boolean) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = if (isHidden) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
            contentDescription = stringResource(
                id = when {
                    // The label names what toggling would do. A hidden folder gets "show folder",
                    // while a visible ROM (isHidden=false, isFolder=false) falls through to "hide
                    // rom".
                    isHidden && isFolder -> R.string.browser_show_folder
                    isHidden -> R.string.browser_show_rom
                    isFolder -> R.string.browser_hide_folder
                    else -> R.string.browser_hide_rom
                },
            ),
        )
    }
}
