/*
 * Draws one full-width, rounded row for a custom theme's media slot. The row shows a leading icon
 * picked from the selection state, the label, the chosen file's name and a trailing check mark.
 * Focus changes three things together: the container tint, the border and the leading icon's tint.
 * The row content is built once and handed to whichever of the two Surface overloads matches
 * whether a click handler was given.
 */
package com.calnovik.launcher.ui.home.dialog.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection

/**
 * One media slot of a custom theme: its label, the picked file (or a prompt to pick one) and a
 * mark when it is required. A null [onClick] shows the slot without click handling.
 */
@Composable
internal fun ThemeMediaSlot(
    label: String,
    selection: ThemeMediaSelection?,
    isRequired: Boolean = false,
    isFocused: Boolean,
    onClick: (() -> Unit)?
) {
    val shape = RoundedCornerShape(12.dp)
    // A focused slot gets the primary container color at 30% alpha, so the surface under it shows
    // through. An unfocused slot gets the tonal surface color at 2dp elevation.
    val containerColor =
        if (isFocused) {
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
        } else {
            MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp)
        }
    // Only a focused slot gets a 2dp primary outline; with a null border the Surface draws no
    // outline at all.
    val border = if (isFocused) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null
    // The row is built as a lambda so that both Surface branches below render the same content.
    val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Icon(
                imageVector = when {
                    // The order of these checks matters. With no selection, the add-photo prompt
                    // icon shows. Because the null case is tested first, selection is smart-cast
                    // to non-null for the isVideo check. A video shows the movie icon, and any
                    // other picked file shows the image icon.
                    selection == null -> Icons.Default.AddPhotoAlternate
                    selection.isVideo -> Icons.Default.Movie
                    else -> Icons.Default.Image
                },
                contentDescription = null,
                tint = if (isFocused) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            )
            // weight(1f) gives the text column all the width left over after the icons. Long names
            // then ellipsize instead of pushing the trailing check mark off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = if (isRequired) "$label *" else label,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Medium
                )
                if (selection != null) {
                    // The name falls back in three steps: the display name, else the URI's last
                    // path segment, else the whole URI string. For example, a URI with no path
                    // segments and no display name is shown in full.
                    Text(
                        text = selection.displayName ?: selection.uri.lastPathSegment ?: selection.uri.toString(),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // The check mark appears exactly when a file is picked, matching the file-name line
            // above.
            if (selection != null) {
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
    // Only this branch passes onClick. When onClick is null, the plain Surface is used and the
    // slot ignores clicks.
    if (onClick != null) {
        Surface(onClick = onClick, shape = shape, color = containerColor, border = border, modifier = Modifier.fillMaxWidth(), content = content)
    } else {
        Surface(shape = shape, color = containerColor, border = border, modifier = Modifier.fillMaxWidth(), content = content)
    }
}
