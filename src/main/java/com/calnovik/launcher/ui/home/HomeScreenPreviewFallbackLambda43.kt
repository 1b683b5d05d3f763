/*
 * Singleton () -> Unit object; invoking it does nothing at all.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallbackLambda43 : () -> Unit {
    override fun invoke() {}
}
