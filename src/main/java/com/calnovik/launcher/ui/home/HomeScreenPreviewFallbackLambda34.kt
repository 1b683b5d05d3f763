/*
 * Singleton () -> Unit implementation whose invoke body is left empty.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallbackLambda34 : () -> Unit {
    override fun invoke() {}
}
