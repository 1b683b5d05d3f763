package com.calnovik.discord

import com.calnovik.launcher.dualdisplay.ProcessState
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

// The fifth combined value only triggers re-evaluation; it is not part of the inputs.
@Suppress("UNUSED_PARAMETER")
internal fun buildAutoPresenceInputs(
    config: DiscordManager.AutoPresenceConfig,
    processState: ProcessState,
    snapshot: HomeUiSessionSnapshot,
    connectionState: DiscordConnectionState,
    ignored: Int,
): DiscordManager.AutoPresenceInputs {
    // The result holds exactly the four meaningful inputs.
    return DiscordManager.AutoPresenceInputs(
        config = config,
        processState = processState,
        snapshot = snapshot,
        connectionState = connectionState,
    )
}
