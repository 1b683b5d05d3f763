/*
 * Exposes a callback taking a Boolean that ignores the value it receives. Every property access
 * returns the same object, whose invoke is empty.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostVoiceEnabled112
    get() = HomeSharedCallbacks176 as ((Boolean) -> Unit)

private object HomeSharedCallbacks176 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
