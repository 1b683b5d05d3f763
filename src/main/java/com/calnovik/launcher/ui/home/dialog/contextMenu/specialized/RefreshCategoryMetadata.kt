/*
 * Zero-argument menu action that only calls callbacks.onRefreshCategoryMetadata.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class RefreshCategoryMetadata(
    private val callbacks: AppMenuHostCallbacks
) : (() -> Unit) by({ callbacks.onRefreshCategoryMetadata() })
