/*
 * A closed set of screens a context menu can open from, each one a singleton object with no data.
 */
package com.calnovik.launcher.ui.home.shared

internal sealed class ContextMenuOrigin {
    object Home : ContextMenuOrigin()
    object RomCategory : ContextMenuOrigin()
    object RomBrowser : ContextMenuOrigin()
    object RetroAchievements : ContextMenuOrigin()
    object Friends : ContextMenuOrigin()
    object AppCategory : ContextMenuOrigin()
    object AppBrowser : ContextMenuOrigin()
}
