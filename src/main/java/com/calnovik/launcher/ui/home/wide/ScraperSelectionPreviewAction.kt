/*
 * Binds one scraper match option to a no-argument action that hands it to
 * updateScraperSelectionPreview, together with the shared callbacks and the preview panel state
 * holder.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.updateScraperSelectionPreview
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.scrapers.ScraperMatchOption

private class ScraperSelectionPreviewAction(
  private val result: ScraperMatchOption,
  private val homeSharedCallbacks: HomeSharedCallbacks,
  private val scraperMatchSelectionPreview: MutableState<ScraperMatchPreviewPanelState?>,
) : () -> Unit {
  override fun invoke() {
    // The option is fixed at construction, so repeated invocations send the same option each time.
    updateScraperSelectionPreview(
      callbacks = homeSharedCallbacks,
      previewState = scraperMatchSelectionPreview,
      option = result,
    )
  }
}
