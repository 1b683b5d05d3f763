/*
 * Forwards each key event to the grid navigation handler and returns its result unchanged.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.ui.input.key.KeyEvent

internal class GridKeyEventAdapter(
    private val handleGridNavigation: (KeyEvent) -> Boolean,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        return handleGridNavigation(event)
    }
}
