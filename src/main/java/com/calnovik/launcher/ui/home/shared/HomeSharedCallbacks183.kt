/*
 * Exposes a callback taking a Boolean that ignores its argument and has no effect. The getter
 * returns the same singleton every time it is read.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostMessengerEnabled119
    get() = HomeSharedCallbacks183 as ((Boolean) -> Unit)

private object HomeSharedCallbacks183 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
