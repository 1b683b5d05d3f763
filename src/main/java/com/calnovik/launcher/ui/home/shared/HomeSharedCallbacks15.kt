/*
 * Singleton callback for a nullable String; both null and text are ignored.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks15 : Function1<String?, Unit> {
    override fun invoke(value: String?) {}
}
