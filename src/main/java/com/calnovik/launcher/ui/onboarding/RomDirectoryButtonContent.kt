/*
 * Draws the inside of a directory-picker button row: a folder icon, a weighted spacer, and a
 * label. The label depends only on whether a selection label exists, not on its text.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnovik.R

private class RomDirectoryButtonContent(
    private val selectedLabel: String?,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The scope is needed because weight is available only as a RowScope modifier.
        with(scope) {
            // The icon has no content description, leaving the text label to name the button.
            Icon(Icons.Default.Folder, contentDescription = null)
            // With fill set to false, the spacer is offered a share of leftover row width but is
            // not forced to fill it.
            Spacer(Modifier.height(0.dp).weight(0.1f, fill = false))
            Text(
                text = if (selectedLabel == null) {
                    stringResource(R.string.onboarding_rom_directory_choose)
                } else {
                    stringResource(R.string.onboarding_rom_directory_rechoose)
                },
            )
        }
    }
}
