/*
 * Returns key(items[index]); an index outside the list throws IndexOutOfBoundsException.
 */
package com.calnovik.launcher.ui.onboarding

class QuickAccessItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
