/*
 * Uses each category key string as its LazyList item key, ignoring the index.
 */
package com.calnovik.launcher.ui.home.sections

internal object RomCategoryKeyFunction : (Int, String) -> Any {
    override fun invoke(
        index: Int,
        key: String
    ) = key
}
