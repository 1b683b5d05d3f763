/*
 * Replaces the platform category submenu path with the given list, whatever path was stored
 * before.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

internal class PlatformCategorySubmenuPathSetter(
    private val platformCategorySubmenuPathDelegate: MutableState<List<String>>
) : (List<String>) -> Unit {
    override fun invoke(value: List<String>) {
        platformCategorySubmenuPathDelegate.value = value
    }
}
