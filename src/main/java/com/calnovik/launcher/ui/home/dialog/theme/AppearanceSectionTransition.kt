/*
 * Picks the enter and exit animation when String-keyed content changes. It either slides content
 * sideways by a full width, using the offset objects, or crossfades it, and lets content draw past
 * its bounds while the container resizes.
 */
package com.calnovik.launcher.ui.home.dialog.theme

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

private object AppearanceSectionTransition : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    override fun invoke(receiver: AnimatedContentTransitionScope<String>): ContentTransform {
        // Opening a sub-page from the main section: no size transform applied
        if (receiver.targetState != null && receiver.initialState == null) {
            // Incoming content starts one full width to the right (400 px for a 400 px container)
            // while outgoing content leaves to the left.
            return slideInHorizontally(initialOffsetX = AppearanceSlideInOffset) + fadeIn() togetherWith
                slideOutHorizontally(targetOffsetX = AppearanceSlideOutOffset) + fadeOut()
        }
        // Equal initial and target states only crossfade. Any other change slides the reverse way,
        // entering from the left and exiting right.
        val transition = when {
            receiver.targetState != null &&
                (receiver.initialState == null || receiver.targetState == receiver.initialState) ->
                fadeIn() togetherWith fadeOut()
            else ->
                slideInHorizontally(initialOffsetX = AppearanceSlideInNegatedOffset) + fadeIn() togetherWith
                    slideOutHorizontally(targetOffsetX = AppearanceSlideOutIdentityOffset) + fadeOut()
        }
        // With clip set to false, content is not clipped while the size animates.
        return with(receiver) { transition using SizeTransform(clip = false) }
    }
}
