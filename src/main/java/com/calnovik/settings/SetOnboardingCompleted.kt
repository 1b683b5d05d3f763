/*
 * Records whether onboarding is completed; false is written explicitly rather than removed.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setOnboardingCompleted(completed: Boolean) {
    this[ONBOARDING_COMPLETED_KEY] = completed
}
