/*
 * Singleton callback taking a nullable String; null or not, the value is ignored.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks14 : Function1<String?, Unit> {
    override fun invoke(value: String?) {}
}
