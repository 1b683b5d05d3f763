/*
 * Cancels scraper jobs through the shared callbacks, then sets the shared progress dialog state to
 * null.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class ScraperCancelJobsAction(
  private val homeSharedCallbacks: HomeSharedCallbacks,
  private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
) : () -> Unit {
  override fun invoke() {
    homeSharedCallbacks.onScraperCancelJobs()
    // The state is reset only after the cancel request has been made, not before.
    progressDialogState.value = null
  }
}
