/*
 * Accepts a nullable Float and ignores it, so null and non-null inputs behave identically.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks203 : Function1<Float?, Unit> {
    override fun invoke(value: Float?) = Unit
}
