/*
 * Exposes a callback taking two Strings that discards both and returns Unit. Every read of the
 * getter yields the same object, which implements Function2 so the cast holds.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val ShowShortcutSourceDialog98
    get() = HomeSharedCallbacks162 as ((String, String) -> Unit)

private object HomeSharedCallbacks162 : Lambda<Unit>(2), Function2<String, String, Unit> {
    override fun invoke(
        p1: String,
        p2: String,
    ) {
    }
}
