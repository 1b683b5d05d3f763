/*
 * Renders one ROM tile that fills its parent. It first asks rememberRomArtworkPainter for artwork,
 * passing the RetroAchievements game id looked up by the ROM's id. With no painter, it shows the
 * ROM's name centered on a raised surface. Otherwise it lets resolveRomArtworkPresentation choose
 * the scale and alignment, then draws the image with them.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.ui.home.resolveRomArtworkPresentation
import com.calnovik.launcher.ui.home.rememberRomArtworkPainter
import com.calnovik.launcher.ui.home.toAlignment
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment

/**
 * One ROM of a category preview: its artwork (local art, else RetroAchievements box art), or its
 * name on a plain tile when it has none. [categoryKey] describes the tile and tags its artwork
 * log lines together with [itemIndex].
 */
@Composable
internal fun RomItemTile(
    item: RomItem,
    retroAchievementGameIds: Map<String, Long>,
    categoryKey: String,
    itemIndex: Int,
    preferZoomedRomArtwork: Boolean,
    romArtworkAlignment: RomArtworkAlignment,
) {
    // The map lookup yields null when the ROM has no RetroAchievements entry. The log tag joins
    // the category key and index, for example "CategoryPreview:snes:3".
    val painter = rememberRomArtworkPainter(
        rom = item,
        retroAchievementsGameId = retroAchievementGameIds[item.id],
        logTag = "CategoryPreview:$categoryKey:$itemIndex",
    )
    // A null painter means no artwork is available, so the text tile is drawn instead.
    if (painter == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surfaceColorAtElevation(6.dp))
                .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The name is centered and capped at three lines, and longer names end in an ellipsis.
            Text(
                text = item.displayName,
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Returning here keeps the image path below from running. It also lets the painter be
        // smart-cast to non-null afterwards.
        return
    }
    // Fit is passed as the default scale. The zoom preference and the stored alignment setting are
    // handed over too, and the returned values are used as they come.
    val presentation = resolveRomArtworkPresentation(
        painter = painter,
        preferZoomed = preferZoomedRomArtwork,
        defaultScale = ContentScale.Fit,
        alignmentPreference = romArtworkAlignment.toAlignment(),
    )
    // The image's content description is the category key, not the ROM's name.
    Image(
        painter = painter,
        contentDescription = categoryKey,
        modifier = Modifier.fillMaxSize(),
        contentScale = presentation.contentScale,
        alignment = presentation.alignment,
    )
}
