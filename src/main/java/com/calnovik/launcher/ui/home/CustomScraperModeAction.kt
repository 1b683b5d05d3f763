/*
 * Click handler that opens the mode menu for the query through a shared reference assigned after
 * construction, then returns false.
 */
package com.calnovik.launcher.ui.home

import kotlin.jvm.internal.Ref

internal class CustomScraperModeAction(
    private val showModeMenu: Ref.ObjectRef<(String) -> Unit>,
    private val query: String,
) : () -> Boolean {
    /**
     * Throws UninitializedPropertyAccessException if showModeMenu.element is still unset when
     * clicked.
     */
    override fun invoke(): Boolean { (showModeMenu.element ?: throw UninitializedPropertyAccessException("lateinit property showModeMenu has not been initialized"))(query); return false }
}
