package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

/**
 * Wraps a precomputed list; every call returns that same list instance, so changes to it by its
 * owner show through.
 */
internal class RomContextActionsProvider(private val romContextActions: List<com.calnovik.launcher.ui.home.ContextMenuAction>) :
    () -> List<com.calnovik.launcher.ui.home.ContextMenuAction> {
    override fun invoke(): List<com.calnovik.launcher.ui.home.ContextMenuAction> = romContextActions
}
