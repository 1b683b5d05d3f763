/*
 * Confirms a custom scraper query by resolving the draft text into a query, then handing that
 * query to the late-assigned mode menu callback.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.resolveCustomScraperQuery
import android.content.Context

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

internal class CustomScraperConfirm(
    private val showModeMenu: Ref.ObjectRef<((String) -> Unit)?>,
    private val context: Context,
    private val customScraperQueryDraft: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // A null result ends the call quietly, and the mode menu is not opened.
        val query = resolveCustomScraperQuery(context, customScraperQueryDraft) ?: return
        // The mode menu is assigned late; using it before that is an error.
        val modeMenu = showModeMenu.element
            ?: throw UninitializedPropertyAccessException("lateinit property showModeMenu has not been initialized")
        modeMenu.invoke(query)
    }
}
