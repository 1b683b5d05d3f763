/*
 * Singleton callback that takes two strings, first and second, and ignores both.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallbackLambda41 : (String, String) -> Unit {
    override fun invoke(
        first: String,
        second: String
    ) {
    }
}
