/*
 * Exposes a no-argument callback that has no effect when invoked, and the getter yields one shared
 * object every time.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val EcoAction102
    get() = HomeSharedCallbacks166 as (() -> Unit)

private object HomeSharedCallbacks166 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
