/*
 * Draws the home screen's primary navigation: a fixed-proportion frosted pill with one icon button
 * per entry from primaryNavItems, two decorative shoulder-button images hanging off its top
 * corners, and optionally a profile button pushed to the far edge. A single widthScale factor
 * drives the gap, padding and corner-image sizes, each clamped to its own dp range. Selection
 * flows in through activeSection, and taps flow out through onSectionSelected and onProfileClick.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.NavigationIconButton
import com.calnovik.launcher.ui.home.shared.ProfileIconButton
import com.calnovik.launcher.ui.home.shared.homeGlassShapeEffect
import com.calnovik.launcher.ui.home.shared.primaryNavItems
import com.calnovik.launcher.ui.home.shared.scaleForWidth
import dev.chrisbanes.haze.HazeState

@Composable
fun PrimaryNavigationBar(
    activeSection: HomePrimarySection,
    onSectionSelected: (HomePrimarySection) -> Unit,
    hazeState: HazeState,
    onProfileClick: () -> Unit = {},
    shouldNudgeProfile: Boolean = false,
    profileAvatarPainter: Painter? = null,
    showProfile: Boolean = true,
    modifier: Modifier = Modifier
) {
    val navItems = primaryNavItems()
    // Full width is taken only when the profile button is shown, so the spacer has room to push it
    // to the trailing edge; otherwise the bar wraps to the pill's own width.
    BoxWithConstraints(modifier = if (showProfile) modifier.fillMaxWidth() else modifier) {
        val containerHeight = 72.dp
        // The input width is 72dp times 5.30625, about 382dp, the same width the pill gets from
        // its aspect ratio; both arguments are constants, independent of the incoming constraints.
        val widthScale = scaleForWidth(containerHeight * 5.30625f, 320.dp, 0.75f, 1.6f)
        val iconSize = 70.dp
        // A widthScale of 1.5 gives 3dp; the clamp keeps the gap between 2dp and 4dp.
        val horizontalGap = (2.dp * widthScale).coerceIn(2.dp, 4.dp)
        val profileSize = 65.dp
        // A surface luminance under 0.5 counts as dark and selects the glass effect's dark
        // background variant.
        val isDarkTheme = MaterialTheme.colorScheme.surface.luminance() < 0.5f
        // A 50 percent corner radius turns each short end into a half circle; remember keeps one
        // shape instance across recompositions.
        val navShape = remember { RoundedCornerShape(50) }

        // Button size & overhang
        val buttonIconSize = (28.dp * widthScale).coerceIn(22.dp, 34.dp)
        // At widthScale 1.0 the corner images are 28dp, pushed 6dp outward and 7dp up; at extreme
        // scales the clamps hold them to 22 to 34dp, 2 to 14dp out and 5 to 9dp up.
        val buttonOverhang = (6.dp * widthScale).coerceIn(2.dp, 14.dp)
        val buttonVerticalOffset = (-7.dp * widthScale).coerceIn(-9.dp, -5.dp)

        Row(
            modifier = if (showProfile) Modifier.fillMaxWidth() else Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 72dp high at ratio 5.30625 fixes the pill at about 382dp wide, and the corner images
            // are placed by their own align calls.
            Box(
                modifier = Modifier
                    .height(containerHeight)
                    .aspectRatio(5.30625f),
                contentAlignment = Alignment.TopStart
            ) {
                // The corner images are declared after this layer in the same Box, so they draw
                // over the glass.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(containerHeight)
                        .align(Alignment.Center)
                        .homeGlassShapeEffect(
                            useDarkBackground = isDarkTheme,
                            shape = navShape,
                            hazeState = hazeState,
                            blurRadius = 8.dp,
                            tintAlpha = 0.08f,
                        )
                ) {
                    // Vertical padding is always 6dp because its clamp range is a single value. At
                    // widthScale 1.0, horizontal padding of 11dp is raised to 12dp, giving 9dp at
                    // the start and 12dp at the end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = (7.dp * widthScale).coerceIn(6.dp, 6.dp))
                            .padding(
                                start = (11.dp * widthScale).coerceIn(12.dp, 16.dp) - 3.dp,
                                end = (11.dp * widthScale).coerceIn(12.dp, 16.dp)
                            ),
                        horizontalArrangement = Arrangement.spacedBy(horizontalGap),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A button is highlighted only when its section equals activeSection, and
                        // the click lambda is remembered per item and callback.
                        navItems.forEach { item ->
                            NavigationIconButton(
                                iconRes = item.iconRes,
                                selectedIconRes = item.selectedIconRes,
                                label = item.label,
                                selected = activeSection == item.section,
                                onClick = remember(item, onSectionSelected) {
                                    {
                                        // The Friends entry is not selectable from this bar
                                        if (item.section != HomePrimarySection.Friends) {
                                            onSectionSelected(item.section)
                                        }
                                    }
                                },
                                size = iconSize
                            )
                        }
                    }
                }

                // LB button - top left
                Image(
                    painter = painterResource(R.drawable.lb_button),
                    contentDescription = null,
                    modifier = Modifier
                        .size(buttonIconSize)
                        .align(Alignment.TopStart)
                        .offset(x = -buttonOverhang, y = buttonVerticalOffset)
                )

                // RB button - top right
                Image(
                    painter = painterResource(R.drawable.rb_button),
                    contentDescription = null,
                    modifier = Modifier
                        .size(buttonIconSize)
                        .align(Alignment.TopEnd)
                        .offset(x = buttonOverhang, y = buttonVerticalOffset)
                )
            }

            if (showProfile) {
                // Weight 1 takes the leftover row width.
                Spacer(modifier = Modifier.weight(1f))

                // The 65dp size is not scaled by widthScale.
                ProfileIconButton(
                    modifier = Modifier.padding(top = 4.dp, end = 10.dp),
                    onClick = onProfileClick,
                    size = profileSize,
                    shouldNudge = shouldNudgeProfile,
                    avatarPainter = profileAvatarPainter
                )
            }
        }
    }
}
