/*
 * Items placed in quick-access slots; the key identifies an item in lookups and drags.
 */
package com.calnovik.launcher.ui.home.wide

internal interface QuickAccessShortcutItem {
    val key: String
}
