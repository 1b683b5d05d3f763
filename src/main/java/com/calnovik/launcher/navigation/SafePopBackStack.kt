package com.calnovik.launcher.navigation

import androidx.navigation.NavHostController

/**
 * Pops the back stack only while [route] is the current destination, so a repeated back press
 * cannot pop the screen below it.
 */
internal fun NavHostController.safePopBackStack(route: String): Boolean {
    if (currentBackStackEntry?.destination?.route != route) return false
    return popBackStack()
}
