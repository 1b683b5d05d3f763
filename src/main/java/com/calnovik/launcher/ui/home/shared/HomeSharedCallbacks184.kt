/*
 * Exposes a callback taking a Boolean with an empty body that discards the flag. One shared
 * instance comes back from each property access.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostMusicEnabled120
    get() = HomeSharedCallbacks184 as ((Boolean) -> Unit)

private object HomeSharedCallbacks184 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
