/*
 * Exposes a callback taking a Boolean that does nothing with the value passed in. Every access to
 * the property yields one shared object.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostDeviceEnabled109
    get() = HomeSharedCallbacks173 as ((Boolean) -> Unit)

private object HomeSharedCallbacks173 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
