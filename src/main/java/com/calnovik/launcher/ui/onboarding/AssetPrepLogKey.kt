/*
 * Adapts an item-based key function to an index into items.
 */
package com.calnovik.launcher.ui.onboarding

@Suppress("FunctionName")
private fun AssetPrepLogKey(key: (Any?) -> Any?, items: List<Any?>): (Int) -> Any? = { index ->
    key(items[index])
}
