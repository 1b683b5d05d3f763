/*
 * Singleton callback with no parameters; invoke has an empty body and no effect.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallbackLambda42 : () -> Unit {
    override fun invoke() {}
}
