/*
 * Transition factory that ignores its scope and returns EnterTransition.None for every back stack
 * entry, so a destination appears without an enter animation.
 */
package com.calnovik.launcher.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

private object NavHostEnterNoneA : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return EnterTransition.None
    }
}
