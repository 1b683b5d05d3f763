/*
 * Calls the region menu function held in a Ref with the captured query and mode, then returns
 * false.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.scrapers.ScraperMediaDownloadMode
import kotlin.jvm.internal.Ref

internal class CustomScraperInlineMenu(
    private val showRegionMenu: Ref.ObjectRef<(String, ScraperMediaDownloadMode) -> Unit>,
    private val query: String,
    private val mode: ScraperMediaDownloadMode
) : () -> Boolean {
    override fun invoke(): Boolean {
        // showRegionMenu is a lateinit local; reading it before assignment fails
        val function = showRegionMenu.element
            ?: throw UninitializedPropertyAccessException("lateinit property showRegionMenu has not been initialized")
        // The Ref is read at invoke time rather than at construction, so a function assigned after
        // this object was built is still used.
        function.invoke(query, mode)
        return false
    }
}
