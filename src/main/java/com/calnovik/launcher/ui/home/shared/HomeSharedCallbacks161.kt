/*
 * Exposes a no-argument callback with an empty invoke, and every access to the property yields one
 * singleton instance.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnOpenAllTouchType97
    get() = HomeSharedCallbacks161 as (() -> Unit)

private object HomeSharedCallbacks161 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
