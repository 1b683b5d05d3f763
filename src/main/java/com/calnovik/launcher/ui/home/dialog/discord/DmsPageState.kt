/*
 * Creates a new Compose mutable state for the DMs page, always starting on DmsPage.Channels.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal object DmsPageState : () -> androidx.compose.runtime.MutableState<DmsPage> {

  override fun invoke(): androidx.compose.runtime.MutableState<DmsPage> =
      androidx.compose.runtime.mutableStateOf(DmsPage.Channels)
}
