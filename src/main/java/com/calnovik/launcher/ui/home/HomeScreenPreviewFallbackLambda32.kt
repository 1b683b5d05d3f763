/*
 * Singleton zero-argument function object with an empty body and no side effects.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallbackLambda32 : () -> Unit {
    override fun invoke() {}
}
