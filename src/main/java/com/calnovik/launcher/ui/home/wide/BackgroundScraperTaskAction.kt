/*
 * Adapts a Boolean callback into a no-argument action passing false.
 */
package com.calnovik.launcher.ui.home.wide

private class BackgroundScraperTaskAction(
  private val backgroundScraperTask: (Boolean) -> Unit,
) : () -> Unit {
  override fun invoke() {
    backgroundScraperTask(false)
  }
}
