/*
 * Key function that ignores its item and always returns null.
 */
package com.calnovik.launcher.ui.theme

private object NullItemKey : (Any?) -> Any? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Any? = null
}
