/*
 * Exposes a no-argument callback with an empty body, and each read of the property returns the
 * same instance.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val CallAction101
    get() = HomeSharedCallbacks165 as (() -> Unit)

private object HomeSharedCallbacks165 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
