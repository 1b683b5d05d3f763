/*
 * Returns the label captured at construction each time it is invoked.
 */
package com.calnovik.launcher.ui.home.wide

private class ProgressLabelAction(
  private val progressLabel: String,
) : () -> String {
  override fun invoke(): String {
    return progressLabel
  }
}
