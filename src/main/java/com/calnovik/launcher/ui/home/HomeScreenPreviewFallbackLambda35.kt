/*
 * Another singleton callback with no parameters that does no work when invoked.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallbackLambda35 : () -> Unit {
    override fun invoke() {}
}
