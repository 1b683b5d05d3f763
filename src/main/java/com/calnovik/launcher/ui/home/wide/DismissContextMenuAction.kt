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

internal class DismissContextMenuAction(
    private val contextMenuDismissHandler: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Forwards with no state of its own, so all dismissal behavior belongs to the handler.
        contextMenuDismissHandler()
    }
}
