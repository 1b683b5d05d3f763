/*
 * Exposes a callback taking a Boolean that discards its argument. The getter returns the same
 * empty-bodied singleton on every read.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostVoiceEnabled108
    get() = HomeSharedCallbacks172 as ((Boolean) -> Unit)

private object HomeSharedCallbacks172 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
