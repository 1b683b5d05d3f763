/*
 * Holds a progress dialog's title, its menu items, optional dismiss and auto-background callbacks,
 * and a preview flag that is off by default.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

internal data class ContextMenuProgressDialogState(
    val title: String,
    val items: List<ContextMenuItem>,
    val onDismiss: (() -> Boolean)? = null,
    val showsScraperMatchPreview: Boolean = false,
    val onAutoBackground: (() -> Unit)? = null,
)
