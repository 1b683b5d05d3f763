/*
 * Suspending transform that stores the given flag under DUAL_DETAIL_SHOW_BUTTON_HINT_KEY,
 * replacing any earlier value in MutablePreferences.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SetDualDetailShowButtonHintTransform(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DUAL_DETAIL_SHOW_BUTTON_HINT_KEY] = enabled
    }
}
