/*
 * Adds or removes a package in one tab's hidden-apps list. All tabs are stored as one encoded map,
 * from tab id to package names, under a single preferences key.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SetAppHiddenEdit(
    private val tabId: String,
    private val hidden: Boolean,
    private val packageName: String,
) {
    operator fun invoke(preferences: MutablePreferences) {
        val hiddenApps = parseHiddenApps(preferences[HIDDEN_APPS_KEY]).toMutableMap()
        val tabHiddenApps = hiddenApps[tabId]?.toMutableList() ?: mutableListOf()

        if (hidden) {
            // This guard keeps each package at most once per tab.
            if (!tabHiddenApps.contains(packageName)) {
                tabHiddenApps.add(packageName)
            }
        } else {
            tabHiddenApps.removeAll { it == packageName }
        }

        // Empty tabs and an empty map are removed, not stored. For example, unhiding a from {tab1:
        // [a]} deletes the whole key.
        if (tabHiddenApps.isEmpty()) {
            hiddenApps.remove(tabId)
        } else {
            hiddenApps[tabId] = tabHiddenApps
        }

        if (hiddenApps.isEmpty()) {
            preferences.remove(HIDDEN_APPS_KEY)
        } else {
            preferences[HIDDEN_APPS_KEY] = encodeHiddenApps(hiddenApps)
        }
    }
}
