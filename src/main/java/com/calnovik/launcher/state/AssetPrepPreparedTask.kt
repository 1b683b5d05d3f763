/*
 * Forces asset preparation for a single tab and folds its per-folder progress into the shared
 * onboarding folder counter, offset by the folders of earlier tabs, then refreshes background
 * notifications; a false result is only logged.
 */
package com.calnovik.launcher.state

import android.util.Log
import com.calnovik.media.ensureTabAssetsPreparedWithProgress
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import kotlinx.coroutines.flow.update

internal class AssetPrepPreparedTask(

    private val model: OnboardingViewModel,
    private val tab: LauncherTabConfig,
    private val romsByTab: Map<String, List<RomItem>>,
    private val tabFolderTotal: Int,
    private val tabFolderOffset: Int
)
{
    suspend fun run()
    {
        val migrated = ensureTabAssetsPreparedWithProgress(
            context = model.context,
            tabId = tab.id,
            roms = romsByTab[tab.id].orEmpty(),
            force = true,
            onFolderPrepared = { current, total ->
                val safeCurrent = current.coerceIn(0, tabFolderTotal.takeIf { it > 0 } ?: total)
                model._uiState.update { state ->
                    state.copy(
                        assetFolderCurrent = maxOf(
                            state.assetFolderCurrent,
                            (tabFolderOffset + safeCurrent).coerceAtMost(state.assetFolderTotal),
                        ),
                    )
                }
                model.updateOnboardingBackgroundNotifications()
            },
        )
        if (!migrated) {
            Log.w("OnboardingPrep", "Asset prep finished without migration marker tab=${tab.id}")
        }
    }
}
