/*
 * Exposes a no-argument callback whose invoke is empty, and every access to the property returns a
 * single singleton instance.
 */
package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
internal val ShortcutAction103
    get() = HomeSharedCallbacks167 as (() -> Unit)

private object HomeSharedCallbacks167 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
