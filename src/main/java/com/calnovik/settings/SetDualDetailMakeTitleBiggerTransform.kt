/*
 * Suspending transform that sets DUAL_DETAIL_MAKE_TITLE_BIGGER_KEY to the given flag, replacing
 * whatever MutablePreferences held for it before.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SetDualDetailMakeTitleBiggerTransform(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DUAL_DETAIL_MAKE_TITLE_BIGGER_KEY] = enabled
    }
}
