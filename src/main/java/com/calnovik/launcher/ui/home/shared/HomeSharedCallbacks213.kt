/*
 * Ignores both the console tag and the nullable String, treating null the same as any value.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks213 : Function2<String, String?, Unit> {
    override fun invoke(consoleTag: String, value: String?) = Unit
}
