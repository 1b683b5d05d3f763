/*
 * Zero-argument singleton function; each call returns Unit and touches no state.
 */
package com.calnovik.launcher.ui.home.shared

object HomeSharedCallbacks76 : () -> Unit {
    override fun invoke() {}
}
