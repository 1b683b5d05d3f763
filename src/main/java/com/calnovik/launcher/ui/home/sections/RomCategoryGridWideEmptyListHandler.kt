/*
 * Empty callback that takes a list of strings and does nothing.
 */
package com.calnovik.launcher.ui.home.sections

internal val RomCategoryGridWideEmptyListHandler: (List<String>) -> Unit = {}
