/*
 * Turns back navigation into a plain no-argument function object.
 */
package com.calnovik.launcher.navigation

import androidx.navigation.NavHostController

/** Callback for [NavHostController.popBackStack]  */
class PopBackStack(private val navController: NavHostController) : () -> Unit {

    /**
     * The Boolean from popBackStack, which is false when nothing was popped, is discarded.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
