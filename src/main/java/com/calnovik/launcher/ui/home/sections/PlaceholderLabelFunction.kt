/*
 * Builds the LazyList item key for each placeholder slot from its index.
 */
package com.calnovik.launcher.ui.home.sections

internal object PlaceholderLabelFunction : (Int) -> Any {
    override fun invoke(index: Int) = "placeholder-$index"
}
