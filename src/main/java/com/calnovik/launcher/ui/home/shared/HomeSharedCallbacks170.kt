/*
 * Exposes a no-argument callback that takes no action, and each read of the getter yields one
 * shared instance.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostConfigureSave106
    get() = HomeSharedCallbacks170 as (() -> Unit)

private object HomeSharedCallbacks170 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
