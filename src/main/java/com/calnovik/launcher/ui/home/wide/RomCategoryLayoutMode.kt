/*
 * Two ways to lay out a ROM category: grid or list.
 */
package com.calnovik.launcher.ui.home.wide

private enum class RomCategoryLayoutMode {
    Grid,
    List,
}
