/*
 * Builds each item key by passing the index and its item to key.
 */
package com.calnovik.launcher.ui.home

class IndexedRomItemKey(
  private val key: (Int, Any?) -> Any,
  private val items: List<Any?>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any {
    return key(index, items[index])
  }
}
