/*
 * Singleton callback accepting a DualDisplayHomeLocation; invoking it has no effect and returns
 * Unit.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.settings.DualDisplayHomeLocation

internal object HomeSharedCallbacks128 : Function1<DualDisplayHomeLocation, Unit> {
    override fun invoke(value: DualDisplayHomeLocation) {}
}
