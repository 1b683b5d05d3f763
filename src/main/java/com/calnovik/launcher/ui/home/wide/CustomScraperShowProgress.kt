/*
 * Callback that shows the custom search progress menu for a scraper. The menu is titled with the
 * scraper's label and holds the base dialog items, which are taken from a shared holder at call
 * time.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showProgressMenu
import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.scrapers.ScraperDefinition

import kotlin.jvm.internal.Ref

/** Custom scraper: show progress menu */
private class CustomScraperShowProgress(
    private val context: Context,
    private val scraper: ScraperDefinition,
    private val baseDialogItems: Ref.ObjectRef<List<ContextMenuItem>?>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (() -> Boolean) {
    override fun invoke(): Boolean {
        // The title fills the scraper label into a string resource and is built before the holder
        // check below.
        val title = context.getString(R.string.home_scraper_custom_search_title, scraper.label)
        // The base items must have been stored before this runs; otherwise this throws.
        val baseItems = baseDialogItems.element ?: throw UninitializedPropertyAccessException("lateinit property baseDialogItems has not been initialized")
        showProgressMenu(progressDialogState, progressDialogFocusKey, title, baseItems)
        // Always returns false after showing the menu.
        return false
    }
}
