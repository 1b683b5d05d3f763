package com.calnovik.launcher.ui.home.dialog.discord

/**
 * Constant predicate that always answers false.
 */
private object DiscordSocialDialogHostLambda12 : () -> Boolean {
  override fun invoke(): Boolean = false
}
