/*
 * Renders the home screen's friends pane: a header with an edit button, a games section, and a
 * list of recent posts or an empty placeholder. FriendsPane builds one lazy-list content lambda
 * and gives it either to PrimaryScrollablePane or to a plain LazyColumn. The FocusRequester for
 * the edit button is created in FriendsPane but attached inside FriendsHeader, so it can only take
 * focus while the header item is composed. FriendGameCard and FriendPostCard share one pattern: a
 * single interaction source drives their focus scale, elevation and border. They show avatars
 * through FriendAvatarImage, which falls back from a resource to a URL to initials on a hashed
 * colour. previewFriendsUiState builds sample data for these composables.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnovik.R
import kotlin.math.abs

/**
 * Palette for avatars without an image. FriendAvatarImage picks one entry per friend by hashing
 * the id or name modulo the list size, so adding or reordering entries changes the colour each
 * existing friend gets.
 */
private val FriendAvatarFallbackColors = listOf(
    Color(0xFFFF9C4A),
    Color(0xFF6EC6FF),
    Color(0xFFB39DDB),
    Color(0xFF80CBC4),
    Color(0xFFF48FB1),
    Color(0xFFFFCC80)
)

/**
 * Assembles the friends list and chooses its container. With usePrimaryScrollablePane true,
 * contentPadding is used and verticalSpacing is ignored. With it false the reverse holds, because
 * the LazyColumn gets spacing but no padding.
 */
@Composable
fun FriendsPane(
    state: FriendsUiState,
    isActive: Boolean,
    onGameSelected: (FriendGameActivity) -> Unit,
    onPostSelected: (FriendPost) -> Unit,
    modifier: Modifier = Modifier,
    onEditClick: () -> Unit = {},
    focusRequestKey: Any? = null,
    requestInitialFocus: Boolean = false,
    windowHasFocus: Boolean = true,
    usePrimaryScrollablePane: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 20.dp),
    verticalSpacing: Dp = 28.dp,
    cardsFocusable: Boolean = true,
    autoFocusEditButton: Boolean = false,
    interceptDirectionalKeysOnEdit: Boolean = false
) {
    // remember keeps the same requester across recompositions; a fresh one each time would not be
    // the requester attached to the edit button.
    val editButtonFocusRequester = remember { FocusRequester() }

    // Keyed on all three inputs, so the request repeats when the pane becomes active, when the
    // caller passes a new focusRequestKey, or when auto-focus is switched on. If the pane is
    // inactive or auto-focus is off, it does nothing.
    LaunchedEffect(isActive, focusRequestKey, autoFocusEditButton) {
        if (autoFocusEditButton && isActive) {
            try {
                editButtonFocusRequester.requestFocus()
            } catch (e: IllegalStateException) {
                // The header item is not composed right now, so there is nothing to focus.
            }
        }
    }

    // Built once as a LazyListScope lambda so both containers below render the same items in the
    // same order: header, divider, games, recent-posts header, then the posts or the empty
    // placeholder.
    val friendsPaneContent: LazyListScope.() -> Unit = {
        item {
            FriendsHeader(
                onEditClick = onEditClick,
                focusRequester = editButtonFocusRequester,
                interceptDirectionalKeys = interceptDirectionalKeysOnEdit
            )
        }

        item { sectionDividerItem() }

        item {
            gamesItem(
                state = state,
                cardsFocusable = cardsFocusable,
                onGameSelected = onGameSelected
            )
        }

        item { recentSectionHeaderItem() }

        if (state.recentPosts.isNotEmpty()) {
            val posts = state.recentPosts
            // Keys must be unique within the list; two posts with the same id make the lazy list
            // throw. Stable keys also let per-item state follow a post when the list changes
            // order.
            itemsIndexed(posts, key = { _, post -> post.id }) { _, post ->
                recentPostItem(
                    post = post,
                    onPostSelected = onPostSelected,
                    cardsFocusable = cardsFocusable
                )
            }
        } else {
            // An empty post list still yields one item, so the recent section never disappears.
            item { emptyRecentItem() }
        }
    }

    if (usePrimaryScrollablePane) {
        // The focus key and the initial-focus request pass through only while the pane is active.
        // An inactive pane sends null and false, so it does not compete for focus.
        PrimaryScrollablePane(
            modifier = modifier,
            contentPadding = contentPadding,
            focusRequestKey = if (isActive) focusRequestKey else null,
            requestInitialFocus = isActive && requestInitialFocus,
            windowHasFocus = windowHasFocus,
            content = friendsPaneContent
        )
    } else {
        // Fills the given space and spaces items by verticalSpacing. This branch applies no focus
        // key and no initial focus.
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
            content = friendsPaneContent
        )
    }
}

