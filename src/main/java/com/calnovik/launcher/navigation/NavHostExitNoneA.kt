/*
 * Transition factory that ignores its scope and returns ExitTransition.None for every back stack
 * entry, so a destination leaves without an exit animation.
 */
package com.calnovik.launcher.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

private object NavHostExitNoneA : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return ExitTransition.None
    }
}
