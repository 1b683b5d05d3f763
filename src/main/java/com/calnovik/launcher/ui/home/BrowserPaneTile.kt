/*
 * Provides the shared tile and row building blocks of the browser panes. BrowserPaneTile makes one
 * item focusable and clickable, draws the focus scale, focus outline and hidden dimming, and
 * records its FocusRequester in a map owned by the pane. The pane reads that map to move focus to
 * a chosen item. BrowserPaneRow places a tile and its label side by side for compact lists.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.input.LauncherInputKeys

/** One row of a browser pane's compact list: the item's tile and its name beside it. */
@Composable
internal fun BrowserPaneRow(
    label: String,
    rowHeight: Dp,
    tile: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tile box is square, as wide as the row is tall, and the label takes the rest of the
        // row.
        Box(modifier = Modifier.size(rowHeight)) { tile() }
        Text(
            text = label,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * A focusable tile of a browser pane (an app or a ROM): a focus outline, dimmed when the item is
 * hidden; activate and Select keys, clicks and long presses reach the callbacks. It registers its
 * focus requester under [key] while composed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BrowserPaneTile(
    key: String,
    isHidden: Boolean,
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    onFocused: () -> Unit,
    onActivated: () -> Unit,
    onLongPressed: () -> Unit,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.(Shape) -> Unit,
) {
    // A new requester is made per key, so a slot that starts showing another item never reuses the
    // old item's requester.
    val requester = remember(key) { FocusRequester() }
    // The requester is registered on entry and unregistered on dispose, but only if the map still
    // holds this same requester. A later tile that registered under the same key is left in place.
    DisposableEffect(key, requester) {
        focusRequesters[key] = requester
        onDispose {
            if (focusRequesters[key] === requester) focusRequesters.remove(key)
        }
    }
    // One interaction source feeds focusable, combinedClickable and the focus state read here, so
    // the highlight follows the same focus the clicks use.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(16.dp)
    Box(
        modifier = modifier
            .graphicsLayer {
                // Scaling in the graphics layer enlarges the drawn tile by 5% without changing its
                // layout size, so neighbouring tiles do not move.
                val scale = if (isFocused) 1.05f else 1f
                scaleX = scale
                scaleY = scale
                // Hidden items are drawn at 45% opacity but stay focusable and can still be
                // activated.
                alpha = if (isHidden) 0.45f else 1f
            }
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp))
            .then(
                if (isFocused) {
                    Modifier.border(3.dp, MaterialTheme.colorScheme.primary, shape)
                } else {
                    Modifier
                },
            )
            .focusRequester(requester)
            .onFocusChanged { if (it.isFocused) onFocused() }
            .onPreviewKeyEvent { event ->
                val keyCode = event.nativeKeyEvent.keyCode
                // Only key-down is handled; key-up events of the activate and Select keys are not
                // consumed.
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                when {
                    LauncherInputKeys.isActivateKey(keyCode) -> {
                        // Repeats from a held key are consumed but ignored, so holding the button
                        // activates only once.
                        if (event.nativeKeyEvent.repeatCount == 0) onActivated()
                        true
                    }
                    LauncherInputKeys.isSelectKey(keyCode) -> {
                        // Select reaches the same callback as a long press.
                        if (event.nativeKeyEvent.repeatCount == 0) onLongPressed()
                        true
                    }
                    else -> false
                }
            }
            .focusable(interactionSource = interactionSource)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onActivated,
                onLongClick = onLongPressed,
            ),
        contentAlignment = contentAlignment,
    ) {
        content(shape)
    }
}
