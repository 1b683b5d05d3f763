/*
 * A zero-argument callback holding a DiscordViewModel, and each invocation calls showOverlay with
 * null as its only argument.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class DiscordOverlayLambda(
    private val discordViewModel: DiscordViewModel,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        discordViewModel.showOverlay(null)
    }
}
