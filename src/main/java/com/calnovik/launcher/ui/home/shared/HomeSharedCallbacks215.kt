/*
 * Takes a console tag and a RomTitleSectionMode; both are discarded and the call returns Unit.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.settings.RomTitleSectionMode

internal object HomeSharedCallbacks215 : Function2<String, RomTitleSectionMode, Unit> {
    override fun invoke(consoleTag: String, value: RomTitleSectionMode) = Unit
}
