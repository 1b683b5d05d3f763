/*
 * Sets whether ROM categories show as a list for one display, and turns that display's XMB flag
 * off.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setRomCategoriesAsList(isExternalDisplay: Boolean, asList: Boolean) {
                    val listKey = if (isExternalDisplay) ROM_CATEGORIES_AS_LIST_EXTERNAL_KEY else ROM_CATEGORIES_AS_LIST_KEY
                    val xmbKey = if (isExternalDisplay) ROM_CATEGORIES_XMB_ENABLED_EXTERNAL_KEY else ROM_CATEGORIES_XMB_ENABLED_KEY
                    this[listKey] = asList
                    // Cleared even when asList is false.
                    this[xmbKey] = false
                }
