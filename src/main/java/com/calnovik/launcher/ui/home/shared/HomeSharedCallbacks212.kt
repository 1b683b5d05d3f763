/*
 * Per-console Boolean handler that reads neither the tag nor the flag.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks212 : Function2<String, Boolean, Unit> {
    override fun invoke(consoleTag: String, value: Boolean) = Unit
}
