/*
 * Singleton action with no parameters whose invoke does nothing and returns Unit.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallbackLambda31 : () -> Unit {
    override fun invoke() {}
}
