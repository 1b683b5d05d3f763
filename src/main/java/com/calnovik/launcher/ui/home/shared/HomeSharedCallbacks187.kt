/*
 * Exposes a callback taking a Boolean that ignores the value passed in. The same object, which
 * does nothing, is returned on every property access.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostCallEnabled123
    get() = HomeSharedCallbacks187 as ((Boolean) -> Unit)

private object HomeSharedCallbacks187 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
