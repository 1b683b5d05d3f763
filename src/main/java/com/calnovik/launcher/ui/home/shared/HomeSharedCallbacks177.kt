/*
 * Exposes a callback taking a Boolean that discards the flag and does nothing. The getter yields
 * one shared singleton on each read.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostAlarmSizeEnabled113
    get() = HomeSharedCallbacks177 as ((Boolean) -> Unit)

private object HomeSharedCallbacks177 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
