/*
 * Returns the current query draft from shared Compose state on each call.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

internal class CustomScraperQueryDraftGetter(
    private val customScraperQueryDraft: MutableState<String>
) : Function0<String> {
    override fun invoke(): String = customScraperQueryDraft.value
}
