/*
 * Writes the updated custom scraper query draft into its Compose state through
 * HomeScreenRuntimeHost each time it is invoked.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class CustomScraperQueryDraftSetter(
    private val customScraperQueryDraft: MutableState<String>
) : (String) -> Unit {
    override fun invoke(updated: String) {
        HomeScreenRuntimeHost.writeCustomScraperQueryDraft(customScraperQueryDraft, updated)
    }
}
