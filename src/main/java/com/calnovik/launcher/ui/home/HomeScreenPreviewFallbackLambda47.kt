/*
 * Singleton callback with no parameters whose invoke body is empty, so calls do nothing.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallbackLambda47 : () -> Unit {
    override fun invoke() {}
}
