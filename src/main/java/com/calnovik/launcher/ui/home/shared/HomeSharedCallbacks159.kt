/*
 * Exposes a no-argument callback whose invoke has an empty body, and each read of the getter
 * returns the same singleton.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val SetCurrentTouchType95
    get() = HomeSharedCallbacks159 as (() -> Unit)

private object HomeSharedCallbacks159 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
