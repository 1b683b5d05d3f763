/*
 * Exposes a no-argument callback with an empty invoke, and the property returns the same singleton
 * on every access.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val StartNavDemo17
    get() = HomeSharedCallbacks17 as (() -> Unit)

private object HomeSharedCallbacks17 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
