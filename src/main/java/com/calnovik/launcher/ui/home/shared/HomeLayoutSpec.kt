/*
 * Holds the spacing, padding and focus flags that the home dashboard's quick access row and the
 * friends pane read, tagged with the layout variant they are meant for. Every field has a default,
 * so a spec can be built from the variant alone.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Which home layout a screen is drawn for. */
enum class HomeLayoutVariant {
    Standard,
    Wide,
}

/**
 * Layout values of the home sections that differ between the standard and the wide home layout.
 */
data class HomeLayoutSpec(
    val variant: HomeLayoutVariant,
    val homeDashboardQuickAccessAlignCenter: Boolean = false,
    val homeDashboardQuickAccessFillMaxWidth: Boolean = true,
    val homeDashboardQuickAccessPadding: PaddingValues = PaddingValues(0.dp),
    val friendsEdgePadding: PaddingValues = PaddingValues(0.dp),
    val friendsUsePrimaryScrollablePane: Boolean = true,
    val friendsContentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 20.dp),
    val friendsVerticalSpacing: Dp = 28.dp,
    val friendsCardsFocusable: Boolean = true,
    val friendsAutoFocusEditButton: Boolean = false,
    val friendsInterceptDirectionalKeysOnEdit: Boolean = false,
) {
    companion object {
        /**
         * Both presets keep every default and differ only in variant. A screen that needs other
         * values can derive one with the data class's copy().
         */
        val Standard = HomeLayoutSpec(variant = HomeLayoutVariant.Standard)
        val Wide = HomeLayoutSpec(variant = HomeLayoutVariant.Wide)
    }
}
