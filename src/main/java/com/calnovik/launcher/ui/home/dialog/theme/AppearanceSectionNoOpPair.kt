/*
 * Accepts two strings, ignores both, and returns Unit as a do-nothing callback.
 */
package com.calnovik.launcher.ui.home.dialog.theme

private object AppearanceSectionNoOpPair : (String, String) -> Unit {
    override fun invoke(
        p1: String,
        p2: String
    ) = Unit
}
