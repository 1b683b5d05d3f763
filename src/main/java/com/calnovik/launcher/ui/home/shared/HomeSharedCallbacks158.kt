/*
 * Exposes a no-argument callback that does nothing when called, and every read of the property
 * returns one shared object.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OpenMiusageSettings94
    get() = HomeSharedCallbacks158 as (() -> Unit)

private object HomeSharedCallbacks158 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
