package com.calnovik.launcher.ui.home.shared

import androidx.annotation.DrawableRes

/**
 * One tab of the primary navigation bar: its section, its flat icon, the icon shown while it is
 * selected, and its label.
 */
internal data class PrimaryNavItem(
    val section: HomePrimarySection,
    @DrawableRes val iconRes: Int,
    @DrawableRes val selectedIconRes: Int,
    val label: String,
)
