package com.calnovik.launcher.ui.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.calnovik.discord.DiscordFriend
import com.calnovik.discord.DiscordOverlayOrigin
import com.calnovik.discord.DiscordPresenceStatus
import com.calnovik.launcher.ui.home.shared.homeGlassShapeEffect
import dev.chrisbanes.haze.HazeState

private val FriendsAvatarSize = 55.dp
private val FriendsOverlap = 30.dp

@Composable
fun ConnectedFriendsPill(
    onlineFriends: List<DiscordFriend>,
    onOriginChanged: (DiscordOverlayOrigin?) -> Unit,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
    scaleFactor: Float = 1f,
    heightScaleMultiplier: Float = 1f,
    compactMode: Boolean = false,
    compactWidthScaleOverride: Float? = null,
    panelStartPaddingOverride: Dp? = null,
    glassBlurRadius: Dp = 8.dp
) {
    // Clears the overlay origin when the pill leaves composition, so nothing keeps pointing at
    // bounds that no longer exist.
    DisposableEffect(Unit) { onDispose { onOriginChanged(null) } }
    // The flag is true when the surface luminance is below 0.5, so it is set on dark surfaces
    // despite its name.
    val isLightSurface = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    // The panel is 5.3 times as wide as it is tall. Compact mode narrows this by its override or
    // 0.78, clamped to 0.35..1, so at the default it is about 4.13.
    val effectivePanelWidthScale = 5.3f * (if (compactMode) (compactWidthScaleOverride ?: 0.78f).coerceIn(0.35f, 1f) else 1f)
    val tuningScale = scaleFactor.coerceIn(0.7f, 1.6f)
    // The height multiplier and the tuning scale are each clamped before multiplying, then the
    // product is clamped again. For example 1.2 * 1.6 = 1.92 ends up as 1.6.
    val pillHeightScale = (heightScaleMultiplier.coerceIn(0.6f, 1.2f) * tuningScale).coerceIn(0.55f, 1.6f)
    val basePillHeight = (48.dp * pillHeightScale).coerceIn(30.dp, 86.dp).value
    val panelShape = remember { RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50) }
    // Compact mode ignores scaleFactor for avatar sizing and always uses a fixed 0.7.
    val internalScale = if (compactMode) 0.7f else tuningScale
    // With the compact defaults, 55 * 0.7 * 0.82 ≈ 31.6dp, which falls inside the 24..34dp range.
    val baseFriendsAvatarSize = if (compactMode) (FriendsAvatarSize * internalScale * 0.82f).coerceIn(24.dp, 34.dp).value else (FriendsAvatarSize * tuningScale).coerceIn(32.dp, 78.dp).value
    val baseFriendsOverlap = if (compactMode) (FriendsOverlap * internalScale * 0.72f).coerceIn(12.dp, 24.dp).value else (FriendsOverlap * tuningScale).coerceIn(16.dp, 44.dp).value
    // Room for the avatar stack: three overlap steps plus one full avatar.
    val friendsRowWidth = (baseFriendsOverlap * 3f).dp.value + baseFriendsAvatarSize
    // Only Online status counts, so friends with any other presence are left out of both the count
    // and the avatars.
    val visibleFriends = remember(onlineFriends) { onlineFriends.filter { it.status == DiscordPresenceStatus.Online } }
    val visibleFriendCount = visibleFriends.size
    // At most four avatars are shown, which matches the three overlap steps reserved in
    // friendsRowWidth.
    val previewFriends = remember(visibleFriends) {visibleFriends.take(4)}
    val previewCount = previewFriends.size
    val overflowCount = (visibleFriendCount - previewCount).coerceAtLeast(0)
    // The compact label caps the number at 99 to keep "+N" short. The full label shows the real
    // overflow count.
    val overflowLabel = overflowCount.coerceAtMost(99)
    // When there is overflow the label shows only the hidden remainder, not the total. Seven
    // online gives "+3 more".
    val rowLabel = remember(visibleFriendCount, overflowCount, compactMode) {
        when {
            visibleFriendCount <= 0 -> "0 online"
            overflowCount > 0 -> if (compactMode) "+$overflowLabel" else "+$overflowCount more"
            else -> "$visibleFriendCount online"
        }
    }
    val glassBorderWidth = (7.dp * pillHeightScale).coerceIn(3.dp, 10.dp).value
    val ltButtonSize = (28.dp * pillHeightScale).coerceIn(20.dp, 40.dp).value
    val ltButtonXOffset = (if (compactMode) (4.dp * tuningScale).coerceIn(2.dp, 12.dp).value else (8.dp * tuningScale).coerceIn(4.dp, 18.dp).value)
    // The negative offset lifts the button above the panel's top edge by default, with -9 * 1 =
    // -9dp.
    val ltButtonYOffset = (-9.dp * pillHeightScale).coerceIn(-14.dp, 8.dp).value
    val panelTopPadding = (10.dp * pillHeightScale).coerceIn(4.dp, 16.dp).value
    val panelStartPadding = panelStartPaddingOverride?.value ?: (6.dp * tuningScale).coerceIn(4.dp, 12.dp).value
    val labelStartPadding = if (compactMode) (13.dp * tuningScale).coerceIn(9.dp, 20.dp).value else (17.dp * tuningScale).coerceIn(12.dp, 28.dp).value
    val labelTopPadding = (3.dp * pillHeightScale).coerceIn(0.dp, 8.dp).value
    val labelTrailingSpace = if (compactMode) 2.dp.value else (20.dp * tuningScale).coerceIn(12.dp, 30.dp).value
    // Compact mode adds a fixed 4dp after clamping, so this offset ranges from 24 to 38dp.
    val friendsXOffset = if (compactMode) (34.dp * internalScale).coerceIn(20.dp, 34.dp).value + 4.dp.value else (62.dp * tuningScale).coerceIn(40.dp, 108.dp).value
    val friendsYOffset = if (compactMode) 0.dp.value else (-3.dp * tuningScale).coerceIn(-8.dp, 2.dp).value
    val labelSpacing = if (compactMode) (5.dp * tuningScale).coerceIn(2.dp, 8.dp).value else (8.dp * tuningScale).coerceIn(4.dp, 14.dp).value
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Box(modifier = Modifier.padding(start = panelStartPadding.dp, top = panelTopPadding.dp)) {
            Box(
                modifier = homeGlassShapeEffect(
                    modifier = Modifier.height(basePillHeight.dp).aspectRatio(effectivePanelWidthScale).onGloballyPositioned { coordinates -> val rect = coordinates.boundsInRoot(); onOriginChanged(DiscordOverlayOrigin(centerXPx = rect.left + rect.width / 2f, centerYPx = rect.top + rect.height / 2f, widthPx = rect.width, heightPx = rect.height)) },
                    isLight = isLightSurface,
                    glassShape = panelShape,
                    hazeState = hazeState,
                    blurRadius = glassBlurRadius,
                    borderWidth = glassBorderWidth.dp
                )
            ) {
                Row(
                    modifier = Modifier.fillMaxSize().padding(start = labelStartPadding.dp, top = labelTopPadding.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(labelSpacing.dp)
                ) {
                    Text(
                        text = rowLabel,
                        style = MaterialTheme.typography.titleMedium,
                        color = primaryContentColor,
                        fontWeight = FontWeight.Medium
                    )
                    // Keeps a trailing gap so the label does not run under the avatar row drawn on
                    // top of the panel.
                    Spacer(modifier = Modifier.width(labelTrailingSpace.dp))
                }
            }
            // The avatar row is drawn after the panel with zIndex 1 so it overlaps the glass panel
            // instead of being clipped by it.
            FriendsAvatarRow(
                previewFriends,
                Modifier.then(if (compactMode) Modifier.align(Alignment.CenterStart) else Modifier).offset(x = friendsXOffset.dp, y = friendsYOffset.dp).width(friendsRowWidth.dp).height(baseFriendsAvatarSize.dp).zIndex(1f),
                baseFriendsOverlap.dp
            )
            // Declared last so it draws above both the panel and the avatars. It is aligned TopEnd
            // of the padded box, not the panel itself.
            Image(
                painter = painterResource(com.calnovik.R.drawable.lt_button),
                contentDescription = null,
                modifier = Modifier.size(ltButtonSize.dp).align(Alignment.TopEnd).offset(x = ltButtonXOffset.dp, y = ltButtonYOffset.dp)
            )
        }
    }
}
