/*
 * Supplies a no-argument callback that always answers false when invoked.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal object DiscordSocialDialogHostLambda12 : () -> Boolean {
  override fun invoke(): Boolean = false
}
