package com.calnovik.launcher.ui

/**
 * Key for surface-switch animations; [swapEpoch] tells apart keys that share the same surface.
 */
internal data class LauncherSurfaceAnimationKey(
    val surface: LauncherSurface,
    val swapEpoch: Int
)
