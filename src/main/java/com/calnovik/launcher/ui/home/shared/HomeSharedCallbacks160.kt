/*
 * Exposes a no-argument callback that performs no work, and the getter returns the same shared
 * object each time it is read.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OpenBottomNavConfigurator96
    get() = HomeSharedCallbacks160 as (() -> Unit)

private object HomeSharedCallbacks160 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
