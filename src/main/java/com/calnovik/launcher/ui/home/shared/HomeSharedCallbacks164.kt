/*
 * Exposes a no-argument callback whose invoke does nothing, and the getter returns one shared
 * singleton on each access.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val TextAction100
    get() = HomeSharedCallbacks164 as (() -> Unit)

private object HomeSharedCallbacks164 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
