/*
 * Exposes a callback taking an Int that ignores the number it receives. Every read of the property
 * returns the same object, whose invoke is empty.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnHostMarginChange121
    get() = HomeSharedCallbacks185 as ((Int) -> Unit)

private object HomeSharedCallbacks185 : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
