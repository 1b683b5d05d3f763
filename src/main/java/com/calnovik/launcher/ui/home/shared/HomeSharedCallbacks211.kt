package com.calnovik.launcher.ui.home.shared

import kotlin.jvm.functions.Function2

/**
 * Ignores both consoleTag and the flag, so no per-console setting changes.
 */
internal object HomeSharedCallbacks211 : Function2<String, Boolean, Unit> {
    override fun invoke(consoleTag: String, value: Boolean) = Unit
}
