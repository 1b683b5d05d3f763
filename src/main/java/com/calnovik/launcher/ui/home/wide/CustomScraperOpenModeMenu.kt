/*
 * Callback that opens the mode menu for the query, reading the callback from its holder only when
 * invoked.
 */
package com.calnovik.launcher.ui.home.wide

import kotlin.jvm.internal.Ref

/** Custom scraper: open mode menu callback */
private class CustomScraperOpenModeMenu(
    private val showModeMenu: Ref.ObjectRef<((String) -> Unit)?>,
    private val query: String
) : (() -> Boolean) {
    override fun invoke(): Boolean {
        (showModeMenu.element ?: throw UninitializedPropertyAccessException("lateinit property showModeMenu has not been initialized")).invoke(query)
        // Always returns false after opening the menu.
        return false
    }
}
