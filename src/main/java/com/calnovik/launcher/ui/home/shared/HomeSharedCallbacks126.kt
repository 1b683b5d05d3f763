/*
 * Singleton callback taking a ThemeMode; it ignores the value and returns Unit.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.settings.ThemeMode

internal object HomeSharedCallbacks126 : Function1<ThemeMode, Unit> {
    override fun invoke(value: ThemeMode) {}
}
