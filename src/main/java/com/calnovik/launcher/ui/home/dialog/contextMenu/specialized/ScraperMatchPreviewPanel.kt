/*
 * Draws a 140 dp rounded card previewing one scraper match. Background art, when present, is
 * cropped to fill the card and covered by a darkening gradient. A row pinned to the bottom-left
 * corner holds the icon and a column with the title and the subtitle. Every image and text part is
 * drawn only when its value is non-null and non-blank, so a state whose fields are all blank still
 * yields an empty surfaceVariant card. The text colour depends on whether art is present.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Preview of the scraper match under focus in the match picker: its background art behind the
 * icon and the title (the title image when there is one, else the title text) with the subtitle.
 * A null [state] shows nothing.
 */
@Composable
internal fun ScraperMatchPreviewPanel(
    state: ScraperMatchPreviewPanelState?,
    modifier: Modifier = Modifier,
) {
    // Returning before any layout means a null state takes no space at all, unlike a state whose
    // fields are all blank.
    if (state == null) return
    val shape = RoundedCornerShape(16.dp)
    val hasBackground = !state.backgroundUrl.isNullOrBlank()
    // White is used only over background art, where the gradient darkens the lower part of the
    // card. Without art the text sits on surfaceVariant and takes the matching onSurfaceVariant
    // colour.
    val textColor = if (hasBackground) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(140.dp)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceVariant, shape)
    ) {
        // The art and its gradient are drawn before the Row below, so the icon and text are
        // painted on top of them.
        if (hasBackground) {
            AsyncImage(
                model = state.backgroundUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize()
            )
            // The gradient runs from transparent at the top to 65% black at the bottom, which is
            // where the row is aligned, so the darkest part sits behind the white text.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.65f)))
                    )
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The icon is a fixed 64 dp and uses Fit, so art with any aspect ratio shows whole
            // inside that box.
            if (!state.iconUrl.isNullOrBlank()) {
                AsyncImage(
                    model = state.iconUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(8.dp))
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The title image takes priority over the text. titleText is still given as its
                // content description, so the title is announced even when only the image shows.
                if (!state.titleUrl.isNullOrBlank()) {
                    AsyncImage(
                        model = state.titleUrl,
                        contentDescription = state.titleText,
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.CenterStart,
                        modifier = Modifier.height(40.dp)
                    )
                } else if (!state.titleText.isNullOrBlank()) {
                    Text(
                        text = state.titleText,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold,
                        color = textColor,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The subtitle uses the title colour at 85% alpha and is limited to one line, so
                // it reads as secondary and never pushes the row taller.
                if (!state.subtitleText.isNullOrBlank()) {
                    Text(
                        text = state.subtitleText,
                        style = MaterialTheme.typography.bodySmall,
                        color = textColor.copy(alpha = 0.85f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
