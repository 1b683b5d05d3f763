/*
 * Discards any HomePrimarySection; the Apps preview gives it to the navigation bar.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomePrimarySection

internal object ListPreviewOnSectionSelected : (HomePrimarySection) -> Unit {
    override fun invoke(section: HomePrimarySection) = Unit
}
