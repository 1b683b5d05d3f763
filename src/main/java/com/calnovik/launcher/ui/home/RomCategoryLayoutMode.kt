/*
 * The two ways a ROM category can be laid out: grid or list.
 */
package com.calnovik.launcher.ui.home

private enum class RomCategoryLayoutMode {
    Grid,
    List
}
