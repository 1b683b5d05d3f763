package com.calnovik.launcher.ui.home

class IndexedRomItemContentType(
  private val items: List<Any?>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    // All items share the default (null) content type.
    items[index]
    return null
  }
}
