/*
 * Stores an OnboardingState in an app-private SharedPreferences file and rebuilds it on demand,
 * with one key per field named after that field. save writes every field in a single edit batch.
 * load reads the fields back with the same defaults the data class uses. clear empties the file,
 * so the next load reports that no progress is saved.
 */
package com.calnovik.launcher.state

import android.content.Context

class OnboardingStateStore(context: Context) {

    /**
     * The key strings in load and save must match exactly, or a saved value is silently replaced
     * by its default.
     */
    private val prefs = context.getSharedPreferences("onboarding_state", Context.MODE_PRIVATE)

    fun load(): OnboardingState? {
        // currentStepIndex marks whether save ever ran; without it, load returns null rather than
        // a fresh state at step 0.
        if (!prefs.contains("currentStepIndex")) return null
        // Keys missing from an older save fall back to defaults. totalSteps falls back to the
        // number of OnboardingStep entries (13), and lastUpdatedAt falls back to the current time.
        // The elvis operators replace a null from getString or getStringSet with the default.
        return OnboardingState(
            currentStepIndex = prefs.getInt("currentStepIndex", 0),
            totalSteps = prefs.getInt("totalSteps", OnboardingStep.values().size),
            raTabsCompleted = prefs.getStringSet("raTabsCompleted", emptySet()) ?: emptySet(),
            lastUpdatedAt = prefs.getLong("lastUpdatedAt", System.currentTimeMillis()),
            isDualDisplayEnabled = prefs.getBoolean("isDualDisplayEnabled", false),
            homeLayoutMode = prefs.getString("homeLayoutMode", "Standard") ?: "Standard",
            themeMode = prefs.getString("themeMode", "SYSTEM") ?: "SYSTEM",
            assetRootMode = prefs.getString("assetRootMode", "DefaultPackageMedia")
                ?: "DefaultPackageMedia",
            assetStorageLocation = prefs.getString("assetStorageLocation", "Internal")
                ?: "Internal",
            assetCustomRootUri = prefs.getString("assetCustomRootUri", null),
            assetCustomRootLabel = prefs.getString("assetCustomRootLabel", null),
            assetCustomRootPath = prefs.getString("assetCustomRootPath", null),
            esDeRootUri = prefs.getString("esDeRootUri", null),
            esDeRootLabel = prefs.getString("esDeRootLabel", null),
            esDeRootPath = prefs.getString("esDeRootPath", null),
            romDirectoryUri = prefs.getString("romDirectoryUri", null),
            romDirectoryLabel = prefs.getString("romDirectoryLabel", null),
            quickAccessSelections = prefs.getStringSet("quickAccessSelections", emptySet())
                ?: emptySet(),
            assetPrepCompleted = prefs.getBoolean("assetPrepCompleted", false),
        )
    }

    fun save(state: OnboardingState) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a load right after save sees the new values, but a failed disk write is not reported.
        // Passing null to putString removes that key, so load then returns null for it.
        prefs.edit()
            .putInt("currentStepIndex", state.currentStepIndex)
            .putInt("totalSteps", state.totalSteps)
            .putStringSet("raTabsCompleted", state.raTabsCompleted.toSet())
            .putLong("lastUpdatedAt", state.lastUpdatedAt)
            .putBoolean("isDualDisplayEnabled", state.isDualDisplayEnabled)
            .putString("homeLayoutMode", state.homeLayoutMode)
            .putString("themeMode", state.themeMode)
            .putString("assetRootMode", state.assetRootMode)
            .putString("assetStorageLocation", state.assetStorageLocation)
            .putString("assetCustomRootUri", state.assetCustomRootUri)
            .putString("assetCustomRootLabel", state.assetCustomRootLabel)
            .putString("assetCustomRootPath", state.assetCustomRootPath)
            .putString("esDeRootUri", state.esDeRootUri)
            .putString("esDeRootLabel", state.esDeRootLabel)
            .putString("esDeRootPath", state.esDeRootPath)
            .putString("romDirectoryUri", state.romDirectoryUri)
            .putString("romDirectoryLabel", state.romDirectoryLabel)
            .putStringSet("quickAccessSelections", state.quickAccessSelections.toSet())
            .putBoolean("assetPrepCompleted", state.assetPrepCompleted)
            .apply()
    }

    fun clear() {
        // Removing every key, currentStepIndex included, makes the next load return null.
        prefs.edit().clear().apply()
    }
}
