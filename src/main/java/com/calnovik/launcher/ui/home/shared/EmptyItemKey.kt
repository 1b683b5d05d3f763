/*
 * Item key function that ignores its argument and always yields null.
 */
package com.calnovik.launcher.ui.home.shared

internal object EmptyItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
