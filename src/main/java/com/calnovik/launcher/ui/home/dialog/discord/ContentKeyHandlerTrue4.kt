/*
 * Supplies a no-argument callback that always answers true when invoked.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal object ContentKeyHandlerTrue4 : () -> Boolean {
  override fun invoke(): Boolean = true
}
