/*
 * Draws one ROM category as a horizontal strip of preview tiles, one per preview item in list
 * order. The constructor holds the category's data and artwork settings, and invoking the class
 * emits the row. Each tile is a transparent rounded surface wrapping RomItemTile.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment

internal class RomCategoryCarouselItemContent(
    private val previewRomItems: List<RomItem>,
    private val retroAchievementGameIds: Map<String, Long>,
    private val label: String,
    private val preferZoomedRomArtwork: Boolean,
    private val romArtworkAlignment: RomArtworkAlignment
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Tiles are 16 dp apart and centered vertically, so the 104 dp first tile and the 96 dp
        // tiles after it share a center line, with the smaller tiles 4 dp in from its top and
        // bottom.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty preview list gives an empty row. With three items the tiles and gaps need
            // 220 + 96 + 96 + 2 × 16 = 444 dp of width.
            previewRomItems.forEachIndexed { index, rom ->
                Surface(
                    // The first preview tile is wider than the square ones after it.
                    modifier = if (index == 0) {
                        Modifier
                            .width(220.dp)
                            .height(104.dp)
                    } else {
                        Modifier.size(96.dp)
                    },
                    shape = RoundedCornerShape(22.dp),
                    color = Color.Transparent
                ) {
                    // The category label goes in as categoryKey and the list position as
                    // itemIndex, so the tile at itemIndex 0 is the wide one.
                    RomItemTile(
                        item = rom,
                        retroAchievementGameIds = retroAchievementGameIds,
                        categoryKey = label,
                        itemIndex = index,
                        preferZoomedRomArtwork = preferZoomedRomArtwork,
                        romArtworkAlignment = romArtworkAlignment
                    )
                }
            }
        }
    }
}