@Composable
fun FriendsHeader(
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    interceptDirectionalKeys: Boolean = false
) {
    // The requester is attached in both branches; only the preview key handler is optional.
    // onPreviewKeyEvent sees key events before the button itself, so the handler can act on keys
    // pressed while the edit button has focus.
    val editButtonModifier = if (interceptDirectionalKeys) {
        Modifier
            .focusRequester(focusRequester)
            .onPreviewKeyEvent(editButtonKeyHandler)
    } else {
        Modifier.focusRequester(focusRequester)
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Fixed 92 dp tile. clip uses the same 28 dp shape, so the icon content is cropped to the
        // rounded corners.
        Surface(
            modifier = Modifier
                .size(92.dp)
                .clip(RoundedCornerShape(28.dp)),
            shape = RoundedCornerShape(28.dp),
            color = MaterialTheme.colorScheme.primaryContainer,
            tonalElevation = 8.dp,
            shadowElevation = 0.dp
        ) {
            headerIconContent()
        }
        // weight(1f) gives the text all width left after the icon tile and the button, which keeps
        // the button at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(
                text = stringResource(id = R.string.home_friends_activity_title),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = stringResource(id = R.string.home_friends_activity_subtitle),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // Clicks go to the caller's onEditClick, which defaults to a no-op in FriendsPane.
        TextButton(
            onClick = onEditClick,
            modifier = editButtonModifier,
            content = editButtonContent
        )
    }
}

@Composable
fun FriendsSectionHeader(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
        color = MaterialTheme.colorScheme.onSurface
    )
}

/**
 * Fixed 220 by 260 dp card. On focus it scales to 1.04 and raises tonal elevation from 4 to 8 dp
 * and shadow from 4 to 12 dp. It also gains a 3 dp primary border. graphicsLayer scaling affects
 * drawing only, not layout size, so neighbouring cards do not move. canFocus = focusable lets the
 * card stay clickable while focus navigation skips it.
 */
