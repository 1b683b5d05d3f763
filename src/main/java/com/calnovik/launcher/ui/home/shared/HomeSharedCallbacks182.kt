/*
 * Exposes a callback taking a Boolean that does nothing with the value it gets. Each property read
 * returns one shared object.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostEmergencyEnabled118
    get() = HomeSharedCallbacks182 as ((Boolean) -> Unit)

private object HomeSharedCallbacks182 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
