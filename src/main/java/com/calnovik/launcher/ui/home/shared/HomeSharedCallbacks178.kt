/*
 * Exposes a callback taking a Boolean with an empty invoke that ignores its argument. Every read
 * of the property returns the same instance.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostVoiceEnabled114
    get() = HomeSharedCallbacks178 as ((Boolean) -> Unit)

private object HomeSharedCallbacks178 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
