/*
 * Runs asset preparation tab by tab in list order, each through a retried prepared task, and
 * reports progress as it goes. Each task gets a folder offset equal to the folder totals of all
 * earlier tabs, so its progress lands on one overall scale; a tab's outcome only decides which log
 * line is written.
 */
package com.calnovik.launcher.state

import android.util.Log
import com.calnovik.R
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import kotlinx.coroutines.flow.update

internal suspend fun OnboardingViewModel.prepareAssetTabs(
    platformTabs: List<LauncherTabConfig>,
    folderTotalsByTab: Map<String, Int>,
    romsByTab: Map<String, List<RomItem>>
) {
    var overallCompleted = 0
    for ((index, tab) in platformTabs.withIndex()) {
        val folderCount = folderTotalsByTab[tab.id] ?: 0
        // The offset is taken before adding this tab, and tabs missing from the map count as zero:
        // totals 3 then 5 give offsets 0 and 3.
        val startProgress = overallCompleted
        overallCompleted += folderCount
        appendAssetPrepLog(
            context.getString(
                R.string.onboarding_asset_prep_log_preparing_tab,
                tab.label,
                folderCount
            )
        )
        val tabSucceeded = runWithRetry("assetPrep tab=${tab.id}") {
            AssetPrepPreparedTask(
                model = this,
                tab = tab,
                romsByTab = romsByTab,
                tabFolderTotal = folderCount,
                tabFolderOffset = startProgress
            ).run()
        }
        // A failed tab does not stop the loop; later tabs still run.
        if (!tabSucceeded) {
            Log.e("OnboardingPrep", "Asset prep failed after retries for tab=${tab.id}")
        }
        // Progress counts finished tabs, whether or not they succeeded.
        _uiState.update {
            it.copy(
                assetPrepCurrent = index + 1
            )
        }
        appendAssetPrepLog(
            if (tabSucceeded) {
                context.getString(R.string.onboarding_asset_prep_log_preparing_tab_done, tab.label)
            } else {
                context.getString(
                    R.string.onboarding_asset_prep_log_preparing_tab_failed,
                    tab.label
                )
            }
        )
        updateOnboardingBackgroundNotifications()
    }
}
