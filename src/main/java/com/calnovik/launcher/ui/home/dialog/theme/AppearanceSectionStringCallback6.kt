/*
 * Takes one string, ignores it, and returns Unit without any side effect.
 */
package com.calnovik.launcher.ui.home.dialog.theme

private object AppearanceSectionStringCallback6 : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
