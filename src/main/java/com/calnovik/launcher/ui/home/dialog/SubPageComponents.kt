/*
 * Provides a remembered holder for dialog sub-page navigation and a header row that acts as a back
 * button. The header keeps no state of its own: its highlight comes only from the isFocused flag
 * the caller passes, and a click anywhere on it calls onBack.
 */
package com.calnovik.launcher.ui.home.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnovik.R

/**
 * Composable to create and remember a sub-page navigation state.
 */
@Composable
fun rememberSubPageNavigationState(): SubPageNavigationState {
    // With no keys, remember returns the same instance across recompositions; leaving composition
    // drops it, so the next call starts fresh with no page and index 0.
    return remember { SubPageNavigationState() }
}

/**
 * Reusable sub-page header with back button.
 *
 * @param title The title of the sub-page
 * @param onBack Callback when back button is clicked
 * @param isFocused Whether this header is currently focused
 * @param modifier Modifier to be applied
 */
@Composable
fun SubPageHeader(
    title: String,
    onBack: () -> Unit,
    isFocused: Boolean,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(12.dp)
    // Focused headers get a faint primary tint at 30% alpha; unfocused ones use the
    // elevation-tinted surface colour.
    val containerColor =
        if (isFocused) {
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
        } else {
            MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp)
        }
    // A null border draws no outline, so only the focused header shows the 2dp primary stroke.
    val border =
        if (isFocused) {
            BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
        } else {
            null
        }

    // Passing onClick to Surface makes the whole header clickable, not just the arrow icon.
    Surface(
        onClick = onBack,
        shape = shape,
        color = containerColor,
        border = border,
        modifier = modifier.fillMaxWidth(),
    ) {
        // The caller's modifier is used only on the Surface, so the Row starts from a plain
        // Modifier to avoid applying it twice.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.context_menu_custom_theme_back),
                tint =
                    if (isFocused) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
            )
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                color =
                    if (isFocused) {
                        // onPrimaryContainer is used for the title text because it pairs with the
                        // primaryContainer tint shown while focused.
                        MaterialTheme.colorScheme.onPrimaryContainer
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
            )
        }
    }
}
