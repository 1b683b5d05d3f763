/*
 * Identifies a recent launch by app package name or by ROM id.
 */
package com.calnovik.launcher.state

internal sealed interface RecentLaunch {
    data class App(val packageName: String) : RecentLaunch
    data class Rom(val romId: String) : RecentLaunch
}
