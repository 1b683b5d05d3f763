package com.calnovik.launcher.input

import android.view.KeyEvent
import com.calnovik.launcher.dualdisplay.DisplaySide
import com.calnovik.launcher.dualdisplay.KeyForwardingGuard
import com.calnovik.launcher.dualdisplay.Placement
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Decides what happens to a key pressed on the secondary display: Select swaps the two screens,
 * and while Home is on the internal display the secondary screen only shows details, so its keys
 * drive the primary home.
 */
@Singleton
class LauncherInputRouter @Inject constructor() {
    fun routeSecondaryKey(event: KeyEvent, placement: Placement): SecondaryInputRoute {
        // Events already being forwarded come back through the primary window and are left alone.
        if (KeyForwardingGuard.isForwarding()) return SecondaryInputRoute.PassThrough
        if (LauncherInputKeys.isSelectKey(event.keyCode)) return SecondaryInputRoute.TriggerSwap
        return if (placement.homeOn == DisplaySide.INTERNAL) {
            SecondaryInputRoute.ForwardToPrimaryHome
        } else {
            SecondaryInputRoute.PassThrough
        }
    }
}
