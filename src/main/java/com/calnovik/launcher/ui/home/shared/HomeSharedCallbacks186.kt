/*
 * Exposes a callback taking a Boolean that drops the flag without doing anything. Each getter read
 * yields one shared singleton.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostVoiceEnabled122
    get() = HomeSharedCallbacks186 as ((Boolean) -> Unit)

private object HomeSharedCallbacks186 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
