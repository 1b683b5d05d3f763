/*
 * Exposes a callback taking a Boolean whose invoke ignores the flag entirely. Every read of the
 * getter returns the same instance.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostCallEnabled117
    get() = HomeSharedCallbacks181 as ((Boolean) -> Unit)

private object HomeSharedCallbacks181 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
