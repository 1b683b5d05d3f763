package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Keyed on the handler, so a new lambda passed each recomposition also produces a new action.
 */
@Composable
internal fun rememberDismissContextMenuAction(
    contextMenuDismissHandler: () -> Unit,
) = remember(contextMenuDismissHandler) {
    DismissContextMenuAction(
        contextMenuDismissHandler = contextMenuDismissHandler,
    )
}

/**
 * Wraps the dismiss handler as a () -> Unit; it adds no logic of its own. Without a handler it does
 * nothing, for places where a dismiss callback is required.
 */
internal class DismissContextMenuAction(
    private val contextMenuDismissHandler: () -> Unit = {},
) : () -> Unit {
    override fun invoke() {
        // Forwards with no state of its own, so all dismissal behavior belongs to the handler.
        contextMenuDismissHandler()
    }
}
