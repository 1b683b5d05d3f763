/*
 * Singleton callback with no arguments; invoking it has no effect and returns Unit.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallbackLambda29 : () -> Unit {
    override fun invoke() {}
}
