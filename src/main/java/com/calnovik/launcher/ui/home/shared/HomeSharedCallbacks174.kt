/*
 * Exposes a callback taking a Boolean whose invoke ignores the flag and returns Unit. The same
 * singleton is returned each time the property is read.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostLocationEnabled110
    get() = HomeSharedCallbacks174 as ((Boolean) -> Unit)

private object HomeSharedCallbacks174 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
