/*
 * Exposes a callback taking a Boolean that ignores the flag passed to it. Each access to the
 * getter returns one shared object that does nothing.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostLiveEnabled115
    get() = HomeSharedCallbacks179 as ((Boolean) -> Unit)

private object HomeSharedCallbacks179 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
