/*
 * Hands its query and the overwrite-all mode to the callback in showRegionMenu. The reference is
 * read only when the action runs, not at construction.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.scrapers.ScraperMediaDownloadMode
import kotlin.jvm.internal.Ref

internal class CustomScraperModeAllAction(
    private val showRegionMenu: Ref.ObjectRef<(String, ScraperMediaDownloadMode) -> Unit>,
    private val query: String
) : () -> Unit {
    override fun invoke() {
        // If the reference is still unset, the action throws instead of doing nothing.
        val regionMenu = showRegionMenu.element
            ?: throw UninitializedPropertyAccessException("lateinit property showRegionMenu has not been initialized")
        regionMenu(query, ScraperMediaDownloadMode.OverwriteAll)
    }
}
