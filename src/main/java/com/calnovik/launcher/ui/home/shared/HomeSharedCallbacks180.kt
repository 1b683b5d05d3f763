/*
 * Exposes a callback taking a Boolean that discards its value and returns Unit. The property
 * yields one shared singleton on each access.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostVoiceEnabled116
    get() = HomeSharedCallbacks180 as ((Boolean) -> Unit)

private object HomeSharedCallbacks180 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
