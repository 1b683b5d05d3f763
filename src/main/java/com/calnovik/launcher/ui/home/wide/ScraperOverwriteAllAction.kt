/*
 * Packages everything a scrape run needs into a no-argument action that starts a scrape through
 * startScrape with the OverwriteAll media download mode. Plain values such as total, firstName,
 * tabLabel, roms and preferAutoSelect are fixed when the action is built. The MutableState and
 * MutableIntState holders are shared objects, so startScrape reads and writes whatever values they
 * hold at the moment of invocation.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.startScrape
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperMediaDownloadMode

private class ScraperOverwriteAllAction(
  private val homeSharedCallbacks: HomeSharedCallbacks,
  private val definition: ScraperDefinition,
  private val context: Context,
  private val total: Int,
  private val firstName: String,
  private val tabLabel: String,
  private val roms: List<RomItem>,
  private val preferAutoSelect: Boolean,
  private val scraperContextMenuPinned: MutableState<Boolean>,
  private val scraperProgressMenuActive: MutableState<Boolean>,
  private val homeSharedState: HomeSharedState,
  private val closeNewDialogs: () -> Unit,
  private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
  private val progressDialogFocusKey: MutableIntState,
) : () -> Unit {
  override fun invoke() {
    // Arguments map one-to-one onto the constructor fields, with firstName passed as romName and
    // homeSharedState as sharedState. Among the five overwrite actions, downloadMode is the only
    // argument that differs.
    startScrape(
      callbacks = homeSharedCallbacks,
      scraper = definition,
      context = context,
      total = total,
      romName = firstName,
      tabLabel = tabLabel,
      roms = roms,
      preferAutoSelect = preferAutoSelect,
      scraperContextMenuPinned = scraperContextMenuPinned,
      scraperProgressMenuActive = scraperProgressMenuActive,
      sharedState = homeSharedState,
      closeNewDialogs = closeNewDialogs,
      progressDialogState = progressDialogState,
      progressDialogFocusKey = progressDialogFocusKey,
      downloadMode = ScraperMediaDownloadMode.OverwriteAll,
    )
  }
}
