/*
 * Callback taking a key and a screen title that ignores both.
 */
package com.calnovik.launcher.ui.home

private object PreviewKeyPairIgnore : (String, String) -> Unit {
    override fun invoke(
        key: String,
        screenTitle: String,
    ) {
        // No-op
    }
}
