package com.calnovik.launcher.ui.home.wide

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.sections.RomCategoryCarouselItem
import com.calnovik.launcher.ui.home.shared.LocalPlatformBackgroundProvider
import com.calnovik.launcher.ui.home.shared.rememberPlatformIconPainter

/**
 * Shows one ROM category item in its focused state inside a padded, rounded surface.
 */
@Composable
internal fun HomeScreenWideRomCategoryListItemFocusedContent(
    romTab: BrowserTabState,
    browserState: BrowserUiState,
) {
    // Every platform background resolves to the same demo artwork in this preview.
    CompositionLocalProvider(
        LocalPlatformBackgroundProvider provides { _ -> painterResource(R.drawable.demo_list_selected) },
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            shape = RoundedCornerShape(18.dp),
            tonalElevation = 4.dp,
        ) {
            // The preview holds at most the first three ROMs; with an empty list it gets none.
            // Clicks do nothing.
            RomCategoryCarouselItem(
                label = romTab.label,
                icon = rememberPlatformIconPainter(romTab.label),
                hasResolvedIcon = true,
                romCount = romTab.badgeCount,
                previewRoms = browserState.roms.take(3),
                forceFocused = true,
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
