/*
 * Receives two strings, discards both, and returns Unit, doing nothing at all.
 */
package com.calnovik.launcher.ui.home.dialog.theme

private object ThemeCreateSubPagePairCallback3 : (String, String) -> Unit {
    override fun invoke(
        p1: String,
        p2: String
    ) = Unit
}
