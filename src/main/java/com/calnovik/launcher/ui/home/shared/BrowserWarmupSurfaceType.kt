/*
 * Browser surfaces whose warmups the coordinator tracks separately.
 */
package com.calnovik.launcher.ui.home.shared

internal enum class BrowserWarmupSurfaceType {
    RomBrowser,
    AppBrowser,
}
