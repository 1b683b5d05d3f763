/*
 * Writes a new query draft into the shared Compose state, replacing the previous text entirely.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

internal class CustomScraperQueryDraftSetter(
    private val customScraperQueryDraft: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(updated: String) {
        customScraperQueryDraft.value = updated
    }
}
