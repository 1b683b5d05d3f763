/*
 * Exposes a callback taking a Boolean that does nothing with the flag it receives. The property
 * returns the same singleton each time it is read.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostMessengerEnabled125
    get() = HomeSharedCallbacks189 as ((Boolean) -> Unit)

private object HomeSharedCallbacks189 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
