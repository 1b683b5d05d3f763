package com.calnovik.launcher.ui.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.rememberAsyncImagePainter
import com.calnovik.R
import com.calnovik.discord.DiscordFriend

/**
 * Draws the avatar first, then the ring over it; the radius is inset by half the 1.5dp stroke
 * width so the ring stays inside the circular clip.
 */
private fun ContentDrawScope.friendsStroke(strokeColor: Color) {
    drawContent()
    drawCircle(
        color = strokeColor,
        radius = size.minDimension / 2f - 0.75f.dp.toPx(),
        style = Stroke(width = 1.5f.dp.toPx()),
    )
}

/** Horizontal offset per avatar position. */
private val FRIENDS_OVERLAP = 30.dp

/**
 * Friends strip: up to four overlapping circular avatars with a translucent ring.
 */
@Composable
private fun FriendsAvatarRow(
    friends: List<DiscordFriend>,
    modifier: Modifier = Modifier,
    overlap: Dp = FRIENDS_OVERLAP,
) {
    // Avatars overlap only when the offset is smaller than the avatar width; with 30dp the first
    // avatar already starts 30dp right of the start edge.
    Box(modifier = modifier) {
        // Extra friends beyond four are dropped; an empty list draws nothing.
        friends.take(4).forEachIndexed { idx, f ->
            // Generic icon as the no-avatar fallback.
            val model = f.avatarUrl?.takeIf { it.isNotBlank() }
            // Half-transparent white, so the ring reads against both light and dark avatars.
            val strokeColor = Color.White.copy(alpha = 0.5f)
            Image(
                painter = if (model != null) rememberAsyncImagePainter(model) else painterResource(R.drawable.friends_icon),
                contentDescription = null,
                // Later avatars stack on top of earlier ones.
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .align(Alignment.CenterStart)
                    .offset(x = overlap * (idx + 1))
                    .clip(CircleShape)
                    .drawWithCache(
                        remember<CacheDrawScope.() -> DrawResult> {
                            { onDrawWithContent { friendsStroke(strokeColor) } }
                        }
                    )
                    .zIndex(idx + 1f),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/** A controller glyph followed by a hint text, both scaled by [scaleFactor]. */
@Composable
fun ActionHint(glyph: String, text: String, scaleFactor: Float = 1f, modifier: Modifier = Modifier) {
    // Clamped to 0.65..1.2 so the glyph and text scale together within a bounded range; a factor
    // of 2 behaves as 1.2, and 0 behaves as 0.65.
    val s = scaleFactor.coerceIn(0.65f, 1.2f)
    // At the clamp limits 5dp scales to 3.25dp and 6dp, so the 3..8dp bounds only bite if the
    // clamp above is widened.
    val gap = (5.dp * s).coerceIn(3.dp, 8.dp)
    val style = MaterialTheme.typography.titleMedium
    // Line height scales with font size, keeping the text vertically centred against the glyph at
    // any factor.
    val textScale = style.copy(fontSize = style.fontSize * s, lineHeight = style.lineHeight * s)
    Row(
        horizontalArrangement = Arrangement.spacedBy(gap),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        ControllerGlyph(glyph, s)
        Text(text, style = textScale, color = getPrimaryContentColor(),
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(top = (2.dp * s).coerceAtLeast(0.dp)))
    }
}
