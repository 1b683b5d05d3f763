/*
 * Flips the editing flag captured at construction and clears the selection only when editing is
 * being turned off.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class EditingToggleAction(
    private val isEditing: Boolean,
    private val setIsEditing: (Boolean) -> Unit,
    private val clearSelectionAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val next = !isEditing
        setIsEditing(next)
        // Since next is always !isEditing, this fires exactly when isEditing was true, and only
        // after setIsEditing(false) has run.
        if (isEditing && !next) clearSelectionAction()
    }
}
