/*
 * Zero-argument menu action that only calls callbacks.onToggleEditMode.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class ToggleEditMode(
    private val callbacks: AppMenuHostCallbacks
) : (() -> Unit) by({ callbacks.onToggleEditMode() })
