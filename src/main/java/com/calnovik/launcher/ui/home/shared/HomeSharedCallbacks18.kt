/*
 * Exposes a callback taking one String that drops its argument. The getter hands back the same
 * do-nothing object on every read.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnQuickOpenAction18
    get() = HomeSharedCallbacks18 as ((String) -> Unit)

private object HomeSharedCallbacks18 : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
