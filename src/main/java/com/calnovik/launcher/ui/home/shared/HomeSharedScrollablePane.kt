/*
 * A full-height lazy column whose container can itself take focus, so a screen can move focus to
 * it and jump back to the top on demand. A launched effect drives the shared FocusRequester and
 * list state, and callers fill in the items through a LazyListScope lambda.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

/**
 * Primary full-height scrolling surface.
 *
 * When [requestInitialFocus] is true, the container takes focus and scrolls back to the first
 * item whenever [windowHasFocus], [requestInitialFocus] or [focusRequestKey] change.
 */
@Composable
fun PrimaryScrollablePane(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 20.dp),
    focusRequestKey: Any? = null,
    requestInitialFocus: Boolean = false,
    windowHasFocus: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    // The requester is kept across recompositions and is attached through the modifier chain
    // below. The effect runs after composition, so the requester is attached by the time
    // requestFocus is called.
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()

    // Changing focusRequestKey lets a caller repeat the focus and scroll even when both flags stay
    // the same. When requestInitialFocus is false nothing happens, so the current scroll position
    // is kept.
    LaunchedEffect(windowHasFocus, requestInitialFocus, focusRequestKey) {
        if (requestInitialFocus) {
            focusRequester.requestFocus()
            listState.scrollToItem(0)
        }
    }

    // focusRequester comes before focusable in the chain so that the requester targets this
    // column's own focusable node.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .focusRequester(focusRequester)
            .focusable(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        contentPadding = contentPadding,
        content = content,
    )
}
