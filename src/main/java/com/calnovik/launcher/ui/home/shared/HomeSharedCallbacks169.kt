/*
 * Exposes a no-argument callback that does nothing when called, and one shared object is returned
 * by each getter read.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostConfigureBack105
    get() = HomeSharedCallbacks169 as (() -> Unit)

private object HomeSharedCallbacks169 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
