/*
 * Names three background task keys and reports whether any of them is active by asking
 * BackgroundTaskNotifications about each key in turn, stopping at the first active one.
 */
package com.calnovik.launcher.onboarding

import com.calnovik.notifications.BackgroundTaskNotifications

const val ONBOARDING_ASSET_PREP_TASK_KEY = "onboarding_asset_prep"
const val ONBOARDING_HASH_CONSOLES_TASK_KEY = "onboarding_hash_consoles"
const val ONBOARDING_PRE_RA_DATA_TASK_KEY = "onboarding_pre_ra_data"

fun isOnboardingBackgroundWorkActive(): Boolean {
    return BackgroundTaskNotifications.isTaskActive(ONBOARDING_ASSET_PREP_TASK_KEY) ||
        BackgroundTaskNotifications.isTaskActive(ONBOARDING_HASH_CONSOLES_TASK_KEY) ||
        BackgroundTaskNotifications.isTaskActive(ONBOARDING_PRE_RA_DATA_TASK_KEY)
}
