package com.calnovik.launcher.ui.home.shared

/**
 * Browser layout identity used by per-entry warmup.
 */
internal data class BrowserWarmupLayoutContext(
    val layoutId: String,
    val viewportKey: String,
)
