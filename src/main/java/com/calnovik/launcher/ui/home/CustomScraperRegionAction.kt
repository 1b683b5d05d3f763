/*
 * Click handler that opens the region menu with the query and mode through a shared reference
 * assigned later, then returns false.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.scrapers.ScraperMediaDownloadMode
import kotlin.jvm.internal.Ref

internal class CustomScraperRegionAction(
    private val showRegionMenu: Ref.ObjectRef<(String, ScraperMediaDownloadMode) -> Unit>,
    private val query: String,
    private val mode: ScraperMediaDownloadMode,
) : () -> Boolean {
    /**
     * An unset reference throws UninitializedPropertyAccessException before the region menu can
     * open.
     */
    override fun invoke(): Boolean { (showRegionMenu.element ?: throw UninitializedPropertyAccessException("lateinit property showRegionMenu has not been initialized"))(query, mode); return false }
}
