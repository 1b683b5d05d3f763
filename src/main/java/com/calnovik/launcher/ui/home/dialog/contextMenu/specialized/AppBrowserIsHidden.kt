/*
 * Wraps a fixed hidden flag as a no-argument function returning it.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class AppBrowserIsHidden(
    private val isHidden: Boolean
) : (() -> Boolean) by({ isHidden })
