package com.calnovik.launcher.ui.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.calnovik.R
import com.calnovik.launcher.ui.home.AppIcon
import com.calnovik.launcher.ui.home.shared.homeGlassShapeEffect
import com.calnovik.retroachievements.RetroRomAchievementState
import dev.chrisbanes.haze.HazeState

@Composable
fun AchievementsButton(
  state: DualDisplayDetailState,
  achievements: RetroRomAchievementState,
  onShowRetroAchievements: () -> Unit,
  hazeState: HazeState,
  modifier: Modifier = Modifier,
  scaleFactor: Float = 1f,
  glassBlurRadius: Dp = 8.dp,
) {
  val interactionSource = remember { MutableInteractionSource() }
  // completionPercent is a 0..1 fraction scaled to a percentage and clamped, so 0.456 becomes 45.6
  // and any value outside the range ends at 0 or 100 before it reaches the format string.
  val completionPercent = (achievements.completionPercent * 100f).coerceIn(0f, 100f)
  val progressText = when {
    achievements.isLoading -> stringResource(R.string.dual_detail_achievements_loading)
    // The branch order sets precedence: loading hides any error, and an error hides the
    // earned/total counts even when achievements are supported. A null-check then elvis on the
    // same message keeps the fallback string reachable only in type, not at runtime.
    achievements.errorMessage != null -> achievements.errorMessage
      ?: stringResource(R.string.dual_detail_achievements_error)
    achievements.supportsAchievements -> stringResource(
      R.string.home_retroachievements_progress_entry_count,
      achievements.earnedAchievements,
      achievements.totalAchievements,
      completionPercent,
    )

    else -> stringResource(R.string.dual_detail_achievements_not_supported)
  }
  val buttonLabel = stringResource(R.string.dual_detail_achievements_label)
  // The card is clickable only when counts can be shown; while loading or for unsupported titles
  // the click is disabled, so onShowRetroAchievements never fires for those states.
  val enabled = achievements.supportsAchievements && !achievements.isLoading

  val shape = RoundedCornerShape((20.dp * scaleFactor).coerceIn(14.dp, 28.dp))
  // Blank URLs are treated like null so no image request is built and the app icon is shown
  // instead.
  val imageUrl = achievements.imageUrl?.takeIf { it.isNotBlank() }
  // rememberAsyncImagePainter is called only when a URL exists, so the composable call count
  // changes when imageUrl toggles between null and non-null.
  val imagePainter = imageUrl?.let { url ->
    rememberAsyncImagePainter(
      ImageRequest.Builder(LocalContext.current)
        .data(url)
        .size(Size.ORIGINAL)
        .build()
    )
  }

  // Each dimension scales with scaleFactor but is clamped; at scaleFactor 2 the width would be
  // 500dp yet stays at 360dp, and at 0.5 it stays at 220dp instead of 125dp.
  val cardWidth = (250.dp * scaleFactor).coerceIn(220.dp, 360.dp)
  val minHeight = (84.dp * scaleFactor).coerceIn(64.dp, 120.dp)
  val horizontalPadding = (16.dp * scaleFactor).coerceIn(8.dp, 24.dp)
  val innerHorizontalPadding = (12.dp * scaleFactor).coerceIn(8.dp, 20.dp)
  val innerVerticalPadding = (10.dp * scaleFactor).coerceIn(6.dp, 18.dp)
  val gap = (12.dp * scaleFactor).coerceIn(8.dp, 20.dp)
  val iconSize = (64.dp * scaleFactor).coerceIn(48.dp, 96.dp)
  val iconShape = RoundedCornerShape(10.dp)

  // Dark theme is inferred from the surface colour's luminance rather than a theme flag, so custom
  // schemes with a dark surface get the dark glass effect.
  val isDarkTheme = MaterialTheme.colorScheme.surface.luminance() < 0.5f

  Box(
    modifier = modifier
      .padding(horizontal = horizontalPadding),
    contentAlignment = Alignment.TopStart,
  ) {
    Box(
      modifier = Modifier
        .width(cardWidth)
        .defaultMinSize(minHeight = minHeight)
        .homeGlassShapeEffect(
          isDarkTheme = isDarkTheme,
          shape = shape,
          hazeState = hazeState,
          glassBlurRadius,
          blurRadius = 7.dp,
        ),
      contentAlignment = Alignment.TopStart,
    ) {
      // Clipping before clickable keeps the ripple inside the rounded card shape instead of
      // spilling over its corners.
      Row(
        modifier = Modifier
          .clip(shape)
          .clickable(
            interactionSource = interactionSource,
            indication = rememberRipple(bounded = true),
            enabled = enabled,
            role = Role.Button,
            onClick = { onShowRetroAchievements() },
          )
          .padding(horizontal = innerHorizontalPadding, vertical = innerVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(gap),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The app icon is the fallback both without a URL and after the image load fails; while
        // loading or empty the async painter is still drawn.
        if (imagePainter == null || imagePainter.state is AsyncImagePainter.State.Error) {
          AppIcon(
            packageName = state.appId,
            label = state.appName,
            size = iconSize,
            shape = iconShape,
          )
        } else {
          Image(
            painter = imagePainter,
            contentDescription = buttonLabel,
            modifier = Modifier
              .size(iconSize)
              .clip(iconShape),
            contentScale = ContentScale.Fit,
          )
        }
        Column(
          verticalArrangement = Arrangement.spacedBy((6.dp * scaleFactor).coerceIn(4.dp, 14.dp)),
          horizontalAlignment = Alignment.Start,
        ) {
          Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy((8.dp * scaleFactor).coerceIn(4.dp, 14.dp)),
          ) {
            if (achievements.isLoading) {
              // The spinner takes the trophy icon's place while loading so the row keeps the same
              // layout.
              CircularProgressIndicator(
                modifier = Modifier
                  .size((18.dp * scaleFactor).coerceIn(12.dp, 26.dp))
                  .offset(x = (-1).dp),
                strokeWidth = 2.dp,
              )
            } else {
              Icon(
                imageVector = Icons.Outlined.EmojiEvents,
                contentDescription = null,
                modifier = Modifier
                  .offset(x = (-1).dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
              )
            }
            // Text colour follows the same precedence as progressText: error first, then
            // supported, then muted.
            val textColor = when {
              achievements.errorMessage != null -> MaterialTheme.colorScheme.error
              achievements.supportsAchievements -> getPrimaryContentColor()
              else -> MaterialTheme.colorScheme.onSurfaceVariant
            }
            Text(
              text = progressText,
              modifier = Modifier
                .offset(x = (-1).dp),
              style = MaterialTheme.typography.titleSmall,
              color = textColor,
              fontWeight = FontWeight.SemiBold,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
            )
          }
          Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy((8.dp * scaleFactor).coerceIn(4.dp, 16.dp)),
          ) {
            ControllerGlyph("X")
            Text(
              text = buttonLabel,
              style = MaterialTheme.typography.bodyMedium,
              color = getPrimaryContentColor(),
              fontWeight = FontWeight.SemiBold,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
            )
          }
        }
      }
    }
  }
}
