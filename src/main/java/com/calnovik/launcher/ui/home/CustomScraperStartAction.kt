/*
 * Opens a progress menu for a custom search. Its title comes from a string resource formatted with
 * the scraper's label. The items are taken from the baseDialogItems reference, which is read only
 * when the action runs. The result is always false, whatever menu is shown.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.scrapers.ScraperDefinition
import kotlin.jvm.internal.Ref

internal class CustomScraperStartAction(
    private val context: Context,
    private val scraper: ScraperDefinition,
    private val baseDialogItems: Ref.ObjectRef<List<ContextMenuItem>>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : () -> Boolean {
    override fun invoke(): Boolean {
        val customSearchTitle = context.getString(
            R.string.home_scraper_custom_search_title,
            scraper.label
        )
        HomeScreenRuntimeHost.showProgressMenu(
            state = progressDialogState,
            focusKey = progressDialogFocusKey,
            title = customSearchTitle,
            items = baseDialogItems.element
                ?: throw UninitializedPropertyAccessException("lateinit property baseDialogItems has not been initialized")
        )
        // The result does not depend on whether the progress menu opened.
        return false
    }
}
