/*
 * Singleton String callback that ignores any string passed to it.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallbackLambda30 : (String) -> Unit {
    override fun invoke(it: String) {}
}
