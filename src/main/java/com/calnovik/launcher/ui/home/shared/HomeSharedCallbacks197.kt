/*
 * A String callback that drops its argument and returns Unit, with nothing stored.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks197 : Function1<String, Unit> {
    override fun invoke(value: String) = Unit
}
