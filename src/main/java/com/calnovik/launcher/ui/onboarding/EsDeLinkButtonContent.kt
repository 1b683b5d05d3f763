/*
 * Supplies RowScope content for the link button: a folder icon with no content description, an 8
 * dp gap, then a label that depends on whether a selection exists.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnovik.R

/**
 * selectedLabel is captured when this function is called, so a later selection needs a new lambda
 * before the text changes.
 */
@Suppress("FunctionName")
private fun EsDeLinkButtonContent(selectedLabel: String?): @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Folder, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(
        if (selectedLabel.isNullOrBlank()) {
            // A null, empty or whitespace-only label, such as "  ", counts as no selection.
            stringResource(R.string.onboarding_esde_link_choose)
        } else {
            // Any non-blank label picks the rechoose text, and the label itself is not shown.
            stringResource(R.string.onboarding_esde_link_rechoose)
        },
    )
}
