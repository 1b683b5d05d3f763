/*
 * Exposes a callback taking a Boolean that ignores the flag it is given. Each property read
 * returns one shared object whose invoke does nothing.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostAlarmEnabled107
    get() = HomeSharedCallbacks171 as ((Boolean) -> Unit)

private object HomeSharedCallbacks171 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
