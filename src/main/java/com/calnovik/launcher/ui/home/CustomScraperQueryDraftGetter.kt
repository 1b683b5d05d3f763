/*
 * Reads the custom scraper query draft from its Compose state through HomeScreenRuntimeHost each
 * time it is invoked.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class CustomScraperQueryDraftGetter(
    private val customScraperQueryDraft: MutableState<String>
) : () -> String {
    override fun invoke(): String = HomeScreenRuntimeHost.readCustomScraperQueryDraft(
        customScraperQueryDraft
    )
}
