/*
 * Adapts an item-based contentType function to an index into items.
 */
package com.calnovik.launcher.ui.onboarding

@Suppress("FunctionName")
private fun AssetPrepLogContentType(contentType: (Any?) -> Any?, items: List<Any?>): (Int) -> Any? = { index ->
    contentType(items[index])
}
