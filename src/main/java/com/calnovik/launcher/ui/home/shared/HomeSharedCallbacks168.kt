/*
 * Exposes a callback taking an Int that ignores the value it receives. Every read of the property
 * returns the same object, which does nothing.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnPageIndexSelected104
    get() = HomeSharedCallbacks168 as ((Int) -> Unit)

private object HomeSharedCallbacks168 : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
