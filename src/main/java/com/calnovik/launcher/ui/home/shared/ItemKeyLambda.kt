/*
 * Turns an index into its item's key; out-of-range indexes throw.
 */
package com.calnovik.launcher.ui.home.shared

class ItemKeyLambda(private val key: (Any) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
