/*
 * Stateless singleton that implements () -> Unit with an empty invoke body.
 */
package com.calnovik.launcher.ui.home.shared

object HomeSharedCallbacks75 : () -> Unit {
    override fun invoke() {}
}
