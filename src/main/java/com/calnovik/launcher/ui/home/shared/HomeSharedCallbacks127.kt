/*
 * Singleton callback taking a HomeLayoutMode that discards the value and does nothing.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.settings.HomeLayoutMode

internal object HomeSharedCallbacks127 : Function1<HomeLayoutMode, Unit> {
    override fun invoke(value: HomeLayoutMode) {}
}
