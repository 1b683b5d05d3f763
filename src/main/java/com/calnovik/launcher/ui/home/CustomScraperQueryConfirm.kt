/*
 * Confirms a custom scraper query by resolving the draft text through HomeScreenRuntimeHost, then
 * handing the resolved query to the mode menu callback held in a shared Ref.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class CustomScraperQueryConfirm(
    private val showModeMenu: Ref.ObjectRef<(String) -> Unit>,
    private val context: Context,
    private val customScraperQueryDraft: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A null result ends the action early, so the mode menu callback is read only after the
        // draft resolves to a query.
        val query = HomeScreenRuntimeHost.resolveCustomScraperQuery(context, customScraperQueryDraft) ?: return
        // The mode menu callback is assigned late; using it before that is an error.
        val menu = showModeMenu.element
            ?: throw UninitializedPropertyAccessException("lateinit property showModeMenu has not been initialized")
        menu.invoke(query)
    }
}
