/*
 * Exposes a callback taking a Boolean that drops its argument without effect. Each getter read
 * hands back one shared instance of it.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostAlarmSizeEnabled111
    get() = HomeSharedCallbacks175 as ((Boolean) -> Unit)

private object HomeSharedCallbacks175 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
