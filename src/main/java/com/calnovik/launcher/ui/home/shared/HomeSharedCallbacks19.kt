/*
 * Exposes a no-argument callback that does nothing when invoked, and each read of the property
 * returns one shared object.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnShow19
    get() = HomeSharedCallbacks19 as (() -> Unit)

private object HomeSharedCallbacks19 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
