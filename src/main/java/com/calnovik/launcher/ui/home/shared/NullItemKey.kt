/*
 * Ignores its argument and returns null for every item given.
 */
package com.calnovik.launcher.ui.home.shared

object NullItemKey : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? = null
}
