/*
 * Runs the ES-DE override sync that was deferred to the background during onboarding asset
 * preparation, mirroring its progress and status into the UI state and appending log lines.
 * Success or failure is logged, then the deferred flag and message are cleared and the shared
 * background notification is completed if still active. The deferred job reference is dropped
 * before checking whether all background onboarding work is done.
 */
package com.calnovik.launcher.state

import android.util.Log
import com.calnovik.R
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import kotlinx.coroutines.flow.update

internal class AssetPrepSyncTask(

    private val model: OnboardingViewModel,
    private val tabs: List<LauncherTabConfig>,
    private val romsByTab: Map<String, List<RomItem>>
)
{
    suspend fun run()
    {
        // runCatching turns an exception from the sync into a failure result, so the cleanup after
        // it still runs either way.
        Result.runCatching {
            model.syncEsDeOverridesIfConfigured(
                tabs,
                romsByTab,
                { current: Int, total: Int, status: String? ->
                    model._uiState.update { state ->
                        val safeTotal = total.takeIf { it > 0 } ?: state.assetPrepTotal
                        // A zero total falls back to the stored total; e.g. current 12, total 0
                        // and stored 40 give 12 of 40, and the overall counter never decreases.
                        val safeCurrent = current.coerceIn(0, safeTotal)
                        state.copy(
                            assetPrepCurrent = maxOf(state.assetPrepCurrent, safeCurrent),
                            assetPrepTotal = safeTotal,
                            assetPrepEsDeProgressCurrent = safeCurrent,
                            assetPrepEsDeProgressTotal = safeTotal,
                            assetPrepEsDeMessage = status?.takeIf { it.isNotBlank() },
                        )
                    }
                    model.updateOnboardingBackgroundNotifications()
                },
                { statusMessage: String ->
                    model.appendAssetPrepLog(statusMessage)
                },
            )
        }.onSuccess { result ->
            model.appendAssetPrepLog(
                model.context.getString(R.string.onboarding_asset_prep_log_esde_sync_background_finished),
            )
            Log.i("OnboardingPrep", "AssetPrep ES-DE deferred sync finished")
        }.onFailure { throwable ->
            model.appendAssetPrepLog(
                model.context.getString(
                    R.string.onboarding_asset_prep_log_esde_sync_background_failed,
                    throwable.message ?: "unknown",
                ),
            )
            Log.w("OnboardingPrep", "AssetPrep ES-DE deferred sync failed: ${throwable.message}", throwable)
        }
        // Snaps ES-DE progress to its total when one is known so the bar reads complete; otherwise
        // the last value is kept.
        model._uiState.update { state ->
            state.copy(
                assetPrepEsDeDeferredToBackground = false,
                assetPrepEsDeProgressCurrent = state.assetPrepEsDeProgressTotal.takeIf { it > 0 }
                    ?: state.assetPrepEsDeProgressCurrent,
                assetPrepEsDeMessage = null,
            )
        }
        if (BackgroundTaskNotifications.isTaskActive("onboarding_asset_prep")) {
            BackgroundTaskNotifications.completeTask(
                taskKey = "onboarding_asset_prep",
                title = model.context.getString(R.string.onboarding_notification_title_asset_prep),
                message = model.context.getString(R.string.onboarding_notification_message_esde_sync_finished_background),
            )
        }
        // These are reset before the notification refresh and the finished check, so both calls
        // run with this task no longer marked backgrounded or pending.
        model.assetPrepBackgrounded = false
        model.updateOnboardingBackgroundNotifications()
        model.assetPrepDeferredEsDeJob = null
        model.maybeNotifyOnboardingBackgroundFinished()
    }
}
