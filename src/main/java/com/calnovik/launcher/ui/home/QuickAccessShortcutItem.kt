/*
 * Closed set of quick-access shortcut kinds, each identified by a string key.
 */
package com.calnovik.launcher.ui.home

internal sealed interface QuickAccessShortcutItem {
    val key: String
}
