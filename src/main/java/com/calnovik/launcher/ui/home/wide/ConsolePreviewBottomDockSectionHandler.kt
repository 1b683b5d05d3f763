/*
 * A singleton (HomePrimarySection) -> Unit handler that ignores the given section and has no
 * effect.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomePrimarySection

internal object ConsolePreviewBottomDockSectionHandler : (HomePrimarySection) -> Unit {
    override fun invoke(it: HomePrimarySection) = Unit
}
