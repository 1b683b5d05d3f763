/*
 * Exposes a callback taking four Strings that ignores all of them and returns Unit. The getter
 * hands back one shared object on every read, and the cast succeeds because that object implements
 * Function4.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val OnQuickSubmit16
    get() = HomeSharedCallbacks16 as ((String, String, String, String) -> Unit)

private object HomeSharedCallbacks16 : Lambda<Unit>(4), Function4<String, String, String, String, Unit> {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: String,
    ) {
    }
}
