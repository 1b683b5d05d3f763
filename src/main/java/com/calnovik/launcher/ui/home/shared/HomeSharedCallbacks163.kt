/*
 * Exposes a no-argument callback that returns without doing anything, and the same object comes
 * back from every property read.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val HealthAction99
    get() = HomeSharedCallbacks163 as (() -> Unit)

private object HomeSharedCallbacks163 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
