/*
 * Saves launcher tab configs ordered by their order field and keeps the selected tab pointing at a
 * visible tab.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.applyBrowserTabs(tabs: List<LauncherTabConfig>) {
    val filtered = tabs
        .filter { tab -> tab.id.isNotBlank() && tab.label.isNotBlank() }
        .sortedBy { tab -> tab.order }
    // If every tab was blank or none were given, the defaults from defaultLauncherTabs() are
    // stored instead.
    val normalized = filtered.ifEmpty { defaultLauncherTabs() }
    this[TAB_CONFIGS_KEY] = encodeTabConfigs(normalized)
    val currentSelected = this[SELECTED_TAB_KEY]
    val enabledIds = normalized
        .filter { tab -> tab.isVisible }
        .map { tab -> tab.id }
    // The fallback is the first visible tab, else the first tab of any visibility, else "apps".
    val fallbackSelected = enabledIds.firstOrNull()
        ?: normalized.firstOrNull()?.id
        ?: "apps"
    // A missing selection, or one naming a hidden or removed tab, is replaced: with selected "x"
    // and visible ids [a, b], "a" is stored.
    if (currentSelected == null || currentSelected !in enabledIds) {
        this[SELECTED_TAB_KEY] = fallbackSelected.ifEmpty { "apps" }
    } else {
        this[SELECTED_TAB_KEY] = currentSelected
    }
}
