/*
 * Draws a full-width radio row for one launch preference, whose selectable modifier with the
 * RadioButton role handles clicks and accessibility for both the button and the label.
 */
package com.calnovik.launcher.ui.tabs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * One radio choice of the launch preference group; the whole row is clickable.
 */
@Composable
internal fun LaunchPreferenceOptionRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick, role = Role.RadioButton),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onClick keeps the button from being a second tap target, so the row is one
        // clickable, announced once as a radio button.
        RadioButton(selected = selected, onClick = null)
        Text(text = text, style = MaterialTheme.typography.bodyLarge)
    }
}
