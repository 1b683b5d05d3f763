/*
 * Turns ES-DE sync progress reports into UI state and asset-prep log entries. The two Ref holders
 * are shared with the caller and keep the last logged count and tab label between calls, so
 * repeated reports add no duplicate log lines; every call ends by refreshing background
 * notifications.
 */
package com.calnovik.launcher.state

import com.calnovik.R
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.flow.update

internal class EsDeSyncProgressLogger(
    private val viewModel: OnboardingViewModel,
    private val lastLoggedEsDeProgress: Ref.IntRef,
    private val lastLoggedEsDeTabLabel: Ref.ObjectRef<String?>
) : (Int, Int, String?) -> Unit {
    override fun invoke(completed: Int, total: Int, tabLabel: String?) {
        viewModel._uiState.update { state ->
            val resolvedTotal = if (total > 0) total else state.assetPrepTotal
            // A non-positive total keeps the state's earlier total; assetPrepCurrent never moves
            // backwards, and a blank label clears the message.
            state.copy(
                assetPrepCurrent = max(state.assetPrepCurrent, completed.coerceIn(0, resolvedTotal)),
                assetPrepTotal = resolvedTotal,
                assetPrepMessage = tabLabel?.takeIf { it.isNotBlank() },
                syncProgressCompleted = completed.coerceIn(0, resolvedTotal),
                syncProgressTotal = resolvedTotal
            )
        }
        // Only log when the progress or the tab changed since the last entry.
        if (completed == lastLoggedEsDeProgress.element && tabLabel == lastLoggedEsDeTabLabel.element) {
            // A repeated report still refreshes notifications, though nothing is logged.
            viewModel.updateOnboardingBackgroundNotifications()
            return
        }

        val safeTotal = total.coerceAtLeast(0)
        // Clamped for the log text: completed 12 of 10 shows 10/10, and -2 of 5 shows 0/5.
        val safeCompleted = completed.coerceIn(0, safeTotal.takeIf { it > 0 } ?: 0)
        // Without a usable total nothing is logged, but the report is still recorded for
        // deduplication.
        if (safeTotal <= 0) {
            lastLoggedEsDeProgress.element = completed
            lastLoggedEsDeTabLabel.element = tabLabel
            viewModel.updateOnboardingBackgroundNotifications()
            return
        }

        val logMessage = if (tabLabel.isNullOrBlank()) {
            viewModel.context.getString(
                R.string.onboarding_asset_prep_log_esde_sync_progress,
                safeCompleted,
                safeTotal
            )
        } else {
            viewModel.context.getString(
                R.string.onboarding_asset_prep_log_esde_sync_progress_with_tab,
                safeCompleted,
                safeTotal,
                tabLabel
            )
        }
        viewModel.appendAssetPrepLog(logMessage)

        lastLoggedEsDeProgress.element = completed
        lastLoggedEsDeTabLabel.element = tabLabel
        viewModel.updateOnboardingBackgroundNotifications()
    }
}
