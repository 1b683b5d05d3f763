package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to setScraperPreferredRegion; the receiver must be a LauncherSettingsViewModel
 * or invoke throws ClassCastException.
 */
private class HomeSetScraperRegion(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        LauncherSettingsViewModel::class.java,
        "setScraperPreferredRegion",
        "setScraperPreferredRegion(Ljava/lang/String;)V",
        0,
    ),
    (String?) -> Unit {
    /**
     * A null region is passed through unchanged.
     */
    override fun invoke(p1: String?) {
        (this.receiver as LauncherSettingsViewModel).setScraperPreferredRegion(p1)
    }
}
