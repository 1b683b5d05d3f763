/*
 * Reduces a surface animation key to its surface and drops the swap epoch.
 */
package com.calnovik.launcher.ui

internal object LairLauncherAppSurface : (LauncherSurfaceAnimationKey) -> Any? {
    override fun invoke(key: LauncherSurfaceAnimationKey): Any? = key.surface
}