@Composable
fun FriendGameCard(
    game: FriendGameActivity,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusable: Boolean = true
) {
    val shape = RoundedCornerShape(32.dp)
    // One interaction source feeds the focus flag and the Surface, so
    // scale, border and elevation all track the same focus state.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Animates between 1 and 1.04 over 150 ms, so gaining or losing focus eases instead of
    // jumping.
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.04f else 1f,
        animationSpec = tween(150),
        label = "friendGameScale"
    )
    // A linear gradient needs at least two colours, so a single colour is doubled into a flat
    // two-stop list: [c] becomes [c, c]. With no colours, the theme's primaryContainer-to-primary
    // pair is used. The result is drawn only when there is no cover painter.
    val backgroundGradient = if (game.backgroundColors.isNotEmpty()) {
        if (game.backgroundColors.size == 1) game.backgroundColors + game.backgroundColors else game.backgroundColors
    } else {
        listOf(
            MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.primary
        )
    }
    Surface(
        onClick = onClick,
        modifier = modifier
            .width(220.dp)
            .height(260.dp)
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .focusProperties { canFocus = focusable },
        shape = shape,
        color = MaterialTheme.colorScheme.surfaceColorAtElevation(6.dp),
        tonalElevation = if (isFocused) 8.dp else 4.dp,
        shadowElevation = if (isFocused) 12.dp else 4.dp,
        border = if (isFocused) BorderStroke(3.dp, MaterialTheme.colorScheme.primary) else null,
        interactionSource = interactionSource
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            val context = LocalContext.current
            // A drawable resource wins over a URL, and the URL loads through Coil with a
            // crossfade. If there is no resource and the URL is null or empty, the painter is null
            // and the gradient box is drawn.
            val coverPainter = when {
                game.coverRes != null -> painterResource(game.coverRes)
                !game.coverUrl.isNullOrEmpty() -> rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(game.coverUrl)
                        .crossfade(true)
                        .build()
                )
                else -> null
            }
            if (coverPainter != null) {
                Image(
                    painter = coverPainter,
                    contentDescription = game.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.linearGradient(
                                colors = backgroundGradient
                            )
                        )
                )
            }

            // The scrim runs from transparent at its top to 55% black at the bottom edge of the
            // card, so the white text stays readable over any cover.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            1f to Color.Black.copy(alpha = 0.55f)
                        )
                    )
                    .padding(horizontal = 18.dp, vertical = 16.dp)
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(
                            text = game.title,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.SemiBold,
                            color = Color.White,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                        // An empty subtitle is skipped entirely rather than leaving a blank line
                        // in the 4 dp spaced column.
                        if (game.subtitle.isNotEmpty()) {
                            Text(
                                text = game.subtitle,
                                style = MaterialTheme.typography.labelLarge,
                                color = Color.White.copy(alpha = 0.85f),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                    FriendAvatarStack(
                        avatars = game.friendAvatars,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Full-width row of the author avatar, a text column and an optional 96 dp thumbnail. It uses the
 * same focus feedback as FriendGameCard, but with a smaller 1.02 scale for the wider card.
 */
@Composable
fun FriendPostCard(
    post: FriendPost,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusable: Boolean = true
) {
    val shape = RoundedCornerShape(28.dp)
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.02f else 1f,
        animationSpec = tween(150),
        label = "friendPostScale"
    )
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .focusProperties { canFocus = focusable },
        shape = shape,
        color = MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp),
        tonalElevation = if (isFocused) 8.dp else 4.dp,
        shadowElevation = if (isFocused) 12.dp else 4.dp,
        border = if (isFocused) BorderStroke(3.dp, MaterialTheme.colorScheme.primary) else null,
        interactionSource = interactionSource
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 18.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            FriendAvatarImage(
                avatar = post.author,
                modifier = Modifier.size(64.dp)
            )
            // weight(1f) makes the text column take only the width between the 64 dp avatar and
            // the thumbnail. Long titles and bodies are cut to 2 and 3 lines with an ellipsis
            // instead of pushing the thumbnail out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = post.title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = post.body,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The game tag chip appears only for a non-empty gameTitle. The timestamp is
                    // shown exactly as given, with no formatting.
                    if (!post.gameTitle.isNullOrEmpty()) {
                        Surface(
                            shape = RoundedCornerShape(12.dp),
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                        ) {
                            Text(text = post.gameTitle)
                        }
                    }
                    Text(
                        text = post.timestamp,
                        style = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            // The thumbnail slot exists only when there is a resource or a non-empty URL, so posts
            // without media give the text the full width. Inside, the resource is preferred to the
            // URL, as in the cover logic of FriendGameCard.
            if (post.mediaRes != null || !post.mediaUrl.isNullOrEmpty()) {
                val context = LocalContext.current
                val mediaPainter = when {
                    post.mediaRes != null -> painterResource(post.mediaRes)
                    !post.mediaUrl.isNullOrEmpty() -> rememberAsyncImagePainter(
                        ImageRequest.Builder(context)
                            .data(post.mediaUrl)
                            .crossfade(true)
                            .build()
                    )
                    else -> null
                }
                // Clip and shape share the 24 dp radius, so a cropped image keeps rounded corners
                // inside the 96 dp tile.
                Surface(
                    modifier = Modifier
                        .size(96.dp)
                        .clip(RoundedCornerShape(24.dp)),
                    shape = RoundedCornerShape(24.dp),
                    color = MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp),
                    tonalElevation = 2.dp
                ) {
                    if (mediaPainter != null) {
                        Image(
                            painter = mediaPainter,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }
}

/**
 * Full-width tinted box that shows the given message in muted text. It has no click handler and no
 * focus handling.
 */
@Composable
fun FriendsEmptySection(
    text: String,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        color = MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp),
        tonalElevation = 2.dp
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Draws at most four overlapping avatars, each shifted right by overlap times its index, then a
 * round badge counting the rest. With the defaults and six avatars, the faces sit at 0, 16, 32 and
 * 48 dp and a badge at 64 dp shows 2. With four or fewer avatars, no badge is drawn. offset does
 * not change measurement, so the Box width comes from the caller's modifier.
 */
@Composable
fun FriendAvatarStack(
    avatars: List<FriendAvatar>,
    modifier: Modifier = Modifier,
    avatarSize: Dp = 40.dp,
    overlap: Dp = 16.dp
) {
    val visibleAvatars = avatars.take(4)
    val remaining = avatars.size - visibleAvatars.size
    Box(modifier = modifier.height(avatarSize)) {
        // Later avatars are composed after earlier ones and draw on top of them. The translucent
        // white ring separates the overlapping circles.
        visibleAvatars.forEachIndexed { index, avatar ->
            FriendAvatarImage(
                avatar = avatar,
                modifier = Modifier
                    .size(avatarSize)
                    .align(Alignment.CenterStart)
                    .offset(x = overlap * index)
                    .border(2.dp, Color.White.copy(alpha = 0.8f), CircleShape)
            )
        }
        if (remaining > 0) {
            Surface(
                modifier = Modifier
                    .size(avatarSize)
                    .align(Alignment.CenterStart)
                    .offset(x = overlap * visibleAvatars.size),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.inverseSurface,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp
            ) {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // The count is formatted through a string resource, so its wording can differ
                    // per locale.
                    Text(
                        text = stringResource(
                            id = R.string.home_friends_more_count_short,
                            remaining
                        ),
                        style = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.colorScheme.inverseOnSurface,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Shows the avatar from a drawable resource if set, otherwise from a URL through Coil, otherwise
 * as initials on a fallback colour. The size parameter comes after the caller's modifier, and the
 * first size in a chain fixes the constraints. A size already set on the modifier therefore wins,
 * as it does in FriendAvatarStack and FriendPostCard.
 */
@Composable
fun FriendAvatarImage(
    avatar: FriendAvatar,
    modifier: Modifier = Modifier,
    size: Dp = 48.dp
) {
    val context = LocalContext.current
    // Takes the uppercased first letter of up to two space-separated words: "blue fox team" gives
    // "BF". Repeated spaces create empty pieces, which are filtered out. A blank name ends up as
    // "?". This is recomputed only when the name changes.
    val initials = remember(avatar.name) {
        avatar.name.split(" ").filter { it.isNotEmpty() }.take(2).joinToString(separator = "") {
            it.first().uppercase()
        }.ifEmpty { "?" }
    }
    // Stable per-friend colour, seeded by the id (or the name when the id is blank)
    val colorSeed = if (avatar.id.isNotEmpty()) avatar.id else avatar.name
    // Hashes the seed, takes the absolute value and reduces it modulo six. A hash of 13 gives 13 %
    // 6 = 1, the second colour. Keyed on both id and name, the inputs of colorSeed, so the colour
    // updates if either changes.
    val chosenColor = remember(avatar.id, avatar.name) {
        FriendAvatarFallbackColors[abs(colorSeed.hashCode()) % FriendAvatarFallbackColors.size]
    }
    val painter = when {
        avatar.avatarRes != null -> painterResource(avatar.avatarRes)
        !avatar.avatarUrl.isNullOrEmpty() -> rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(avatar.avatarUrl)
                .crossfade(true)
                .build()
        )
        else -> null
    }
    // The fallback colour also fills the circle behind an image, so it shows while a URL is still
    // loading and through transparent pixels.
    Surface(
        modifier = modifier.size(size),
        shape = CircleShape,
        color = chosenColor,
        tonalElevation = 2.dp
    ) {
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = avatar.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = initials,
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Builds fixed sample data: five avatars shared across three games and three posts, every image
 * pointing at the same drawable. Each item sets a resource, so the URL, gradient and initials
 * paths are not exercised. The third game has exactly four friends, which fills its stack without
 * a count badge.
 */
fun previewFriendsUiState(): FriendsUiState {
    val amy = FriendAvatar(
        id = "amy",
        name = "Amy",
        avatarRes = R.drawable.friends_icon
    )
    val tails = FriendAvatar(
        id = "tails",
        name = "Tails",
        avatarRes = R.drawable.friends_icon
    )
    val knuckles = FriendAvatar(
        id = "knuckles",
        name = "Knuckles",
        avatarRes = R.drawable.friends_icon
    )
    val cream = FriendAvatar(
        id = "cream",
        name = "Cream",
        avatarRes = R.drawable.friends_icon
    )
    val rouge = FriendAvatar(
        id = "rouge",
        name = "Rouge",
        avatarRes = R.drawable.friends_icon
    )
    val games = listOf(
        FriendGameActivity(
            id = "1",
            title = "Shovel Knight",
            subtitle = "Knightmare Run",
            coverRes = R.drawable.friends_icon,
            friendAvatars = listOf(amy, tails, knuckles)
        ),
        FriendGameActivity(
            id = "2",
            title = "Hollow Knight",
            subtitle = "Steel Soul",
            coverRes = R.drawable.friends_icon,
            friendAvatars = listOf(knuckles, cream, rouge)
        ),
        FriendGameActivity(
            id = "3",
            title = "Celeste",
            subtitle = "Farewell",
            coverRes = R.drawable.friends_icon,
            friendAvatars = listOf(amy, tails, knuckles, cream)
        )
    )
    val posts = listOf(
        FriendPost(
            id = "post-1",
            title = "Amy just unlocked 100%",
            body = "Cleared the secret level without taking damage.",
            timestamp = "12m",
            author = amy,
            gameTitle = "Shovel Knight",
            mediaRes = R.drawable.friends_icon
        ),
        FriendPost(
            id = "post-2",
            title = "Tails is back on track",
            body = "Finally beat the boss rush and it was intense.",
            timestamp = "2h",
            author = tails,
            gameTitle = "Hollow Knight",
            mediaRes = R.drawable.friends_icon
        ),
        FriendPost(
            id = "post-3",
            title = "Knuckles is speedrunning",
            body = "New PB achieved on Pocket Ace in 12:34.",
            timestamp = "1d",
            author = knuckles,
            gameTitle = "Celeste",
            mediaRes = R.drawable.friends_icon
        )
    )
    // Only recentGames and recentPosts are passed; any other FriendsUiState parameters take their
    // defaults.
    return FriendsUiState(recentGames = games, recentPosts = posts)
}
