/*
 * A section-selection callback whose invoke ignores the chosen HomePrimarySection and simply
 * returns Unit.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomePrimarySection

internal object AppsBrowserPanePrimarySectionSelected : (HomePrimarySection) -> Unit {
    override fun invoke(it: HomePrimarySection) = Unit
}
