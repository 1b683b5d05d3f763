/*
 * Calls the suspend preload lambda once for the given item, adding nothing else.
 */
package com.calnovik.launcher.ui.home.sections

internal suspend fun <T> preloadItemOnce(
    preloadItem: suspend (T) -> Unit,
    item: T
) {
    preloadItem(item)
}
