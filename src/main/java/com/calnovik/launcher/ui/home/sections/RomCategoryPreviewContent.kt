/*
 * Draws a category preview as two rows: the first shows each preview ROM as a tile on a raised
 * rounded surface, and the second shows the category label plus an optional emulator-name line.
 * The class only holds the values Content reads. Content is an extension on
 * AnimatedVisibilityScope, so it can only be called where such a scope is the receiver. Focus
 * state is fixed at construction, so showing or hiding the text needs a new instance.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.RomArtworkAlignment

/**
 * Animated preview of a category: a row of ROM artwork tiles, followed by the
 * category label and optional emulator name while the item is focused.
 */
internal class RomCategoryPreviewContent(
    private val previewRoms : List<RomItem>,
    private val retroAchievementGameIds : Map<String, Long>,
    private val label: String,
    private val preferZoomedRomArtwork: Boolean,
    private val romArtworkAlignment: RomArtworkAlignment,
    private val isFocused: Boolean,
    private val platformFilter: LauncherTabFilter.Platform?,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The negative offset shifts the tiles up by 34dp when drawn without changing where the
        // layout places them, so the row can overlap what sits above it.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(min = 240.dp)
                .offset(y = (-34).dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The first tile is 200x90dp and the others are 90x90dp. With three ROMs the row spans
            // 200+90+90 plus two 18dp gaps, which is 416dp before the 16dp side padding. An empty
            // list leaves an empty row, and the label row is still composed.
            previewRoms.forEachIndexed { index, rom ->
                    Surface(
                        modifier = if (index == 0) Modifier.width(200.dp).height(90.dp) else Modifier.size(90.dp),
                        shape = RoundedCornerShape(20.dp),
                        color = MaterialTheme.colorScheme.surfaceColorAtElevation(8.dp),
                        tonalElevation = 6.dp
                    ) {
                        // Each tile gets the category label as its category key and its list
                        // position as its index, along with the shared achievement-id map and
                        // artwork settings.
                        RomItemTile(
                            item = rom,
                            retroAchievementGameIds = retroAchievementGameIds,
                            categoryKey = label,
                            itemIndex = index,
                            preferZoomedRomArtwork = preferZoomedRomArtwork,
                            romArtworkAlignment = romArtworkAlignment,
                        )
                    }
            }
        }

        // The 90dp downward offset equals the tile height, so the text is drawn below the artwork
        // tiles, indented 80dp from the start.
        Row(
            modifier = Modifier
                .padding(start = 80.dp)
                .offset(y = 90.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // When not focused, this row is still composed but holds no text.
            if (isFocused) {
                Text(
                    text = label,
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // A null filter, a null name or a blank name such as "   " returns from the Row
                // lambda early, so only the label is shown.
                val emulatorName = platformFilter?.emulatorName?.takeIf { it.isNotBlank() } ?: return@Row
                // The emulator name is passed as the single format argument of the
                // console_emulator_suffix string resource.
                Text(
                    text = stringResource(R.string.console_emulator_suffix, emulatorName),
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.padding(top = 6.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
