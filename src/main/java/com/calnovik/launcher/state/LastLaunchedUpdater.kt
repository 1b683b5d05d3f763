package com.calnovik.launcher.state

internal class LastLaunchedUpdater(
    private val model: BrowserViewModel,
) {
    suspend fun update(target: String?) {
        // A null target is passed straight to decodeRecentLaunch, which decides what it becomes.
        model.lastLaunched.value = decodeRecentLaunch(target)
    }
}
