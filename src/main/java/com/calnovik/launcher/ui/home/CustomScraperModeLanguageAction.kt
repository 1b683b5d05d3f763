/*
 * Click handler that passes the query, chosen mode and option to the language menu. It goes
 * through a shared reference, so the menu function can be assigned after this handler is built.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperPreferenceOption
import kotlin.jvm.internal.Ref

internal class CustomScraperModeLanguageAction(
    private val showLanguageMenu: Ref.ObjectRef<(String, ScraperMediaDownloadMode, ScraperPreferenceOption) -> Unit>,
    private val query: String,
    private val mode: ScraperMediaDownloadMode,
    private val option: ScraperPreferenceOption,
) : () -> Unit {
    /**
     * If showLanguageMenu.element is still unset when clicked, the call throws
     * UninitializedPropertyAccessException instead of invoking anything.
     */
    override fun invoke() { (showLanguageMenu.element ?: throw UninitializedPropertyAccessException("lateinit property showLanguageMenu has not been initialized"))(query, mode, option) }
}
