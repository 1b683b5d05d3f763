/*
 * Draws full-screen modal dialogs: a scrim that takes every key event and dismisses on a back key
 * or a tap outside the content, and a focus modifier that pulls input focus into the dialog so
 * hardware keys reach it. DialogScaffold combines the two by putting dialogFocusRequester on the
 * box that wraps the content. A back key pressed while that box has focus is handled and consumed
 * there first, so the overlay's handler only sees events the focused box passes on. Focus is
 * requested again whenever focusKey changes.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView

import com.calnovik.launcher.input.LauncherInputKeys

import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

@Composable
fun DialogOverlay(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    scrimColor: Color = MaterialTheme.colorScheme.scrim.copy(alpha = 0.35f),
    isBackDismissBlocked: () -> Boolean = { false },
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit,
) {
    val controllerButtons = LocalSwapAbXy.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(scrimColor)
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount != 0) {
                    return@onKeyEvent true
                }
                val keyCode = event.nativeKeyEvent.keyCode
                if (LauncherInputKeys.isBackKey(keyCode) && !isBackDismissBlocked()) {
                    onDismissRequest()
                }
                // The event is consumed whether or not it dismissed, which keeps the dialog modal
                // for keys.
                true
            },
        contentAlignment = contentAlignment,
    ) {
        // This full-size layer comes before content, so content is drawn above it; taps outside
        // the content land here and dismiss unless blocked, with no ripple because indication is
        // null.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        if (!isBackDismissBlocked()) {
                            onDismissRequest()
                        }
                    },
                ),
        )
        content()
    }
}

@Composable
fun DialogScaffold(
    onDismissRequest: () -> Unit,
    focusKey: Any?,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit,
) {
    DialogOverlay(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        contentAlignment = contentAlignment,
    ) {
        Box(
            modifier = Modifier.dialogFocusRequester(
                focusKey = focusKey,
                onDismissRequest = onDismissRequest,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

fun Modifier.dialogFocusRequester(
    focusKey: Any?,
    onDismissRequest: () -> Unit,
): Modifier = composed {
    // Remembered so the same requester stays attached to this node across recompositions.
    val requester = remember { FocusRequester() }
    val view = LocalView.current
    val focusManager = LocalFocusManager.current
    val controllerButtons = LocalSwapAbXy.current
    // Mirrors hasFocus from onFocusChanged so the effect below can wait for focus to arrive.
    val isFocused = remember { mutableStateOf(false) }
    LaunchedEffect(focusKey) {
        // The host view is made focusable and asked for focus before any node inside it;
        // runCatching drops any exception these calls throw.
        runCatching {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            view.requestFocusFromTouch()
        }
        // Clears whatever node held focus before the dialog claims it.
        focusManager.clearFocus(force = true)
        // Waits one frame so the focusRequester modifier is attached before requestFocus runs.
        withFrameNanos { }
        // Retry a few times until the dialog actually holds focus.
        repeat(3) {
            runCatching { requester.requestFocus() }
            // Each attempt waits up to 300 ms for hasFocus to turn true; after three failed
            // attempts (about 900 ms plus frames) the effect ends without focus.
            val granted = withTimeoutOrNull(300) {
                snapshotFlow { isFocused.value }.first { it }
            }
            if (granted != null) return@LaunchedEffect
            withFrameNanos { }
        }
    }
    this
        .focusRequester(requester)
        .focusable()
        .onFocusChanged { focusState -> isFocused.value = focusState.hasFocus }
        .onKeyEvent { event ->
            if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount != 0) {
                // Returning false lets these events travel on to the overlay, which consumes them.
                return@onKeyEvent false
            }
            val keyCode = event.nativeKeyEvent.keyCode
            // Dismisses without the overlay's isBackDismissBlocked check, and returning true keeps
            // the overlay from also dismissing.
            if (LauncherInputKeys.isBackKey(keyCode)) {
                onDismissRequest()
                true
            } else {
                false
            }
        }
}
