/*
 * Singleton no-argument callback whose invoke returns Unit without doing any work.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks131 : Function0<Unit> {
    override fun invoke() {}
}
