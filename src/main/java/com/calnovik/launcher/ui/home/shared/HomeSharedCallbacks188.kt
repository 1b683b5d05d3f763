/*
 * Exposes a callback taking a Boolean whose invoke discards its argument. Every read of the getter
 * hands back one shared instance.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostEmergencyEnabled124
    get() = HomeSharedCallbacks188 as ((Boolean) -> Unit)

private object HomeSharedCallbacks188 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
